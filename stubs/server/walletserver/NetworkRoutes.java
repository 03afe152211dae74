// Stand-in for the referral network of the wallet's back end (NetRegisteration/*): each customer's
// own invite id, the install logs that tie a newly registered customer to the invite id that he came
// with, and the report of the customers registered with one's invite id. Actor/Search answers a
// customer's actor id, which the network screens send.
package walletserver;

import static walletserver.WalletServer.result;
import static walletserver.WalletServer.status;
import static walletserver.WalletServer.text;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;

import java.util.LinkedHashMap;
import java.util.Map;

public final class NetworkRoutes implements WalletServer.Routes {

    private static final String LETTERS = "ABCDEFGHJKLMNPQRSTUVWXYZ23456789";

    private final WalletServer server;
    private final Map<String, Long> actorIds = new LinkedHashMap<>();
    /** Each customer's invite id, by phone number. */
    public final Map<String, String> inviteIds = new LinkedHashMap<>();
    /** The referrer of each customer registered with an invite id, both by phone number. */
    public final Map<String, String> referrers = new LinkedHashMap<>();

    NetworkRoutes(WalletServer server) {
        this.server = server;
    }

    @Override
    public JsonObject answer(String route, JsonObject request, WalletServer.Session session) {
        WalletServer.Actor actor = server.actor(session);
        switch (route) {
            case "Actor/Search": {
                if (actor == null) {
                    return status(401);
                }
                WalletServer.Actor found = server.receiver("", text(request, "ActorIdentifier"));
                if (found == null) {
                    return result(0, "This number is not registered");
                }
                JsonObject answer = result(1, "");
                answer.addProperty("ActorId", actorIds.computeIfAbsent(found.msisdn, msisdn -> actorIds.size() + 1L));
                answer.addProperty("ProvidedType", "MSISDN");
                answer.addProperty("PreferedIdentifier", found.msisdn);
                return answer;
            }
            case "NetRegisteration/GenerateActorUniqeID": {
                if (actor == null) {
                    return status(401);
                }
                if (actor.customerType == -1) {
                    return result(0, "Verify your account data first");
                }
                String id = inviteIds.get(actor.msisdn);
                while (id == null) {
                    StringBuilder code = new StringBuilder();
                    for (int i = 0; i < 8; i++) {
                        code.append(LETTERS.charAt(server.random.nextInt(LETTERS.length())));
                    }
                    id = inviteIds.containsValue(code.toString()) ? null : code.toString();
                }
                inviteIds.put(actor.msisdn, id);
                JsonObject answer = result(1, "");
                answer.addProperty("UniqueNumber", id);
                return answer;
            }
            case "NetRegisteration/SaveRegistrationLog": {
                if (actor == null) {
                    return status(401);
                }
                String referrer = null;
                for (Map.Entry<String, String> invite : inviteIds.entrySet()) {
                    if (invite.getValue().equalsIgnoreCase(text(request, "Code"))) {
                        referrer = invite.getKey();
                    }
                }
                if (referrer == null) {
                    return result(0, "Unknown invite id");
                }
                WalletServer.Actor invitee = server.receiver("", text(request, "Mobile"));
                if (invitee == null) {
                    return result(0, "This number is not registered");
                }
                if (referrer.equals(invitee.msisdn)) {
                    return result(0, "You cannot register with your own invite id");
                }
                String before = referrers.putIfAbsent(invitee.msisdn, referrer);
                return before == null || before.equals(referrer) ? result(1, "Saved")
                        : result(0, "This customer was registered with another invite id");
            }
            case "NetRegisteration/RegistrationReport": {
                if (actor == null) {
                    return status(401);
                }
                long count = referrers.values().stream().filter(actor.msisdn::equals).count();
                JsonObject answer = result(1, "");
                answer.addProperty("Status", true);
                answer.addProperty("CustomerCount", count);
                answer.add("CommList", new JsonArray());
                return answer;
            }
            default:
                return null;
        }
    }
}
