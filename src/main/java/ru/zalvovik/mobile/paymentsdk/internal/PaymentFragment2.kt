/*
 * Base fragment for payment screens that reads config and payment id from the hosting RootActivity
 * and manages two back-press callbacks. addBackAction installs a custom action,
 * setBackPressEnabled(false) swaps it for a callback that swallows back presses, and onDestroy
 * removes both.
 */
package ru.zalvovik.mobile.paymentsdk.internal

import android.content.Context
import android.os.Bundle
import androidx.activity.OnBackPressedCallback
import androidx.annotation.LayoutRes

import ru.zalvovik.mobile.paymentsdk.internal.feature.root.presentation.RootActivity

internal abstract class PaymentFragment2<V : Any>(@LayoutRes layoutId: Int) :
    BaseMviFragment<V>(layoutId) {

    private val customBackCallback = CustomBackPressedCallback()
    private val defaultBackCallback = NoOpBackCallback()

    fun addBackAction(block: () -> Unit) {
        customBackCallback.replaceBehavior { block() }
        // The dispatcher tries the most recently added enabled callback first.
        requireActivity().onBackPressedDispatcher.addCallback(customBackCallback)
    }

    /**
     * Throws if the fragment is detached or hosted by another activity type.
     */
    val paymentConfig get() = (requireActivity() as RootActivity).config
    internal val paymentId get() = (requireActivity() as RootActivity).paymentId
    override fun onAttach(context: Context) {
        PaymentComponentProvider.getComponentFor(this)
        super.onAttach(context)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        setHasOptionsMenu(true)
    }

    override fun onDestroy() {
        super.onDestroy()
        customBackCallback.remove()
        defaultBackCallback.remove()
    }

    /**
     * Passing true only removes the swallowing callback; a custom action is active again only
     * after addBackAction.
     */
    fun setBackPressEnabled(isEnable: Boolean) {
        if (isEnable.not()) {
            requireActivity().onBackPressedDispatcher.addCallback(defaultBackCallback)
            customBackCallback.remove()
        } else {
            defaultBackCallback.remove()
        }
    }

    private class NoOpBackCallback : OnBackPressedCallback(true) {
        override fun handleOnBackPressed() {
            //do nothing, just intercept calling default callback
        }
    }
}
