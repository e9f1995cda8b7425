package com.app.tbd.ui.Activity.Profile.Option;

import com.app.tbd.base.BaseFragment;
import com.app.tbd.ui.Presenter.ResetPasswordPresenter;
import com.squareup.otto.Bus;

import javax.inject.Inject;

/**
 * Named only by Dagger (AppComponent.inject and ResetPasswordFragment_MembersInjector);
 * nothing in this version shows it, so it holds its injected fields and no content.
 */
public class ResetPasswordFragment extends BaseFragment {

    @Inject
    ResetPasswordPresenter presenter;
    @Inject
    Bus bus;
}
