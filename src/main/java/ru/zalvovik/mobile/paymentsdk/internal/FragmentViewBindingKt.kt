package ru.zalvovik.mobile.paymentsdk.internal

import android.view.View
import androidx.fragment.app.Fragment
import androidx.viewbinding.ViewBinding
import kotlin.properties.ReadOnlyProperty

/**
 * The binding of the fragment's current view, made by [bind] once for each view.
 */
internal fun <VB : ViewBinding> Fragment.viewBinding(bind: (View) -> VB): ReadOnlyProperty<Fragment, VB> {
    var boundView: View? = null
    var binding: VB? = null
    return ReadOnlyProperty { fragment, _ ->
        val view = fragment.requireView()
        binding?.takeIf { boundView === view } ?: bind(view).also {
            boundView = view
            binding = it
        }
    }
}
