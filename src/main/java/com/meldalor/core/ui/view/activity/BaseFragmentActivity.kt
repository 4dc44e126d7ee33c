package com.meldalor.core.ui.view.activity

import androidx.fragment.app.Fragment

import com.meldalor.core.ui.viewmodel.contract.IViewModel

import dagger.android.AndroidInjector
import dagger.android.DispatchingAndroidInjector
import dagger.android.support.HasSupportFragmentInjector

import javax.inject.Inject

abstract class BaseFragmentActivity<VM : IViewModel> : BaseMainActivity<VM>(),
    HasSupportFragmentInjector {

    /**
     * Fragments of this activity get their dependencies from this injector.
     */
    override fun supportFragmentInjector(): AndroidInjector<Fragment> {
        return fragmentInjector
    }

    @Inject
    protected lateinit var fragmentInjector: DispatchingAndroidInjector<Fragment>
}
