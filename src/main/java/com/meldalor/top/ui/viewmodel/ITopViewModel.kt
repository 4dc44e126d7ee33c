/*
 * Declares a contract extending IViewModel, ITopUC with its Interaction, IBetSettingsUC's
 * Interaction and Presentation, and ITopBottomSheetBetVMDelegate, then adds LiveData streams for
 * events, the bundle and banners.
 */
package com.meldalor.top.ui.viewmodel

import androidx.lifecycle.LiveData

import com.meldalor.android.ui.vo.IViewObject
import com.meldalor.betting.domain.usecase.betsettings.IBetSettingsUC
import com.meldalor.core.ui.viewmodel.contract.IViewModel
import com.meldalor.top.domain.usecase.ITopUC
import com.meldalor.top.ui.delegate.ITopBottomSheetBetVMDelegate
import com.meldalor.top.ui.event.ExternalTopUIEvent
import com.meldalor.top.ui.vo.TopBundleVO

interface ITopViewModel : IViewModel,
    ITopUC,
    ITopUC.Interaction,
    ITopBottomSheetBetVMDelegate,
    IBetSettingsUC.Interaction,
    IBetSettingsUC.Presentation {

    val topEvent: LiveData<List<ExternalTopUIEvent>>
    val bundleVO: LiveData<TopBundleVO>
    val banners: LiveData<List<IViewObject>>

    fun goToEvent(eventID: Int)

    /**
     * subeventId and flexParam are nullable, so implementations must handle a missing value for
     * either.
     */
    fun selectQuote(eventId: Int, subeventId: Int?, quoteId: Int, flexParam: Boolean?)

    fun acceptLoyaltyBannersTrackingEnabled(isEnabled: Boolean)

}
