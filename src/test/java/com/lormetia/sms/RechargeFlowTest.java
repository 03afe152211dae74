package com.lormetia.sms;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import com.google.firebase.remoteconfig.FirebaseRemoteConfig;

import java.math.BigDecimal;
import java.util.Collections;
import java.util.Locale;

import org.junit.Test;

/**
 * A customer recharges a line, pays a line's bill, buys a bundle and recharges wholesale from the
 * home screen's Recharge sheet; each payment costs its amount plus the 1% charge.
 */
public class RechargeFlowTest extends WalletFlow {

    private static BigDecimal spent(BigDecimal before) {
        return before.subtract(server.balance("777000001", 1));
    }

    /** Back on the home screen, the shown wallet balance is the server's. */
    private static void assertHomeShowsBalance(AppShell shell, String... back) throws Exception {
        play(shell, back);
        String home = play(shell, "click:@id/ivHide");
        assertTrue(home, home.contains(String.format(Locale.ENGLISH, "%,.2f YER", server.balance("777000001", 1))));
    }

    @Test
    public void rechargeByAmountRaisesTheLineBalance() throws Exception {
        AppShell shell = login("777000001", "1234");
        BigDecimal before = server.balance("777000001", 1);
        play(shell, "click:Recharge", "click:Recharge a prepaid mobile number", "type:@id/phone=771234567",
                "type:@id/amount=500", "click:Send");
        String done = play(shell, "click:Confirm");
        assertTrue(done, done.contains("Payment by amount for 771234567: 500 (charge 5)"));
        assertEquals(0, new BigDecimal("505").compareTo(spent(before)));
        String inquiry = play(shell, "click:@id/btDis", "type:@id/phone=", "type:@id/phone=771234567",
                "click:Balance inquiry");
        assertTrue(inquiry, inquiry.contains("\n  500\n"));
        assertHomeShowsBalance(shell, "back");
    }

    @Test
    public void billOfALinePaysItsOperatorsBillArticle() throws Exception {
        AppShell shell = login("777000001", "1234");
        BigDecimal before = server.balance("777000001", 1);
        String confirm = play(shell, "click:Recharge", "click:Pay a postpaid mobile bill", "type:@id/phone=731234567",
                "type:@id/amount=1500", "click:Send");
        assertTrue(confirm, confirm.contains("Confirm bill payment") && confirm.contains("1500.0 YER"));
        String done = play(shell, "click:Confirm");
        assertTrue(done, done.contains("Bill by amount for 731234567: 1500 (charge 15)"));
        assertEquals(0, new BigDecimal("1515").compareTo(spent(before)));
        assertHomeShowsBalance(shell, "click:@id/btDis", "back");
    }

    @Test
    public void offerOfTheChosenLineTypeIsBought() throws Exception {
        AppShell shell = login("777000001", "1234");
        BigDecimal before = server.balance("777000001", 1);
        String offers = play(shell, "click:Recharge", "click:Buy mobile bundles", "type:@id/phone=731234567",
                "click:Postpaid");
        assertTrue(offers, offers.contains("Postpaid 10 GB") && !offers.contains("Data 2 GB"));
        String done = play(shell, "click:Postpaid 10 GB", "click:Confirm");
        assertTrue(done, done.contains("Postpaid 10 GB for 731234567: 3000 (charge 30)"));
        assertEquals(0, new BigDecimal("3030").compareTo(spent(before)));
        assertHomeShowsBalance(shell, "click:@id/btDis", "back");
    }

    @Test
    public void wholesaleRechargeOfALineOnceTheRemoteFlagIsOn() throws Exception {
        // the remote config service turns the sheet's bulk recharge entry on
        FirebaseRemoteConfig.getInstance().setDefaultsAsync(Collections.singletonMap("YUEB", true));
        try {
            AppShell shell = login("777000001", "1234");
            BigDecimal before = server.balance("777000001", 1);
            String confirm = play(shell, "click:Recharge", "click:Bulk recharge", "type:@id/phone=731234567",
                    "type:@id/amount=1000", "click:Send");
            assertTrue(confirm, confirm.contains("731234567") && confirm.contains("1000.0 YER"));
            String done = play(shell, "click:Confirm");
            assertTrue(done, done.contains("Wholesale by amount for 731234567: 1000 (charge 10)"));
            assertEquals(0, new BigDecimal("1010").compareTo(spent(before)));
        } finally {
            FirebaseRemoteConfig.getInstance().setDefaultsAsync(Collections.emptyMap());
        }
    }
}
