package com.app.tbd.ui.Activity.Profile.UserProfile;

import com.app.tbd.base.BaseFragment;
import com.app.tbd.ui.Presenter.ProfilePresenter;
import com.squareup.otto.Bus;

import javax.inject.Inject;

/**
 * Named only by Dagger (AppComponent.inject and MyProfileFragment_MembersInjector);
 * nothing in this version shows it, so it holds its injected fields and no content.
 */
public class MyProfileFragment extends BaseFragment {

    @Inject
    ProfilePresenter presenter;
    @Inject
    Bus bus;
}
