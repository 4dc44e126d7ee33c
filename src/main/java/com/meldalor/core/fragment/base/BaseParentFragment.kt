/*
 * Deprecated fragment base that serves as the Dagger Android injector for its child fragments. The
 * injected DispatchingAndroidInjector is returned from androidInjector(), and while the fragment
 * is attached a listener on the child fragment manager injects qualifying children as they attach.
 * The listener is registered in onAttach and removed in onDetach.
 */
package com.meldalor.core.fragment.base

import android.content.Context

import androidx.fragment.app.FragmentOnAttachListener

import com.meldalor.core.commons.ui.view.viewmodel.IViewModel

import dagger.android.AndroidInjector
import dagger.android.DispatchingAndroidInjector
import dagger.android.HasAndroidInjector
import dagger.android.support.AndroidSupportInjection
import dagger.hilt.android.AndroidEntryPoint

import javax.inject.Inject

@Deprecated(
    "Must use another BaseParentFragment with hilt view model injection",
    ReplaceWith("BaseFragment", "com.meldalor.core.impl.fon.ui.fragment.BaseParentFragment")
)
abstract class BaseParentFragment<VM : IViewModel> : BaseFragment<VM>(), HasAndroidInjector {

    @Inject
    protected lateinit var androidInjector: DispatchingAndroidInjector<Any>
    /**
     * Kept so onDetach can remove the same listener instance that onAttach registered.
     */
    private lateinit var fragmentAttachListener: FragmentOnAttachListener

    override fun androidInjector(): AndroidInjector<Any> = androidInjector

    override fun onAttach(context: Context) {
        super.onAttach(context)
        // Child fragments marked AndroidEntryPoint are left to Hilt. Only other children whose
        // class name contains "com.meldalor" get Dagger Android injection, so outside fragments are
        // skipped.
        fragmentAttachListener = FragmentOnAttachListener { _, fragment ->
            val isUseHiltInjection =
                fragment.javaClass.isAnnotationPresent(AndroidEntryPoint::class.java)
            if (!isUseHiltInjection && fragment::class.java.name.contains("com.meldalor")) {
                // AndroidSupportInjection looks for the nearest HasAndroidInjector among the
                // child's parents, so this fragment's androidInjector supplies the child's
                // injection.
                AndroidSupportInjection.inject(fragment)
            }
        }
        childFragmentManager.addFragmentOnAttachListener(fragmentAttachListener)
    }

    override fun onDetach() {
        super.onDetach()
        childFragmentManager.removeFragmentOnAttachListener(fragmentAttachListener)
    }
}
