// Stand-in for the bill services behind the wallet's back end: the utility companies (internet,
// landline, water, electricity, 4G, Al Watania) and the external billers of the Bills tile. It
// answers the inquiry and payment routes from seeded bills that the subscribers owe; a payment
// debits the wallet by amount plus charge (operation 7, bill payment) and lowers what is owed,
// and a paid bill can't be paid again.
package walletserver;

import static walletserver.WalletServer.plain;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.math.BigDecimal;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.UUID;

final class BillRoutes implements WalletServer.Routes {

    /** Operation type of a bill payment, as the bill screens send it. */
    static final int BILL = 7;
    /** Bills are owed in YER. */
    static final long YER = 1;

    /** What a subscriber owes a company; owed falls as it is paid. */
    static final class Bill {
        final String company;
        final String subscriber;
        final String name;
        final String expiry;
        BigDecimal owed;
        long reference;

        Bill(String company, String subscriber, String name, String expiry, BigDecimal owed) {
            this.company = company;
            this.subscriber = subscriber;
            this.name = name;
            this.expiry = expiry;
            this.owed = owed;
        }
    }

    /** An Al Watania payment that InitPayment started and ConfirmPayment completes. */
    static final class Pending {
        final String msisdn;
        final long sofId;
        final Bill bill;
        final BigDecimal amount;
        final BigDecimal fee;

        Pending(String msisdn, long sofId, Bill bill, BigDecimal amount, BigDecimal fee) {
            this.msisdn = msisdn;
            this.sofId = sofId;
            this.bill = bill;
            this.amount = amount;
            this.fee = fee;
        }
    }

    private final WalletServer server;
    /** Bills by company and subscriber ("INTERNET:01234567", "WATER:01:100200", "UNI01:20231001"). */
    final Map<String, Bill> bills = new LinkedHashMap<>();
    /** The billers of the Bills tile, as Welvito/GetWelvitoList sends them. */
    private final JsonArray billers = new JsonArray();
    private final Map<String, Pending> pending = new LinkedHashMap<>();

    BillRoutes(WalletServer server) {
        this.server = server;
        bill("INTERNET", "01234567", "Ali Saleh", "2025-12-31", "2400");
        bill("INTERNET", "01765432", "Huda Nasser", "2025-11-30", "3600");
        bill("LANDLINE", "01456789", "Omar Hassan", "", "1200");
        bill("LANDLINE", "01987654", "Sara Mohammed", "", "900");
        bill("WATER", "01:100200", "Khaled Ali", "", "1500");
        bill("WATER", "02:100300", "Amal Saeed", "", "1100");
        bill("ELECTERCITY", "01:300400", "Nabil Ahmed", "", "3200");
        bill("ELECTERCITY", "02:300500", "Reem Yahya", "", "4100");
        bill("YEMEN4G", "100200300", "Fadi Omar", "2025-10-15", "2500");
        bill("YEMEN4G", "100400500", "Lina Saleh", "2025-09-30", "2000");
        // Al Watania: a subscriber is found by phone number or by account number.
        Bill salem = bill("ALWATANIA", "777300100", "Salem Ahmed", "", "2000");
        bills.put("ALWATANIA:5001", salem);
        Bill mona = bill("ALWATANIA", "777300200", "Mona Ali", "", "1500");
        bills.put("ALWATANIA:5002", mona);
        biller("UNI01", "Sana'a University", "Tuition fees", "F", false,
                field("studentNo", "Student number", 5));
        bill("UNI01", "20231001", "Yousef Ali", "", "5000");
        bill("UNI01", "20231002", "Maha Saleh", "", "4500");
        biller("GAS02", "Aden Gas Company", "Gas bill", "V", true,
                field("subscriberNo", "Subscriber number", 2), field("amount", "Amount", 4));
        bill("GAS02", "0700100", "Tariq Nasser", "", "3000");
        bill("GAS02", "0700200", "Noor Hadi", "", "2600");
    }

    private Bill bill(String company, String subscriber, String name, String expiry, String owed) {
        Bill bill = new Bill(company, subscriber, name, expiry, new BigDecimal(owed));
        bills.put(company + ":" + subscriber, bill);
        return bill;
    }

    private void biller(String code, String corpName, String serviceName, String payment, boolean allowPart,
                        JsonObject... fields) {
        JsonObject service = new JsonObject();
        service.addProperty("billerCode", code);
        service.addProperty("serviceName", serviceName);
        service.addProperty("ServicePayment", payment);
        service.addProperty("allowPart", allowPart);
        JsonArray list = new JsonArray();
        for (JsonObject field : fields) {
            list.add(field);
        }
        service.add("Fieldlist", list);
        JsonArray services = new JsonArray();
        services.add(service);
        JsonObject biller = new JsonObject();
        biller.addProperty("billerCode", code);
        biller.addProperty("billerCorpName", corpName);
        biller.add("Services", services);
        billers.add(biller);
    }

    private static JsonObject field(String key, String name, int contentType) {
        JsonObject field = new JsonObject();
        field.addProperty("Key", key);
        field.addProperty("name", name);
        field.addProperty("contentType", contentType);
        return field;
    }

