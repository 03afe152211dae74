package com.lormetia.sms;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.app.DatePickerDialog;
import android.content.DialogInterface;
import android.preference.PreferenceManager;

import api.modals.response.ActorOperations;

import com.lormetia.sms.ui.ChangePinActivity;
import com.lormetia.sms.ui.HomeActivity;
import com.orhanobut.hawk.Hawk;

import java.math.BigDecimal;
import java.util.List;

import org.junit.BeforeClass;
import org.junit.Test;
import org.robolectric.RuntimeEnvironment;

import walletserver.AccountRoutes;
import walletserver.ReportRoutes;

/**
 * Reports from the Operations tile and the account management of the Account tab: each test logs a
 * customer in from the launcher and plays one job. Customers that a job changes are its own.
 */
public class ReportsAndAccountFlowTest extends WalletFlow {

    @BeforeClass
    public static void addCustomers() {
        server.addActor("777000005", "Report Customer", "5555", new BigDecimal("9000"), BigDecimal.ZERO);
        server.addActor("777000006", "Pin Customer", "6666", new BigDecimal("100"), BigDecimal.ZERO);
        server.addActor("777000007", "Rank Customer", "7777", new BigDecimal("100"), new BigDecimal("50"));
    }

    private static void transfer(AppShell shell, String phone, String amount) throws Exception {
        String done = play(shell, "click:Transfer", "click:Domestic transfer", "type:@id/inputPhone=" + phone,
                "type:@id/inputAount=" + amount, "click:@id/btSend", "click:Confirm");
        assertTrue(done, done.contains("Transferred " + amount));
        // the transfer screen stays open, cleared, after the result
        play(shell, "click:@id/btDis", "back");
    }

    @Test
    public void operationsChartSumsTwoTransfersByType() throws Exception {
        AppShell shell = login("777000001", "1234");
        transfer(shell, "777000002", "1000");
        transfer(shell, "777000002", "500");
        play(shell, "click:Operations");
        List<ActorOperations> chart = Hawk.get("CHART");
        assertEquals(1, chart.size());
        assertEquals("Transfer", chart.get(0).getOperation());
        assertEquals(1500, chart.get(0).getAmount(), 0.001);
    }

    @Test
    public void lastOperationsListTheTransferAndShowItsDetails() throws Exception {
        AppShell shell = login("777000005", "5555");
        transfer(shell, "777000002", "700");
        String list = play(shell, "click:Operations", "click:Last operations");
        assertTrue(list, list.contains("Second Customer") && list.contains("700.0 YER"));
        String details = play(shell, "click:700.0 YER");
        assertTrue(details, details.contains("Transfer to Second Customer: 700 YER, charge 7 YER"));
        // the details sheet closes when the device turns, the list stays
        String turned = play(shell, "rotate");
        assertTrue(turned, turned.startsWith("== 0 rotate -> com.lormetia.sms.lastOperation.LastCustomerOperationActivity\n"));
    }

    @Test
    public void merchantTodayReportListsTheDaysSale() throws Exception {
        AppShell shell = login("777000002", "4321");
        transfer(shell, "777000100", "300");
        shell = login("777000100", "5678");
        String report = play(shell, "click:Operations", "click:Last operations");
        assertTrue(report, report.contains("Second Customer") && report.contains("300.0 1"));
        String sale = play(shell, "click:300.0 1");
        assertTrue(sale, sale.contains("Received") && sale.contains("Balance after\n  300.0"));
    }

    @Test
    public void statementByEmailNeedsAnAddressAndGoesThere() throws Exception {
        AppShell shell = login("777000001", "1234");
        String empty = play(shell, "click:Operations", "click:Send operations by email", "click:Confirm");
        assertTrue(empty, empty.contains("! Please enter a valid email address"));
        play(shell, "type:@id/edEmail=demo@example.com", "click:@id/ivFrom");
        ((DatePickerDialog) shell.dialog()).getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        shell.settle();
        play(shell, "click:@id/ivTo");
        ((DatePickerDialog) shell.dialog()).getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        shell.settle();
        String sent = play(shell, "click:Confirm");
        assertTrue(sent, sent.contains("operations was sent to demo@example.com"));
        assertTrue(server.group(ReportRoutes.class).mail("demo@example.com").startsWith("Statement of Demo Customer"));
    }

    @Test
    public void accountStatementGoesToTheProfileEmailAndNeedsOne() throws Exception {
        AppShell shell = login("777000001", "1234");
        String sent = play(shell, "click:Account", "click:Account statement", "click:Confirm");
        assertTrue(sent, sent.contains("operations was sent to demo.customer@example.com"));
        assertTrue(server.group(ReportRoutes.class).mail("demo.customer@example.com").startsWith("Statement of Demo Customer"));
        play(shell, "click:حسنًا");
        shell = login("777000005", "5555");
        String refused = play(shell, "click:Account", "click:Account statement", "click:Confirm");
        assertTrue(refused, refused.contains("There is no e-mail address on your profile"));
    }

