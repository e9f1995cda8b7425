/*
 * Tests point exchange between partner accounts and the member's points, against an ApiStandIn
 * server started and stopped around each test. The first test links a bank partner through its web
 * page and picks an account. It keys in 3200, which the slider takes down to 3,000, agrees to the
 * terms, and checks the summary and the new balance. The second test opens the slider straight
 * from a stale intent and checks three refusals, each by its dialog title and where confirming it
 * leads. The helpers convert, confirm, row and text hold the clicks and lookups both tests share.
 */
package com.app.tbd.ui.Activity.Profile.PointExchange;

import static org.junit.Assert.assertEquals;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.webkit.WebView;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.SeekBar;
import android.widget.TextView;

import com.app.tbd.R;
import com.app.tbd.application.MainApplication;
import com.app.tbd.start.Host;
import com.app.tbd.ui.Activity.SplashScreen.FirstRun;
import com.app.tbd.utils.SharedPrefManager;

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

import server.ApiStandIn;

import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
@Config(application = MainApplication.class)
public class PointExchangeTest {

    /**
     * Started in start and stopped in stop, once per test.
     */
    private ApiStandIn server;

    @Before
    public void start() throws Exception {
        server = Host.startServer();
    }

    @After
    public void stop() {
        server.stop();
    }

    @Test
    public void aBankPartnerIsLinkedAndPartnerPointsConvertIntoTheMembersPoints() throws Exception {
        Activity profile = FirstRun.profile();
        profile.findViewById(R.id.profile_point_exchange).performClick();
        Activity add = Host.open(Host.next(profile));
        Host.settle();
        add.findViewById(R.id.add_partner).performClick();
        Activity partners = Host.open(Host.next(add));
        Host.settle();
        // After switching to tab2, the first partner row must be Banks.
        partners.findViewById(R.id.tab2).performClick();
        View bank = row(partners, R.id.listView, 0);
        assertEquals("Banks", ((TextView) bank.findViewById(R.id.partner_name)).getText().toString());
        bank.performClick();

        Activity link = Host.open(Host.next(partners));
        Host.settle();
        WebView page = (WebView) link.findViewById(R.id.programme_webview);
        // The partner's page, as the WebView would open it: it links the account and leaves.
        HttpURLConnection visit = (HttpURLConnection) new URL(shadowOf(page).getLastLoadedUrl()).openConnection();
        visit.getInputStream().close();
        shadowOf(page).getWebViewClient().shouldOverrideUrlLoading(page, visit.getURL().toString());

        add = Host.open(Host.next(link));
        Host.settle();
        // Linking leaves three accounts in the list; the row at position 1 is the one converted
        // from.
        assertEquals(3, ((ListView) add.findViewById(R.id.connect_partner_list)).getCount());
        row(add, R.id.connect_partner_list, 1).performClick();
        Activity connected = Host.open(Host.next(add));
        row(connected, R.id.point_list, 0).performClick();

        Activity slider = Host.open(Host.next(connected));
        slider.findViewById(R.id.fromPoint).performClick();
        EditText keyIn = (EditText) ShadowDialog.getLatestDialog().findViewById(R.id.lpk_edit_text);
        keyIn.setText("3200");
        keyIn.onEditorAction(EditorInfo.IME_ACTION_DONE);
        // The 3200 keyed in becomes 3,000 and yields 6,000 on the other side, twice the amount
        // sent.
        assertEquals("3,000", text(slider, R.id.point_from));
        assertEquals("6,000", text(slider, R.id.point_to));
        slider.findViewById(R.id.lpd_payment).performClick();
        Dialog sheet = ShadowDialog.getLatestDialog();
        assertEquals("I agree to the BIG Points terms and the Sky Miles terms.", text(sheet, R.id.tnc_statement));
        // Ticks the terms box and then confirms, the same order convert uses.
        sheet.findViewById(R.id.tnc_image).performClick();
        sheet.findViewById(R.id.confirm_button).performClick();

        Activity summary = Host.open(Host.next(slider));
        assertEquals(View.VISIBLE, summary.findViewById(R.id.sucessful_layout).getVisibility());
        assertEquals(false, summary.findViewById(R.id.ok).isShown());
        // Each account's title row, then its body rows.
        LinearLayout rows = (LinearLayout) summary.findViewById(R.id.linearLayout);
        assertEquals(View.VISIBLE, rows.getChildAt(0).findViewById(R.id.v_label_1).getVisibility());
        assertEquals(View.VISIBLE, rows.getChildAt(1).findViewById(R.id.v_label_2).getVisibility());
        // The member record shows the balance after the 6,000 converted in, 18500.
        assertEquals("18500", FirstRun.member().getBigPoint());
    }

