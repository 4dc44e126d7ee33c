package ru.zalvovik.mobile.paymentsdk.internal

import android.widget.FrameLayout
import com.hannesdorfmann.adapterdelegates4.AdapterDelegate
import com.hannesdorfmann.adapterdelegates4.dsl.adapterDelegateViewBinding

/**
 * Delegate with an empty bind block: it only makes an empty FrameLayout, so the item is just spacing.
 */
internal fun createEmptySpaceDelegate(): AdapterDelegate<List<Any>> {
    return adapterDelegateViewBinding<InstanceHolder, Any, FrameBinding2>(
        { layoutInflater, _ -> FrameBinding2(FrameLayout(layoutInflater.context)) }
    ) {}
}
