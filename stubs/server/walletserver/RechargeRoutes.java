// Stand-in for the mobile operators behind the wallet's top-up service: the article lists of two
// operators (Init/Config, TopUp/ArticlList), the balance of a line (TopUp/CheckMobileBalance) and
// the purchase of an article for a line, paid from a wallet (TopUp/ThridTransfer).
package walletserver;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

final class RechargeRoutes implements WalletServer.Routes {

    /** The operation type of a top-up, as the app's ComputeCharge requests give it. */
    static final int TOP_UP = 46;

    /** An article an operator sells: a free amount (units per unit of quantity) or a bundle. */
    static final class Article {
        final int id;
        final String operator;
        final String name;
        final BigDecimal price;
        final boolean bundle;
        /** The line-type key the screens filter on (mtnType or YMType) and its value. */
        final String typeKey;
        final long typeValue;
        /** Balance units the line gets per unit of quantity; 0 for a bundle. */
        final BigDecimal units;

        Article(int id, String operator, String name, String price, boolean bundle, String typeKey, long typeValue,
                String units) {
            this.id = id;
            this.operator = operator;
            this.name = name;
            this.price = new BigDecimal(price);
            this.bundle = bundle;
            this.typeKey = typeKey;
            this.typeValue = typeValue;
            this.units = new BigDecimal(units);
        }
    }

    /** A phone line: its balance and the bundles bought for it. */
    static final class Line {
        BigDecimal balance = BigDecimal.ZERO;
        final List<String> bundles = new ArrayList<>();
    }

    private final WalletServer server;
    /** Operator code by number prefix. */
    final Map<String, String> prefixes = new LinkedHashMap<>();
    final Map<Integer, Article> articles = new LinkedHashMap<>();
    /** Lines by phone number; a line of a known prefix starts empty. */
    final Map<String, Line> lines = new LinkedHashMap<>();

    RechargeRoutes(WalletServer server) {
        this.server = server;
        prefixes.put("77", "42103");
        prefixes.put("78", "42103");
        prefixes.put("73", "42102");
        // Operator 42103: recharge or bill by amount; bundles by line type (YMType 1 prepaid, 2 postpaid).
        add(new Article(301, "42103", "Payment by amount", "1", false, "YMType", 0, "1"));
        add(new Article(302, "42103", "Daily 1 GB", "300", true, "YMType", 1, "0"));
        add(new Article(303, "42103", "Weekly 5 GB", "1200", true, "YMType", 1, "0"));
        add(new Article(304, "42103", "Monthly 500 minutes", "2500", true, "YMType", 2, "0"));
        // Operator 42102: recharge cards (mtnType 3), bundles (1 prepaid, 2 postpaid), bill by amount (4),
        // wholesale by amount (5).
        add(new Article(311, "42102", "Card 500", "500", true, "mtnType", 3, "500"));
        add(new Article(312, "42102", "Card 1000", "1000", true, "mtnType", 3, "1000"));
        add(new Article(313, "42102", "Data 2 GB", "800", true, "mtnType", 1, "0"));
        add(new Article(314, "42102", "Postpaid 10 GB", "3000", true, "mtnType", 2, "0"));
        add(new Article(315, "42102", "Bill by amount", "1", false, "mtnType", 4, "1"));
        add(new Article(316, "42102", "Wholesale by amount", "1", false, "mtnType", 5, "1"));
    }

    private void add(Article article) {
        articles.put(article.id, article);
    }

    /** The operator code of a 9-digit number, or null. */
    String operator(String number) {
        return number.length() == 9 ? prefixes.get(number.substring(0, 2)) : null;
    }

    JsonArray articleList() {
        JsonArray list = new JsonArray();
        for (Article article : articles.values()) {
            JsonObject item = new JsonObject();
            item.addProperty("ArticleId", article.id);
            item.addProperty("Name", article.name);
            item.addProperty("Operator", article.operator);
            item.addProperty("Amount", article.price);
            item.addProperty("Type", article.bundle);
            // The screens compare these as numbers, so each is sent, 0 where it doesn't apply.
            for (String key : new String[]{"mtnType", "sabaType", "ytelType", "YMType"}) {
                item.addProperty(key, key.equals(article.typeKey) ? article.typeValue : 0);
            }
            list.add(item);
        }
        return list;
    }

    @Override
    public void config(JsonObject answer, WalletServer.Actor actor) {
        answer.getAsJsonArray("ArticleList").addAll(articleList());
    }

    @Override
    public JsonObject answer(String route, JsonObject request, WalletServer.Session session) {
        switch (route) {
            case "TopUp/ArticlList": {
                JsonObject answer = WalletServer.result(1, "");
                answer.add("ArticleList", articleList());
                return answer;
            }
            case "TopUp/CheckMobileBalance": {
                if (server.actor(session) == null) {
                    return WalletServer.status(401);
                }
                String number = WalletServer.text(request, "phone");
                if (operator(number) == null) {
                    return WalletServer.result(0, "No operator serves the number " + number);
                }
                Line line = lines.computeIfAbsent(number, n -> new Line());
                JsonObject answer = WalletServer.result(1, "");
                answer.addProperty("amount", line.balance.longValue());
                answer.addProperty("details", String.join(", ", line.bundles));
                return answer;
            }
            case "TopUp/ThridTransfer":
                return buy(request, server.actor(session));
            default:
                return null;
        }
    }

    /** Pays an article for a line from a wallet: price times quantity plus the top-up charge. */
    private JsonObject buy(JsonObject request, WalletServer.Actor actor) {
        if (actor == null) {
            return WalletServer.status(401);
        }
        if (request.has("Pin") && !WalletServer.pinMatches(actor, request, "Pin")) {
            return WalletServer.result(0, "Wrong PIN");
        }
        Article article = articles.get((int) WalletServer.number(request, "ArticleId"));
        JsonObject beneficiary = request.has("Beneficiary") && request.get("Beneficiary").isJsonObject()
                ? request.getAsJsonObject("Beneficiary") : new JsonObject();
        String number = WalletServer.text(beneficiary, "Identifier");
        if (article == null) {
            return WalletServer.result(0, "Unknown article");
        }
        if (!article.operator.equals(operator(number))) {
            return WalletServer.result(0, "The number " + number + " is not a line of operator " + article.operator);
        }
        BigDecimal quantity = WalletServer.decimal(request, "Quantity");
        BigDecimal amount = article.price.multiply(quantity);
        BigDecimal charge = WalletServer.charge(TOP_UP, amount);
        WalletServer.Wallet from = WalletServer.wallet(actor, WalletServer.number(request, "DebitedBalanceId"));
        JsonObject refused = server.debit(actor, from, amount, charge, TOP_UP, number);
        if (refused != null) {
            return refused;
        }
        Line line = lines.computeIfAbsent(number, n -> new Line());
        line.balance = line.balance.add(article.units.multiply(quantity));
        if (article.bundle && article.units.signum() == 0) {
            line.bundles.add(article.name);
        }
        JsonObject answer = WalletServer.result(1, article.name + " for " + number + ": "
                + amount.stripTrailingZeros().toPlainString() + " (charge " + charge.stripTrailingZeros().toPlainString() + ")");
        answer.add("newBalance", WalletServer.balance(from));
        return answer;
    }
}
