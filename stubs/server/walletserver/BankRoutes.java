// Stand-in for the back end's transfers to banks and other wallet providers: the external systems
// (ExtTrans/SystemConfig: banks are system type 1001, wallets 1004), a transfer started with its
// fee (ExtTrans/InitTransferToExt) and carried out once confirmed (ExtTrans/ExtTrans, operation
// 157), which debits amount plus fee; a started transfer is carried out once only.
package walletserver;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;

import java.math.BigDecimal;
import java.util.LinkedHashMap;
import java.util.Map;
import java.util.UUID;

final class BankRoutes implements WalletServer.Routes {

    /** A bank or wallet provider outside the wallet system. */
    static final class ExternalSystem {
        final long id;
        final String name;
        final int type;

        ExternalSystem(long id, String name, int type) {
            this.id = id;
            this.name = name;
            this.type = type;
        }
    }

    /** A transfer started and waiting for the customer's confirmation. */
    static final class Pending {
        final WalletServer.Actor actor;
        final WalletServer.Wallet from;
        final BigDecimal amount;
        final BigDecimal fee;
        final String receiver;

        Pending(WalletServer.Actor actor, WalletServer.Wallet from, BigDecimal amount, BigDecimal fee, String receiver) {
            this.actor = actor;
            this.from = from;
            this.amount = amount;
            this.fee = fee;
            this.receiver = receiver;
        }
    }

    private final WalletServer server;
    /** The external systems by externalSystemId. */
    final Map<Long, ExternalSystem> systems = new LinkedHashMap<>();
    /** Started transfers by transactionId. */
    final Map<String, Pending> pending = new LinkedHashMap<>();

    BankRoutes(WalletServer server) {
        this.server = server;
        systems.put(501L, new ExternalSystem(501, "National Bank", 1001));
        systems.put(502L, new ExternalSystem(502, "Commerce Bank", 1001));
        systems.put(601L, new ExternalSystem(601, "Mobile Cash", 1004));
        systems.put(602L, new ExternalSystem(602, "Pocket Pay", 1004));
    }

    @Override
    public JsonObject answer(String route, JsonObject request, WalletServer.Session session) {
        if (!route.startsWith("ExtTrans/")) {
            return null;
        }
        WalletServer.Actor actor = server.actor(session);
        if (actor == null) {
            return WalletServer.status(401);
        }
        switch (route) {
            case "ExtTrans/SystemConfig": {
                JsonArray list = new JsonArray();
                for (ExternalSystem system : systems.values()) {
                    JsonObject item = new JsonObject();
                    item.addProperty("externalSystemId", system.id);
                    item.addProperty("Id", system.id);
                    item.addProperty("name", system.name);
                    item.addProperty("systemType", system.type);
                    list.add(item);
                }
                JsonObject answer = WalletServer.result(1, "");
                answer.add("systemInfo", list);
                return answer;
            }
            case "ExtTrans/InitTransferToExt": {
                ExternalSystem system = systems.get(WalletServer.number(request, "externalSystemId"));
                if (system == null) {
                    return WalletServer.result(0, "Choose a bank or a wallet");
                }
                String receiver = WalletServer.text(request, "receiverId");
                if (receiver.isEmpty()) {
                    return WalletServer.result(0, "The account number is missing");
                }
                WalletServer.Wallet from = WalletServer.wallet(actor, WalletServer.number(request, "sofID"));
                if (from == null) {
                    return WalletServer.result(0, "Unknown source wallet");
                }
                BigDecimal amount = WalletServer.decimal(request, "amount");
                if (amount.signum() <= 0) {
                    return WalletServer.result(0, "The amount must be greater than zero");
                }
                String id = UUID.randomUUID().toString();
                pending.put(id, new Pending(actor, from, amount, WalletServer.charge(157, amount),
                        system.name + " " + receiver));
                JsonObject answer = WalletServer.result(1, "");
                answer.addProperty("transactionId", id);
                answer.addProperty("fees", pending.get(id).fee);
                answer.addProperty("nickname", system.name);
                return answer;
            }
            case "ExtTrans/ExtTrans": {
                Pending transfer = pending.get(WalletServer.text(request, "transactionId"));
                if (transfer == null || transfer.actor != actor) {
                    return WalletServer.result(0, "This transfer is unknown or was already sent");
                }
                JsonObject refused = server.debit(actor, transfer.from, transfer.amount, transfer.fee, 157,
                        transfer.receiver);
                if (refused != null) {
                    return refused;
                }
                pending.remove(WalletServer.text(request, "transactionId"));
                JsonObject answer = WalletServer.result(1, "Sent " + transfer.amount.stripTrailingZeros().toPlainString()
                        + " to " + transfer.receiver + " (fee " + transfer.fee.stripTrailingZeros().toPlainString() + ")");
                answer.add("newBalance", WalletServer.balance(transfer.from));
                return answer;
            }
            default:
                return null;
        }
    }
}
