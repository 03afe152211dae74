// Stand-in for the back end's digital card store: card categories with their main cards
// (Cards/GetMainCards), the cards sold under a main card with their price in USD and region
// (Cards/GetSubCards), and a purchase through ExternalBill/PayExternalBill (operation 7) that
// takes a code out of the card's stock, so no code is sold twice. A bill payment that names none
// of these cards is left to other groups.
package walletserver;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.math.BigDecimal;
import java.util.ArrayDeque;
import java.util.ArrayList;
import java.util.Deque;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;

final class CardRoutes implements WalletServer.Routes {

    /** A main card (a store or service) in a category. */
    static final class MainCard {
        final long id;
        final int category;
        final String name;
        final String description;

        MainCard(long id, int category, String name, String description) {
            this.id = id;
            this.category = category;
            this.name = name;
            this.description = description;
        }
    }

    /** A card that is sold, with the codes still in stock. */
    static final class Card {
        final String id;
        final long mainCardId;
        final String name;
        final BigDecimal priceUsd;
        final String region;
        final Deque<String> stock = new ArrayDeque<>();

        Card(String id, long mainCardId, String name, BigDecimal priceUsd, String region) {
            this.id = id;
            this.mainCardId = mainCardId;
            this.name = name;
            this.priceUsd = priceUsd;
            this.region = region;
        }
    }

    private final WalletServer server;
    /** Category names by TypeCategoryId. */
    final Map<Integer, String> categories = new LinkedHashMap<>();
    final List<MainCard> mainCards = new ArrayList<>();
    /** The cards by CardId. */
    final Map<String, Card> cards = new LinkedHashMap<>();

    CardRoutes(WalletServer server) {
        this.server = server;
        categories.put(1, "Games");
        categories.put(2, "Shopping");
        mainCards.add(new MainCard(11, 1, "Game Store", "Credit for games and in-game items"));
        mainCards.add(new MainCard(12, 1, "Arcade Pass", null));
        mainCards.add(new MainCard(21, 2, "Gift Card", "A gift card for online shops"));
        card("GS5", 11, "Game Store 5 USD", "5", "US", 3);
        card("GS10", 11, "Game Store 10 USD", "10", "US", 3);
        card("GS10E", 11, "Game Store 10 EU", "10", "EU", 1);
        card("AP3", 12, "Arcade Pass 3 USD", "3", "Global", 2);
        card("GC20", 21, "Gift Card 20 USD", "20", "US", 2);
    }

    /** Seeds a card with a stock of freshly drawn codes. */
    private void card(String id, long mainCardId, String name, String priceUsd, String region, int stock) {
        Card card = new Card(id, mainCardId, name, new BigDecimal(priceUsd), region);
        for (int i = 0; i < stock; i++) {
            card.stock.add(String.format(Locale.ROOT, "%04d-%04d-%04d", server.random.nextInt(10000),
                    server.random.nextInt(10000), server.random.nextInt(10000)));
        }
        cards.put(id, card);
    }

    @Override
    public JsonObject answer(String route, JsonObject request, WalletServer.Session session) {
        switch (route) {
            case "Cards/GetMainCards": {
                JsonArray list = new JsonArray();
                for (Map.Entry<Integer, String> category : categories.entrySet()) {
                    JsonArray inside = new JsonArray();
                    for (MainCard main : mainCards) {
                        if (main.category == category.getKey()) {
                            JsonObject item = new JsonObject();
                            item.addProperty("MainCardId", main.id);
                            item.addProperty("MainCardName", main.name);
                            item.addProperty("MainCardDescription", main.description);
                            item.addProperty("TypeCategoryId", main.category);
                            inside.add(item);
                        }
                    }
                    JsonObject entry = new JsonObject();
                    entry.addProperty("TypeCategoryId", category.getKey());
                    entry.addProperty("CategoryName", category.getValue());
                    entry.add("MinLists", inside);
                    list.add(entry);
                }
                JsonObject answer = WalletServer.result(1, "");
                answer.add("MainCardList", list);
                return answer;
            }
            case "Cards/GetSubCards": {
                JsonArray list = new JsonArray();
                for (Card card : cards.values()) {
                    if (card.mainCardId == WalletServer.number(request, "MainCardId") && !card.stock.isEmpty()) {
                        JsonObject item = new JsonObject();
                        item.addProperty("CardId", card.id);
                        item.addProperty("CardName", card.name);
                        item.addProperty("Price_USA", card.priceUsd);
                        item.addProperty("Region", card.region);
                        list.add(item);
                    }
                }
                JsonObject answer = WalletServer.result(1, "");
                answer.add("SubCardList", list);
                return answer;
            }
            case "ExternalBill/PayExternalBill":
                return buy(request, session);
            default:
                return null;
        }
    }

    /** Sells the card that the bill data names (key RegionID), or null when it names none of these cards. */
    private JsonObject buy(JsonObject request, WalletServer.Session session) {
        Card card = null;
        if (request.has("billDataList") && request.get("billDataList").isJsonArray()) {
            for (JsonElement data : request.getAsJsonArray("billDataList")) {
                if ("RegionID".equals(WalletServer.text(data.getAsJsonObject(), "key"))) {
                    card = cards.get(WalletServer.text(data.getAsJsonObject(), "value"));
                }
            }
        }
        if (card == null) {
            return null;
        }
        WalletServer.Actor actor = server.actor(session);
        if (actor == null) {
            return WalletServer.status(401);
        }
        if (card.stock.isEmpty()) {
            return WalletServer.result(0, card.name + " is sold out");
        }
        WalletServer.Wallet from = WalletServer.wallet(actor, WalletServer.number(request, "billPayerSof"));
        if (from == null) {
            return WalletServer.result(0, "Unknown source wallet");
        }
        BigDecimal price = WalletServer.convert(card.priceUsd, 2, from.currencyId);
        if (price.compareTo(WalletServer.decimal(request, "billAmount")) != 0) {
            return WalletServer.result(0, card.name + " costs " + price.stripTrailingZeros().toPlainString());
        }
        JsonObject refused = server.debit(actor, from, price, BigDecimal.ZERO, 7, card.name);
        if (refused != null) {
            return refused;
        }
        JsonObject answer = WalletServer.result(1, "You bought " + card.name + ".");
        answer.addProperty("CardId", card.stock.poll());
        answer.add("newBalance", WalletServer.balance(from));
        return answer;
    }
}
