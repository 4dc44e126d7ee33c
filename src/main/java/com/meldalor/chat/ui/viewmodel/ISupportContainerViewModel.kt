/*
 * Gives the view the support container's screen state as read-only LiveData to observe.
 */
package com.meldalor.chat.ui.viewmodel

import androidx.lifecycle.LiveData
import com.meldalor.chat.ui.model.SupportUiState
import com.meldalor.core.ui.viewmodel.contract.IViewModel

interface ISupportContainerViewModel : IViewModel {
    val uiState: LiveData<SupportUiState>
}
