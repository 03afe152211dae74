// Stand-in for the wallet's account service: the language of a customer's notifications, the order
// (rank) of the customer's wallets, and the profile upgrade with ID images, whose images go to a cloud
// storage that this server stands in for too (Cloud/Upload, reached with a storage token it hands out).
// Seeds a customer whose profile isn't verified yet (777000003, PIN 1357) and one with a PIN that the
// service issued, which the first login asks to change (777000004, PIN 2468), and the profile of 777000001
// with its e-mail address, demo.customer@example.com.
package walletserver;

import com.google.gson.JsonObject;

import java.math.BigDecimal;
import java.util.Base64;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.UUID;
import java.util.concurrent.ConcurrentHashMap;

public final class AccountRoutes implements WalletServer.Routes {

    private final WalletServer server;
    /** The language of each customer's notifications. */
    private final Map<String, String> languages = new ConcurrentHashMap<>();
    /** Each customer's uploaded images by path. */
    private final Map<String, Map<String, byte[]>> images = new ConcurrentHashMap<>();
    /** Each customer's confirmed profile data. */
    private final Map<String, JsonObject> profiles = new ConcurrentHashMap<>();
    /** The customer of each storage token. */
    private final Map<String, String> storageTokens = new ConcurrentHashMap<>();

    AccountRoutes(WalletServer server) {
        this.server = server;
        server.addActor("777000003", "Basic Customer", "1357", new BigDecimal("5000"), BigDecimal.ZERO).customerType = -1;
        server.addActor("777000004", "Agent Customer", "2468", new BigDecimal("2000"), BigDecimal.ZERO).pinIssued = true;
        JsonObject profile = new JsonObject();
        profile.addProperty("firstName", "Demo");
        profile.addProperty("lastName", "Customer");
        profile.addProperty("email", "demo.customer@example.com");
        profiles.put("777000001", profile);
    }

    /** The e-mail address on the customer's profile (the profile upgrade sends it), or "". */
    String email(String msisdn) {
        JsonObject profile = profiles.get(msisdn);
        return profile == null ? "" : WalletServer.text(profile, "email");
    }

    /** The language that the customer chose for notifications, or null. */
    public String language(String msisdn) {
        return languages.get(msisdn);
    }

    /** How many images the customer uploaded. */
    public int images(String msisdn) {
        return images.getOrDefault(msisdn, Map.of()).size();
    }

    @Override
    public JsonObject answer(String route, JsonObject request, WalletServer.Session session) {
        if (route.equals("Cloud/Upload")) {
            String msisdn = storageTokens.get(WalletServer.text(request, "token"));
            byte[] content = Base64.getDecoder().decode(WalletServer.text(request, "content"));
            String path = WalletServer.text(request, "path");
            if (msisdn == null || content.length == 0 || path.isEmpty()) {
                return WalletServer.status(400);
            }
            images.computeIfAbsent(msisdn, key -> new ConcurrentHashMap<>()).put(path, content);
            JsonObject answer = new JsonObject();
            answer.addProperty("path_display", path);
            return answer;
        }
        if (!List.of("Account/ChangeLanguage", "Account/ChangRank", "Actor/InitProfileUpgrade",
                "Actor/ConfrimUpdateActor").contains(route)) {
            return null;
        }
        WalletServer.Actor actor = server.actor(session);
        if (actor == null) {
            return WalletServer.status(401);
        }
        switch (route) {
            case "Account/ChangeLanguage": {
                String language = WalletServer.text(request, "Language");
                if (!language.equals("en") && !language.equals("ar")) {
                    return WalletServer.result(0, "Unknown language");
                }
                languages.put(actor.msisdn, language);
                return WalletServer.result(1, language.equals("en") ? "Notifications will come in English"
                        : "Notifications will come in Arabic");
            }
            case "Account/ChangRank": {
                // The wallets take the order of the ranks sent; the first is the main wallet.
                Map<WalletServer.Wallet, Long> ranks = new HashMap<>();
                for (var info : request.getAsJsonArray("SofInfo")) {
                    WalletServer.Wallet wallet = WalletServer.wallet(actor, WalletServer.number(info.getAsJsonObject(), "sofId"));
                    if (wallet == null) {
                        return WalletServer.result(0, "Unknown wallet");
                    }
                    ranks.put(wallet, WalletServer.number(info.getAsJsonObject(), "sofRank"));
                }
                if (ranks.size() != actor.wallets.size()) {
                    return WalletServer.result(0, "Rank every wallet of yours");
                }
                actor.wallets.sort((a, b) -> Long.compare(ranks.get(a), ranks.get(b)));
                return WalletServer.result(1, "Your main wallet is now the " + actor.wallets.get(0).name);
            }
            case "Actor/InitProfileUpgrade": {
                JsonObject data = profiles.get(actor.msisdn);
                if (data == null) {
                    data = new JsonObject();
                    String[] names = actor.fullName.split(" ");
                    data.addProperty("firstName", names[0]);
                    data.addProperty("lastName", names[names.length - 1]);
                }
                data.addProperty("msisdn", actor.msisdn);
                String token = UUID.randomUUID().toString();
                storageTokens.put(token, actor.msisdn);
                JsonObject cloud = new JsonObject();
                cloud.addProperty("storageToken", token);
                cloud.addProperty("storageUrl", "http://127.0.0.1:" + server.port() + "/Cloud/Upload");
                // 1: the profile can be upgraded; 2: it is already verified.
                boolean verified = actor.customerType != -1;
                JsonObject answer = WalletServer.result(1, verified ? "Your profile is already verified" : "");
                answer.addProperty("actorStatus", verified ? 2 : 1);
                answer.add("actorData", data);
                answer.add("cloudInfo", cloud);
                return answer;
            }
            default: {
                JsonObject data = request.getAsJsonObject("actorInfo");
                Map<String, byte[]> uploaded = images.getOrDefault(actor.msisdn, new HashMap<>());
                if (data == null || !uploaded.containsKey(WalletServer.text(data, "cardFrontUrl"))
                        || !uploaded.containsKey(WalletServer.text(data, "cardBackUrl"))) {
                    return WalletServer.result(0, "Upload both sides of your ID card first");
                }
                if (WalletServer.text(data, "nationalID").isEmpty() || WalletServer.text(data, "firstName").isEmpty()) {
                    return WalletServer.result(0, "Your name and national ID are missing");
                }
                if (actor.customerType != -1) {
                    return WalletServer.result(0, "Your profile is already verified");
                }
                profiles.put(actor.msisdn, data);
                actor.customerType = 1;
                return WalletServer.result(1, "Your profile is upgraded, " + WalletServer.text(data, "fullName").trim());
            }
        }
    }
}
