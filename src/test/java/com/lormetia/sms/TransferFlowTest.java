package com.lormetia.sms;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import com.lormetia.sms.ui.HomeActivity;

import java.math.BigDecimal;

import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.LooperMode;

import walletserver.WalletServer;

/** A customer logs in and sends money to another customer from the home screen's Transfer sheet. */
@RunWith(RobolectricTestRunner.class)
@LooperMode(LooperMode.Mode.PAUSED)
public class TransferFlowTest {

    private static WalletServer server;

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

    @Test
    public void transferToAnotherCustomerMovesMoneyAndCharge() throws Exception {
        AppShell shell = new AppShell();
        shell.start();
        for (String step : new String[]{"click:Skip", "click:Log in", "type:@id/inputPhone=777000001",
                "type:@id/inputPin=1234", "click:@id/btLogIn"}) {
            shell.play(step);
        }
        shell.play("type:@id/otp_view=" + server.sms.get("777000001"));
        shell.play("type:@id/inputPin=1234");
        shell.play("click:@id/btLog");
        assertEquals(HomeActivity.class, shell.top().getClass());
        for (String step : new String[]{"click:Transfer", "click:Domestic transfer",
                "type:@id/inputPhone=777000002", "type:@id/inputAount=1000", "click:@id/btSend"}) {
            shell.play(step);
        }
        String confirm = shell.show(0, "confirm");
        assertTrue(confirm, confirm.contains("Second Customer") && confirm.contains("10 YER"));
        shell.play("click:Confirm");
        assertTrue(shell.show(0, "done").contains("Transferred 1000"));
        // 1% charge: the sender pays 1000 + 10, the receiver gets 1000.
        assertEquals(0, new BigDecimal("23990").compareTo(server.balance("777000001", 1)));
        assertEquals(0, new BigDecimal("2000").compareTo(server.balance("777000002", 1)));
    }
}
