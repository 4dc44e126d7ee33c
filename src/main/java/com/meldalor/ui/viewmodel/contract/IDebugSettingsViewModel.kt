/*
 * Debug settings contract for the top events visibility setting: one method writes a new value,
 * and the other returns an Observable of that setting.
 */
package com.meldalor.ui.viewmodel.contract

import com.meldalor.data.dto.AbstractSettingDTO
import io.reactivex.Observable
import com.meldalor.core.ui.viewmodel.contract.IViewModel

interface IDebugSettingsViewModel : IViewModel {

    fun chengeTopEventSettings(settings: AbstractSettingDTO.TopEventsVisibility)
    fun topEventsSettings(): Observable<AbstractSettingDTO.TopEventsVisibility>
}
