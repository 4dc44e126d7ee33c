package com.meldalor.ui.view.fragment

import androidx.fragment.app.Fragment
import com.meldalor.core.ui.viewmodel.contract.IViewModel
import dagger.android.AndroidInjector
import dagger.android.DispatchingAndroidInjector
import dagger.android.HasAndroidInjector
import javax.inject.Inject

/**
 * Parent of injected child fragments: dagger-android finds the children's injectors through
 * [androidInjector], so the children are injected after this fragment is.
 */
abstract class BaseParentFragment<VM : IViewModel> : BaseFragment<VM>(), HasAndroidInjector {

    @Inject
    protected lateinit var childFragmentInjector: DispatchingAndroidInjector<Fragment>

    @Suppress("UNCHECKED_CAST")
    override fun androidInjector(): AndroidInjector<Any> = childFragmentInjector as AndroidInjector<Any>
}
