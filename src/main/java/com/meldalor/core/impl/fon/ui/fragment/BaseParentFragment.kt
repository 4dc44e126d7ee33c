/*
 * Supplies Dagger Android injection to this fragment's children. The injected
 * DispatchingAndroidInjector is served as the HasAndroidInjector. Between onAttach and onDetach, a
 * listener on the child fragment manager injects each attached child whose class lacks
 * @AndroidEntryPoint and whose class name contains the given package prefix string.
 */
package com.meldalor.core.impl.fon.ui.fragment

import android.content.Context
import androidx.fragment.app.FragmentOnAttachListener
import com.meldalor.core.commons.ui.view.viewmodel.IViewModel
import dagger.android.AndroidInjector
import dagger.android.DispatchingAndroidInjector
import dagger.android.HasAndroidInjector
import dagger.android.support.AndroidSupportInjection
import dagger.hilt.android.AndroidEntryPoint
import javax.inject.Inject

abstract class BaseParentFragment<VM : IViewModel> : BaseFragment<VM>(),
    HasAndroidInjector {

    @Inject
    protected lateinit var androidInjector: DispatchingAndroidInjector<Any>

    override fun androidInjector(): AndroidInjector<Any> {
        return androidInjector
    }

    private lateinit var fragmentAttachListener: FragmentOnAttachListener

    override fun onAttach(context: Context) {
        super.onAttach(context)
        // Внедряет зависимости в дочерние фрагменты приложения, не помеченные @AndroidEntryPoint
        fragmentAttachListener = FragmentOnAttachListener { _, fragment ->
            if (!fragment.javaClass.isAnnotationPresent(AndroidEntryPoint::class.java) &&
                fragment.javaClass.name.contains("com.meldalor")
            ) {
                AndroidSupportInjection.inject(fragment)
            }
        }
        childFragmentManager.addFragmentOnAttachListener(fragmentAttachListener)
    }

    override fun onDetach() {
        super.onDetach()
        // A new listener is created at each attach and removed here, so listeners do not pile up
        // across reattachments.
        childFragmentManager.removeFragmentOnAttachListener(fragmentAttachListener)
    }

}
