/*
 * Builds the bet settings dialog's view model, which has no body of its own, so every contract
 * method forwards to objects made by the two use cases.
 */
package com.meldalor.betting.ui.viewmodel

import com.meldalor.betting.domain.usecase.betsettings.IBetSettingsUC
import com.meldalor.core.ui.viewmodel.impl.BaseViewModelOld
import com.meldalor.data.util.RxEnvironment
import com.meldalor.restriction.domain.usecase.IRestrictionUC

/**
 * Each delegate is created once, at construction, so each interface keeps one object for the view
 * model's whole life.
 */
class BetSettingsDialogViewModel(
  rx: RxEnvironment,
  private val betSettingsUC: IBetSettingsUC,
  private val restrictionUC: IRestrictionUC
): BaseViewModelOld(rx), IBetSettingsDialogViewModel,
   IBetSettingsUC.Presentation by betSettingsUC.createPresentation(),
   IBetSettingsUC.Interaction by betSettingsUC.createInteraction(),
   IRestrictionUC.Interaction by restrictionUC.createInteraction(),
   IRestrictionUC.Presentation by restrictionUC.createPresentation()
