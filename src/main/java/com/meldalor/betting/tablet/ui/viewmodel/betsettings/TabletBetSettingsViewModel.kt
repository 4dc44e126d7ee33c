/*
 * Builds the tablet bet settings view model by forwarding the members of each use-case contract to
 * objects that the matching use case creates.
 */
package com.meldalor.betting.tablet.ui.viewmodel.betsettings

import com.meldalor.betting.domain.usecase.betsettings.IBetSettingsUC
import com.meldalor.core.ui.viewmodel.impl.BaseViewModelOld
import com.meldalor.data.util.RxEnvironment
import com.meldalor.restriction.domain.usecase.IRestrictionUC

/**
 * Each create call runs once, at construction, and the object it returns then receives every call
 * made through that contract.
 */
class TabletBetSettingsViewModel(
    rx: RxEnvironment,
    private val betSettingsUC: IBetSettingsUC,
    private val restrictionUC: IRestrictionUC
) : BaseViewModelOld(rx), ITabletBetSettingsViewModel,
    IBetSettingsUC.Presentation by betSettingsUC.createPresentation(),
    IBetSettingsUC.Interaction by betSettingsUC.createInteraction(),
    IRestrictionUC.Interaction by restrictionUC.createInteraction(),
    IRestrictionUC.Presentation by restrictionUC.createPresentation()
