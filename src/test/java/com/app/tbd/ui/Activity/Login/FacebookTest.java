/*
 * Drives the Facebook sign-in path under Robolectric against an ApiStandIn server. It goes from
 * the welcome screen through the login screen to the Facebook screen, and checks that the WebView
 * loaded the configured Facebook URL. It then calls the page's JavaScript bridge to raise the
 * alert. Finally it feeds the WebViewClient a redirect carrying access and refresh tokens and
 * expects HomeActivity next. The server is stopped in finally, so a failing assertion does not
 * leave it running.
 */
package com.app.tbd.ui.Activity.Login;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.os.Looper;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.TextView;

import com.app.tbd.R;
import com.app.tbd.application.MainApplication;
import com.app.tbd.start.Host;
import com.app.tbd.ui.Activity.SplashScreen.FirstRun;
import com.app.tbd.ui.Activity.Tab.HomeActivity;
import com.app.tbd.utils.gconfig;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import server.ApiStandIn;

@RunWith(RobolectricTestRunner.class)
@Config(application = MainApplication.class)
public class FacebookTest {

    @Test
    public void theRedirectWithAnAccessTokenLogsTheLinkedMemberIn() throws Exception {
        ApiStandIn server = Host.startServer();
        try {
            Activity welcome = FirstRun.welcome();
            welcome.findViewById(R.id.after_boarding_login).performClick();
            Activity login = Host.open(Host.next(welcome));
            login.findViewById(R.id.login_facebook).performClick();
            Activity facebook = Host.open(Host.next(login));
            WebView page = (WebView) facebook.findViewById(R.id.facebook_webview);
            assertEquals(gconfig.getGConfig().getFacebookUrl(), shadowOf(page).getLastLoadedUrl());
            // The page's Android.focus() shows the alert over the screen.
            ((FacebookFragment) shadowOf(page).getJavascriptInterface("Android")).focus();
            // The alert is posted through the main looper, so the looper is drained before the
            // content view is read; the alert is expected as the last child of
            // android.R.id.content.
            shadowOf(Looper.getMainLooper()).idle();
            ViewGroup content = (ViewGroup) facebook.findViewById(android.R.id.content);
            assertEquals(facebook.getString(R.string.register_error),
                    ((TextView) content.getChildAt(content.getChildCount() - 1)).getText().toString());

            // Passing the redirect straight to shouldOverrideUrlLoading is how the test makes the
            // page navigate there. Only the routing to HomeActivity is checked, not how the tokens
            // are read from the query.
            shadowOf(page).getWebViewClient().shouldOverrideUrlLoading(page,
                    "https://ssor.carrier.example/my/en/processing?accessToken=a1&refreshToken=r1&userId=social-1000000001");

            assertEquals(HomeActivity.class.getName(), Host.next(facebook).getComponent().getClassName());
        } finally {
            server.stop();
        }
    }
}
