/*
 * Passes the top-events visibility debug setting between the UI and the settings controller. Reads
 * stream the controller's observable and writes call its set, and this class holds no state of its
 * own.
 */
package com.meldalor.ui.viewmodel.impl

import com.meldalor.data.controller.contract.ISettingsController
import com.meldalor.data.dto.AbstractSettingDTO
import com.meldalor.data.util.RxEnvironment
import com.meldalor.ui.viewmodel.contract.IDebugSettingsViewModel
import io.reactivex.Observable

class DebugSettingsViewModel (
  rx: RxEnvironment
  , val settingsController: ISettingsController
) : BaseViewModel(rx), IDebugSettingsViewModel {
  override fun topEventsSettings(): Observable<AbstractSettingDTO.TopEventsVisibility> =
      settingsController.showTopEvents.observable

  override fun chengeTopEventSettings(settings: AbstractSettingDTO.TopEventsVisibility) {
    settingsController.showTopEvents.set(settings)
  }

}
