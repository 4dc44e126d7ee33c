/*
 * Merges the bet settings and restriction use cases' presentation and interaction contracts with
 * the base view model contract into one tablet screen type.
 */
package com.meldalor.betting.tablet.ui.viewmodel.betsettings

import com.meldalor.betting.domain.usecase.betsettings.IBetSettingsUC
import com.meldalor.core.ui.viewmodel.contract.IViewModel
import com.meldalor.restriction.domain.usecase.IRestrictionUC

interface ITabletBetSettingsViewModel: IViewModel, IBetSettingsUC.Presentation, IBetSettingsUC.Interaction,
    IRestrictionUC.Interaction, IRestrictionUC.Presentation
