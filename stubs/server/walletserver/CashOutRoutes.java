// Stand-in for the back end's cash-out and one-time number services: a customer's cash-out by an
// agent (CashOut/*) or at an ATM (ATM/AtmInitiate, ATMCACCashOut/*) holds the amount plus charge
// as a pending request with a code until it is paid out or the customer cancels it (the money
// comes back); Account/Tsn gives an actor an alternative number that names it for a while, and
// Actor/cvv a new CVV. One cash-out agent is seeded (777000900, actor id 900, PIN 9000).
package walletserver;

import static walletserver.WalletServer.balance;
import static walletserver.WalletServer.charge;
import static walletserver.WalletServer.decimal;
import static walletserver.WalletServer.number;
import static walletserver.WalletServer.plain;
import static walletserver.WalletServer.result;
import static walletserver.WalletServer.status;
import static walletserver.WalletServer.text;
import static walletserver.WalletServer.wallet;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.Collections;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.concurrent.TimeUnit;

import walletserver.WalletServer.Actor;
import walletserver.WalletServer.Session;
import walletserver.WalletServer.Wallet;

final class CashOutRoutes implements WalletServer.Routes {

    /** Operation types of the app: cash-out by agent, and at an ATM. */
    private static final int BY_AGENT = 13;
    private static final int AT_ATM = 48;
    private static final long TSN_MINUTES = 30;

    /** A cash-out that holds the customer's money until it is paid out or cancelled. */
    private static final class CashOut {
        final long id;
        final String msisdn;
        final Wallet from;
        final BigDecimal amount;
        final BigDecimal charge;
        final int type;
        final String beneficiary;
        final long created = System.currentTimeMillis();
        /** What the agent or the ATM asks for before paying out. */
        String code;

        CashOut(long id, String msisdn, Wallet from, BigDecimal amount, BigDecimal charge, int type,
                String beneficiary) {
            this.id = id;
            this.msisdn = msisdn;
            this.from = from;
            this.amount = amount;
            this.charge = charge;
            this.type = type;
            this.beneficiary = beneficiary;
        }
    }

    private final WalletServer server;
    /** Agents' phone numbers and their actor ids. */
    private final Map<String, Long> agents = new LinkedHashMap<>();
    /** Pending cash-outs by their id (the human task id of the app). */
    private final Map<Long, CashOut> pending = new LinkedHashMap<>();
    /** CAC ATM cash-outs whose charge was computed, by transaction id, not yet confirmed. */
    private final Map<String, CashOut> quotes = new LinkedHashMap<>();
    /** Each actor's alternative number and until when it holds, by phone number. */
    private final Map<String, String> tsns = new LinkedHashMap<>();
    private final Map<String, Long> tsnUntil = new LinkedHashMap<>();
    private long nextId = 1;

    CashOutRoutes(WalletServer server) {
        this.server = server;
        server.addActor("777000900", "Cash Agent", "9000", BigDecimal.ZERO, BigDecimal.ZERO).type = "M";
        agents.put("777000900", 900L);
    }

