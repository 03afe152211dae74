// Stand-in for the wallet's report service: operations by type, the last operations of a wallet and
// one operation's details, a merchant's today report and a statement sent by e-mail (with no address: all
// operations, to the e-mail on the customer's profile, AccountRoutes), all computed from
// the server's operation log (WalletServer.operations). A statement that the real service would mail is
// printed and kept instead. The today report lists the sales of a merchant (type "M", MerchantRoutes seeds one).
package walletserver;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;

import java.math.BigDecimal;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

public final class ReportRoutes implements WalletServer.Routes {

    /** Names of the operation type codes that the app sends. */
    private static final Map<Integer, String> NAMES = Map.ofEntries(Map.entry(4, "Bill"), Map.entry(7, "Bill payment"),
            Map.entry(8, "Bill payment"), Map.entry(13, "Cash out"), Map.entry(22, "Transfer"), Map.entry(35, "Payment"),
            Map.entry(42, "Between my wallets"), Map.entry(46, "Mobile recharge"), Map.entry(48, "ATM cash out"),
            Map.entry(141, "Remittance"), Map.entry(157, "Bank transfer"), Map.entry(159, "Pass"));

    private final WalletServer server;
    /** The last statement sent to each e-mail address. */
    private final Map<String, String> mail = new ConcurrentHashMap<>();

    ReportRoutes(WalletServer server) {
        this.server = server;
    }

    /** The last statement sent to the address, or null. */
    public String mail(String address) {
        return mail.get(address);
    }

    @Override
    public JsonObject answer(String route, JsonObject request, WalletServer.Session session) {
        if (!List.of("Process/OpsByType", "Process/MyLastFinancialTransactions", "Welvito/GetOperationDet",
                "Rep/GetTodayReport", "Process/ReportsToEmail").contains(route)) {
            return null;
        }
        WalletServer.Actor actor = server.actor(session);
        if (actor == null) {
            return WalletServer.status(401);
        }
        JsonObject answer = WalletServer.result(1, "");
        switch (route) {
            case "Process/OpsByType": {
                // The app sends its top wallet's id under "currencyId": the report covers its currency.
                long currency = currency(actor, WalletServer.number(request, "currencyId"));
                Map<String, BigDecimal> sums = new LinkedHashMap<>();
                for (WalletServer.Operation operation : operations(actor, currency)) {
                    sums.merge(name(operation.type), operation.amount, BigDecimal::add);
                }
                JsonArray slices = new JsonArray();
                sums.forEach((name, amount) -> {
                    JsonObject slice = new JsonObject();
                    slice.addProperty("operation", name);
                    slice.addProperty("amount", amount);
                    slices.add(slice);
                });
                answer.add("actorOpearitons", slices);
                return answer;
            }
            case "Process/MyLastFinancialTransactions": {
                List<WalletServer.Operation> list = operations(actor, currency(actor, WalletServer.number(request, "sourceOfFundsId")));
                long max = WalletServer.number(request, "maxReturnResults");
                JsonArray rows = new JsonArray();
                for (int i = list.size() - 1; i >= 0 && rows.size() < max; i--) {
                    WalletServer.Operation operation = list.get(i);
                    JsonObject row = new JsonObject();
                    row.addProperty("operationId", operation.id);
                    row.addProperty("creationDate", operation.date);
                    row.addProperty("operationCurrencyId", operation.currencyId);
                    row.addProperty("operationType", name(operation.type));
                    row.addProperty("operationAmount", operation.amount);
                    row.addProperty("realAmount", operation.credit ? operation.amount : operation.amount.add(operation.charge));
                    row.addProperty("state", "Done");
                    JsonObject peer = new JsonObject();
                    peer.addProperty("preferredIdentifier", operation.counterpart);
                    row.add("peer", peer);
                    rows.add(row);
                }
                answer.add("operationList", rows);
                return answer;
            }
            case "Welvito/GetOperationDet": {
                for (WalletServer.Operation operation : operations(actor, 0)) {
                    if (operation.id == WalletServer.number(request, "OperationID")) {
                        answer.addProperty("detail", details(operation));
                        return answer;
                    }
                }
                return WalletServer.result(0, "No such operation");
            }
            case "Rep/GetTodayReport": {
                if (!"M".equals(actor.type)) {
                    return WalletServer.result(0, "The today report is for merchants");
                }
                // The app sends a wallet's id under "operationId"; 0 means every wallet.
                long sofId = WalletServer.number(request, "operationId");
                long currency = sofId == 0 ? 0 : currency(actor, sofId);
                Calendar today = Calendar.getInstance();
                JsonArray rows = new JsonArray();
                for (WalletServer.Operation operation : operations(actor, currency)) {
                    Calendar day = Calendar.getInstance();
                    day.setTimeInMillis(operation.date);
                    if (day.get(Calendar.YEAR) != today.get(Calendar.YEAR)
                            || day.get(Calendar.DAY_OF_YEAR) != today.get(Calendar.DAY_OF_YEAR)) {
                        continue;
                    }
                    BigDecimal after = balanceAfter(actor, operation);
                    JsonObject row = new JsonObject();
                    row.addProperty("operationId", operation.id);
                    row.addProperty("operationType", name(operation.type));
                    row.addProperty("amount", operation.amount);
                    row.addProperty("currency", String.valueOf(operation.currencyId));
                    row.addProperty("balanceAfter", after);
                    row.addProperty("balanceBefore", after.subtract(effect(operation)));
                    row.addProperty("publicIdentifier", operation.counterpart);
                    row.addProperty("otherActor", operation.counterpart);
                    row.addProperty("msisdn", actor.msisdn);
                    row.addProperty("purpose", operation.credit ? "Received" : "Paid");
                    row.addProperty("transDate", new SimpleDateFormat("dd/MM/yyyy HH:mm", Locale.ROOT).format(operation.date));
                    rows.add(row);
                }
                answer.add("operationList", rows);
                return answer;
            }
            default: {
                String email = WalletServer.text(request, "email");
                long from = 0;
                long to = Long.MAX_VALUE;
                if (email.isEmpty()) {
                    // No address (the Account tab's statement): every operation, to the e-mail on the profile.
                    email = server.group(AccountRoutes.class).email(actor.msisdn);
                    if (email.isEmpty()) {
                        return WalletServer.result(0, "There is no e-mail address on your profile to send the statement to");
                    }
                } else {
                    SimpleDateFormat format = new SimpleDateFormat("d/M/yyyy", Locale.ROOT);
                    try {
                        from = format.parse(WalletServer.text(request, "fromDate")).getTime();
                        to = format.parse(WalletServer.text(request, "toDate")).getTime() + 24 * 3600 * 1000L;
                    } catch (ParseException e) {
                        return WalletServer.result(0, "Choose the period of the statement");
                    }
                    if (from >= to) {
                        return WalletServer.result(0, "The period ends before it starts");
                    }
                }
                StringBuilder statement = new StringBuilder("Statement of " + actor.fullName + " (" + actor.msisdn + ")");
                int count = 0;
                for (WalletServer.Operation operation : operations(actor, 0)) {
                    if (operation.date >= from && operation.date < to) {
                        statement.append('\n').append(new SimpleDateFormat("dd/MM/yyyy HH:mm", Locale.ROOT).format(operation.date))
                                .append("  ").append(details(operation));
                        count++;
                    }
                }
                mail.put(email, statement.toString());
                System.out.println("E-mail to " + email + ":\n" + statement);
                return WalletServer.result(1, "The statement of " + count + " operations was sent to " + email);
            }
        }
    }

