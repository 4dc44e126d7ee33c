/*
 * Inflates the pocket item layout without attaching it to the parent, then wraps the view in a
 * ProductRowBinding.
 */
package ru.zalvovik.mobile.paymentsdk.internal

import android.view.LayoutInflater
import android.view.ViewGroup
import ru.zalvovik.mobile.paymentsdk.R

internal object PocketViewInflater2 : (LayoutInflater, ViewGroup) -> ProductRowBinding {
    override fun invoke(layoutInflater: LayoutInflater, root: ViewGroup): ProductRowBinding {
        return ProductRowBinding.bind(layoutInflater.inflate(R.layout.cp_item_pocket, root, false))
    }
}
