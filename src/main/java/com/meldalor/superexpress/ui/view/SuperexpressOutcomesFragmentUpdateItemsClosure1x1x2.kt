/*
 * Two-argument callback that passes a quote click's tempId and SuperexpressGameSelection,
 * unchanged and in the same order, to the fragment's onQuoteClickListener.
 */
package com.meldalor.superexpress.ui.view

import com.meldalor.superexpress.domain.info.model.SuperexpressGameSelection

internal class SuperexpressOutcomesFragmentUpdateItemsClosure1x1x2(
    private val fragment: SuperexpressOutcomesFragment
) : (Int, SuperexpressGameSelection) -> Unit {

    override fun invoke(tempId: Int, selection: SuperexpressGameSelection) {
        fragment.onQuoteClickListener(tempId, selection)
    }
}
