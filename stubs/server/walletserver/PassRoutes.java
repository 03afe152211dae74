// Stand-in for the back end's pass service (Pass/*): a customer sends money as a pass for a
// recipient's number; the pass holds the amount plus charge under an 8-digit code until the
// recipient collects it once with that code (credited to the collector's wallet) or the sender
// cancels it (the money comes back). A collected or cancelled pass can't be used again.
package walletserver;

import static walletserver.WalletServer.charge;
import static walletserver.WalletServer.decimal;
import static walletserver.WalletServer.number;
import static walletserver.WalletServer.plain;
import static walletserver.WalletServer.refusal;
import static walletserver.WalletServer.result;
import static walletserver.WalletServer.status;
import static walletserver.WalletServer.text;
import static walletserver.WalletServer.wallet;

import com.google.gson.JsonObject;

import java.math.BigDecimal;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.LinkedHashMap;
import java.util.Map;

import walletserver.WalletServer.Actor;
import walletserver.WalletServer.Session;
import walletserver.WalletServer.Wallet;

final class PassRoutes implements WalletServer.Routes {

    /** Operation types of the app: sending a pass, and collecting one. */
    private static final int SEND = 159;
    private static final int COLLECT = 157;

    /** A pass: who sent what to whom, its code and whether it is "pending", "collected" or "cancelled". */
    private static final class Pass {
        final Actor sender;
        final Wallet from;
        final String recipient;
        final BigDecimal amount;
        final BigDecimal charge;
        final boolean showSenderName;
        String reference;
        String code;
        String state = "pending";
        Date created;

        Pass(Actor sender, Wallet from, String recipient, BigDecimal amount, BigDecimal charge,
             boolean showSenderName) {
            this.sender = sender;
            this.from = from;
            this.recipient = recipient;
            this.amount = amount;
            this.charge = charge;
            this.showSenderName = showSenderName;
        }
    }

    private final WalletServer server;
    /** Sent passes by their transaction reference. */
    private final Map<String, Pass> passes = new LinkedHashMap<>();
    /** Passes whose sending waits for confirmation, by transaction id. */
    private final Map<String, Pass> sends = new LinkedHashMap<>();
    /** Collections that wait for confirmation, by transaction id: the pass, and the wallet credited. */
    private final Map<String, Pass> collects = new LinkedHashMap<>();
    private final Map<String, Wallet> collectInto = new LinkedHashMap<>();
    private long nextId = 7001;

    PassRoutes(WalletServer server) {
        this.server = server;
    }

