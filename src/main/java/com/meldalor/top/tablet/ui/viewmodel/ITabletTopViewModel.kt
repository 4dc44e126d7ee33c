/*
 * Defines the contract for the tablet top screen's view model. It combines the top use case and
 * its interaction side, compound-bet interaction, and bet-settings presentation and interaction.
 * It adds loyalty-banner tracking controls, a banner stream and per-cell quote toggling.
 */
package com.meldalor.top.tablet.ui.viewmodel

import androidx.lifecycle.LiveData

import com.meldalor.betting.domain.usecase.betplace.compound.ICompoundBetUC
import com.meldalor.betting.domain.usecase.betsettings.IBetSettingsUC
import com.meldalor.core.ui.viewmodel.contract.IViewModel
import com.meldalor.loyalty.ui.vo.LoyaltyEntityVO
import com.meldalor.sdk.top.model.CellDTO
import com.meldalor.sdk.top.model.TopEventDTO
import com.meldalor.top.domain.usecase.ITopUC

interface ITabletTopViewModel : IViewModel, ITopUC, ITopUC.Interaction, ICompoundBetUC.Interaction, IBetSettingsUC.Presentation, IBetSettingsUC.Interaction {
    fun startTrackingLoyaltyBanners()
    fun stopTrackingLoyaltyBanners()
    fun getLoyaltyBanners(): LiveData<List<LoyaltyEntityVO.Banner>>
    fun toggleQuote(event: TopEventDTO, cell: CellDTO)
}
