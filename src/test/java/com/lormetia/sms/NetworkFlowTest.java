package com.lormetia.sms;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.webkit.WebView;

import com.google.firebase.messaging.FirebaseMessaging;
import com.lormetia.sms.ui.split.SplitActivity;
import com.orhanobut.hawk.Hawk;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import org.junit.Test;

import prefs.AppPrefs;
import session.SessionUtils;
import walletserver.HomeRoutes;
import walletserver.NetworkRoutes;

/**
 * The home screen's stories, referral network, applications and push token, and the more menu of
 * the login screen.
 */
public class NetworkFlowTest extends WalletFlow {

    @Test
    public void storySeenIsNotShownAsNewAgain() throws Exception {
        AppShell shell = login("777000001", "1234");
        assertEquals(2, (int) Hawk.get("sID", 0));
        play(shell, "tap:@id/ivStory");
        assertTrue(SessionUtils.preferences.getBoolean("1", false));
        assertEquals("777000001", SessionUtils.getMsisdn());
        // Once the strip's 11 minutes are over it asks again with the last id: nothing is newer,
        // so the mark stays.
        AppPrefs.setExpiry(-1, 1010);
        play(shell, "tap:@id/ivStory");
        assertTrue(AppPrefs.getRemainingMillis(1010) > 0);
        assertTrue(SessionUtils.preferences.getBoolean("1", false));
    }

    @Test
    public void customerRegisteredWithTheInviteLinkShowsInTheReport() throws Exception {
        AppShell first = login("777000001", "1234");
        play(first, "click:@id/lyReg", "click:Terms and conditions");
        WebView terms = first.top().findViewById(R.id.webView);
        assertEquals("https://docs.example/termsAndConditions.html", shadowOf(terms).getLastLoadedUrl());
        play(first, "back", "click:@id/checkBox5", "click:@id/btSub", "click:@id/lyReg", "click:@id/btShare");
        String shared = first.outside.get(0).<Intent>getParcelableExtra(Intent.EXTRA_INTENT).getStringExtra(Intent.EXTRA_TEXT);
        String link = shared.substring(shared.indexOf("https://"));
        assertTrue(link, link.contains(server.group(NetworkRoutes.class).inviteIds.get("777000001")));

        // A second customer registers on this phone, opens the link and logs in.
        AppShell second = new AppShell();
        second.start();
        play(second, "click:Skip", "click:Activate again", "click:Confirm", "click:Create account", "type:@id/first_name=Ali",
                "type:@id/second_name=Saleh", "type:@id/third_name=Ahmed", "type:@id/last_name=Nasser",
                "type:@id/id=12345678901", "type:@id/actor_phone=777123456", "click:@id/chAgree", "click:@id/btCreate");
        play(second, "type:@id/otp_view=" + server.sms.get("777123456"));
        play(second, "open:" + link, "type:@id/inputPin=" + server.sms.get("777123456"), "click:@id/btLog");
        assertEquals("777000001", server.group(NetworkRoutes.class).referrers.get("777123456"));

        String report = play(login("777000001", "1234"), "click:@id/lyReg");
        assertTrue(report, report.contains("Invitees\n  1\n"));
    }

    @Test
    public void applicationsAndTheSplitScreenOpen() throws Exception {
        AppShell shell = login("777000001", "1234");
        String apps = play(shell, "click:Applications", "click:Cash Market", "click:Cash Travel");
        assertTrue(apps, apps.contains("Cash Games"));
        assertEquals("https://market.example/", shell.outside.get(0).getDataString());
        assertEquals("https://travel.example/", shell.outside.get(1).getDataString());
        play(shell, "click:Split with friends");
        assertEquals(SplitActivity.class, shell.top().getClass());
    }

    @Test
    public void moreMenuEntriesOpenTheirPagesAndContacts() throws Exception {
        login("777000001", "1234");
        AppShell shell = new AppShell();
        shell.start();
        play(shell, "click:Skip", "click:More", "click:Terms and conditions", "click:Privacy policy",
                "click:Questions and answers", "click:Security tips", "click:Contact us", "click:Call us", "click:WhatsApp");
        List<String> opened = new ArrayList<>();
        for (Intent intent : shell.outside) {
            opened.add(intent.getDataString());
        }
        assertEquals(Arrays.asList("https://www.walletapp.example/ar/الشروط-والأحكام",
                "https://www.walletapp.example/ar/سياسة-الخصوصية", "https://www.walletapp.example/ar/faqs",
                "https://www.walletapp.example/ar/%D8%A5%D8%B1%D8%B4%D8%A7%D8%AF%D8%A7%D8%AA-%D8%A3%D9%85%D9%86%D9%8A%D8%A9",
                "tel:5550123", "http://api.whatsapp.com/send?phone=+15550100123"), opened);
    }

    @Test
    public void homeSendsThePushToken() throws Exception {
        login("777000001", "1234");
        assertEquals(FirebaseMessaging.getInstance().getToken().getResult(),
                server.group(HomeRoutes.class).pushTokens.get("777000001"));
        assertFalse(Hawk.get("FCM_UPDATE", true));
    }
}
