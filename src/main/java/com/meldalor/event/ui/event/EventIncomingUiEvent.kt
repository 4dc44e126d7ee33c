/*
 * A closed hierarchy of inputs. Cases with no payload are singleton objects and the rest are data
 * classes compared by value. Because the class is sealed, a `when` over it can cover every case
 * without an else branch.
 */
package com.meldalor.event.ui.event

import com.meldalor.core.vo.StringVO
import com.meldalor.data.vo.QuoteVO
import com.meldalor.event.domain.db.CompositeFavoriteTableID
import com.meldalor.event.ui.catalog.EventCatalogTableCompoundID

sealed class EventIncomingUiEvent {

    object RetryFetchDataset : EventIncomingUiEvent()

    data class OnSelectableItemSelected(
        val selectableId: String,
        val selectedItemId: String
    ) : EventIncomingUiEvent()

    /**
     * Omitting smooth passes true, so only callers that want the other behaviour must say so.
     */
    data class OnPageSelectedBySwipe(val index: Int, val smooth: Boolean = true) : EventIncomingUiEvent()

    data class FavoriteTableChanged(val tableId: CompositeFavoriteTableID, val isFavorite: Boolean) : EventIncomingUiEvent()

    data class ToggleTableVisibility(val tableId: EventCatalogTableCompoundID, val isExpanded: Boolean) : EventIncomingUiEvent()

    data class ToggleTableWidgetMode(val tableId: EventCatalogTableCompoundID) : EventIncomingUiEvent()

    data class OnQuoteClicked(val quote: QuoteVO) : EventIncomingUiEvent()

    object ToggleCouponHistory : EventIncomingUiEvent()

    data class OnDescriptionClicked(val title: StringVO, val info: StringVO) : EventIncomingUiEvent()

    /**
     * selectedByUser defaults to true, so a selection not made by the user must pass false
     * explicitly.
     */
    data class OnTabSelected(val id: String, val selectedByUser: Boolean = true) : EventIncomingUiEvent()

    data class OnTopBottomPositionsChanged(
        val topVisiblePosition: Int,
        val bottomVisiblePosition: Int,
        val isChangedByScroll: Boolean
    ) : EventIncomingUiEvent()

    /**
     * id is nullable, so handlers must accept a click that carries no id.
     */
    data class OnAnchorClicked(val id: String?) : EventIncomingUiEvent()

    object ContentVisible : EventIncomingUiEvent()
}