    @Test
    public void refusedConversionsRetryStayOrGoBackToTheAccounts() throws Exception {
        FirstRun.logIn("demo@member.test", "demo1234");
        SharedPrefManager pref = new SharedPrefManager(RuntimeEnvironment.getApplication());
        for (String key : new String[]{"OutboundToRequest", "OutboundFromRequest", "OutboundToRequest_Text", "OutboundFromRequest_Text"}) {
            pref.set(key, key);
        }
        // Sky Miles into BIG Points, as the slider had them before the partner's blocks and balance changed.
        Intent stale = new Intent(RuntimeEnvironment.getApplication(), SliderActivity.class)
                .putExtra("ConvertPointFromReceiveAccounts", "{\"id\":\"ACC-SKY-1\",\"name\":\"Sky Miles\"}")
                .putExtra("OutboundFromReceiveAccounts", "{\"id\":\"ACC-BIG-1\",\"name\":\"BIG Points\"}")
                .putExtra("OutboundFromReceiveConversion", "{\"minRedeemable\":\"1000\",\"maxRedeemable\":\"20000\","
                        + "\"conversionRate\":\"2.0\",\"pointBlock\":\"100\"}")
                .putExtra("OutboundToReceive", "{\"Balance\":{\"points\":\"1\"},\"Conversion\":{\"conversionRate\":\"1.0\"}}")
                .putExtra("OutboundFromReceivePoints", "9000");
        // The stale conversion uses blocks of 100 at rate 2.0 between 1,000 and 20,000, with 9,000
        // partner points.
        Activity slider = Host.open(SliderActivity.class, stale);
        // 220, an amount out of the partner's blocks: retry reloads both accounts.
        assertEquals("Amount not allowed", convert(slider, 100));
        // Confirming is the retry; once it settles, the slider shows the refreshed balance of
        // 8,000.
        confirm();
        Host.settle();
        assertEquals("8,000 PTS", text(slider, R.id.partner_points));
        // The refreshed slider reaches the balance and no further: 1,000 to 8,000.
        assertEquals(7000, ((SeekBar) slider.findViewById(R.id.exchange_seekbar)).getMax());
        // 240, more than the balance, which the stale slider still shows as 9,000: only the dialog.
        slider = Host.open(SliderActivity.class, stale);
        // Progress starts at 1,000, as the 7000 maximum for 1,000 to 8,000 shows, so 7500 asks for
        // 8,500. That is above the real 8,000 but below the stale 9,000.
        assertEquals("Not enough points", convert(slider, 7500));
        confirm();
        Host.settle();
        // Confirming Not enough points only closes the dialog, and no screen starts.
        assertEquals(null, shadowOf(slider).getNextStartedActivity());
        // 230, an account the member no longer has: back to the accounts.
        slider = Host.open(SliderActivity.class, stale.putExtra("ConvertPointFromReceiveAccounts", "{\"id\":\"ACC-GONE\"}"));
        // Progress 0 sends the minimum, 1,000, from the account id that no longer exists.
        assertEquals("Account not found", convert(slider, 0));
        confirm();
        // Confirming Account not found goes back to AddActivity2.
        assertEquals(AddActivity2.class.getName(), Host.next(slider).getComponent().getClassName());
    }

    /** Sends the amount at that slider position, and returns the title of the dialog it brings. */
    private static String convert(Activity slider, int progress) throws InterruptedException {
        ((SeekBar) slider.findViewById(R.id.exchange_seekbar)).setProgress(progress);
        slider.findViewById(R.id.lpd_payment).performClick();
        Dialog sheet = ShadowDialog.getLatestDialog();
        sheet.findViewById(R.id.tnc_image).performClick();
        sheet.findViewById(R.id.confirm_button).performClick();
        Host.settle();
        // The latest dialog is now the reply to the conversion, which replaces the terms sheet,
        // and its title is returned.
        return text(ShadowDialog.getLatestDialog(), R.id.title_text);
    }

    /**
     * Clicks confirm on the latest dialog, which here is the reply that convert left open.
     */
    private static void confirm() {
        ShadowDialog.getLatestDialog().findViewById(R.id.confirm_button).performClick();
    }

    /**
     * Builds the row from the adapter with no recycled view, so it works whether or not the row is
     * laid out; clicks on it reach only listeners that getView sets.
     */
    private static View row(Activity screen, int list, int position) {
        ListView view = (ListView) screen.findViewById(list);
        return view.getAdapter().getView(position, null, view);
    }

    private static String text(Activity screen, int id) {
        return ((TextView) screen.findViewById(id)).getText().toString();
    }

    private static String text(Dialog dialog, int id) {
        return ((TextView) dialog.findViewById(id)).getText().toString();
    }
}
