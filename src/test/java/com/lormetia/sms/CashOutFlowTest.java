package com.lormetia.sms;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import java.math.BigDecimal;

import org.junit.Test;

/**
 * From the home screen's Cash out sheet a customer cashes out by an agent or at an ATM of either
 * network, which holds amount plus charge as a pending request, and cancels a pending one; the
 * account screen gives the alternative number (TSN) that names an agent, and a CVV.
 */
public class CashOutFlowTest extends WalletFlow {

    private static final String CUSTOMER = "777000001";

    /** The change of the customer's YER balance since before. */
    private static BigDecimal spent(BigDecimal before) {
        return before.subtract(server.balance(CUSTOMER, 1));
    }

    @Test
    public void cashOutByAgentHoldsAmountAndChargeUnderACode() throws Exception {
        AppShell shell = login(CUSTOMER, "1234");
        BigDecimal before = server.balance(CUSTOMER, 1);
        String unknown = play(shell, "click:Cash out", "click:Cash out by agent", "type:@id/inputAgent=777000999",
                "type:@id/inAmount=1000", "click:@id/btConfirm", "click:Confirm");
        assertTrue(unknown, unknown.contains("No agent has the number 777000999"));
        String confirm = play(shell, "click:@id/btDis", "type:@id/inputAgent=777000900", "type:@id/inAmount=1000",
                "click:@id/btConfirm");
        assertTrue(confirm, confirm.contains("Cash Agent") && confirm.contains("10.0 YER"));
        String done = play(shell, "click:Confirm");
        assertTrue(done, done.matches("(?s).*Cash-out \\d+ of 1000 \\(charge 10\\) waits at 777000900: code \\d{6}.*"));
        assertEquals(0, new BigDecimal("1010").compareTo(spent(before)));
        String home = play(shell, "click:@id/btDis", "click:@id/ivHide");
        assertTrue(home, home.contains(String.format(java.util.Locale.ENGLISH, "%,.2f YER", server.balance(CUSTOMER, 1))));
    }

    @Test
    public void cashOutAtYkpAtmHoldsAmountAndCharge() throws Exception {
        AppShell shell = login(CUSTOMER, "1234");
        BigDecimal before = server.balance(CUSTOMER, 1);
        String confirm = play(shell, "click:Cash out", "click:Cash out by ATM", "click:YKP ATM", "click:10000",
                "click:@id/btConfirm");
        assertTrue(confirm, confirm.contains("10000.0 YER") && confirm.contains("100.0 YER"));
        String done = play(shell, "click:Confirm");
        assertTrue(done, done.contains("of 10000 (charge 100) waits at YKP ATM: code"));
        assertEquals(0, new BigDecimal("10100").compareTo(spent(before)));
    }

    @Test
    public void cashOutAtCacAtmConfirmsTheComputedCharge() throws Exception {
        AppShell shell = login(CUSTOMER, "1234");
        BigDecimal before = server.balance(CUSTOMER, 1);
        String confirm = play(shell, "click:Cash out", "click:Cash out by ATM", "click:CAC ATM",
                "type:@id/inAmount=5000", "click:@id/btConfirm");
        assertTrue(confirm, confirm.contains("CAC ATM") && confirm.contains("5050.0 YER"));
        assertEquals(0, before.compareTo(server.balance(CUSTOMER, 1)));
        String done = play(shell, "click:Confirm");
        assertTrue(done, done.contains("of 5000 (charge 50) waits at CAC ATM: code"));
        assertEquals(0, new BigDecimal("5050").compareTo(spent(before)));
    }

    @Test
    public void cancellingAPendingCashOutReturnsItAndLeavesTheList() throws Exception {
        AppShell shell = login(CUSTOMER, "1234");
        BigDecimal before = server.balance(CUSTOMER, 1);
        // the agent named by its actor id
        play(shell, "click:Cash out", "click:Cash out by agent", "type:@id/inputAgent=900", "type:@id/inAmount=2000",
                "click:@id/btConfirm", "click:Confirm", "click:@id/btDis");
        assertEquals(0, new BigDecimal("2020").compareTo(spent(before)));
        String pending = play(shell, "click:Cash out", "click:Cancel cash out");
        assertTrue(pending, pending.contains("2000 YER"));
        String cancelled = play(shell, "click:2000 YER", "click:@id/confirm_Button_ConfirmationDialog");
        assertTrue(cancelled, cancelled.contains("cancelled: 2020 returned"));
        assertTrue(cancelled, !cancelled.contains("2000 YER"));
        assertEquals(0, BigDecimal.ZERO.compareTo(spent(before)));
    }

    @Test
    public void agentsAlternativeNumberNamesThemForCashOut() throws Exception {
        AppShell agent = login("777000900", "9000");
        String generated = play(agent, "click:Account", "click:@id/tvGenerateTSN", "click:Confirm");
        String tsn = find("Your alternative number is (\\d{6})", generated);
        play(agent, "click:@id/btDis");
        AppShell shell = login(CUSTOMER, "1234");
        BigDecimal before = server.balance(CUSTOMER, 1);
        // the agent's wallets stay on this device: the customer picks one of their own
        String done = play(shell, "click:Cash out", "click:Cash out by agent", "click:@id/tcAccountFrom",
                "click:YER wallet", "click:@id/rdTSN", "type:@id/inputTsn=" + tsn, "type:@id/inAmount=3000",
                "click:@id/btConfirm", "click:Confirm");
        assertTrue(done, done.contains("of 3000 (charge 30) waits at " + tsn));
        assertEquals(0, new BigDecimal("3030").compareTo(spent(before)));
    }

    @Test
    public void aNewCvvShowsOnTheAccountScreen() throws Exception {
        AppShell shell = login(CUSTOMER, "1234");
        String done = play(shell, "click:Account", "click:@id/tvGenerateCVV", "click:Confirm");
        String cvv = find("(\\d+) : your new CVV", done);
        assertTrue(play(shell, "click:@id/btDis").contains("\n  " + cvv + "\n"));
    }
}
