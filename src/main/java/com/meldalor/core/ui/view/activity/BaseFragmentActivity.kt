/*
 * Adds Dagger's HasAndroidInjector to BaseMainActivity and returns the injected
 * DispatchingAndroidInjector, which fragments of this activity use for their injection.
 */
package com.meldalor.core.ui.view.activity

import androidx.fragment.app.Fragment

import com.meldalor.core.commons.ui.view.viewmodel.IViewModel

import dagger.android.AndroidInjector
import dagger.android.DispatchingAndroidInjector
import dagger.android.HasAndroidInjector

import javax.inject.Inject

abstract class BaseFragmentActivity<VM : IViewModel> : BaseMainActivity<VM>(),
    HasAndroidInjector {

    override fun androidInjector(): AndroidInjector<Any> {
        return fragmentInjector
    }

    /**
     * Set by injection, so androidInjector works only after that has happened.
     */
    @Inject
    protected lateinit var fragmentInjector: DispatchingAndroidInjector<Any>
}
