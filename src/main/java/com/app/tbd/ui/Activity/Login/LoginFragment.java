/*
 * Validates the email and password with Saripaar when the login button is pressed, then passes the
 * typed text to loginFrag's startLoginSequence. setData builds the validator and attaches a click
 * listener to each of the five buttons. The validator answers through onValidationSucceeded or
 * onValidationFailed, and bus events go through the @Subscribe overrides to loginFrag's handlers.
 */
package com.app.tbd.ui.Activity.Login;

import android.os.Bundle;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.Bind;

import com.app.loginFrag;
import com.app.tbd.R;
import com.app.tbd.ui.Model.Receive.ForceAgreeReceive;
import com.app.tbd.ui.Model.Receive.InitialLoadReceiveLogin;
import com.app.tbd.ui.Model.Receive.MessageReceive;
import com.app.tbd.ui.Model.Receive.TBD.LoginReceive;
import com.app.tbd.ui.Model.Receive.UserPhotoReceive;
import com.mobsandgeeks.saripaar.ValidationError;
import com.mobsandgeeks.saripaar.Validator;
import com.mobsandgeeks.saripaar.annotation.NotEmpty;
import com.squareup.otto.Subscribe;

import java.util.List;

/**
 * Email login. Both fields must be filled before any request; then loginFrag's chain runs. The
 * other buttons open sign up, forgot password, Facebook and Google sign-in.
 */
public class LoginFragment extends loginFrag implements Validator.ValidationListener {

    /**
     * Both fields share sequence 1, so they are checked in the same pass.
     */
    @NotEmpty(messageResId = R.string.login_email_empty, sequence = 1)
    @Bind(R.id.login_email)
    EditText login_email;

    @NotEmpty(messageResId = R.string.login_password_empty, sequence = 1)
    @Bind(R.id.login_password)
    EditText login_password;

    @Bind(R.id.login_button)
    TextView login_button;

    @Bind(R.id.login_sign_up)
    TextView login_sign_up;

    @Bind(R.id.login_forgot_password)
    TextView login_forgot_password;

    @Bind(R.id.login_facebook)
    TextView login_facebook;

    @Bind(R.id.login_google)
    TextView login_google;

    private Validator mValidator;

    public static LoginFragment newInstance(Bundle args) {
        LoginFragment fragment = new LoginFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public int getLayoutId() {
        return R.layout.login_layout;
    }

    @Override
    public void setData() {
        mValidator = new Validator(this);
        mValidator.setValidationListener(this);
        // BURST mode runs every rule and reports all failing fields together, instead of stopping
        // at the first failure.
        mValidator.setValidationMode(Validator.Mode.BURST);

        login_button.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // validate() checks the annotated fields and answers through one of the two
                // listener methods below.
                mValidator.validate();
            }
        });
        login_sign_up.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                signUp();
            }
        });
        login_forgot_password.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                forgotPassword();
            }
        });
        login_facebook.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                facebookLogin();
            }
        });
        login_google.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                googleLogin();
            }
        });
    }

    @Override
    public void onValidationSucceeded() {
        // The loading indicator is shown before the login requests start.
        initiateLoading(act);
        startLoginSequence(login_email.getText().toString(), login_password.getText().toString());
    }

    @Override
    public void onValidationFailed(List<ValidationError> errors) {
        for (ValidationError error : errors) {
            View view = error.getView();
            // Each failing field requests focus in turn, so the last failing one keeps it.
            view.requestFocus();
            // The collated message may hold one line per failed rule; only its first line becomes
            // the field's error.
            String[] split = error.getCollatedErrorMessage(getActivity()).split("\\r?\\n");
            // setError exists on TextView, which the EditText fields extend.
            if (view instanceof TextView) {
                ((TextView) view).setError(split[0]);
            }
        }
    }

    // Otto finds only the handlers declared on the registered class itself, so loginFrag's are
    // declared again here.
    @Subscribe
    @Override
    public void onLoginSuccess(LoginReceive obj) {
        super.onLoginSuccess(obj);
    }

    @Subscribe
    @Override
    public void onSuccessForceAgreeRequest(ForceAgreeReceive forceAgreeReceive) {
        super.onSuccessForceAgreeRequest(forceAgreeReceive);
    }

    @Subscribe
    @Override
    public void onRequestUserPhotoSuccess(UserPhotoReceive obj) {
        super.onRequestUserPhotoSuccess(obj);
    }

    @Subscribe
    @Override
    public void onMessageReceive(MessageReceive messageReceive) {
        super.onMessageReceive(messageReceive);
    }

    @Subscribe
    @Override
    public void loadingSuccess(InitialLoadReceiveLogin obj) {
        super.loadingSuccess(obj);
    }
}
