/*
 * Builds the header row adapter delegate from HeaderViewHolderFactory, HeaderBinder and
 * InflaterProvider.
 */
package ru.zalvovik.mobile.paymentsdk.internal

import com.hannesdorfmann.adapterdelegates4.AdapterDelegate
import com.hannesdorfmann.adapterdelegates4.dsl.adapterDelegateViewBinding

internal fun createHeaderDelegate(): AdapterDelegate<List<HeaderItem>> =
    adapterDelegateViewBinding<HeaderItem, HeaderItem, HeaderViewBinding>(
        viewBinding = HeaderViewHolderFactory,
        on = { item, _, _ -> item is HeaderItem },
        block = HeaderBinder,
        layoutInflater = InflaterProvider,
    )
