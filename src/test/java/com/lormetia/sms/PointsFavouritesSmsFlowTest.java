package com.lormetia.sms;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.telephony.SmsManager;

import androidx.localbroadcastmanager.content.LocalBroadcastManager;

import com.lormetia.sms.ui.HomeActivity;

import java.lang.reflect.Field;
import java.math.BigDecimal;
import java.util.List;
import java.util.Map;

import org.junit.Test;

/**
 * The points map, favourites, push notifications and the SMS mode, each from the home screen; the
 * device's part (network, incoming SMS, pushes) through the start command's steps.
 */
public class PointsFavouritesSmsFlowTest extends WalletFlow {

    @Test
    public void pointsMapFiltersByCityAndFindsTheNearest() throws Exception {
        AppShell shell = login("777000001", "1234");
        String aden = play(shell, "click:Account", "click:Points map", "click:@id/ibFilter", "click:@id/spinnerCity",
                "click:عدن", "click:@id/spinnerStreet", "click:الكل", "click:@id/spinnerCategory", "click:صراف آلي", "click:OK");
        assertTrue(aden, aden.contains("عدن,الكل,صراف آلي") && aden.contains("صراف آلي - كريتر"));
        assertFalse(aden, aden.contains("وكيل المعلا"));
        // the location stand-in stands in Sanaa, within 500 m of two points only
        String near = play(shell, "click:@id/imageButton4");
        assertTrue(near, near.contains("وكيل الزبيري للصرافة") && near.contains("صراف آلي - الزبيري"));
        assertFalse(near, near.contains("صراف آلي - كريتر") || near.contains("وكيل حدة"));
    }

    @Test
    public void favouriteIsAddedUsedInATransferAndRemoved() throws Exception {
        AppShell shell = login("777000001", "1234");
        BigDecimal before = server.balance("777000002", 1);
        play(shell, "click:Favourites", "click:@id/addContect", "click:Wallets", "click:Confirm",
                "type:@id/inputName=Second Customer", "type:@id/inputPhone=777000002", "click:@id/btSend");
        String added = play(shell, "click:@id/addContect", "click:Phones", "click:Confirm", "type:@id/inputName=Home Internet",
                "type:@id/inputPhone=01234567", "click:@id/btSend");
        assertTrue(added, added.contains("Second Customer") && added.contains("Home Internet"));
        assertFalse(play(shell, "click:Home Internet", "click:@id/remove").contains("Home Internet"));
        String form = play(shell, "back", "click:Transfer", "click:Domestic transfer", "click:@id/ivProfileTo",
                "click:Favourites", "click:Second Customer");
        assertTrue(form, form.contains("[777000002]"));
        play(shell, "type:@id/inputAount=500", "click:@id/btSend", "click:Confirm");
        assertEquals(0, new BigDecimal("500").compareTo(server.balance("777000002", 1).subtract(before)));
    }

    @Test
    public void pushesAreListedAndCountedOnTheBell() throws Exception {
        AppShell shell = login("777000001", "1234");
        play(shell, "push:title=تحويل,body=You received 500 YER", "push:title=سداد فاتورة,body=Your bill was paid");
        // the home screen counts the unread ones when it is shown again
        String home = play(shell, "click:Account", "click:Home");
        assertTrue(home, home.startsWith("== 0 click:Home -> com.lormetia.sms.ui.HomeActivity\n  2\n"));
        String list = play(shell, "click:@id/imageButton_notifcation");
        assertTrue(list, list.contains("You received 500 YER") && list.contains("Your bill was paid"));
    }

    @Test
    public void offlineLoginChecksTheSavedPinAndSendsBySms() throws Exception {
        AppShell shell = login("777000001", "1234");
        play(shell, "click:Account", "click:Log out", "click:Confirm", "launch", "offline");
        assertTrue(play(shell, "type:@id/inputPin=9999", "click:@id/btLog").contains("The PIN is not correct"));
        play(shell, "click:حسنًا", "type:@id/inputPin=1234", "click:@id/btLog", "click:Confirm");
        assertEquals(HomeActivity.class, shell.top().getClass());
        assertTrue(play(shell, "click:Applications").contains("This service is not available by SMS"));
        play(shell, "click:OK", "click:Operations", "type:@id/etPin=1234", "click:Confirm");
        assertEquals("INFO 1234", shadowOf(SmsManager.getDefault()).getLastSentTextMessageParams().getText());
    }

