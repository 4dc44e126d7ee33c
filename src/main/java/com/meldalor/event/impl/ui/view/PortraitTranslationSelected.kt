/*
 * Boolean callback that forwards the open flag unchanged to onTranslationSelected on the held
 * IEventViewModel.
 */
package com.meldalor.event.impl.ui.view

import com.meldalor.event.impl.ui.viewmodel.IEventViewModel

class PortraitTranslationSelected(private val viewModel: IEventViewModel) : (Boolean) -> Unit {
    override fun invoke(isOpen: Boolean) {
        viewModel.onTranslationSelected(isOpen);
    }
}
