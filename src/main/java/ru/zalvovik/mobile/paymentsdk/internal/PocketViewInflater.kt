/*
 * Inflates the pocket row layout into a ProductRowBinding. It uses root only for layout parameters
 * and does not attach the view, as adapters expect.
 */
package ru.zalvovik.mobile.paymentsdk.internal

import android.view.LayoutInflater
import android.view.ViewGroup
import ru.zalvovik.mobile.paymentsdk.R

internal object PocketViewInflater : (LayoutInflater, ViewGroup) -> ProductRowBinding {
    override fun invoke(layoutInflater: LayoutInflater, root: ViewGroup): ProductRowBinding {
        return ProductRowBinding.bind(layoutInflater.inflate(R.layout.cp_item_pocket, root, false))
    }
}
