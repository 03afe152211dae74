// Stand-in for the wallet back end's merchants: a seeded merchant actor (type "M") with a short
// code, Actor/MSearch (a merchant by number or short code) and Merchant/PayForMerchant (moves the
// amount to the merchant's wallet with the charge of operation 35). A payment to a short code that
// is no merchant's is left to the other groups (donations pay causes through the same route).
package walletserver;

import com.google.gson.JsonObject;

import java.math.BigDecimal;
import java.util.LinkedHashMap;
import java.util.Map;

final class MerchantRoutes implements WalletServer.Routes {

    private final WalletServer server;
    /** The merchants by their short code. */
    final Map<String, WalletServer.Actor> merchants = new LinkedHashMap<>();

    MerchantRoutes(WalletServer server) {
        this.server = server;
        WalletServer.Actor merchant = server.addActor("777000100", "Demo Merchant", "5678", BigDecimal.ZERO, BigDecimal.ZERO);
        merchant.type = "M";
        merchants.put("5001", merchant);
    }

    /** A merchant by its number or short code, or null. */
    WalletServer.Actor merchant(String id) {
        for (Map.Entry<String, WalletServer.Actor> entry : merchants.entrySet()) {
            if (entry.getKey().equals(id) || entry.getValue().msisdn.equals(id)) {
                return entry.getValue();
            }
        }
        return null;
    }

    @Override
    public JsonObject answer(String route, JsonObject request, WalletServer.Session session) {
        switch (route) {
            case "Actor/MSearch": {
                WalletServer.Actor merchant = merchant(WalletServer.text(request, "targetMsisdn"));
                if (merchant == null) {
                    return WalletServer.result(0, "This number is not a merchant");
                }
                JsonObject answer = WalletServer.result(1, merchant.fullName);
                for (Map.Entry<String, WalletServer.Actor> entry : merchants.entrySet()) {
                    if (entry.getValue() == merchant) {
                        answer.addProperty("shortCode", entry.getKey());
                    }
                }
                return answer;
            }
            case "Merchant/PayForMerchant": {
                JsonObject beneficiary = request.has("beneficiary") ? request.getAsJsonObject("beneficiary") : new JsonObject();
                WalletServer.Actor merchant = merchant(WalletServer.text(beneficiary, "beneficiaryId"));
                // A phone number is answered here, known or not; a short code only when it is a merchant's.
                if (merchant == null && !"MSISDN".equals(WalletServer.text(beneficiary, "type"))) {
                    return null;
                }
                WalletServer.Actor actor = server.actor(session);
                if (actor == null) {
                    return WalletServer.status(401);
                }
                if (merchant == null) {
                    return WalletServer.result(0, "This number is not a merchant");
                }
                WalletServer.Wallet from = WalletServer.wallet(actor, WalletServer.number(request, "FromSofId"));
                if (from == null) {
                    return WalletServer.result(0, "Unknown source wallet");
                }
                WalletServer.Wallet to = null;
                for (WalletServer.Wallet wallet : merchant.wallets) {
                    if (wallet.currencyId == from.currencyId) {
                        to = wallet;
                    }
                }
                return server.move(35, actor, from, merchant, to, WalletServer.decimal(request, "amount"), request,
                        "newBalance", null);
            }
            default:
                return null;
        }
    }
}
