package com.lormetia.sms;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import java.math.BigDecimal;

import org.junit.Test;

/**
 * Utility bills from the home screen's service sheet and external billers from the Bills tile: a
 * customer inquires what a subscriber owes, pays it, and a new inquiry shows the bill paid.
 */
public class BillsFlowTest extends WalletFlow {

    private static final String PHONE = "777000001";

    /**
     * Plays the steps that end on a payment, checks that the wallet dropped by amount plus the 1%
     * charge, and returns the reference that the receipt shows.
     */
    private static String pay(AppShell shell, String drop, String... steps) throws Exception {
        BigDecimal before = server.balance(PHONE, 1);
        String receipt = play(shell, steps);
        String reference = find("reference (\\d+)", receipt);
        assertEquals(0, before.subtract(new BigDecimal(drop)).compareTo(server.balance(PHONE, 1)));
        return reference;
    }

    /** Opens a utility bill screen of the service sheet again and inquires the subscriber. */
    private static String inquireAgain(AppShell shell, String... steps) throws Exception {
        play(shell, "click:@id/btDis", "back", "click:Utility bills");
        return play(shell, steps);
    }

    @Test
    public void internetBillIsPaidAndThenShownPaid() throws Exception {
        AppShell shell = login(PHONE, "1234");
        String empty = play(shell, "click:Utility bills", "click:Internet", "click:Inquiry");
        assertTrue(empty, empty.contains("! This field cannot be empty"));
        String owed = play(shell, "type:@id/inputPhone=01234567", "click:Inquiry");
        assertTrue(owed, owed.contains("[2400]"));
        String reference = pay(shell, "2424", "click:@id/btSend", "click:Confirm");
        String again = inquireAgain(shell, "click:Internet", "type:@id/inputPhone=01234567", "click:Inquiry");
        assertTrue(again, again.contains("The bill of 01234567 is paid (reference " + reference + ")"));
    }

    @Test
    public void landlineBillIsInquiredAndPaid() throws Exception {
        AppShell shell = login(PHONE, "1234");
        String owed = play(shell, "click:Utility bills", "click:Landline", "type:@id/inputPhone=01987654",
                "click:Inquiry");
        assertTrue(owed, owed.contains("[900]"));
        pay(shell, "909", "click:@id/btSend", "click:Confirm");
    }

    @Test
    public void waterBillOfAZoneIsPaidAndThenShownPaid() throws Exception {
        AppShell shell = login(PHONE, "1234");
        String owed = play(shell, "click:Utility bills", "click:Water", "click:@id/tvSelectZone", "click:Aden water zone",
                "type:@id/inputnumber=100300", "click:Inquiry");
        assertTrue(owed, owed.contains("[02]") && owed.contains("[1100]"));
        String reference = pay(shell, "1111", "click:@id/btSend", "click:Confirm");
        String again = inquireAgain(shell, "click:Water", "click:@id/tvSelectZone", "click:Aden water zone",
                "type:@id/inputnumber=100300", "click:Inquiry");
        assertTrue(again, again.contains("The bill of 100300 is paid (reference " + reference + ")"));
    }

    @Test
    public void electricityBillOfAZoneIsInquiredAndPaid() throws Exception {
        AppShell shell = login(PHONE, "1234");
        String owed = play(shell, "click:Utility bills", "click:Electricity", "click:@id/tvSelectZone",
                "click:Sana'a electricity zone", "type:@id/inputnumber=300400", "click:Inquiry");
        assertTrue(owed, owed.contains("[3200]"));
        pay(shell, "3232", "click:@id/btSend", "click:Confirm");
    }

    @Test
    public void yemen4gBillIsInquiredAndPaid() throws Exception {
        AppShell shell = login(PHONE, "1234");
        String owed = play(shell, "click:Utility bills", "click:4G internet", "type:@id/inputPhone=100400500",
                "click:Inquiry");
        assertTrue(owed, owed.contains("[2000]"));
        pay(shell, "2020", "click:@id/btSend", "click:Confirm");
    }

    @Test
    public void alWataniaBillByAccountNumberIsPaidInTwoSteps() throws Exception {
        AppShell shell = login(PHONE, "1234");
        String confirm = play(shell, "click:Utility bills", "scroll", "click:Watania", "click:Account number",
                "type:@id/inputPhone=5002", "type:@id/inputAmount=1500", "click:Send");
        assertTrue(confirm, confirm.contains("Mona Ali") && confirm.contains("15.0 YER"));
        String reference = pay(shell, "1515", "click:Confirm");
        String again = inquireAgain(shell, "scroll", "click:Watania", "click:Account number",
                "type:@id/inputPhone=5002", "type:@id/inputAmount=100", "click:Send");
        assertTrue(again, again.contains("The bill of 5002 is paid (reference " + reference + ")"));
    }

