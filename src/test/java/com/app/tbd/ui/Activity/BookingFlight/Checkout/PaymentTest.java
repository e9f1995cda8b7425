/*
 * Pays for a one-way KUL to BKI booking on PaymentActivity in two ways, and follows each payment
 * through the pending screen to the itinerary and back home. Before each test, a server is
 * started, Host.facebook is run, and the demo member logs in and searches. Realm is then given the
 * member's saved cards, read from the server's data file, and the accepted card prefixes. One test
 * pays with a saved card and its CVV. The other enters a new card, meets each validation alert in
 * turn, and then pays on a web page whose return address the screen watches.
 */
package com.app.tbd.ui.Activity.BookingFlight.Checkout;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.support.v7.widget.SwitchCompat;
import android.webkit.WebView;
import android.widget.EditText;
import android.widget.TextView;

import com.app.tbd.R;
import com.app.tbd.application.MainApplication;
import com.app.tbd.start.Host;
import com.app.tbd.ui.Activity.BookingFlight.Booking;
import com.app.tbd.ui.Activity.SplashScreen.FirstRun;
import com.app.tbd.ui.Activity.Tab.HomeActivity;
import com.app.tbd.ui.Model.JSON.BigPayInfoJSON;
import com.app.tbd.ui.Model.JSON.SeatCached;
import com.app.tbd.ui.Realm.RealmObjectController;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import cn.pedant.SweetAlert.SweetAlertDialog;

import io.realm.Realm;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;

import java.net.HttpURLConnection;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Paths;
import java.util.Calendar;

import server.ApiStandIn;