    /** The actor's operations in a currency (0: every currency), oldest first. */
    private List<WalletServer.Operation> operations(WalletServer.Actor actor, long currency) {
        List<WalletServer.Operation> list = new ArrayList<>();
        for (WalletServer.Operation operation : server.operations) {
            if (operation.msisdn.equals(actor.msisdn) && (currency == 0 || operation.currencyId == currency)) {
                list.add(operation);
            }
        }
        return list;
    }

    /** The currency of the actor's wallet with this id, or the id itself when no wallet has it. */
    private static long currency(WalletServer.Actor actor, long sofId) {
        WalletServer.Wallet wallet = WalletServer.wallet(actor, sofId);
        return wallet != null ? wallet.currencyId : sofId;
    }

    private static String name(int type) {
        return NAMES.getOrDefault(type, "Operation " + type);
    }

    private static String details(WalletServer.Operation operation) {
        String currency = operation.currencyId == 1 ? " YER" : " USD";
        return name(operation.type) + (operation.credit ? " from " : " to ") + operation.counterpart + ": "
                + operation.amount.stripTrailingZeros().toPlainString() + currency
                + (operation.credit ? "" : ", charge " + operation.charge.stripTrailingZeros().toPlainString() + currency);
    }

    /** What the operation did to the wallet's balance. */
    private static BigDecimal effect(WalletServer.Operation operation) {
        return operation.credit ? operation.amount : operation.amount.add(operation.charge).negate();
    }

    /** The wallet's balance right after the operation: today's balance less what came after it. */
    private BigDecimal balanceAfter(WalletServer.Actor actor, WalletServer.Operation operation) {
        BigDecimal balance = BigDecimal.ZERO;
        for (WalletServer.Wallet wallet : actor.wallets) {
            if (wallet.currencyId == operation.currencyId) {
                balance = wallet.balance;
            }
        }
        for (WalletServer.Operation later : operations(actor, operation.currencyId)) {
            if (later.id > operation.id) {
                balance = balance.subtract(effect(later));
            }
        }
        return balance;
    }
}
