package com.lormetia.sms;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import java.math.BigDecimal;

import org.junit.Test;

/**
 * A customer donates to a cause, buys a digital card, sends money to a bank and moves money between
 * own wallets, each from the home screen.
 */
public class DonationCardBankFlowTest extends WalletFlow {

    private static final String PHONE = "777000001";

    /** How much a wallet (1 YER, 2 USD) of the customer changed since the given balance. */
    private static BigDecimal change(BigDecimal before, long currency) {
        return server.balance(PHONE, currency).subtract(before);
    }

    @Test
    public void donationDebitsAmountAndCharge() throws Exception {
        AppShell shell = login(PHONE, "1234");
        BigDecimal yer = server.balance(PHONE, 1);
        String confirm = play(shell, "click:Donate", "click:Orphans Fund", "type:@id/tiAmount=1000", "click:@id/btInquiry");
        assertTrue(confirm, confirm.contains("Confirm donation") && confirm.contains("10.0 YER"));
        assertTrue(play(shell, "click:Confirm").contains("Donated 1000 to Orphans Fund"));
        assertEquals(0, new BigDecimal("-1010").compareTo(change(yer, 1)));
    }

    @Test
    public void donationAmountTakesOneDecimalDigit() throws Exception {
        AppShell shell = login(PHONE, "1234");
        String refused = play(shell, "click:Donate", "click:Orphans Fund", "type:@id/tiAmount=10.55");
        assertTrue(refused, !refused.contains("[10.55]"));
        String typed = play(shell, "type:@id/tiAmount=10.5");
        assertTrue(typed, typed.contains("[10.5]"));
    }

    @Test
    public void boughtCardShowsItsCodeAndStaysInHistory() throws Exception {
        AppShell shell = login(PHONE, "1234");
        BigDecimal yer = server.balance(PHONE, 1);
        String confirm = play(shell, "click:Digital cards", "click:Game Store", "click:Game Store 5 USD", "click:@id/btInquiry");
        // 5 USD at the login's rate of 530
        assertTrue(confirm, confirm.contains("2650.0 YER"));
        String bought = play(shell, "click:Confirm");
        assertTrue(bought, bought.contains("You bought Game Store 5 USD."));
        String code = bought.substring(bought.indexOf("Code:")).split("\n")[0];
        assertTrue(play(shell, "click:حسنًا", "back", "click:History").contains(code));
        assertEquals(0, new BigDecimal("-2650").compareTo(change(yer, 1)));
    }

    @Test
    public void bankTransferDebitsAmountAndFee() throws Exception {
        AppShell shell = login(PHONE, "1234");
        BigDecimal yer = server.balance(PHONE, 1);
        String confirm = play(shell, "click:Transfer", "click:Transfer to bank or wallet", "click:@id/bank",
                "click:National Bank", "type:@id/etBankNumber=12345678", "type:@id/etAmount=2000", "click:@id/btSend");
        assertTrue(confirm, confirm.contains("National Bank\n12345678") && confirm.contains("20.0 YER"));
        assertTrue(play(shell, "click:Confirm").contains("Sent 2000 to National Bank 12345678 (fee 20)"));
        assertEquals(0, new BigDecimal("-2020").compareTo(change(yer, 1)));
    }

    @Test
    public void moveBetweenOwnWalletsConvertsAtTheRate() throws Exception {
        AppShell shell = login(PHONE, "1234");
        BigDecimal yer = server.balance(PHONE, 1);
        BigDecimal usd = server.balance(PHONE, 2);
        String confirm = play(shell, "click:Transfer", "click:Between my wallets", "click:@id/tcAccountFromImage",
                "click:USD wallet", "click:@id/ivProfileTo", "click:YER wallet", "type:@id/inputAount=10", "click:@id/btSend");
        assertTrue(confirm, confirm.contains("1 USD = 530 YER"));
        assertTrue(play(shell, "click:Confirm").contains("Transferred 10"));
        assertEquals(0, new BigDecimal("-10").compareTo(change(usd, 2)));
        assertEquals(0, new BigDecimal("5300").compareTo(change(yer, 1)));
    }

    @Test
    public void donationAndCardScreensCloseWhenTheDeviceTurns() throws Exception {
        AppShell shell = login(PHONE, "1234");
        String causes = play(shell, "click:Donate", "click:Orphans Fund", "rotate");
        assertTrue(causes, causes.startsWith("== 0 rotate -> com.lormetia.sms.ui.donate.DonateMainActivity\n"));
        String cards = "== 0 rotate -> com.lormetia.sms.ui.cardStore.SubCategoryActivity\n";
        String card = play(shell, "back", "click:Digital cards", "click:Game Store", "click:Game Store 5 USD", "rotate");
        assertTrue(card, card.startsWith(cards));
        String history = play(shell, "back", "click:History", "rotate");
        assertTrue(history, history.startsWith("== 0 rotate -> com.lormetia.sms.ui.cardStore.DigitalCardsActivity\n"));
    }
}