    @Override
    public JsonObject answer(String route, JsonObject request, Session session) {
        switch (route) {
            case "CashOut/InitiateCashOutByCustomer":
            case "CashOut/PendingRequestsCashOut":
            case "CashOut/CancelCashOut":
            case "ATM/AtmInitiate":
            case "ATMCACCashOut/InitiateAndComputeCharge":
            case "ATMCACCashOut/ConfirmCashoutByUser":
            case "Account/Tsn":
            case "Actor/cvv":
                break;
            default:
                return null;
        }
        Actor actor = server.actor(session);
        if (actor == null) {
            return status(401);
        }
        switch (route) {
            case "CashOut/InitiateCashOutByCustomer": {
                JsonObject agent = request.has("agent") && request.get("agent").isJsonObject()
                        ? request.getAsJsonObject("agent") : new JsonObject();
                String identifier = text(agent, "identifier");
                if (agent(text(agent, "type"), identifier) == null) {
                    return result(0, "No agent has the number " + identifier);
                }
                return hold(actor, wallet(actor, number(request, "debitedBalanceId")),
                        decimal(request, "amount"), BY_AGENT, identifier);
            }
            case "ATM/AtmInitiate":
                return hold(actor, wallet(actor, number(request, "debitedSofId")),
                        decimal(request, "amount"), AT_ATM, "YKP ATM");
            case "ATMCACCashOut/InitiateAndComputeCharge": {
                Wallet from = wallet(actor, number(request, "debitedSofId"));
                BigDecimal amount = decimal(request, "amount");
                JsonObject refused = refusal(from, amount, charge(AT_ATM, amount));
                if (refused != null) {
                    return refused;
                }
                CashOut quote = new CashOut(0, actor.msisdn, from, amount, charge(AT_ATM, amount), AT_ATM,
                        "CAC ATM");
                String transId = "CAC" + (quotes.size() + 1) + "-" + server.random.nextInt(100000);
                quotes.put(transId, quote);
                JsonObject answer = result(1, "");
                answer.addProperty("Amount", amount);
                answer.addProperty("CurrencyId", from.currencyId);
                answer.addProperty("Commission", quote.charge);
                answer.addProperty("TotalAmountWithComms", amount.add(quote.charge));
                answer.addProperty("TargetName", quote.beneficiary);
                answer.addProperty("TransID", transId);
                return answer;
            }
            case "ATMCACCashOut/ConfirmCashoutByUser": {
                String transId = text(request, "TransID");
                CashOut quote = quotes.get(transId);
                if (quote == null || !quote.msisdn.equals(actor.msisdn)) {
                    return result(0, "No cash-out waits for confirmation under " + transId);
                }
                quotes.remove(transId);
                JsonObject answer = hold(actor, quote.from, quote.amount, AT_ATM, quote.beneficiary);
                answer.addProperty("TransID", transId);
                return answer;
            }
            case "CashOut/PendingRequestsCashOut": {
                // newest first
                List<CashOut> newestFirst = new ArrayList<>(pending.values());
                Collections.reverse(newestFirst);
                JsonArray list = new JsonArray();
                for (CashOut cashOut : newestFirst) {
                    if (cashOut.msisdn.equals(actor.msisdn)) {
                        JsonObject row = new JsonObject();
                        row.addProperty("humanTaskId", cashOut.id);
                        row.addProperty("amount", cashOut.amount.longValueExact());
                        row.addProperty("currencyId", cashOut.from.currencyId);
                        row.addProperty("beneficiaryPublicIdentifier", cashOut.beneficiary);
                        row.addProperty("creationDate", cashOut.created);
                        row.addProperty("debitedBalanceId", cashOut.from.sofId);
                        row.addProperty("debitedSOFName", cashOut.from.name);
                        row.addProperty("initiationMode", cashOut.type == BY_AGENT ? "Agent" : "ATM");
                        list.add(row);
                    }
                }
                JsonObject answer = result(1, "");
                answer.add("cashOutList", list);
                return answer;
            }
            case "CashOut/CancelCashOut": {
                long id = number(request, "HumantaskId");
                CashOut cashOut = pending.get(id);
                if (cashOut == null || !cashOut.msisdn.equals(actor.msisdn)) {
                    return result(0, "No pending cash-out " + id);
                }
                pending.remove(id);
                BigDecimal back = cashOut.amount.add(cashOut.charge);
                cashOut.from.balance = cashOut.from.balance.add(back);
                WalletServer.Operation operation = server.record(actor, cashOut.type, back, BigDecimal.ZERO,
                        cashOut.from.currencyId, cashOut.beneficiary, true);
                JsonObject answer = result(1, "Cash-out " + id + " cancelled: " + plain(back) + " returned");
                answer.addProperty("OperationId", operation.id);
                return answer;
            }
            case "Account/Tsn": {
                String tsn = String.format(Locale.ROOT, "%06d", server.random.nextInt(1000000));
                tsns.put(actor.msisdn, tsn);
                tsnUntil.put(actor.msisdn, System.currentTimeMillis() + TimeUnit.MINUTES.toMillis(TSN_MINUTES));
                return result(1, "Your alternative number is " + tsn + ", valid for " + TSN_MINUTES + " minutes");
            }
            default: {
                // Actor/cvv: a new CVV of 3 digits, sent as text, so it may begin with zero
                JsonObject answer = result(1, "");
                answer.addProperty("cvv", String.format(Locale.ROOT, "%03d", server.random.nextInt(1000)));
                return answer;
            }
        }
    }

    /** The agent that a phone number, an actor id or a valid alternative number names, or null. */
    private Actor agent(String type, String identifier) {
        String msisdn = identifier;
        if ("ACTORID".equals(type)) {
            msisdn = null;
            for (Map.Entry<String, Long> agent : agents.entrySet()) {
                if (String.valueOf(agent.getValue()).equals(identifier)) {
                    msisdn = agent.getKey();
                }
            }
        } else if ("TSN".equals(type)) {
            msisdn = null;
            for (Map.Entry<String, String> tsn : tsns.entrySet()) {
                if (tsn.getValue().equals(identifier) && tsnUntil.get(tsn.getKey()) > System.currentTimeMillis()) {
                    msisdn = tsn.getKey();
                }
            }
        }
        return msisdn != null && agents.containsKey(msisdn) ? server.actors.get(msisdn) : null;
    }

    /** Why a cash-out of amount plus charge from the wallet can't be made, or null: cash comes in whole amounts. */
    private static JsonObject refusal(Wallet from, BigDecimal amount, BigDecimal charge) {
        if (from != null && amount.signum() > 0 && amount.stripTrailingZeros().scale() > 0) {
            return result(0, "Cash is paid out in whole amounts");
        }
        return WalletServer.refusal(from, amount, charge);
    }

    /** Takes amount plus charge from the wallet and keeps them in a new pending cash-out with a code. */
    private JsonObject hold(Actor actor, Wallet from, BigDecimal amount, int type, String beneficiary) {
        BigDecimal charge = charge(type, amount);
        JsonObject refused = refusal(from, amount, charge);
        if (refused == null) {
            refused = server.debit(actor, from, amount, charge, type, beneficiary);
        }
        if (refused != null) {
            return refused;
        }
        CashOut cashOut = new CashOut(nextId++, actor.msisdn, from, amount, charge, type, beneficiary);
        cashOut.code = String.format(Locale.ROOT, "%06d", server.random.nextInt(1000000));
        pending.put(cashOut.id, cashOut);
        JsonObject answer = result(1, "Cash-out " + cashOut.id + " of " + plain(amount) + " (charge "
                + plain(charge) + ") waits at " + beneficiary + ": code " + cashOut.code);
        answer.add("newBalance", balance(from));
        return answer;
    }
}
