/*
 * Inflates the pocket row layout into its view binding.
 */
package ru.zalvovik.mobile.paymentsdk.internal

import android.view.LayoutInflater
import android.view.ViewGroup
import ru.zalvovik.mobile.paymentsdk.R

/**
 * Root supplies only layout params; the row is not attached to it.
 */
internal val PocketItemInflater: (LayoutInflater, ViewGroup) -> ProductRowBinding = { layoutInflater, root ->
    ProductRowBinding.bind(
        layoutInflater.inflate(
            R.layout.cp_item_pocket,
            root,
            false
        )
    )
}