/**
 * Payment starts as PaymentDueFragment starts it, after a search of KUL to BKI, with the member's
 * saved cards and the booking's card number prefixes stored as the booking steps before it store
 * them (nothing in this version does).
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = MainApplication.class, qualifiers = "w360dp-h2000dp")
public class PaymentTest {

    /**
     * Set in start and stopped in stop, so each test runs against its own server.
     */
    private ApiStandIn server;

    @Before
    public void start() throws Exception {
        server = Host.startServer();
        Host.facebook(RuntimeEnvironment.getApplication());
        FirstRun.logIn("demo@member.test", "demo1234");
        // A one-way search, with no return date, on the first Monday at least 7 days away. The
        // returned intent is unused; the search runs only for the state it leaves.
        Booking.flightList(Booking.day(Calendar.MONDAY, 7), null);
        // Takes the first entry of the data file's members array. Its Cards array is wrapped below
        // as a reply with Status OK under CreditCardList.
        JsonObject demo = new JsonParser().parse(new String(Files.readAllBytes(Paths.get(ApiStandIn.DATA_FILE)), StandardCharsets.UTF_8))
                .getAsJsonObject().getAsJsonArray("members").get(0).getAsJsonObject();
        JsonObject cards = new JsonObject();
        cards.addProperty("Status", "OK");
        cards.add("CreditCardList", demo.get("Cards"));
        Realm realm = RealmObjectController.getRealmInstance(RuntimeEnvironment.getApplication());
        realm.beginTransaction();
        // Each {base} placeholder in the card data is replaced with this server's URL, so any
        // address in it points at the running instance.
        realm.createObject(BigPayInfoJSON.class).setCreditCardListReceive(cards.toString().replace("{base}", server.url()));
        // BinRange lists the accepted card prefixes, comma separated. 4111111111111111 starts with
        // 411111 and passes; 5500000000000004 matches neither prefix and is refused.
        realm.createObject(SeatCached.class).setSeatCached("{\"BinRange\":\"411111,512345\"}");
        realm.commitTransaction();
        realm.close();
    }

    @After
    public void stop() {
        server.stop();
    }

    @Test
    public void aSavedCardPaysThenThePendingStatusLeadsToTheItineraryAndHome() throws Exception {
        Activity screen = Host.open(PaymentActivity.class, payment());
        // Ticking checked_image accepts the terms; without it, continue only shows the terms
        // alert, as the second test checks.
        screen.findViewById(R.id.checked_image).performClick();
        ((EditText) screen.findViewById(R.id.lp_cvv2)).setText("123");
        // The card switch is left untouched here, so the saved card is used, and with CVV 123
        // continue leads straight to the pending screen.
        screen.findViewById(R.id.continueBtn).performClick();
        Intent pending = Host.next(screen);
        assertEquals(PaymentPendingActivity.class.getName(), pending.getComponent().getClassName());
        pendingToItineraryAndHome(pending);
    }

    /** The pending screen leads to the itinerary of the paid booking, and that one home. */
    private static void pendingToItineraryAndHome(Intent pending) throws Exception {
        Activity screen = Host.open(PaymentPendingActivity.class, pending);
        Intent itinerary = Host.next(screen);
        assertEquals(FlightItinenaryActivity.class.getName(), itinerary.getComponent().getClassName());
        // 1500 is the buyPoint extra that payment() set, carried through the pending screen.
        assertEquals(1500, itinerary.getIntExtra("buyPoint", 0));

        screen = Host.open(FlightItinenaryActivity.class, itinerary);
        // Settling lets the screen's pending work run before the checks. The balance read below
        // should then be the 12500 points held at login less the 4500 paid, which is 8000.
        Host.settle();
        assertEquals(pending.getStringExtra("RECORD_LOCATOR"), text(screen, R.id.txtbooking_num));
        assertEquals("KUL", text(screen, R.id.txtDepartCode));
        assertEquals("BKI", text(screen, R.id.txtArrivalCode));
        assertEquals(screen.getString(R.string.success_payment), text(screen, R.id.txtBookingStatus));
        assertEquals("One Way Trip /", text(screen, R.id.returnFlight));
        // The points paid are taken off the member's balance and the balance is stored anew.
        assertEquals("8000", FirstRun.member().getBigPoint());

        screen.findViewById(R.id.BacktoHome).performClick();
        Intent home = Host.next(screen);
        assertEquals(HomeActivity.class.getName(), home.getComponent().getClassName());
        // The default of false makes this assertion fail when the extra is missing.
        assertTrue(home.getBooleanExtra("FromItinenary", false));
    }

    @Test
    public void aNewCardIsCheckedFieldByFieldAndByItsPrefixThenPaysOnItsPaymentPage() throws Exception {
        Activity screen = Host.open(PaymentActivity.class, payment());
        screen.findViewById(R.id.continueBtn).performClick();
        // Nothing is ticked or filled yet, so the first check to fail is the terms one.
        assertEquals(screen.getString(R.string.message_term_conditions), alert());
        screen.findViewById(R.id.checked_image).performClick();
        ((SwitchCompat) screen.findViewById(R.id.cardSwitch)).setChecked(false);
        // With the switch off, the new-card fields are all empty, and the card number is checked
        // first.
        screen.findViewById(R.id.continueBtn).performClick();
        assertEquals("Card number is empty.", alert());

        ((EditText) screen.findViewById(R.id.txtCardNumber)).setText("5500000000000004");
        ((EditText) screen.findViewById(R.id.txtCardHolderName)).setText("AINA RAHMAN");
        ((EditText) screen.findViewById(R.id.txtPaymentMonth)).setText("08");
        ((EditText) screen.findViewById(R.id.txtPaymentYear)).setText("29");
        // Every field except the CVV is filled, so the CVV alert comes next. Fields are checked
        // before the prefix is.
        screen.findViewById(R.id.continueBtn).performClick();
        assertEquals("Card ccv/cvc is empty.", alert());
        ((EditText) screen.findViewById(R.id.txtCardCVV)).setText("321");
        screen.findViewById(R.id.continueBtn).performClick();
        // 5500000000000004 starts with neither 411111 nor 512345, so the prefix alert shows. The
        // expected text is the string resource with its xxx removed.
        assertEquals(screen.getString(R.string.invalid_binrange).replace("xxx", ""), alert());

        ((EditText) screen.findViewById(R.id.txtCardNumber)).setText("4111111111111111");
        screen.findViewById(R.id.continueBtn).performClick();
        // A valid new card leads to a payment web page, not straight to the pending screen.
        Intent page = Host.next(screen);
        assertEquals(PaymentWebviewActivity.class.getName(), page.getComponent().getClassName());
        screen = Host.open(PaymentWebviewActivity.class, page);
        assertEquals(page.getStringExtra("PAYMENT_URL"), shadowOf(((PaymentWebviewActivity) screen).webview).getLastLoadedUrl());
        // The page address ends in /page/payment- followed by the booking's record locator.
        assertTrue(page.getStringExtra("PAYMENT_URL").endsWith("/page/payment-" + page.getStringExtra("RECORD_LOCATOR")));
        // The page pays the booking and returns to the address this screen watches.
        WebView webview = ((PaymentWebviewActivity) screen).webview;
        // HttpURLConnection follows redirects by default, so after the fetch visit.getURL() holds
        // the final address the page sent back to.
        HttpURLConnection visit = (HttpURLConnection) new URL(page.getStringExtra("PAYMENT_URL")).openConnection();
        visit.getInputStream().close();
        // That address is handed to the screen's WebViewClient as a page navigation would be. It
        // must start the pending screen with the same locator and finish this screen.
        shadowOf(webview).getWebViewClient().shouldOverrideUrlLoading(webview, visit.getURL().toString());
        Intent pending = Host.next(screen);
        assertEquals(PaymentPendingActivity.class.getName(), pending.getComponent().getClassName());
        assertEquals(page.getStringExtra("RECORD_LOCATOR"), pending.getStringExtra("RECORD_LOCATOR"));
        assertTrue(screen.isFinishing());
        pendingToItineraryAndHome(pending);
    }

    /** The extras PaymentDueFragment puts: 4500 points of the member's, 1500 bought for 15 MYR. */
    private static Intent payment() {
        // AMOUNT and newValue are strings while buyPoint is an int, so the itinerary check reads
        // buyPoint with getIntExtra.
        return new Intent(RuntimeEnvironment.getApplication(), PaymentActivity.class)
                .putExtra("POINT", "4500").putExtra("AMOUNT", "15.0").putExtra("buyPoint", 1500)
                .putExtra("newValue", "15.00").putExtra("str_approx_amount", "about 15.00 MYR");
    }

    private static String text(Activity screen, int id) {
        return ((TextView) screen.findViewById(id)).getText().toString();
    }

    private static String alert() {
        // Casts the latest dialog to SweetAlertDialog, so any other kind of dialog fails the test
        // with a ClassCastException.
        return ((SweetAlertDialog) ShadowDialog.getLatestDialog()).getContentText();
    }
}
