package com.app.tbd.ui.Activity.Profile.Option;

import com.app.tbd.base.BaseFragment;
import com.app.tbd.ui.Presenter.LanguagePresenter;
import com.squareup.otto.Bus;

import javax.inject.Inject;

/**
 * Named only by Dagger (AppComponent.inject and ChangeLanguageFragment_MembersInjector);
 * nothing in this version shows it, so it holds its injected fields and no content.
 */
public class ChangeLanguageFragment extends BaseFragment {

    @Inject
    LanguagePresenter presenter;
    @Inject
    Bus bus;
}
