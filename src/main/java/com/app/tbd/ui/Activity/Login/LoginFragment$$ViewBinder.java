/*
 * Binds the seven login views of LoginFragment by id and clears them again. bind runs through the
 * fields in declaration order and fails at the first id the layout lacks. unbind sets every field
 * back to null so that the fragment holds no views after its own view is destroyed.
 */
package com.app.tbd.ui.Activity.Login;

import android.view.View;

import butterknife.ButterKnife;

import com.app.tbd.R;

public class LoginFragment$$ViewBinder<T extends LoginFragment> implements ButterKnife.ViewBinder<T> {
    /**
     * Each findRequiredView throws when its id is missing, and the message names the field;
     * castView then casts the found view to the field's declared type.
     */
    @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
        View view;
        view = finder.findRequiredView(source, R.id.login_email, "field 'login_email'");
        target.login_email = finder.castView(view, R.id.login_email, "field 'login_email'");
        view = finder.findRequiredView(source, R.id.login_password, "field 'login_password'");
        target.login_password = finder.castView(view, R.id.login_password, "field 'login_password'");
        view = finder.findRequiredView(source, R.id.login_button, "field 'login_button'");
        target.login_button = finder.castView(view, R.id.login_button, "field 'login_button'");
        view = finder.findRequiredView(source, R.id.login_sign_up, "field 'login_sign_up'");
        target.login_sign_up = finder.castView(view, R.id.login_sign_up, "field 'login_sign_up'");
        view = finder.findRequiredView(source, R.id.login_forgot_password, "field 'login_forgot_password'");
        target.login_forgot_password = finder.castView(view, R.id.login_forgot_password, "field 'login_forgot_password'");
        view = finder.findRequiredView(source, R.id.login_facebook, "field 'login_facebook'");
        target.login_facebook = finder.castView(view, R.id.login_facebook, "field 'login_facebook'");
        view = finder.findRequiredView(source, R.id.login_google, "field 'login_google'");
        target.login_google = finder.castView(view, R.id.login_google, "field 'login_google'");
    }

    /**
     * Nulls all seven fields that bind set, in the same order.
     */
    @Override public void unbind(T target) {
        target.login_email = null;
        target.login_password = null;
        target.login_button = null;
        target.login_sign_up = null;
        target.login_forgot_password = null;
        target.login_facebook = null;
        target.login_google = null;
    }
}
