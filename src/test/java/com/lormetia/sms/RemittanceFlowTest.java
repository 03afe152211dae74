package com.lormetia.sms;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import java.math.BigDecimal;

import org.junit.Test;

/**
 * Remittances from the home screen: a cash remittance and one through another network are sent,
 * one is received into the receiver's wallet, and one is cancelled by its sender. A step that asks
 * the server is followed by a wait, for a machine that is busy.
 */
public class RemittanceFlowTest extends WalletFlow {

    @Test
    public void cashRemittanceTakesAmountAndChargeAndShowsItsNumber() throws Exception {
        AppShell shell = login("777000001", "1234");
        BigDecimal before = server.balance("777000001", 1);
        String number = sendCash(shell, "777000002", "500");
        assertEquals(0, before.subtract(new BigDecimal("505")).compareTo(server.balance("777000001", 1)));
        // the history of the remittance screen keeps it; the home screen shows the new balance
        String home = play(shell, "click:@id/btDis", "back", "back", "click:@id/ivHide");
        assertTrue(home, home.contains(String.format(java.util.Locale.ENGLISH, "%,.2f YER", before.subtract(new BigDecimal("505")))));
        assertTrue(play(shell, "click:@id/lyRem", "click:Cash remittance").contains(number));
    }

    @Test
    public void remittanceThroughAnotherNetworkIsConfirmedAndNumbered() throws Exception {
        AppShell shell = login("777000001", "1234");
        BigDecimal before = server.balance("777000001", 1);
        String networks = play(shell, "click:@id/lyRem", "click:Remittance networks", "click:@id/lySend", "click:@id/tvSelectRem");
        assertTrue(networks, networks.contains("Union Remit") && !networks.contains("Cash Remittance"));
        String confirm = play(shell, "click:Union Remit", "type:@id/autoCompleteTextView=Ali Saleh Ahmed Nasser",
                "type:@id/inputPhone=771234567", "type:@id/inputAount=300", "type:@id/edCommit=School fees", "click:@id/btSend", "wait");
        assertTrue(confirm, confirm.contains("Union Remit") && confirm.contains("303.0 YER"));
        assertEquals(0, before.compareTo(server.balance("777000001", 1)));
        number(play(shell, "click:@id/btConfirm", "wait"));
        assertEquals(0, before.subtract(new BigDecimal("303")).compareTo(server.balance("777000001", 1)));
    }

    @Test
    public void remittanceIsReceivedOnceIntoTheReceiversWallet() throws Exception {
        AppShell sender = login("777000001", "1234");
        String number = sendCash(sender, "777000002", "200");
        play(sender, "click:@id/btDis", "back");
        BigDecimal before = server.balance("777000002", 1);
        AppShell shell = login("777000002", "4321");
        String empty = play(shell, "click:@id/lyCollection", "click:Cash Remittance", "click:@id/btSelect", "wait");
        assertTrue(empty, empty.contains("! Enter the remittance number"));
        String found = play(shell, "type:@id/remNumber=" + number, "click:@id/btSelect", "wait");
        assertTrue(found, found.contains("from Demo Customer to Second Customer Ahmed Nasser (777000002): 200 YER"));
        assertTrue(play(shell, "click:Confirm", "wait").contains("200 YER added to your YER wallet"));
        assertEquals(0, before.add(new BigDecimal("200")).compareTo(server.balance("777000002", 1)));
        String again = play(shell, "click:@id/btDis", "type:@id/remNumber=" + number, "click:@id/btSelect", "wait");
        assertTrue(again, again.contains("This remittance is already received"));
    }

    @Test
    public void senderCancelsAnOpenRemittanceOnceAndGetsAllBack() throws Exception {
        AppShell shell = login("777000001", "1234");
        BigDecimal before = server.balance("777000001", 1);
        String number = sendCash(shell, "777000002", "100");
        String cancelled = play(shell, "click:@id/btDis", "back", "click:@id/lyCancel", "type:@id/remNumber=" + number,
                "type:@id/remNote=Wrong receiver", "click:@id/btSelect", "wait");
        assertTrue(cancelled, cancelled.contains("101 YER returned to your YER wallet"));
        assertEquals(0, before.compareTo(server.balance("777000001", 1)));
        String again = play(shell, "click:@id/btDis", "click:@id/btSelect", "wait");
        assertTrue(again, again.contains("This remittance is already cancelled"));
    }

    /** Sends a cash remittance from the home screen's Remittances tile and gives its number. */
    private static String sendCash(AppShell shell, String phone, String amount) throws Exception {
        String confirm = play(shell, "click:@id/lyRem", "click:Cash remittance", "click:@id/lySend", "type:@id/first_name=Second",
                "type:@id/second_name=Customer", "type:@id/third_name=Ahmed", "type:@id/last_name=Nasser",
                "type:@id/inputPhone=" + phone, "type:@id/inputAount=" + amount, "type:@id/edCommit=Family", "click:@id/btSend", "wait");
        assertTrue(confirm, confirm.contains("Second Customer Ahmed Nasser"));
        return number(play(shell, "click:Confirm", "wait"));
    }

    /** The remittance number that the screen shows. */
    private static String number(String screen) {
        return find("Remittance number (\\d{9}):", screen);
    }

    @Test
    public void remittanceSheetsCloseWhenTheDeviceTurnsAndNothingIsSent() throws Exception {
        AppShell shell = login("777000001", "1234");
        BigDecimal before = server.balance("777000001", 1);
        String form = "== 0 rotate -> com.lormetia.sms.ui.remittance.SendRemittanceActivity\n";
        String history = play(shell, "click:@id/lyRem", "click:Remittance networks", "click:@id/lySend", "click:History", "rotate");
        assertTrue(history, history.startsWith(form));
        String confirm = play(shell, "click:@id/tvSelectRem", "click:Union Remit", "type:@id/autoCompleteTextView=Ali Saleh Ahmed Nasser",
                "type:@id/inputPhone=771234567", "type:@id/inputAount=300", "type:@id/edCommit=School fees", "click:@id/btSend", "wait",
                "rotate");
        assertTrue(confirm, confirm.startsWith(form));
        assertEquals(0, before.compareTo(server.balance("777000001", 1)));
    }
}
