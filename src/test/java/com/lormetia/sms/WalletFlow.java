package com.lormetia.sms;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import com.lormetia.sms.ui.HomeActivity;

import java.math.BigDecimal;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.LooperMode;

import walletserver.WalletServer;

/**
 * Base of the flow tests: starts the wallet server stand-in with two customers for the test class,
 * points the app at it, and logs a customer in from the launcher.
 */
@RunWith(RobolectricTestRunner.class)
@LooperMode(LooperMode.Mode.PAUSED)
public abstract class WalletFlow {

    protected static WalletServer server;

    @BeforeClass
    public static void startServer() throws Exception {
        server = new WalletServer();
        server.addActor("777000001", "Demo Customer", "1234", new BigDecimal("25000"), new BigDecimal("150"));
        server.addActor("777000002", "Second Customer", "4321", new BigDecimal("1000"), BigDecimal.ZERO);
        server.start(0);
        System.setProperty("app.base_url", "http://127.0.0.1:" + server.port() + "/");
        forgetApiClient();
    }

    @AfterClass
    public static void stopServer() throws Exception {
        server.stop();
        forgetApiClient();
    }

    /** The API client is a static singleton that keeps its base URL across test classes. */
    private static void forgetApiClient() throws Exception {
        java.lang.reflect.Field instance = network.ApiClientProvider.class.getDeclaredField("instance");
        instance.setAccessible(true);
        instance.set(null, null);
    }

    /** Starts the app from its launcher and logs the customer in with the OTP the server sent. */
    protected static AppShell login(String phone, String pin) throws Exception {
        AppShell shell = new AppShell();
        shell.start();
        play(shell, "click:Skip");
        if (shell.top() instanceof com.lormetia.sms.ui.LogInActivity) {
            // another customer logged in on this device before: activate it again for this one
            play(shell, "click:Activate again", "click:Confirm");
        }
        play(shell, "click:Log in", "type:@id/inputPhone=" + phone, "type:@id/inputPin=" + pin, "click:@id/btLogIn");
        play(shell, "type:@id/otp_view=" + server.sms.get(phone), "type:@id/inputPin=" + pin, "click:@id/btLog");
        assertEquals(HomeActivity.class, shell.top().getClass());
        return shell;
    }

    /** The first group of the regex in what a screen shows; the screen must show it. */
    protected static String find(String regex, String screen) {
        Matcher matcher = Pattern.compile(regex).matcher(screen);
        assertTrue(screen, matcher.find());
        return matcher.group(1);
    }

    /** Plays the steps and returns what the screen shows after the last one. */
    protected static String play(AppShell shell, String... steps) throws Exception {
        for (String step : steps) {
            shell.play(step);
        }
        return shell.show(0, steps[steps.length - 1]);
    }
}
