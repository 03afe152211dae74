// Stand-in for the remittance service of the wallet's back end: the remittance networks
// (Rmttnce/RemConfigNew), a cash remittance sent over the counter (Transfer/OtcTrans) or through a
// network (Rmttnce/InitiateSendOTCMerri, then Rmttnce/ConfirmSendOTCMerri), its search and receipt
// into a wallet (Rmttnce/SearchRemttince, Rmttnce/ConfrimhRemttince) and its cancellation by the
// sender (Rmttnce/CashCancelOTC), on in-memory remittances keyed by their number.
package walletserver;

import static walletserver.WalletServer.picture;
import static walletserver.WalletServer.plain;
import static walletserver.WalletServer.refusal;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;

import java.awt.Color;
import java.io.IOException;
import java.math.BigDecimal;
import java.util.LinkedHashMap;
import java.util.Map;
import java.util.function.BiConsumer;


final class RemittanceRoutes implements WalletServer.Routes {

    /** The operation type that the app gives a remittance (its ComputeCharge and eligible wallets). */
    static final int REMITTANCE = 141;

    /** A network that remittances are sent through and received from. */
    static final class Network {
        final int id;
        final String name;
        final boolean send;
        /** The first digit of its remittance numbers. */
        final String start;
        final Color logo;

        Network(int id, String name, boolean send, String start, Color logo) {
            this.id = id;
            this.name = name;
            this.send = send;
            this.start = start;
            this.logo = logo;
        }
    }

    /** A remittance: who sent it from which wallet, to whom, and whether it is still open. */
    static final class Remittance {
        final String number;
        final Network network;
        final WalletServer.Actor sender;
        final WalletServer.Wallet from;
        final String receiverName;
        final String receiverPhone;
        final BigDecimal amount;
        final BigDecimal charge;
        /** "open", "received" or "cancelled". */
        String state = "open";

        Remittance(String number, Network network, WalletServer.Actor sender, WalletServer.Wallet from,
                   String receiverName, String receiverPhone, BigDecimal amount, BigDecimal charge) {
            this.number = number;
            this.network = network;
            this.sender = sender;
            this.from = from;
            this.receiverName = receiverName;
            this.receiverPhone = receiverPhone;
            this.amount = amount;
            this.charge = charge;
        }
    }

    /** A send through a network that waits for its confirmation. */
    static final class PendingSend {
        final WalletServer.Actor sender;
        final JsonObject request;

        PendingSend(WalletServer.Actor sender, JsonObject request) {
            this.sender = sender;
            this.request = request;
        }
    }

    private final WalletServer server;
    final Map<Integer, Network> networks = new LinkedHashMap<>();
    /** Every remittance by its number. */
    final Map<String, Remittance> remittances = new LinkedHashMap<>();
    private final Map<String, PendingSend> pending = new LinkedHashMap<>();
    private long nextTransaction = 1;

    RemittanceRoutes(WalletServer server) {
        this.server = server;
        // Network 1 carries the wallet's own cash remittances (Transfer/OtcTrans); network 2 is a
        // partner network that remittances are also sent through from the app.
        networks.put(1, new Network(1, "Cash Remittance", false, "1", new Color(0x1565C0)));
        networks.put(2, new Network(2, "Union Remit", true, "2", new Color(0x2E7D32)));
    }

