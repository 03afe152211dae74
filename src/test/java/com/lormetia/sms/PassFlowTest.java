package com.lormetia.sms;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import java.math.BigDecimal;

import org.junit.Test;

/**
 * From the Transfer sheet's pass entry a customer sends money as a pass with a code, the recipient
 * collects it once by scanning the code, and the sender cancels another one; a wrong or empty code
 * shows its message.
 */
public class PassFlowTest extends WalletFlow {

    private static final String SENDER = "777000001";
    private static final String RECIPIENT = "777000002";

    /** Sends a pass of the amount to the recipient and returns what the screen shows after it. */
    private static String send(AppShell shell, String amount) throws Exception {
        return play(shell, "click:Transfer", "click:Pass", "click:@id/lyCreate", "type:@id/ipAccount=" + RECIPIENT,
                "type:@id/edAmount=" + amount, "click:@id/btSend", "click:Confirm");
    }

    @Test
    public void sendingAPassHoldsTheMoneyAndShowsItsCode() throws Exception {
        AppShell shell = login(SENDER, "1234");
        BigDecimal before = server.balance(SENDER, 1);
        String confirm = play(shell, "click:Transfer", "click:Pass", "click:@id/lyCreate",
                "type:@id/ipAccount=" + RECIPIENT, "type:@id/edAmount=500", "click:@id/btSend");
        assertTrue(confirm, confirm.contains("5.0 YER") && confirm.contains("505.0 YER"));
        String sent = play(shell, "click:Confirm");
        String code = find("Pass code:(\\d{8})", sent);
        assertEquals(0, new BigDecimal("505").compareTo(before.subtract(server.balance(SENDER, 1))));
        String list = play(shell, "click:@id/cancel_Button_ConfirmationDialog", "back");
        assertTrue(list, list.contains(code) && list.contains("500.0 YER"));
    }

    @Test
    public void recipientCollectsAPassOnceByScanningItsCode() throws Exception {
        AppShell sender = login(SENDER, "1234");
        String code = find("Pass code:(\\d{8})", send(sender, "400"));
        play(sender, "click:@id/cancel_Button_ConfirmationDialog", "back");
        AppShell shell = login(RECIPIENT, "4321");
        BigDecimal before = server.balance(RECIPIENT, 1);
        // the sender's wallets stay on this device: the recipient picks one of their own
        String scanned = play(shell, "click:Transfer", "click:Pass", "click:@id/lyCollection",
                "click:@id/ivAccountFrom", "click:YER wallet", "click:@id/qrmerch", "scan:" + code + ";400.0;YER");
        assertTrue(scanned, scanned.contains("[" + code + "]") && scanned.contains("[400.0]"));
        String confirm = play(shell, "click:@id/btInquiry2");
        assertTrue(confirm, confirm.contains(SENDER) && confirm.contains("400.0 YER"));
        String collected = play(shell, "click:Confirm");
        assertTrue(collected, collected.contains("Collected 400 from pass"));
        assertEquals(0, new BigDecimal("400").compareTo(server.balance(RECIPIENT, 1).subtract(before)));
        String again = play(shell, "click:@id/btDis", "type:@id/ipAccount=" + code, "type:@id/edAmount=400",
                "click:@id/btInquiry2");
        assertTrue(again, again.contains("was already collected"));
    }

    @Test
    public void cancellingAPassReturnsTheMoney() throws Exception {
        AppShell shell = login(SENDER, "1234");
        BigDecimal before = server.balance(SENDER, 1);
        String reference = find("Pass (\\d+) of 300 \\(charge 3\\)", send(shell, "300"));
        String cancelled = play(shell, "click:@id/cancel_Button_ConfirmationDialog", "back", "click:@id/lyCancel",
                "type:@id/edTrans=" + reference, "click:@id/btInquiry2");
        assertTrue(cancelled, cancelled.contains("Pass " + reference + " cancelled: 303 returned"));
        assertEquals(0, before.compareTo(server.balance(SENDER, 1)));
        String again = play(shell, "click:@id/btDis", "type:@id/edTrans=" + reference, "click:@id/btInquiry2");
        assertTrue(again, again.contains("Pass " + reference + " was already cancelled"));
    }

    @Test
    public void aWrongOrEmptyCodeShowsItsMessage() throws Exception {
        AppShell shell = login(RECIPIENT, "4321");
        String empty = play(shell, "click:Transfer", "click:Pass", "click:@id/lyCollection", "type:@id/edAmount=400",
                "click:@id/btInquiry2");
        assertTrue(empty, empty.contains("[Pass code]\n  ! This field cannot be empty"));
        String shortCode = play(shell, "type:@id/ipAccount=1234", "click:@id/btInquiry2");
        assertTrue(shortCode, shortCode.contains("! The pass code has at least 8 digits"));
        String wrong = play(shell, "type:@id/ipAccount=00000000", "click:@id/btInquiry2");
        assertTrue(wrong, wrong.contains("No pass has the code 00000000"));
    }
}
