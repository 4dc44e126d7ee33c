/*
 * Inflates cp_item_pocket without attaching it, so root only supplies the layout params, and then
 * binds the view as a ProductRowBinding.
 */
package ru.zalvovik.mobile.paymentsdk.internal

import android.view.LayoutInflater
import android.view.ViewGroup
import ru.zalvovik.mobile.paymentsdk.R

internal object PocketItemViewHolderFactory :
    (LayoutInflater, ViewGroup) -> ProductRowBinding {

    override fun invoke(layoutInflater: LayoutInflater, root: ViewGroup): ProductRowBinding {
        val view = layoutInflater.inflate(R.layout.cp_item_pocket, root, false)
        return ProductRowBinding.bind(view)
    }
}