    /** Money reaches the customer from outside the app, as another wallet paying in would: the server's YER wallet grows. */
    private static BigDecimal credit(String phone, BigDecimal amount) throws Exception {
        Object actor = ((Map<?, ?>) field(server, "actors").get(server)).get(phone);
        Object wallet = ((List<?>) field(actor, "wallets").get(actor)).get(0);
        Field balance = field(wallet, "balance");
        balance.set(wallet, ((BigDecimal) balance.get(wallet)).add(amount));
        return (BigDecimal) balance.get(wallet);
    }

    private static Field field(Object owner, String name) throws Exception {
        Field field = owner.getClass().getDeclaredField(name);
        field.setAccessible(true);
        return field;
    }

    @Test
    public void otpSmsLogsInAndBalanceSmsRefreshesTheBalance() throws Exception {
        AppShell shell = new AppShell();
        shell.start();
        play(shell, "click:Skip", "click:Log in", "type:@id/inputPhone=777000001", "type:@id/inputPin=1234",
                "click:@id/btLogIn");
        play(shell, "sms:1000=<#> Your otp code is: " + server.sms.get("777000001"), "type:@id/inputPin=1234", "click:@id/btLog", "click:@id/ivHide");
        assertEquals(HomeActivity.class, shell.top().getClass());
        // the home tab registers its balance receiver once, however often its view is made again
        play(shell, "click:Account", "click:Home");
        Map<?, ?> actions = (Map<?, ?>) field(LocalBroadcastManager.getInstance(shell.top()), "mActions")
                .get(LocalBroadcastManager.getInstance(shell.top()));
        assertEquals(1, ((List<?>) actions.get("custom-action-ref")).size());
        BigDecimal yer = server.balance("777000001", 1);
        String home = play(shell, "sms:1000=Your balance is " + credit("777000001", new BigDecimal("700")) + " YER",
                "click:@id/ivHide");
        assertTrue(home, home.contains(String.format(java.util.Locale.ROOT, "%,.2f YER", yer.add(new BigDecimal("700")))));
    }

    @Test
    public void filterButtonsOfTheCityListsOpenTheFilterSheet() throws Exception {
        AppShell shell = login("777000001", "1234");
        String sheet = "-> com.lormetia.sms.ui.MapsActivity + dialog BottomSheetDialog\n";
        String cities = play(shell, "click:Account", "click:Points map", "click:@id/fab", "click:@id/cityStreet", "click:@id/filter");
        assertTrue(cities, cities.contains(sheet) && cities.contains("\n  By city and street\n"));
        String streets = play(shell, "click:@id/cityStreet", "click:عدن", "click:@id/filter");
        assertTrue(streets, streets.contains(sheet) && streets.contains("\n  By city and street\n"));
        // the points of a street, and of a city (the Agents card)
        String street = play(shell, "click:@id/cityStreet", "click:امانة العاصمة", "click:شارع الزبيري", "click:@id/filter");
        assertTrue(street, street.contains(sheet) && street.contains("\n  By city and street\n"));
        String city = play(shell, "click:@id/agents", "click:عدن", "click:@id/filter");
        assertTrue(city, city.contains(sheet) && city.contains("\n  By city and street\n"));
    }

    @Test
    public void filterAndContactSheetsCloseWhenTheDeviceTurns() throws Exception {
        AppShell shell = login("777000001", "1234");
        String favourites = play(shell, "click:Favourites", "click:@id/addContect", "click:Wallets", "click:Confirm", "rotate");
        assertTrue(favourites, favourites.startsWith("== 0 rotate -> com.lormetia.sms.ui.HomeActivity + dialog Dialog\n"));
        String points = play(shell, "back", "click:Account", "click:Points map", "click:@id/ibFilter", "rotate");
        assertTrue(points, points.startsWith("== 0 rotate -> com.lormetia.sms.points.MapTabActivity\n"));
    }
}
