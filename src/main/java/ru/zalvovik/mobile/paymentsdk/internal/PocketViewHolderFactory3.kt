/*
 * Inflates the cp_item_pocket layout using the parent for layout params without attaching it, then
 * wraps the view in a ProductRowBinding.
 */
package ru.zalvovik.mobile.paymentsdk.internal

import android.view.LayoutInflater
import android.view.ViewGroup
import ru.zalvovik.mobile.paymentsdk.R

internal object PocketViewHolderFactory3 : (
    LayoutInflater,
    ViewGroup
) -> ProductRowBinding {
    override fun invoke(layoutInflater: LayoutInflater, root: ViewGroup): ProductRowBinding {
        val productView = layoutInflater.inflate(R.layout.cp_item_pocket, root, false)
        return ProductRowBinding.bind(productView)
    }
}
