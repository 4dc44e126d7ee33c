/*
 * Declares what the tablet line view model gives its fragment: observable line items, the
 * visibility of the remove-all-favourites action and anchor disciplines, along with the actions
 * the view calls. Through its parent interfaces it also takes on compound bet, bet settings, event
 * subscription, tab filter and quote toggle contracts.
 */
package com.meldalor.line.tablet.ui.viewmodel

import androidx.lifecycle.LiveData

import com.meldalor.betting.domain.usecase.betplace.compound.ICompoundBetUC
import com.meldalor.betting.domain.usecase.betsettings.IBetSettingsUC
import com.meldalor.betting.ui.view.contract.betplace.IBetQuoteToggle
import com.meldalor.core.ui.viewmodel.contract.IViewModel
import com.meldalor.core.commons.utils.livedata.LiveDataWithSubscription
import com.meldalor.data.resource.Resource
import com.meldalor.line.tablet.ui.vo.TabletLineItemsWrapper
import com.meldalor.line.tablet.ui.vo.anchor.TabletAnchorDataBundle
import com.meldalor.line.ui.filter.LineFilterFactory
import com.meldalor.line.ui.viewmodel.delegate.ILineTabFilterDelegate
import com.meldalor.sdk.tablet.line.util.EventHandler
import com.meldalor.subscription.domain.usecase.IEventSubscriptionUC
import com.gojuno.koptional.Optional

interface ITabletLineViewModel : IViewModel, ICompoundBetUC.Interaction, IBetSettingsUC.Presentation,
    IEventSubscriptionUC.Interaction,
    ILineTabFilterDelegate, IBetQuoteToggle {

    val lineEvents: LiveDataWithSubscription<Resource<TabletLineItemsWrapper>>
    val removeAllFavoriteVisibility: LiveData<Boolean>

    /**
     * Attach and detach take the same EventHandler, so a table attached here can be matched when
     * it is later detached.
     */
    fun onTableAttached(eventHandler: EventHandler)
    fun onTableDetached(eventHandler: EventHandler)
    fun removeAllFavorites()
    fun retry()
    fun searchTextChanged(text: String)
    fun toggleTable(event: EventHandler)

    val anchorDisciplines: LiveData<TabletAnchorDataBundle>

    fun selectAnchor(disciplineId: Int)

    /**
     * Optional lets the view pass an empty value instead of null when no filter is chosen.
     */
    fun selectLineFilter(filter: Optional<LineFilterFactory.Data>)
}