    @Override
    public JsonObject answer(String route, JsonObject request, WalletServer.Session session) {
        switch (route) {
            case "Welvito/GetWelvitoList": {
                JsonObject answer = WalletServer.result(1, "");
                answer.add("BillerList", billers.deepCopy());
                return answer;
            }
            case "ExternalBill/GetBillAmount":
                return billAmount(request);
            case "Welvito/getEsadadbillAmount":
                return inquiry(request);
            case "ExternalBill/PayExternalBill":
                return pay(request, session);
            case "ExternalBill/InitPayment":
            case "ExternalBill/ConfirmPayment": {
                WalletServer.Actor actor = server.actor(session);
                if (actor == null) {
                    return WalletServer.status(401);
                }
                return route.endsWith("InitPayment") ? initPayment(request, actor) : confirmPayment(request, actor);
            }
            default:
                return null;
        }
    }

    /** The company that an inquiry type of GetBillAmount names. */
    private static String company(String type) {
        switch (type) {
            case "ADSL":
                return "INTERNET";
            case "4G":
                return "YEMEN4G";
            default:
                return type;
        }
    }

    /** The subscriber's bill, or null; water and electricity subscribers are kept by zone. */
    private Bill find(String company, String zone, String subscriber) {
        return bills.get(company + ":" + (zone.isEmpty() ? "" : zone + ":") + subscriber);
    }

    /** Why a bill can't be inquired or paid, or null when something is owed. */
    private static JsonObject unpayable(Bill bill, String subscriber) {
        if (subscriber.isEmpty()) {
            return WalletServer.result(0, "The subscriber number is missing");
        }
        if (bill == null) {
            return WalletServer.result(0, "No subscriber " + subscriber + " is known");
        }
        if (bill.owed.signum() == 0) {
            return WalletServer.result(0, "The bill of " + subscriber + " is paid (reference " + bill.reference + ")");
        }
        return null;
    }

    /** A payment of more than is owed is refused. */
    private static JsonObject beyondBill(Bill bill, BigDecimal amount) {
        return amount.compareTo(bill.owed) > 0
                ? WalletServer.result(0, "The bill of " + bill.subscriber + " is " + plain(bill.owed) + " YER") : null;
    }

    private JsonObject billAmount(JsonObject request) {
        String subscriber = WalletServer.text(request, "SubNumber");
        String company = company(WalletServer.text(request, "Type"));
        Bill bill = find(company, WalletServer.text(request, "ReigonNo"), subscriber);
        JsonObject refused = unpayable(bill, subscriber);
        if (refused != null) {
            return refused;
        }
        JsonObject answer = WalletServer.result(1, bill.name);
        answer.addProperty("amount", plain(bill.owed));
        // "expiry@balance@minimum": internet and 4G packages show their expiry and what is owed,
        // and take the whole bill at least.
        answer.addProperty("details", bill.expiry + "@" + plain(bill.owed) + "@" + plain(bill.owed));
        return answer;
    }

    private JsonObject inquiry(JsonObject request) {
        String billerCode = WalletServer.text(request, "BillerCode");
        if (service(billerCode) == null) {
            return WalletServer.result(0, "Unknown biller " + billerCode);
        }
        String subscriber = subscriber(billerCode, list(request, "fieldlist"));
        Bill bill = bills.get(billerCode + ":" + subscriber);
        JsonObject refused = unpayable(bill, subscriber);
        if (refused != null) {
            return refused;
        }
        JsonArray fields = new JsonArray();
        fields.add(inquiryField("name", "Name", bill.name));
        fields.add(inquiryField("subscriber", "Subscriber", subscriber));
        fields.add(inquiryField("dueAmount", "Due amount", plain(bill.owed)));
        JsonObject answer = WalletServer.result(1, "");
        answer.add("ServicesResponseList", fields);
        return answer;
    }

    private static JsonObject inquiryField(String key, String name, String value) {
        JsonObject field = new JsonObject();
        field.addProperty("key", key);
        field.addProperty("name", name);
        field.addProperty("value", value);
        return field;
    }

    /** The first service of a biller, or null. */
    private JsonObject service(String billerCode) {
        for (JsonElement biller : billers) {
            if (billerCode.equals(WalletServer.text(biller.getAsJsonObject(), "billerCode"))) {
                return biller.getAsJsonObject().getAsJsonArray("Services").get(0).getAsJsonObject();
            }
        }
        return null;
    }

    /** The value of the biller's first field that is not an amount: the subscriber it names. */
    private String subscriber(String billerCode, Map<String, String> values) {
        for (JsonElement field : service(billerCode).getAsJsonArray("Fieldlist")) {
            if (WalletServer.number(field.getAsJsonObject(), "contentType") != 4) {
                String value = values.get(WalletServer.text(field.getAsJsonObject(), "Key"));
                return value == null ? "" : value;
            }
        }
        return "";
    }

