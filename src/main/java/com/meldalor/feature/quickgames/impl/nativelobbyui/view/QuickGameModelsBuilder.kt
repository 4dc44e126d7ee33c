/*
 * Fills an Epoxy controller with one widget model per product in the list, each keyed by its
 * product id and wired to a new click listener bound to the fragment.
 */
package com.meldalor.feature.quickgames.impl.nativelobbyui.view

import com.airbnb.epoxy.EpoxyController
import com.meldalor.feature.quickgames.impl.nativelobbyui.QuickGameProductListVo
import com.meldalor.feature.quickgames.impl.nativelobbyui.QuickGameWidgetModel_

internal class QuickGameModelsBuilder(
    private val vo: QuickGameProductListVo,
    private val fragment: QuickGamesNativeLobbyFragment,
) : (EpoxyController) -> Unit {

    override fun invoke(controller: EpoxyController) {
        vo.products.forEach {
            QuickGameWidgetModel_()
                .id(it.id)
                .viewObject(it)
                .onQuickGameClickListener(QuickGameClickListener(fragment))
                .spanSizeOverride { totalSpanCount, _, _ -> totalSpanCount / 2 }
                .addTo(controller)
        }
    }

}
