package com.lormetia.sms;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import java.math.BigDecimal;

import org.junit.Test;

/** A customer logs in and sends money to another customer from the home screen's Transfer sheet. */
public class TransferFlowTest extends WalletFlow {

    @Test
    public void transferToAnotherCustomerMovesMoneyAndCharge() throws Exception {
        AppShell shell = login("777000001", "1234");
        String confirm = play(shell, "click:Transfer", "click:Domestic transfer", "type:@id/inputPhone=777000002",
                "type:@id/inputAount=1000", "click:@id/btSend");
        assertTrue(confirm, confirm.contains("Second Customer") && confirm.contains("10 YER"));
        assertTrue(play(shell, "click:Confirm").contains("Transferred 1000"));
        // 1% charge: the sender pays 1000 + 10, the receiver gets 1000.
        assertEquals(0, new BigDecimal("23990").compareTo(server.balance("777000001", 1)));
        assertEquals(0, new BigDecimal("2000").compareTo(server.balance("777000002", 1)));
    }

    @Test
    public void sheetsOverTheTransferCloseWhenTheDeviceTurnsAndTheFormStays() throws Exception {
        AppShell shell = login("777000001", "1234");
        String home = play(shell, "click:Transfer", "rotate");
        assertTrue(home, home.startsWith("== 0 rotate -> com.lormetia.sms.ui.HomeActivity\n"));
        play(shell, "click:Transfer", "click:Domestic transfer", "type:@id/inputPhone=777000002", "type:@id/inputAount=1000");
        // the wallet sheet, the contact options and the confirmation: each was handed its listener by the form
        for (String sheet : new String[] {"click:@id/tcAccountFromImage", "click:@id/ivProfileTo", "click:@id/btSend"}) {
            String form = play(shell, sheet, "rotate");
            assertTrue(form, form.startsWith("== 0 rotate -> com.lormetia.sms.ui.HomeActivity + dialog Dialog\n")
                    && form.contains("\n  Domestic transfer\n") && form.contains("[1000]"));
        }
        String confirm = play(shell, "click:@id/btSend");
        assertTrue(confirm, confirm.contains("Second Customer") && confirm.contains("10 YER"));
    }
}
