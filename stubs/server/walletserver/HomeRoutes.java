// Stand-in for the home screen's services of the wallet's back end: the stories of the story strip
// (Account/GetStory), the cash-pay platform applications (CashPayPlatform/CashPayPlatform) and the
// push token of each customer (Fcm). Stories and applications are seeded here; their pictures are
// plain one-colour PNG placeholders made at start.
package walletserver;

import static walletserver.WalletServer.number;
import static walletserver.WalletServer.picture;
import static walletserver.WalletServer.result;
import static walletserver.WalletServer.status;
import static walletserver.WalletServer.text;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;

import java.awt.Color;
import java.io.IOException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.TimeZone;
import java.util.concurrent.ConcurrentHashMap;


public final class HomeRoutes implements WalletServer.Routes {

    private final WalletServer server;
    /** The stories, oldest first; ids grow, so the ones newer than a seen id follow it. */
    final List<JsonObject> stories = new ArrayList<>();
    private final JsonArray applications = new JsonArray();
    /** The push token of each customer, by phone number. */
    public final Map<String, String> pushTokens = new ConcurrentHashMap<>();

    HomeRoutes(WalletServer server) {
        this.server = server;
        addStory(2, "Pay your bills from home", 0x1565C0);
        addStory(1, "Invite your friends: https://share.example/", 0x2E7D32);
        addApplication("Cash Market", "https://market.example/", 0xEF6C00);
        addApplication("Cash Travel", "https://travel.example/", 0x6A1B9A);
        addApplication("Cash Games", "https://games.example/", 0xC62828);
    }

    /** Adds a story of a type (1 a text with a link, 2 a text) with a picture of one colour. */
    void addStory(int type, String text, int colour) {
        SimpleDateFormat format = new SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss.SSS'Z'", Locale.ROOT);
        format.setTimeZone(TimeZone.getTimeZone("UTC"));
        JsonObject story = new JsonObject();
        story.addProperty("id", stories.size() + 1);
        story.addProperty("url", "data:image/png;base64," + picture(new Color(colour)));
        story.addProperty("created_at", format.format(new Date()));
        story.addProperty("desc", text);
        story.addProperty("type", type);
        stories.add(story);
    }

    private void addApplication(String name, String url, int colour) {
        JsonObject application = new JsonObject();
        application.addProperty("name", name);
        application.addProperty("url", url);
        application.addProperty("icon", picture(new Color(colour)));
        applications.add(application);
    }

    @Override
    public JsonObject answer(String route, JsonObject request, WalletServer.Session session) {
        switch (route) {
            case "Account/GetStory": {
                // "id" is the last story the app has: only newer ones are sent.
                long seen = number(request, "id");
                JsonArray newer = new JsonArray();
                for (JsonObject story : stories) {
                    if (story.get("id").getAsLong() > seen) {
                        newer.add(story);
                    }
                }
                JsonObject answer = result(1, "");
                answer.add("cashStory", newer);
                return answer;
            }
            case "CashPayPlatform/CashPayPlatform": {
                JsonObject answer = result(1, "");
                answer.add("CashPayPlatformsList", applications);
                return answer;
            }
            case "Fcm": {
                WalletServer.Actor actor = server.actor(session);
                if (actor == null) {
                    return status(401);
                }
                String token = text(request, "fcmToken");
                if (token.isEmpty()) {
                    return result(0, "The push token is missing");
                }
                pushTokens.put(actor.msisdn, token);
                return result(1, "Saved");
            }
            default:
                return null;
        }
    }
}
