package com.meldalor.markup.ui.view

import com.meldalor.markup.ui.viewmodel.IMarkupViewModel

/**
 * Hands a spoiler toggle to the view model, which owns the open state; the new state comes back
 * through its items.
 */
internal class SpoilerToggledListener(private val viewModel: IMarkupViewModel) : (Int) -> Unit {
    override fun invoke(spoilerID: Int) {
        viewModel.toggleSpoiler(spoilerID)
    }
}
