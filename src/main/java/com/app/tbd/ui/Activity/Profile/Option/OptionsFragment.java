package com.app.tbd.ui.Activity.Profile.Option;

import com.app.tbd.base.BaseFragment;
import com.app.tbd.ui.Presenter.ProfilePresenter;
import com.squareup.otto.Bus;

import javax.inject.Inject;

/**
 * Named only by Dagger (AppComponent.inject and OptionsFragment_MembersInjector);
 * nothing in this version shows it, so it holds its injected fields and no content.
 */
public class OptionsFragment extends BaseFragment {

    @Inject
    ProfilePresenter presenter;
    @Inject
    Bus bus;
}