    @Test
    public void mobileTransferBillByPhoneNumberIsPaidInTwoSteps() throws Exception {
        AppShell shell = login(PHONE, "1234");
        String confirm = play(shell, "click:Utility bills", "scroll", "click:Watania", "type:@id/inputPhone=777300100",
                "type:@id/inputAmount=2000", "click:Send");
        assertTrue(confirm, confirm.contains("Salem Ahmed") && confirm.contains("20.0 YER"));
        pay(shell, "2020", "click:Confirm");
    }

    @Test
    public void externalBillerBillIsPaidWithAReceipt() throws Exception {
        AppShell shell = login(PHONE, "1234");
        String form = play(shell, "click:Bills", "click:Sana'a University", "click:Tuition fees", "click:Inquiry");
        assertTrue(form, form.contains("! This field cannot be empty"));
        String owed = play(shell, "type:Student number=20231001", "click:Inquiry");
        assertTrue(owed, owed.contains("Yousef Ali") && owed.contains("5000"));
        String reference = pay(shell, "5050", "click:@id/ivClose", "click:Pay", "click:Confirm");
        String again = play(shell, "click:OK", "click:Tuition fees", "type:Student number=20231001", "click:Inquiry");
        assertTrue(again, again.contains("The bill of 20231001 is paid (reference " + reference + ")"));
    }

    @Test
    public void externalBillerTakesPartOfAVariableBill() throws Exception {
        AppShell shell = login(PHONE, "1234");
        String owed = play(shell, "click:Bills", "click:Aden Gas Company", "click:Gas bill",
                "type:Subscriber number=0700200", "click:Inquiry", "click:@id/ivClose");
        assertTrue(owed, owed.contains("[2600]"));
        pay(shell, "1010", "type:Amount=1000", "click:Pay", "click:Confirm");
        String rest = play(shell, "click:OK", "click:Gas bill", "type:Subscriber number=0700200", "click:Inquiry");
        assertTrue(rest, rest.contains("1600"));
    }

    @Test
    public void externalBillBeyondTheWalletIsRefused() throws Exception {
        AppShell shell = login("777000002", "4321");
        String refused = play(shell, "click:Bills", "click:Sana'a University", "click:Tuition fees",
                "type:Student number=20231002", "click:Inquiry", "click:@id/ivClose", "click:Pay", "click:Confirm");
        assertTrue(refused, refused.contains("Insufficient balance"));
        assertEquals(0, new BigDecimal("1000").compareTo(server.balance("777000002", 1)));
        assertTrue(play(shell, "click:@id/btDis", "click:Inquiry").contains("4500"));
    }

    @Test
    public void externalBillerSheetsCloseWhenTheDeviceTurns() throws Exception {
        AppShell shell = login(PHONE, "1234");
        String form = "== 0 rotate -> com.lormetia.sms.ui.welvito.InputServiceActivity\n";
        // the inquiry's result, the confirmation and the receipt, each over the biller's form
        String result = play(shell, "click:Bills", "click:Aden Gas Company", "click:Gas bill",
                "type:Subscriber number=0700100", "click:Inquiry", "rotate");
        assertTrue(result, result.startsWith(form));
        String confirm = play(shell, "type:Subscriber number=0700100", "click:Inquiry", "click:@id/ivClose", "type:Amount=500",
                "click:Pay", "rotate");
        assertTrue(confirm, confirm.startsWith(form));
        pay(shell, "505", "type:Subscriber number=0700100", "type:Amount=500", "click:Pay", "click:Confirm");
        assertTrue(play(shell, "rotate").startsWith(form));
    }

    @Test
    public void offlineAlWataniaPaymentSendsOneSmsForTheNumberType() throws Exception {
        AppShell shell = login(PHONE, "1234");
        play(shell, "click:Account", "click:Log out", "click:Confirm", "launch", "offline", "type:@id/inputPin=1234",
                "click:@id/btLog", "click:Confirm");
        String phone = play(shell, "click:Utility bills", "scroll", "click:Watania", "type:@id/inputPhone=777300100",
                "type:@id/inputAmount=2000", "click:Send", "type:@id/etPin=1234", "click:Confirm");
        assertTrue(phone, phone.contains("sms sent to 1000: BP 777300100 1 1234\n"));
        String account = play(shell, "click:Cancel", "back", "click:Utility bills", "scroll", "click:Watania",
                "click:Account number", "type:@id/inputPhone=5001",
                "type:@id/inputAmount=2000", "click:Send", "type:@id/etPin=1234", "click:Confirm");
        assertTrue(account, account.contains("sms sent to 1000: IP 5001 1 1234\n"));
    }
}