    /** Key-value entries of a request list ("billDataList", "fieldlist"); the last of a key wins. */
    private static Map<String, String> list(JsonObject request, String key) {
        Map<String, String> values = new LinkedHashMap<>();
        if (request.has(key) && request.get(key).isJsonArray()) {
            for (JsonElement entry : request.getAsJsonArray(key)) {
                values.put(WalletServer.text(entry.getAsJsonObject(), "key"), WalletServer.text(entry.getAsJsonObject(), "value"));
            }
        }
        return values;
    }

    private static final List<String> UTILITIES = List.of("INTERNET", "LANDLINE", "WATER", "ELECTERCITY", "YEMEN4G");

    private JsonObject pay(JsonObject request, WalletServer.Session session) {
        String type = WalletServer.text(request, "billPaymentTypeCode");
        Map<String, String> data = list(request, "billDataList");
        String subscriber;
        Bill bill;
        BigDecimal amount;
        if (UTILITIES.contains(type)) {
            subscriber = data.getOrDefault("SubscriberNO", "");
            bill = find(type, data.getOrDefault("RegionID", ""), subscriber);
            amount = WalletServer.decimal(request, "billAmount");
        } else if ("WELVITO".equals(type)) {
            String billerCode = data.getOrDefault("billerCode", "");
            if (service(billerCode) == null) {
                return WalletServer.result(0, "Unknown biller " + billerCode);
            }
            subscriber = subscriber(billerCode, data);
            bill = bills.get(billerCode + ":" + subscriber);
            amount = WalletServer.decimal(request, "billAmount");
        } else {
            return null;
        }
        WalletServer.Actor actor = server.actor(session);
        if (actor == null) {
            return WalletServer.status(401);
        }
        JsonObject refused = unpayable(bill, subscriber);
        if (refused == null) {
            refused = settle(actor, WalletServer.wallet(actor, WalletServer.number(request, "billPayerSof")), bill, amount,
                    WalletServer.charge(BILL, amount));
        }
        return refused;
    }

    /**
     * Debits the wallet by amount plus charge for the bill and lowers what is owed; the answer
     * carries the reference (the operation's number), the wallet's new balance and the receipt.
     */
    private JsonObject settle(WalletServer.Actor actor, WalletServer.Wallet from, Bill bill, BigDecimal amount,
                              BigDecimal charge) {
        if (from != null && from.currencyId != YER) {
            return WalletServer.result(0, "Bills are paid from a YER wallet");
        }
        JsonObject refused = beyondBill(bill, amount);
        if (refused != null) {
            return refused;
        }
        refused = server.debit(actor, from, amount, charge, BILL, bill.company + " " + bill.subscriber);
        if (refused != null) {
            return refused;
        }
        WalletServer.Operation operation = server.operations.get(server.operations.size() - 1);
        bill.owed = bill.owed.subtract(amount);
        bill.reference = operation.id;
        JsonObject answer = WalletServer.result(1, "Paid " + plain(amount) + " YER for " + bill.name + " (charge "
                + plain(charge) + "), reference " + operation.id);
        answer.add("newBalance", WalletServer.balance(from));
        JsonObject receipt = new JsonObject();
        receipt.addProperty("date", operation.date);
        receipt.addProperty("operationId", operation.id);
        answer.add("receipt", receipt);
        return answer;
    }

    private JsonObject initPayment(JsonObject request, WalletServer.Actor actor) {
        // Account type 2 names the subscriber by account number, any other by phone number.
        String subscriber = WalletServer.text(request, WalletServer.number(request, "accountType") == 2
                ? "client_Id" : "depositorMobileNo");
        Bill bill = bills.get("ALWATANIA:" + subscriber);
        BigDecimal amount = WalletServer.decimal(request, "amount");
        JsonObject refused = unpayable(bill, subscriber);
        if (refused == null) {
            refused = beyondBill(bill, amount);
        }
        if (refused != null) {
            return refused;
        }
        String transaction = UUID.randomUUID().toString();
        BigDecimal fee = WalletServer.charge(BILL, amount);
        pending.put(transaction, new Pending(actor.msisdn, WalletServer.number(request, "senderSofID"), bill, amount, fee));
        JsonObject answer = WalletServer.result(1, "");
        answer.addProperty("clientName", bill.name);
        answer.addProperty("feeAmount", fee);
        answer.addProperty("transactionID", transaction);
        return answer;
    }

    private JsonObject confirmPayment(JsonObject request, WalletServer.Actor actor) {
        Pending payment = pending.get(WalletServer.text(request, "transactionID"));
        if (payment == null || !payment.msisdn.equals(actor.msisdn)) {
            return WalletServer.result(0, "No such payment was started");
        }
        JsonObject refused = unpayable(payment.bill, payment.bill.subscriber);
        if (refused == null) {
            refused = settle(actor, WalletServer.wallet(actor, payment.sofId), payment.bill, payment.amount, payment.fee);
        }
        if (WalletServer.number(refused, "ResultCode") == 1) {
            pending.remove(WalletServer.text(request, "transactionID"));
        }
        return refused;
    }
}
