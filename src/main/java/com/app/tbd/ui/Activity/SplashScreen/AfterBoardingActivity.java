/*
 * Inflates the after-boarding layout into the activity's content area and fills its text from the
 * login wording stored as JSON under LOGIN_TEXT, one wording per line. It also wires the two
 * buttons to the login and registration screens.
 */
package com.app.tbd.ui.Activity.SplashScreen;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.app.tbd.MainFragmentActivity;
import com.app.tbd.R;
import com.app.tbd.ui.Activity.Login.LoginActivity;
import com.app.tbd.ui.Activity.Register.RegisterActivity;
import com.app.tbd.ui.Model.Receive.LoginWording;
import com.google.gson.Gson;

/**
 * Shown after the splash to a member who is not logged in: the login wording of the initial load,
 * and the way to log in or to sign up.
 */
public class AfterBoardingActivity extends MainFragmentActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ViewGroup content = (ViewGroup) findViewById(R.id.main_content);
        // With attachToRoot true, inflate returns the container, not the new layout, so the
        // lookups below search the whole container.
        View view = getLayoutInflater().inflate(R.layout.after_boarding, content, true);

        // Gson gives null when nothing is stored, and the layout's own text then stays.
        LoginWording wording = new Gson().fromJson(pref.get("LOGIN_TEXT"), LoginWording.class);
        if (wording != null) {
            ((TextView) view.findViewById(R.id.after_boarding_text)).setText(TextUtils.join("\n",
                    new String[]{wording.getLoginText1(), wording.getLoginText2(), wording.getLoginText3()}));
        }

        view.findViewById(R.id.after_boarding_login).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // This activity is not finished, so Back from login or sign-up returns here.
                startActivity(new Intent(AfterBoardingActivity.this, LoginActivity.class));
            }
        });

        view.findViewById(R.id.after_boarding_signup).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                startActivity(new Intent(AfterBoardingActivity.this, RegisterActivity.class));
            }
        });
    }
}
