package com.meldalor.core.ui.view.fragment.base

import androidx.fragment.app.Fragment
import com.meldalor.core.ui.viewmodel.contract.IViewModel
import dagger.android.AndroidInjector
import dagger.android.DispatchingAndroidInjector
import dagger.android.support.HasSupportFragmentInjector
import javax.inject.Inject

/**
 * Parent of injected child fragments: Dagger looks up children's injectors through
 * supportFragmentInjector, which uses childFragmentInjector, so children must be injected only
 * after this fragment is.
 */
abstract class BaseParentFragment<VM : IViewModel> : BaseFragment<VM>(), HasSupportFragmentInjector {
    @Inject protected lateinit var childFragmentInjector: DispatchingAndroidInjector<Fragment>
    override fun supportFragmentInjector(): AndroidInjector<Fragment> = childFragmentInjector
}
