/*
 * A fragment base that serves as the Dagger Android injector for its child fragments. On attach,
 * it registers a listener on the child fragment manager that injects each qualifying child through
 * AndroidSupportInjection. On detach, it removes that listener. The injected
 * DispatchingAndroidInjector is what androidInjector() hands to those children.
 */
package com.meldalor.core.impl.fon.ui.fragment.deprecated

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
    message = "Must use another BaseParentFragment with hilt view model injection",
    replaceWith = ReplaceWith(
        "BaseFragment",
        "com.meldalor.core.impl.fon.ui.fragment.BaseParentFragment"
    )
)
abstract class BaseParentFragment<VM : IViewModel> : BaseFragment<VM>(), HasAndroidInjector {

    @Inject
    protected lateinit var androidInjector: DispatchingAndroidInjector<Any>

    private lateinit var fragmentAttachListener: FragmentOnAttachListener

    override fun androidInjector(): AndroidInjector<Any> {
        return androidInjector
    }

    override fun onAttach(context: Context) {
        super.onAttach(context)
        // Injects attached child fragments of the app that are not Hilt entry points
        fragmentAttachListener = FragmentOnAttachListener { _, fragment ->
            if (!fragment::class.java.isAnnotationPresent(AndroidEntryPoint::class.java) &&
                    fragment::class.java.name.contains("com.meldalor")) {
                AndroidSupportInjection.inject(fragment)
            }
        }
        childFragmentManager.addFragmentOnAttachListener(fragmentAttachListener)
    }

    override fun onDetach() {
        super.onDetach()
        // This relies on onAttach having assigned the lateinit listener. Removing it here means
        // each attach and detach cycle leaves only the listener created by the most recent
        // onAttach.
        childFragmentManager.removeFragmentOnAttachListener(fragmentAttachListener)
    }

}
