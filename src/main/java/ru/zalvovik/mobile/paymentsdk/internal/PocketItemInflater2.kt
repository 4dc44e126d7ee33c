/*
 * Inflates the pocket row layout and wraps the view in a ProductRowBinding.
 */
package ru.zalvovik.mobile.paymentsdk.internal

import android.view.LayoutInflater
import android.view.ViewGroup
import ru.zalvovik.mobile.paymentsdk.R

internal object PocketItemInflater2 : (LayoutInflater, ViewGroup) -> ProductRowBinding {

    /**
     * Passing false uses the parent only for layout params and leaves attaching the view to the
     * caller.
     */
    override fun invoke(layoutInflater: LayoutInflater, root: ViewGroup) =
        ProductRowBinding.bind(layoutInflater.inflate(R.layout.cp_item_pocket, root, false))
}
