/*
 * Adds fragment injection to the activity hierarchy. Dagger fills a Fragment dispatcher, and this
 * activity returns it as its androidInjector, so fragments injected through their host activity
 * are served from here.
 */
package com.meldalor.ui.view.activity

import androidx.fragment.app.Fragment
import com.meldalor.core.ui.viewmodel.contract.IViewModel
import dagger.android.AndroidInjector
import dagger.android.DispatchingAndroidInjector
import dagger.android.HasAndroidInjector
import javax.inject.Inject

/**
 * The [androidx.appcompat.app.AppCompatActivity] with [Fragment] dependency injection support
 */
abstract class BaseFragmentActivity<VM : IViewModel> : BaseMainActivity<VM>(),
    HasAndroidInjector {

    @Inject
    protected lateinit var fragmentInjector: DispatchingAndroidInjector<Fragment>

    /**
     * The cast is unchecked: the dispatcher is typed for Fragment but returned as AndroidInjector
     * of Any.
     */
    @Suppress("UNCHECKED_CAST")
    override fun androidInjector(): AndroidInjector<Any> = fragmentInjector as AndroidInjector<Any>
}
