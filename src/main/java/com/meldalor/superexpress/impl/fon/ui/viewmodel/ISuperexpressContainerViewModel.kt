/*
 * Exposes the currently selected superexpress page type as observable state, along with a way to
 * change it.
 */
package com.meldalor.superexpress.impl.fon.ui.viewmodel

import androidx.lifecycle.LiveData

import com.meldalor.core.commons.ui.view.viewmodel.IViewModel
import com.meldalor.superexpress.api.ui.data.SuperexpressPageType

interface ISuperexpressContainerViewModel : IViewModel {
    val pageType: LiveData<SuperexpressPageType>
    fun selectPageType(pageType: SuperexpressPageType)
}
