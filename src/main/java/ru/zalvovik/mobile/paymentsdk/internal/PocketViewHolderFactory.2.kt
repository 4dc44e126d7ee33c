package ru.zalvovik.mobile.paymentsdk.internal

import android.view.LayoutInflater
import android.view.ViewGroup
import ru.zalvovik.mobile.paymentsdk.R

/**
 * Inflates the pocket row layout and binds it as a product row.
 */
internal object PocketViewHolderFactory :
    Function2<LayoutInflater, ViewGroup, ProductRowBinding> {

    override fun invoke(inflater: LayoutInflater, root: ViewGroup): ProductRowBinding {
        // Passing false for attachToRoot leaves attaching to the list's adapter.
        return ProductRowBinding.bind(
            inflater.inflate(
                R.layout.cp_item_pocket,
                root,
                false
            )
        )
    }
}
