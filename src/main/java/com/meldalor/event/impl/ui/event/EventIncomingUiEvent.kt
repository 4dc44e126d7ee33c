/*
 * A sealed hierarchy of the inputs a UI layer sends inward: data classes carry the values a
 * handler needs, and singleton objects stand for signals without arguments, so a `when` over the
 * type can be exhaustive.
 */
package com.meldalor.event.impl.ui.event

import com.solrerix.ui.core.common.vo.IStringVO
import com.meldalor.core.sportbook.api.quote.domain.Quote
import com.meldalor.event.api.domain.db.CompositeFavoriteTableID
import com.meldalor.event.commons.ui.model.EventCatalogTableCompoundID
import com.meldalor.event.impl.ui.model.ScrollDirection

sealed class EventIncomingUiEvent {

    data class OnSelectableItemSelected(
        val selectableId: String,
        val selectedItemId: String
    ) : EventIncomingUiEvent()

    object ContentVisible : EventIncomingUiEvent()

    object RetryFetchDataset : EventIncomingUiEvent()

    /**
     * The smooth flag defaults to true, so a call giving only the index asks for a smooth page
     * change.
     */
    data class OnPageSelectedBySwipe(
        val index: Int,
        val smooth: Boolean = true
    ) : EventIncomingUiEvent()

    data class FavoriteTableChanged(
        val tableId: CompositeFavoriteTableID,
        val isFavorite: Boolean
    ) : EventIncomingUiEvent()

    data class ToggleTableVisibility(
        val tableId: EventCatalogTableCompoundID,
        val isExpanded: Boolean
    ) : EventIncomingUiEvent()

    data class ToggleTableWidgetMode(
        val tableId: EventCatalogTableCompoundID
    ) : EventIncomingUiEvent()

    data class OnQuoteClicked(val quote: Quote) : EventIncomingUiEvent()

    /**
     * The payload arrives as a raw JSON string; nothing here parses or checks it.
     */
    data class OnWebQuoteClicked(
        val json: String
    ) : EventIncomingUiEvent()

    data class OnDescriptionClicked(
        val title: IStringVO,
        val info: IStringVO
    ) : EventIncomingUiEvent()

    /**
     * A caller passing only an id gets selectedByUser true, so a selection made from code must
     * pass false.
     */
    data class OnTabSelected(
        val id: String,
        val selectedByUser: Boolean = true
    ) : EventIncomingUiEvent()

    data class OnTopBottomPositionsChanged(
        val topVisiblePosition: Int,
        val bottomVisiblePosition: Int,
        val isChangedByScroll: Boolean,
        val scrollDirection: ScrollDirection
    ) : EventIncomingUiEvent()

    /**
     * The id is nullable, so a handler has to cover an anchor without one.
     */
    data class OnAnchorClicked(val id: String?): EventIncomingUiEvent()
    object OnSubmarketScrolled : EventIncomingUiEvent()
    object ToggleCouponHistory : EventIncomingUiEvent()
    object OnPopularsClicked : EventIncomingUiEvent()
}
