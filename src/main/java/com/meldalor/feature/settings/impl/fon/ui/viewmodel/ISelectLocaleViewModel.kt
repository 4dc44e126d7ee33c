/*
 * Contract for a locale picker: rows come from localePickerState, and the view reports a
 * selection, closing and submitting back through three calls.
 */
package com.meldalor.feature.settings.impl.fon.ui.viewmodel

import androidx.lifecycle.LiveData
import com.meldalor.core.api.ui.vo.IViewObject
import com.meldalor.core.commons.ui.view.viewmodel.IViewModel
import com.meldalor.settings.api.ui.data.LocaleState

/**
 * Select locale viewmodel.
 */
interface ISelectLocaleViewModel : IViewModel {

    /**
     * Locales data.
     */
    val localePickerState: LiveData<List<IViewObject>>

    fun onLocaleSelected(selectedLocalState: LocaleState)

    fun onClose()

    fun onSubmitClick()
}
