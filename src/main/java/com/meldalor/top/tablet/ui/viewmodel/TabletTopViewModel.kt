/*
 * Implements the tablet top view model mostly by Kotlin interface delegation. ITopUC calls go
 * straight to the injected use case. The interaction and presentation interfaces go to objects
 * that each use case creates once, while the view model is being constructed. Loyalty-banner
 * tracking is switched on and off by forwarding a flag to the banners use case. Banners are
 * exposed to observers as LiveData.
 */
package com.meldalor.top.tablet.ui.viewmodel

import androidx.lifecycle.MutableLiveData

import com.meldalor.android.async.ISchedulerProvider
import com.meldalor.betting.domain.usecase.betplace.compound.ICompoundBetUC
import com.meldalor.betting.domain.usecase.betplace.core.adapter.ICouponItemCreator
import com.meldalor.betting.domain.usecase.betsettings.IBetSettingsUC
import com.meldalor.core.ui.viewmodel.impl.BaseViewModel
import com.meldalor.data.util.RxEnvironment
import com.meldalor.data.util.scopes.IScopesProvider
import com.meldalor.data.wrapper.AppFeatures
import com.meldalor.loyalty.domain.usecase.IBannersUC
import com.meldalor.loyalty.ui.vo.LoyaltyEntityVO
import com.meldalor.sdk.top.model.CellDTO
import com.meldalor.sdk.top.model.TopEventDTO
import com.meldalor.top.domain.usecase.ITopUC

class TabletTopViewModel(
    rx: RxEnvironment,
    private val topUC: ITopUC,
    private val couponItemCreator: ICouponItemCreator<TopEventDTO, CellDTO>,
    private val compoundBetUC: ICompoundBetUC,
    private val betSettingsUC: IBetSettingsUC,
    private val bannersUC: IBannersUC,
    private val appFeatures: AppFeatures,
    scopesProvider: IScopesProvider,
    schedulersProvider: ISchedulerProvider
) : BaseViewModel(scopesProvider, schedulersProvider), ITabletTopViewModel,
    ITopUC by topUC,
    ITopUC.Interaction by topUC.createInteraction(),
    ICompoundBetUC.Interaction by compoundBetUC.createInteraction(rx),
    IBetSettingsUC.Presentation by betSettingsUC.createPresentation(),
    IBetSettingsUC.Interaction by betSettingsUC.createInteraction() {

    /**
     * Holds the banner list handed to observers; it starts with no value, so observers receive
     * nothing until something sets it.
     */
    private val loyaltyBanners: MutableLiveData<List<LoyaltyEntityVO.Banner>> = MutableLiveData()

    /**
     * Start and stop send true and false to the same tracking flag on the banners use case.
     */
    override fun startTrackingLoyaltyBanners() {
        bannersUC.acceptLoyaltyBannersTrackingEnabled(true)
    }

    override fun stopTrackingLoyaltyBanners() {
        bannersUC.acceptLoyaltyBannersTrackingEnabled(false)
    }

    override fun getLoyaltyBanners(): MutableLiveData<List<LoyaltyEntityVO.Banner>> = loyaltyBanners

    override fun toggleQuote(event: TopEventDTO, cell: CellDTO) {
    }
}
