package ru.zalvovik.mobile.paymentsdk.internal

import com.hannesdorfmann.adapterdelegates4.AdapterDelegate
import com.hannesdorfmann.adapterdelegates4.dsl.adapterDelegateViewBinding

/**
 * Delegate with an empty bind block: it only inflates a FrameBinding, so the item is just spacing.
 */
internal fun createEmptySpaceDelegate(): AdapterDelegate<List<InstanceHolder>> {
    return adapterDelegateViewBinding<InstanceHolder, InstanceHolder, FrameBinding>(
        { layoutInflater, root -> FrameBinding.inflate(layoutInflater, root, false) }
    ) {}
}
