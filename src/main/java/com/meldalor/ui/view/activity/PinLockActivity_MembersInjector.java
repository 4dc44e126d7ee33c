/*
 * Dagger members injector for PinLockActivity that fills only the view model it inherits from
 * BaseActivity, through BaseActivity_MembersInjector's static helper.
 */
package com.meldalor.ui.view.activity;

import com.meldalor.ui.viewmodel.contract.IPinLockViewModel;

import dagger.MembersInjector;

import javax.inject.Provider;

/**
 * A {@link MembersInjector} for {@link PinLockActivity}
 *
 * @see BaseActivity
 */
public final class PinLockActivity_MembersInjector implements MembersInjector<PinLockActivity> {
    private final Provider<IPinLockViewModel> viewModelProvider;

    public PinLockActivity_MembersInjector(
            Provider<IPinLockViewModel> viewModelProvider) {
        this.viewModelProvider = viewModelProvider;
    }

    public static MembersInjector<PinLockActivity> create(
            Provider<IPinLockViewModel> viewModelProvider) {
        return new PinLockActivity_MembersInjector(viewModelProvider);
    }

    @Override
    public void injectMembers(PinLockActivity instance) {
        // Calls get() on every injection, so the provider's scope decides whether activities share
        // one view model or each get a new one.
        BaseActivity_MembersInjector.injectViewModel(instance, viewModelProvider.get());
    }
}