    @Override
    public JsonObject answer(String route, JsonObject request, Session session) {
        if (!route.startsWith("Pass/")) {
            return null;
        }
        Actor actor = server.actor(session);
        if (actor == null) {
            return status(401);
        }
        switch (route) {
            case "Pass/InitiateSend": {
                String recipient = text(request, "recipientAccountNo");
                if (recipient.equals(actor.msisdn)) {
                    return result(0, "You cannot send a pass to yourself");
                }
                Wallet from = wallet(actor, number(request, "debitedSofId"));
                BigDecimal amount = decimal(request, "amount");
                Pass pass = new Pass(actor, from, recipient, amount, charge(SEND, amount),
                        number(request, "showSenderName") == 1);
                JsonObject refused = refusal(from, amount, pass.charge);
                if (refused != null) {
                    return refused;
                }
                String transId = "S" + nextId++;
                sends.put(transId, pass);
                JsonObject answer = result(1, "");
                answer.addProperty("totalAmount", amount);
                answer.addProperty("Commission", pass.charge);
                answer.addProperty("totalAmountWithComms", amount.add(pass.charge));
                answer.addProperty("TransID", transId);
                return answer;
            }
            case "Pass/ConfirmSend": {
                String transId = text(request, "transID");
                Pass pass = sends.get(transId);
                if (pass == null || pass.sender != actor) {
                    return result(0, "No pass waits for confirmation under " + transId);
                }
                sends.remove(transId);
                JsonObject refused = server.debit(actor, pass.from, pass.amount, pass.charge, SEND, pass.recipient);
                if (refused != null) {
                    return refused;
                }
                pass.reference = String.valueOf(nextId++);
                do {
                    pass.code = String.valueOf(10000000 + server.random.nextInt(90000000));
                } while (find(pass.code) != null);
                pass.created = new Date();
                passes.put(pass.reference, pass);
                JsonObject answer = result(1, "Pass " + pass.reference + " of " + plain(pass.amount)
                        + " (charge " + plain(pass.charge) + ") for " + pass.recipient);
                answer.addProperty("transactionReference", pass.reference);
                answer.addProperty("passCode", pass.code);
                answer.addProperty("amount", pass.amount);
                answer.addProperty("creationDate", date(pass));
                answer.addProperty("newBalance", pass.from.balance);
                return answer;
            }
            case "Pass/VerifySendByCustomer":
            case "Pass/CancelMPT": {
                String reference = text(request, "transactionReference");
                Pass pass = passes.get(reference);
                JsonObject refused = pass == null || pass.sender != actor
                        ? result(0, "You sent no pass with the reference " + reference) : unusable(pass);
                if (refused != null) {
                    return refused;
                }
                if (route.endsWith("VerifySendByCustomer")) {
                    JsonObject answer = result(1, "Pass " + reference + " for " + pass.recipient + " waits");
                    answer.addProperty("passCode", pass.code);
                    answer.addProperty("creationDate", date(pass));
                    return answer;
                }
                pass.state = "cancelled";
                BigDecimal back = pass.amount.add(pass.charge);
                pass.from.balance = pass.from.balance.add(back);
                server.record(actor, SEND, back, BigDecimal.ZERO, pass.from.currencyId, pass.recipient, true);
                return result(1, "Pass " + reference + " cancelled: " + plain(back) + " returned");
            }
            case "Pass/InitiateCollect": {
                String code = text(request, "passCode");
                Pass pass = find(code);
                if (pass == null) {
                    return result(0, "No pass has the code " + code);
                }
                JsonObject refused = unusable(pass);
                if (refused != null) {
                    return refused;
                }
                if (!pass.recipient.equals(actor.msisdn)) {
                    return result(0, "This pass is for another number");
                }
                if (pass.amount.compareTo(decimal(request, "amount")) != 0) {
                    return result(0, "The amount does not match the pass");
                }
                Wallet into = wallet(actor, number(request, "creditedSofId"));
                if (into == null || into.currencyId != pass.from.currencyId) {
                    return result(0, "Choose a wallet of yours in the pass's currency");
                }
                String transId = "C" + nextId++;
                collects.put(transId, pass);
                collectInto.put(transId, into);
                JsonObject answer = result(1, "");
                answer.addProperty("transID", transId);
                answer.addProperty("passCode", Long.parseLong(code));
                answer.addProperty("amount", pass.amount);
                answer.addProperty("currencyName", pass.from.currencyId == 1 ? "YER" : "USD");
                answer.addProperty("senderAccountNo", pass.sender.msisdn);
                answer.addProperty("senderName", pass.showSenderName ? pass.sender.fullName : "");
                return answer;
            }
            case "Pass/ConfirmCollect": {
                String transId = text(request, "transID");
                Pass pass = collects.get(transId);
                Wallet into = collectInto.get(transId);
                if (pass == null || wallet(actor, into.sofId) != into) {
                    return result(0, "No collection waits for confirmation under " + transId);
                }
                collects.remove(transId);
                JsonObject refused = unusable(pass);
                if (refused != null) {
                    return refused;
                }
                pass.state = "collected";
                into.balance = into.balance.add(pass.amount);
                server.record(actor, COLLECT, pass.amount, BigDecimal.ZERO, into.currencyId, pass.sender.fullName,
                        true);
                JsonObject answer = result(1, "Collected " + plain(pass.amount) + " from pass " + pass.reference);
                answer.addProperty("newBalance", into.balance);
                return answer;
            }
            default:
                return null;
        }
    }

    /** The pass that has the code, or null. */
    private Pass find(String code) {
        for (Pass pass : passes.values()) {
            if (pass.code.equals(code)) {
                return pass;
            }
        }
        return null;
    }

    /** Why a pass that was collected or cancelled can't be used, or null while it waits. */
    private static JsonObject unusable(Pass pass) {
        return pass.state.equals("pending") ? null
                : result(0, "Pass " + pass.reference + " was already " + pass.state);
    }

    /** The creation date as the app's pass list reads it. */
    private static String date(Pass pass) {
        return new SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss", java.util.Locale.ROOT).format(pass.created);
    }
}
