/*
 * Contract for the support screen container: it exposes tab state and a blocking-progress flag,
 * and accepts tab selections.
 */
package com.meldalor.support.ui.viewmodel

import androidx.lifecycle.LiveData

import com.meldalor.core.commons.ui.view.viewmodel.IViewModel
import com.meldalor.support.ui.model.SupportUiState

interface ISupportContainerViewModel : IViewModel {
    val uiState: LiveData<SupportUiState>
    val shouldShowBlockingProgress: LiveData<Boolean>

    fun notifyOnTabSelected(tabIndex: Int)
}
