// Stand-in for the back end's donation service: the causes that a customer can donate to
// (Donate/GetDonate), each a merchant point, and the payment to one of them through
// Merchant/PayForMerchant (operation 35). A payment that names no cause is left to other groups.
package walletserver;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;

import java.math.BigDecimal;
import java.util.LinkedHashMap;
import java.util.Map;

final class DonationRoutes implements WalletServer.Routes {

    /** A cause that donations are paid to. */
    static final class Cause {
        final String name;
        final String description;

        Cause(String name, String description) {
            this.name = name;
            this.description = description;
        }
    }

    private final WalletServer server;
    /** The causes by their merchant point (pos). */
    final Map<String, Cause> causes = new LinkedHashMap<>();

    DonationRoutes(WalletServer server) {
        this.server = server;
        causes.put("70001", new Cause("Orphans Fund", "Food and schooling for orphaned children"));
        causes.put("70002", new Cause("Clean Water", "Wells and water tanks for villages"));
        causes.put("70003", new Cause("Health Aid", "Medicine for the district clinics"));
    }

    @Override
    public JsonObject answer(String route, JsonObject request, WalletServer.Session session) {
        if (route.equals("Donate/GetDonate")) {
            JsonArray list = new JsonArray();
            for (Map.Entry<String, Cause> entry : causes.entrySet()) {
                JsonObject cause = new JsonObject();
                cause.addProperty("name", entry.getValue().name);
                cause.addProperty("description", entry.getValue().description);
                cause.addProperty("pos", entry.getKey());
                list.add(cause);
            }
            JsonObject answer = WalletServer.result(1, "");
            answer.add("getDonateLists", list);
            return answer;
        }
        if (!route.equals("Merchant/PayForMerchant") || !request.has("beneficiary")) {
            return null;
        }
        Cause cause = causes.get(WalletServer.text(request.getAsJsonObject("beneficiary"), "beneficiaryId"));
        if (cause == null) {
            return null;
        }
        WalletServer.Actor actor = server.actor(session);
        if (actor == null) {
            return WalletServer.status(401);
        }
        WalletServer.Wallet from = WalletServer.wallet(actor, WalletServer.number(request, "FromSofId"));
        BigDecimal amount = WalletServer.decimal(request, "amount");
        JsonObject refused = server.debit(actor, from, amount, WalletServer.charge(35, amount), 35, cause.name);
        if (refused != null) {
            return refused;
        }
        JsonObject answer = WalletServer.result(1, "Donated " + amount.stripTrailingZeros().toPlainString()
                + " to " + cause.name);
        answer.addProperty("amount", amount);
        answer.addProperty("currencyId", from.currencyId);
        answer.add("newBalance", WalletServer.balance(from));
        return answer;
    }
}
