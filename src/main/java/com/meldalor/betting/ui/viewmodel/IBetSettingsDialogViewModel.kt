/*
 * Joins the base view model contract with both use cases' presentation and interaction contracts,
 * so the dialog sees one type.
 */
package com.meldalor.betting.ui.viewmodel

import com.meldalor.betting.domain.usecase.betsettings.IBetSettingsUC
import com.meldalor.core.ui.viewmodel.contract.IViewModel
import com.meldalor.restriction.domain.usecase.IRestrictionUC

interface IBetSettingsDialogViewModel :
  IViewModel,
  IBetSettingsUC.Presentation,
  IBetSettingsUC.Interaction,
  IRestrictionUC.Interaction,
  IRestrictionUC.Presentation
