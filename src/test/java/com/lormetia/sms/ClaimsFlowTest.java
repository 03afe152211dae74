package com.lormetia.sms;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Application;
import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.widget.ImageView;

import com.google.zxing.BinaryBitmap;
import com.google.zxing.RGBLuminanceSource;
import com.google.zxing.common.HybridBinarizer;
import com.google.zxing.qrcode.QRCodeReader;

import java.io.File;
import java.math.BigDecimal;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowToast;

/**
 * The seeded merchant (777000100) sends bills and shows a QR code; customers find and pay the bills
 * sent to them from the Claim tile, and pay the merchant from the Purchases sheet by number or by
 * scanning its code.
 */
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class ClaimsFlowTest extends WalletFlow {

    private static final String MERCHANT = "777000100";

    /** The next customer logs in on a phone of their own: the app's databases and preferences start empty. */
    private static void anotherPhone() {
        Application app = RuntimeEnvironment.getApplication();
        for (String database : app.databaseList()) {
            app.deleteDatabase(database);
        }
        for (String prefs : new File(app.getDataDir(), "shared_prefs").list()) {
            app.getSharedPreferences(prefs.replace(".xml", ""), 0).edit().clear().commit();
        }
    }

    /** The merchant sends a bill from its Purchases sheet; the answer closes with OK and the form with back. */
    private static String sendBill(AppShell shell, String phone, String amount) throws Exception {
        String sent = play(shell, "click:Purchases", "click:Create bill", "type:@id/inname=Rent",
                "type:@id/inputPhone=" + phone, "type:@id/inAmount=" + amount, "type:@id/edCommit=March",
                "click:@id/btSend", "click:Confirm");
        play(shell, "click:@id/btDis", "back");
        return sent;
    }

    @Test
    public void merchantSendsABillToARegisteredCustomerOnly() throws Exception {
        AppShell shell = login(MERCHANT, "5678");
        String sent = sendBill(shell, "777000002", "450");
        assertTrue(sent, sent.contains("of 450 sent to 777000002"));
        String refused = sendBill(shell, "777999999", "450");
        assertTrue(refused, refused.contains("The recipient is not registered"));
    }

    @Test
    public void customerFindsAndPaysABillOnceOnly() throws Exception {
        AppShell merchant = login(MERCHANT, "5678");
        sendBill(merchant, "777000002", "120");
        sendBill(merchant, "777000002", "300");
        BigDecimal merchantBefore = server.balance(MERCHANT, 1);
        BigDecimal before = server.balance("777000002", 1);
        anotherPhone();
        AppShell shell = login("777000002", "4321");
        String bills = play(shell, "click:Claim");
        assertTrue(bills, bills.contains("120.0 YER") && bills.contains("300.0 YER"));
        String confirm = play(shell, "click:300.0 YER", "click:Pay");
        assertTrue(confirm, confirm.contains("Demo Merchant") && confirm.contains("3.0 YER"));
        assertTrue(play(shell, "click:Confirm").contains("paid: Transferred 300 (charge 3)"));
        // the sheet stays open: paying the same bill again is refused and moves nothing
        String again = play(shell, "click:@id/btDis", "click:@id/ivAccountFrom", "click:YER wallet", "click:Pay",
                "click:Confirm");
        assertTrue(again, again.contains("is already paid"));
        assertEquals(0, before.subtract(new BigDecimal("303")).compareTo(server.balance("777000002", 1)));
        assertEquals(0, merchantBefore.add(new BigDecimal("300")).compareTo(server.balance(MERCHANT, 1)));
        String left = play(shell, "click:@id/btDis", "back");
        assertTrue(left, left.contains("120.0 YER") && !left.contains("300.0 YER"));
    }

    @Test
    public void aBillNumberTooLongToReadIsRefusedOnTheSearchField() throws Exception {
        AppShell shell = login("777000002", "4321");
        String refused = play(shell, "click:Purchases", "click:Bills", "type:@id/seachinput=12345678901234567890",
                "click:@id/btsearch");
        assertTrue(refused, refused.contains("! Enter a bill number to search"));
    }

    @Test
    public void customerPaysABillFromFavouritesBillsCard() throws Exception {
        AppShell merchant = login(MERCHANT, "5678");
        sendBill(merchant, "777000002", "80");
        BigDecimal before = server.balance("777000002", 1);
        anotherPhone();
        AppShell shell = login("777000002", "4321");
        String confirm = play(shell, "click:Favourites", "click:Find and pay bills sent to you", "click:80.0 YER",
                "click:@id/tvFromValue", "click:YER wallet", "click:Pay");
        assertTrue(confirm, confirm.contains("Demo Merchant"));
        assertTrue(play(shell, "click:Confirm").contains("paid: Transferred 80 (charge 0.8)"));
        assertEquals(0, before.subtract(new BigDecimal("80.8")).compareTo(server.balance("777000002", 1)));
    }

    @Test
    public void customerPaysMerchantByNumberAfterTheAmountIsAskedFor() throws Exception {
        BigDecimal merchantBefore = server.balance(MERCHANT, 1);
        BigDecimal before = server.balance("777000001", 1);
        AppShell shell = login("777000001", "1234");
        play(shell, "click:Purchases", "click:Pay a merchant", "type:@id/inputPhone=" + MERCHANT, "click:@id/btInquiry");
        assertEquals("Please enter the amount", ShadowToast.getTextOfLatestToast());
        String confirm = play(shell, "type:@id/tiAmount=500", "click:@id/btInquiry");
        assertTrue(confirm, confirm.contains("Demo Merchant"));
        assertTrue(play(shell, "click:Confirm").contains("Transferred 500 (charge 5)"));
        assertEquals(0, before.subtract(new BigDecimal("505")).compareTo(server.balance("777000001", 1)));
        assertEquals(0, merchantBefore.add(new BigDecimal("500")).compareTo(server.balance(MERCHANT, 1)));
    }

    @Test
    public void merchantQrCodeIsScannedToPayIt() throws Exception {
        AppShell merchant = login(MERCHANT, "5678");
        play(merchant, "click:Purchases", "click:Create QR code", "type:@id/inAmount=750", "click:@id/btConfirm");
        ImageView image = merchant.dialog().findViewById(R.id.imageQR);
        Bitmap qr = ((BitmapDrawable) image.getDrawable()).getBitmap();
        int[] pixels = new int[qr.getWidth() * qr.getHeight()];
        qr.getPixels(pixels, 0, qr.getWidth(), 0, 0, qr.getWidth(), qr.getHeight());
        String code = new QRCodeReader().decode(new BinaryBitmap(new HybridBinarizer(
                new RGBLuminanceSource(qr.getWidth(), qr.getHeight(), pixels)))).getText();
        assertEquals("750:0:5001", code);
        play(merchant, "click:@id/btDis", "back");
        BigDecimal merchantBefore = server.balance(MERCHANT, 1);
        anotherPhone();
        AppShell shell = login("777000001", "1234");
        String filled = play(shell, "click:Purchases", "click:Pay by QR", "scan:" + code);
        assertTrue(filled, filled.contains("[5001]") && filled.contains("[750]"));
        play(shell, "click:@id/btInquiry");
        assertTrue(play(shell, "click:Confirm").contains("Transferred 750 (charge 7.5)"));
        assertEquals(0, merchantBefore.add(new BigDecimal("750")).compareTo(server.balance(MERCHANT, 1)));
    }

    @Test
    public void billSheetsCloseWhenTheDeviceTurns() throws Exception {
        AppShell merchant = login(MERCHANT, "5678");
        sendBill(merchant, "777000001", "45");
        anotherPhone();
        AppShell shell = login("777000001", "1234");
        String claims = play(shell, "click:Claim", "click:45.0 YER", "rotate");
        assertTrue(claims, claims.startsWith("== 0 rotate -> com.lormetia.sms.ui.HomeActivity + dialog Dialog\n"));
        String favourites = play(shell, "back", "click:Favourites", "click:Find and pay bills sent to you", "click:45.0 YER", "rotate");
        assertTrue(favourites, favourites.startsWith("== 0 rotate -> com.lormetia.sms.ui.HomeActivity + dialog Dialog\n"));
    }
}