    @Override
    public JsonObject answer(String route, JsonObject request, WalletServer.Session session) {
        if (!route.startsWith("Rmttnce/") && !route.equals("Transfer/OtcTrans")) {
            return null;
        }
        WalletServer.Actor actor = server.actor(session);
        if (actor == null) {
            return WalletServer.status(401);
        }
        switch (route) {
            case "Rmttnce/RemConfigNew":
                return config();
            case "Transfer/OtcTrans": {
                String name = String.join(" ", WalletServer.text(request, "FirstName"), WalletServer.text(request, "secondeName"),
                        WalletServer.text(request, "middleName"), WalletServer.text(request, "LastName"));
                return send(actor, networks.get(1), request, name, (answer, remittance) -> {
                    answer.addProperty("passCode", remittance.number);
                    answer.add("newBalance", WalletServer.balance(remittance.from));
                });
            }
            case "Rmttnce/InitiateSendOTCMerri": {
                Network network = networks.get((int) WalletServer.number(request, "compId"));
                if (network == null || !network.send) {
                    return WalletServer.result(0, "Choose a remittance network");
                }
                WalletServer.Wallet from = WalletServer.wallet(actor, WalletServer.number(request, "debitedSofId"));
                BigDecimal amount = WalletServer.decimal(request, "amount");
                BigDecimal charge = WalletServer.charge(REMITTANCE, amount);
                JsonObject refused = refusal(from, amount, charge);
                if (refused != null) {
                    return refused;
                }
                String transaction = "T" + nextTransaction++;
                pending.put(transaction, new PendingSend(actor, request));
                JsonObject answer = WalletServer.result(1, "");
                answer.addProperty("TotalAmount", amount);
                answer.addProperty("Commission", charge);
                answer.addProperty("TotalAmountWithComms", amount.add(charge));
                answer.addProperty("TransID", transaction);
                return answer;
            }
            case "Rmttnce/ConfirmSendOTCMerri": {
                PendingSend send = pending.get(WalletServer.text(request, "TransID"));
                if (send == null || send.sender != actor) {
                    return WalletServer.result(0, "This remittance was not started or is already confirmed");
                }
                pending.remove(WalletServer.text(request, "TransID"));
                return send(actor, networks.get((int) WalletServer.number(send.request, "compId")), send.request,
                        WalletServer.text(send.request, "fullName"), (answer, remittance) -> {
                            answer.addProperty("CreationDate", new java.util.Date().toString());
                            answer.addProperty("Amount", remittance.amount);
                            answer.addProperty("CompName", remittance.network.name);
                            answer.addProperty("PassCode", remittance.number);
                            answer.addProperty("NewBalance", remittance.from.balance);
                            answer.addProperty("SofId", remittance.from.sofId);
                        });
            }
            case "Rmttnce/SearchRemttince":
            case "Rmttnce/ConfrimhRemttince": {
                boolean search = route.endsWith("SearchRemttince");
                String number = WalletServer.text(request, search ? "passCode" : "transID");
                if (number.isEmpty()) {
                    return WalletServer.result(0, "Enter the remittance number");
                }
                Remittance remittance = remittances.get(number);
                if (remittance == null || (search && remittance.network.id != WalletServer.number(request, "compId"))) {
                    return WalletServer.result(0, "No remittance with this number in this network");
                }
                if (!remittance.state.equals("open")) {
                    return WalletServer.result(0, "This remittance is already " + remittance.state);
                }
                if (!remittance.receiverPhone.equals(actor.msisdn)) {
                    return WalletServer.result(0, "This remittance is not addressed to you");
                }
                if (search) {
                    JsonObject answer = WalletServer.result(1, "Remittance " + number + " from " + remittance.sender.fullName
                            + " to " + remittance.receiverName + " (" + remittance.receiverPhone + "): " + plain(remittance.amount)
                            + " " + currency(remittance.from));
                    answer.addProperty("transID", number);
                    return answer;
                }
                WalletServer.Wallet to = null;
                for (WalletServer.Wallet wallet : actor.wallets) {
                    if (wallet.currencyId == remittance.from.currencyId) {
                        to = wallet;
                    }
                }
                if (to == null) {
                    return WalletServer.result(0, "You have no wallet in this currency");
                }
                to.balance = to.balance.add(remittance.amount);
                remittance.state = "received";
                server.record(actor, REMITTANCE, remittance.amount, BigDecimal.ZERO, to.currencyId, remittance.sender.fullName, true);
                return WalletServer.result(1, "Received remittance " + number + ": " + plain(remittance.amount) + " "
                        + currency(to) + " added to your " + to.name);
            }
            case "Rmttnce/CashCancelOTC": {
                Remittance remittance = remittances.get(WalletServer.text(request, "passCode"));
                if (remittance == null || remittance.sender != actor) {
                    return WalletServer.result(0, "You sent no remittance with this number");
                }
                if (!remittance.state.equals("open")) {
                    return WalletServer.result(0, "This remittance is already " + remittance.state);
                }
                // The sender gets back all that the remittance took from the wallet, charge included.
                BigDecimal back = remittance.amount.add(remittance.charge);
                remittance.from.balance = remittance.from.balance.add(back);
                remittance.state = "cancelled";
                server.record(actor, REMITTANCE, back, BigDecimal.ZERO, remittance.from.currencyId,
                        "Cancelled remittance " + remittance.number, true);
                return WalletServer.result(1, "Remittance " + remittance.number + " cancelled: " + plain(back) + " "
                        + currency(remittance.from) + " returned to your " + remittance.from.name);
            }
            default:
                return null;
        }
    }

    /**
     * Takes amount plus charge from the request's wallet and keeps a new open remittance with a
     * fresh number of the network; the answer names it, with the details that the route adds, or
     * says why the wallet or the amount is refused.
     */
    private JsonObject send(WalletServer.Actor actor, Network network, JsonObject request, String receiverName,
                            BiConsumer<JsonObject, Remittance> details) {
        WalletServer.Wallet from = WalletServer.wallet(actor, WalletServer.number(request, "debitedSofId"));
        BigDecimal amount = WalletServer.decimal(request, "amount");
        BigDecimal charge = WalletServer.charge(REMITTANCE, amount);
        String phone = WalletServer.text(request, "MSISDN");
        String name = receiverName.trim();
        JsonObject refused = server.debit(actor, from, amount, charge, REMITTANCE, name + " (" + phone + ")");
        if (refused != null) {
            return refused;
        }
        String number;
        do {
            number = network.start + String.format(java.util.Locale.ROOT, "%08d", server.random.nextInt(100_000_000));
        } while (remittances.containsKey(number));
        Remittance remittance = new Remittance(number, network, actor, from, name, phone, amount, charge);
        remittances.put(number, remittance);
        JsonObject answer = WalletServer.result(1, "Remittance number " + number + ": " + plain(amount) + " "
                + currency(from) + " to " + name + " (charge " + plain(charge) + ")");
        details.accept(answer, remittance);
        return answer;
    }

    private JsonObject config() {
        JsonArray list = new JsonArray();
        for (Network network : networks.values()) {
            JsonObject info = new JsonObject();
            info.addProperty("compId", network.id);
            info.addProperty("compName", network.name);
            info.addProperty("compDesc", network.send ? "Send and receive" : "Receive");
            info.addProperty("compImg", picture(network.logo));
            info.addProperty("IsSend", network.send);
            info.addProperty("isCollect", true);
            info.addProperty("expressLength", 9);
            info.addProperty("expressStart", network.start);
            info.addProperty("remType", "C");
            info.addProperty("orderInList", network.id);
            list.add(info);
        }
        JsonObject answer = WalletServer.result(1, "");
        answer.add("remCompInfo", list);
        return answer;
    }

    private static String currency(WalletServer.Wallet wallet) {
        return wallet.currencyId == 1 ? "YER" : "USD";
    }
}