    @Test
    public void changedPinIsTheOneTheNextLoginNeeds() throws Exception {
        AppShell shell = login("777000006", "6666");
        String empty = play(shell, "click:Account", "click:Change PIN", "click:Confirm");
        assertTrue(empty, empty.contains("! This field cannot be empty"));
        play(shell, "type:@id/editTextTextPassword=6666", "type:@id/etPin=6161", "type:@id/etPinConfirm=6161", "click:Confirm");
        assertTrue(play(shell, "type:@id/inputPin=6666", "click:@id/btLog").contains("Wrong PIN"));
        play(shell, "click:@id/btDis", "type:@id/inputPin=6161", "click:@id/btLog");
        assertEquals(HomeActivity.class, shell.top().getClass());
    }

    @Test
    public void loginWithAnIssuedPinAsksForANewOne() throws Exception {
        AppShell shell = new AppShell();
        shell.start();
        play(shell, "click:Skip", "click:Log in", "type:@id/inputPhone=777000004", "type:@id/inputPin=2468", "click:@id/btLogIn");
        play(shell, "type:@id/otp_view=" + server.sms.get("777000004"), "type:@id/inputPin=2468", "click:@id/btLog");
        assertEquals(ChangePinActivity.class, shell.top().getClass());
        assertTrue(play(shell, "click:Confirm").contains("! This field cannot be empty"));
        play(shell, "type:@id/editTextTextPassword=2468", "type:@id/etPin=4242", "type:@id/etPinConfirm=4242", "click:Confirm",
                "type:@id/inputPin=4242", "click:@id/btLog");
        assertEquals(HomeActivity.class, shell.top().getClass());
    }

    @Test
    public void notificationLanguageSwitchesAndBack() throws Exception {
        AppShell shell = login("777000001", "1234");
        play(shell, "click:Account", "click:Notification language", "click:English", "click:Confirm");
        assertEquals("en", server.group(AccountRoutes.class).language("777000001"));
        assertEquals("en", PreferenceManager.getDefaultSharedPreferences(RuntimeEnvironment.getApplication())
                .getString("language_key", ""));
        play(shell, "click:Account", "click:Notification language", "click:العربية", "click:Confirm");
        assertEquals("ar", server.group(AccountRoutes.class).language("777000001"));
        assertEquals("ar", PreferenceManager.getDefaultSharedPreferences(RuntimeEnvironment.getApplication())
                .getString("language_key", ""));
    }

    @Test
    public void rankChangeMakesAnotherWalletTheMainOne() throws Exception {
        AppShell shell = login("777000007", "7777");
        String done = play(shell, "click:Account", "click:Change wallet", "select:@id/spWalletList=1", "click:Confirm");
        assertTrue(done, done.contains("Your main wallet is now the USD wallet"));
    }

    @Test
    public void fingerprintLoginTurnsOnAndOff() throws Exception {
        AppShell shell = login("777000001", "1234");
        // the login screen offers the fingerprint once a PIN is saved: log out and open the app again
        play(shell, "click:Account", "click:Log out", "click:Confirm", "launch", "type:@id/inputPin=1234", "click:@id/btLog");
        String on = play(shell, "click:Account", "click:Fingerprint", "click:Confirm");
        assertTrue(on, on.contains("Fingerprint\n  Active"));
        String off = play(shell, "click:Fingerprint", "click:Confirm");
        assertTrue(off, off.contains("Fingerprint\n  Not active"));
    }

    @Test
    public void myQrProfileShowsMyNumber() throws Exception {
        AppShell shell = login("777000001", "1234");
        String qr = play(shell, "click:Account", "click:@id/profileCircleImageView");
        assertTrue(qr, qr.contains("My QR code\n  777000001"));
    }

    @Test
    public void logOutClosesTheAppAndTheNextStartAsksForThePin() throws Exception {
        AppShell shell = login("777000001", "1234");
        // back on the home screen asks first; declined, the app stays
        play(shell, "back", "click:Cancel");
        assertEquals(HomeActivity.class, shell.top().getClass());
        play(shell, "click:Account", "click:Log out", "click:Confirm");
        assertNull(shell.top());
        assertTrue(play(shell, "launch").contains("[PIN]"));
    }

    @Test
    public void profileUpgradeSendsTheIdImagesAndVerifiesTheCustomer() throws Exception {
        AppShell shell = login("777000003", "1357");
        String photos = play(shell, "click:Upgrade profile", "click:Front of the ID card", "photo", "click:Next");
        assertTrue(photos, photos.contains("toast: Please take photos of the front and back of the ID card"));
        play(shell, "click:Back of the ID card", "photo", "click:Selfie", "photo", "click:Next",
                "type:@id/edNationalId=01010123456", "type:@id/edIssuance=Sanaa", "type:@id/edDateIssuance=5/3/2020",
                "type:@id/edDateExpire=4/3/2030", "type:@id/edDateBirth=15/6/1990", "type:@id/edPlaceBirth=Taiz", "click:Next",
                "type:@id/second_name=Ahmed", "type:@id/third_name=Saleh", "click:Male", "select:@id/spinnerCity=3",
                "select:@id/spApartment=1", "type:@id/edTitle=Crater street 5", "click:Next", "click:@id/chAgree");
        String done = play(shell, "click:Confirm");
        assertTrue(done, done.contains("Your profile is upgraded, Basic Ahmed Saleh Customer"));
        assertEquals(3, server.group(AccountRoutes.class).images("777000003"));
        assertTrue(play(shell, "click:@id/btDis", "click:Upgrade profile").contains("Your profile is already verified"));
    }
}
