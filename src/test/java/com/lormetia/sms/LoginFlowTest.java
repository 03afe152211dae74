package com.lormetia.sms;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import com.lormetia.sms.ui.HomeActivity;
import com.lormetia.sms.ui.LogInActivity;
import com.lormetia.sms.ui.LoginMainActivity;
import com.lormetia.sms.ui.OTPActivity;
import com.lormetia.sms.ui.welcomeActivity;

import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.LooperMode;

import walletserver.WalletServer;

/** A new customer registers with the OTP the server sends, is refused a wrong PIN, and logs in. */
@RunWith(RobolectricTestRunner.class)
@LooperMode(LooperMode.Mode.PAUSED)
public class LoginFlowTest {

    private static WalletServer server;

    @BeforeClass
    public static void startServer() throws Exception {
        server = new WalletServer();
        server.start(0);
        System.setProperty("app.base_url", "http://127.0.0.1:" + server.port() + "/");
    }

    @AfterClass
    public static void stopServer() {
        server.stop();
    }

    @Test
    public void registerThenLogInReachesHome() throws Exception {
        AppShell shell = new AppShell();
        shell.start();
        assertEquals(welcomeActivity.class, shell.top().getClass());
        shell.play("click:Skip");
        assertEquals(LoginMainActivity.class, shell.top().getClass());
        for (String step : new String[]{"click:Create account", "type:@id/first_name=Ali", "type:@id/second_name=Saleh",
                "type:@id/third_name=Ahmed", "type:@id/last_name=Nasser", "type:@id/id=12345678901",
                "type:@id/actor_phone=777123456", "click:@id/chAgree", "click:@id/btCreate"}) {
            shell.play(step);
        }
        assertEquals(OTPActivity.class, shell.top().getClass());
        shell.play("type:@id/otp_view=" + server.sms.get("777123456"));
        assertEquals(LogInActivity.class, shell.top().getClass());
        String pin = server.sms.get("777123456");

        shell.play("type:@id/inputPin=" + (pin.equals("0000") ? "1111" : "0000"));
        shell.play("click:@id/btLog");
        assertTrue(shell.show(0, "wrong PIN").contains("Wrong PIN"));
        shell.play("click:@id/btDis");
        shell.play("type:@id/inputPin=" + pin);
        shell.play("click:@id/btLog");
        assertEquals(HomeActivity.class, shell.top().getClass());
        shell.play("click:@id/ivHide");
        String home = shell.show(0, "home");
        System.out.println(home);
        assertTrue(home, home.contains("YER wallet") && home.contains("0.00 YER"));
    }
}
