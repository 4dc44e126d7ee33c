/*
 * Both objects do the same thing: they inflate cp_item_pocket with the parent's layout params and
 * bind the view as a ProductRowBinding. One implements the function type with arrow syntax and the
 * other with Function2, so either can be passed where a (LayoutInflater, ViewGroup) ->
 * ProductRowBinding is expected.
 */
package ru.zalvovik.mobile.paymentsdk.internal

import android.view.LayoutInflater
import android.view.ViewGroup
import ru.zalvovik.mobile.paymentsdk.R

internal object PocketViewHolderFactory : (LayoutInflater, ViewGroup) -> ProductRowBinding {
    override fun invoke(layoutInflater: LayoutInflater, root: ViewGroup): ProductRowBinding {
        // attachToRoot is false, so the caller adds the view to root itself; only root's layout
        // params are applied.
        return layoutInflater.inflate(R.layout.cp_item_pocket, root, false).let(ProductRowBinding::bind)
    }
}

internal object ProductRowViewHolderFactory :
    Function2<LayoutInflater, ViewGroup, ProductRowBinding> {

    override fun invoke(inflater: LayoutInflater, root: ViewGroup): ProductRowBinding {
        return ProductRowBinding.bind(
            inflater.inflate(
                R.layout.cp_item_pocket,
                root,
                false
            )
        )
    }
}
