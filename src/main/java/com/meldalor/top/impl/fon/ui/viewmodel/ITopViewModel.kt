/*
 * Declares the contract between the top screen and its view model: the view observes the LiveData
 * streams here (bundle, quick games, smart filter button, live-only flag, banners, top events) and
 * calls the remaining methods for user actions and loading. It also inherits seven other
 * interfaces, so one implementation must serve the bet bottom sheet, unauthorized controls, tab
 * bar, menu state, quotes bubble and footer as well.
 */
package com.meldalor.top.impl.fon.ui.viewmodel

import androidx.lifecycle.LiveData

import com.meldalor.core.api.ui.vo.IViewObject
import com.meldalor.core.commons.ui.view.viewmodel.IViewModel
import com.meldalor.core.sportbook.api.bubble.IQuotesCountBubbleVMDelegate
import com.meldalor.core.sportbook.api.event.CompositeMarketID
import com.meldalor.core.sportbook.api.event.Event
import com.meldalor.feature.tabbar.api.ui.ITabbarVMDelegate
import com.meldalor.footer.api.ui.IFooterVMDelegate
import com.meldalor.loyalty.commons.ui.vo.BannersState
import com.meldalor.menu.item.type.api.IMenuStateVMDelegate
import com.meldalor.top.impl.fon.ui.data.ExternalTopUIEvent
import com.meldalor.top.impl.fon.ui.data.TopBundleVO
import com.meldalor.top.impl.fon.ui.data.TopSection
import com.meldalor.top.impl.fon.ui.data.TopSpecialSmartFilterButtonState
import com.meldalor.top.impl.fon.ui.delegate.ITopBottomSheetBetVMDelegate
import com.meldalor.unauthorizedcontrols.api.IUnauthorizedControlsVMDelegate

interface ITopViewModel : IViewModel, ITopBottomSheetBetVMDelegate,
    IUnauthorizedControlsVMDelegate, ITabbarVMDelegate, IMenuStateVMDelegate, IQuotesCountBubbleVMDelegate,
    IFooterVMDelegate{

    val bundleVO: LiveData<TopBundleVO>

    fun updateScoreChange(eventID: Int)

    val quickGames: LiveData<List<IViewObject>>

    fun onSectionClicked(section: TopSection)

    fun fetch(withLoading: Boolean)

    val smartFilterButtonState: LiveData<TopSpecialSmartFilterButtonState>

    fun onSmartFilterClicked(smartFilterID: Int)

    val isShowingLiveOnly: LiveData<Boolean>
    /**
     * Takes no argument, so callers request a change rather than pass the wanted value; the
     * current state is read from isShowingLiveOnly.
     */
    fun toggleLiveFilter()

    val bannersState: LiveData<BannersState>

    /**
     * Do tracking of shown loyalty banners
     * @param isEnabled If true, then tracking is enabled, otherwise if false, then tracking is disabled
     * */
    fun acceptLoyaltyBannersTrackingEnabled(isEnabled: Boolean)

    fun onBannerCloseClicked(id: String)

    /**
     * url and imageFileName are nullable, so an implementation must handle a banner click that
     * carries neither.
     */
    fun onBannerClicked(id: String, url: String?, imageFileName: String?)

    fun onEventClicked(event: Event)

    val topEvent: LiveData<List<ExternalTopUIEvent>>
    /**
     * Takes the same Int smart filter id as onSmartFilterClicked but is a separate entry point
     * from a user click.
     */
    fun preselectSmartFilter(smartFilterID: Int)
    fun onMarketClicked(disciplineID: Int, marketID: CompositeMarketID)
    /**
     * The quote is identified by an Int id, whereas onMarketClicked needs both a discipline id and
     * a CompositeMarketID.
     */
    fun onQuoteClicked(event: Event, quoteId: Int)
}
