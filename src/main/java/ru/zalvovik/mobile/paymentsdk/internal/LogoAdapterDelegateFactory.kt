/*
 * Builds an adapter delegate that shows LogoItem entries within a List<Any>, combining a view
 * inflater, a per-holder bind action and a layout inflater source.
 */
package ru.zalvovik.mobile.paymentsdk.internal

import com.hannesdorfmann.adapterdelegates4.AdapterDelegate
import com.hannesdorfmann.adapterdelegates4.dsl.adapterDelegateViewBinding

internal object LogoAdapterDelegateFactory {

    /**
     * Each call returns a new delegate, and items that are not LogoItem are left to other
     * delegates.
     */
    fun createAdapterDelegate(): AdapterDelegate<List<Any>> {
        return adapterDelegateViewBinding<LogoItem, Any, FrameImageBinding>(
            viewBinding = { inflater, group -> LogoItemViewBinder(inflater, group) },
            block = LogoItemBindingAction,
            layoutInflater = ParentLayoutInflater,
        )
    }
}
