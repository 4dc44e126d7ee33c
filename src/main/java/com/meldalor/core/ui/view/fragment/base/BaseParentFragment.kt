/*
 * Makes a parent fragment act as the Dagger injector source for its child fragments, so that child
 * injection finds childFragmentInjector through HasAndroidInjector.
 */
package com.meldalor.core.ui.view.fragment.base

import androidx.fragment.app.Fragment
import com.meldalor.core.ui.viewmodel.contract.IViewModel
import dagger.android.AndroidInjector
import dagger.android.DispatchingAndroidInjector
import dagger.android.HasAndroidInjector
import javax.inject.Inject

abstract class BaseParentFragment<VM : IViewModel> : BaseFragment<VM>(), HasAndroidInjector {
    @Inject protected lateinit var childFragmentInjector: DispatchingAndroidInjector<Any>
    override fun androidInjector(): AndroidInjector<Any> = childFragmentInjector
}
