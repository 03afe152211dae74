// Stand-in for the wallet back end's internal bills (claims): InternalBill/CreateBill stores a bill
// that one actor sends to another customer's number, InternalBill/SearchBill lists the pending bills
// addressed to the logged-in customer, InternalBill/PayBill moves the amount (operation 8, with its
// charge) to the issuer's wallet and marks the bill paid, so it can't be paid again.
package walletserver;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.List;

final class ClaimRoutes implements WalletServer.Routes {

    /** A bill that an issuer sent to a recipient's number. */
    static final class Bill {
        final long id;
        final WalletServer.Actor issuer;
        final WalletServer.Wallet issuerWallet;
        final String recipient;
        final BigDecimal amount;
        final String comment;
        final long date = System.currentTimeMillis();
        final long expiryDate;
        boolean paid;
        long lastUpdate = date;

        Bill(long id, WalletServer.Actor issuer, WalletServer.Wallet issuerWallet, String recipient, BigDecimal amount,
             String comment, long expiryDate) {
            this.id = id;
            this.issuer = issuer;
            this.issuerWallet = issuerWallet;
            this.recipient = recipient;
            this.amount = amount;
            this.comment = comment;
            this.expiryDate = expiryDate;
        }
    }

    private final WalletServer server;
    /** Every bill, oldest first. */
    final List<Bill> bills = new ArrayList<>();

    ClaimRoutes(WalletServer server) {
        this.server = server;
    }

    @Override
    public JsonObject answer(String route, JsonObject request, WalletServer.Session session) {
        if (!route.startsWith("InternalBill/")) {
            return null;
        }
        WalletServer.Actor actor = server.actor(session);
        if (actor == null) {
            return WalletServer.status(401);
        }
        switch (route) {
            case "InternalBill/CreateBill": {
                JsonObject sent = request.has("bill") ? request.getAsJsonObject("bill") : new JsonObject();
                WalletServer.Actor recipient = server.receiver("MSISDN", WalletServer.text(sent, "recipientMSISDN"));
                if (recipient == null) {
                    return WalletServer.result(0, "The recipient is not registered");
                }
                if (recipient == actor) {
                    return WalletServer.result(0, "You cannot send a bill to yourself");
                }
                WalletServer.Wallet wallet = WalletServer.wallet(actor, WalletServer.number(sent, "issuerSofId"));
                if (wallet == null) {
                    return WalletServer.result(0, "Unknown source wallet");
                }
                BigDecimal amount = WalletServer.decimal(sent, "globalAmount");
                if (amount.signum() <= 0) {
                    return WalletServer.result(0, "The amount must be greater than zero");
                }
                Bill bill = new Bill(bills.size() + 1, actor, wallet, recipient.msisdn, amount,
                        WalletServer.text(sent, "comment"), WalletServer.number(sent, "expiryDate"));
                bills.add(bill);
                return WalletServer.result(1, "Bill " + bill.id + " of " + amount.stripTrailingZeros().toPlainString()
                        + " sent to " + recipient.msisdn);
            }
            case "InternalBill/SearchBill": {
                long billId = WalletServer.number(request, "billId");
                JsonArray list = new JsonArray();
                for (Bill bill : bills) {
                    if (bill.recipient.equals(actor.msisdn) && !bill.paid && (billId == 0 || bill.id == billId)) {
                        list.add(json(bill));
                    }
                }
                if (list.size() == 0) {
                    return WalletServer.result(0, "No pending bills");
                }
                JsonObject answer = WalletServer.result(1, "");
                answer.add("billList", list);
                return answer;
            }
            case "InternalBill/PayBill": {
                long billId = WalletServer.number(request, "billId");
                Bill bill = null;
                for (Bill each : bills) {
                    if (each.id == billId && each.recipient.equals(actor.msisdn)) {
                        bill = each;
                    }
                }
                if (bill == null) {
                    return WalletServer.result(0, "No such bill");
                }
                if (bill.paid) {
                    return WalletServer.result(0, "Bill " + bill.id + " is already paid");
                }
                WalletServer.Wallet from = WalletServer.wallet(actor, WalletServer.number(request, "payerSofId"));
                if (from == null) {
                    return WalletServer.result(0, "Unknown source wallet");
                }
                JsonObject answer = server.move(8, actor, from, bill.issuer, bill.issuerWallet, bill.amount, request,
                        "newBalance", null);
                if (WalletServer.number(answer, "ResultCode") == 1) {
                    bill.paid = true;
                    bill.lastUpdate = System.currentTimeMillis();
                    answer.addProperty("ResultMessage", "Bill " + bill.id + " paid: "
                            + WalletServer.text(answer, "ResultMessage"));
                }
                return answer;
            }
            default:
                return null;
        }
    }

    /** A bill as the app's BillList reads it; an actor's id is its number. */
    private JsonObject json(Bill bill) {
        JsonObject json = new JsonObject();
        json.addProperty("billId", bill.id);
        json.addProperty("amount", bill.amount);
        json.addProperty("currencyId", bill.issuerWallet.currencyId);
        json.addProperty("comments", bill.comment);
        json.addProperty("billStatus", bill.paid ? "PAID" : "PENDING");
        json.addProperty("date", bill.date);
        json.addProperty("expiryDate", bill.expiryDate);
        json.addProperty("lastUpdate", bill.lastUpdate);
        JsonObject issuer = party(bill.issuer.msisdn, bill.issuer.fullName);
        issuer.addProperty("sofId", bill.issuerWallet.sofId);
        json.add("billIssuer", issuer);
        json.add("billRecipient", party(bill.recipient, bill.recipient));
        // The payer is the recipient, paying from its wallet in the bill's currency.
        JsonObject payer = party(bill.recipient, bill.recipient);
        for (WalletServer.Wallet wallet : server.actors.get(bill.recipient).wallets) {
            if (wallet.currencyId == bill.issuerWallet.currencyId) {
                payer.addProperty("sofId", wallet.sofId);
            }
        }
        json.add("billPayer", payer);
        return json;
    }

    private static JsonObject party(String msisdn, String identifier) {
        JsonObject party = new JsonObject();
        party.addProperty("actorId", Long.parseLong(msisdn));
        party.addProperty("actorPreferredIdentifier", identifier);
        return party;
    }
}
