/*
 * Applies view-model output to TicketsFragment's views: the filter strip, the ticket list, the
 * support alert, the new-ticket button and error dialogs. It overrides TicketsViewDelegate's
 * handlers, and each override reads or changes the fragment's views directly, so it may only run
 * once those views exist. The filter handler and the alert handler both act on the support alert
 * widget. The first sets the widget's top margin by whether the filter strip shows, and the second
 * recomputes content padding from the alert and can scroll the list.
 */
package com.meldalor.tickets.impl.fon.ui.view

import android.view.View
import android.widget.FrameLayout
import com.solrerix.ui.core.common.ext.dip
import com.solrerix.ui.core.common.ext.isGone
import com.solrerix.ui.core.common.ext.isVisible
import com.solrerix.ui.core.common.vo.IStringVO
import com.meldalor.core.api.data.IErrorData
import com.meldalor.core.api.ui.vo.IViewObject
import com.meldalor.core.impl.fon.ui.dialogcreator.config.DialogContentConfig
import com.meldalor.core.impl.fon.ui.dialogcreator.content.creator.SimpleErrorWithContactsContentCreator
import com.meldalor.core.uikit.widgets.alert.AlertVO
import com.meldalor.tickets.commons.ui.delegate.TicketsViewDelegate
import com.meldalor.tickets.impl.fon.R
import com.meldalor.tickets.impl.fon.ui.viewmodel.ITicketsViewModel
import com.gojuno.koptional.None
import com.gojuno.koptional.Optional
import com.gojuno.koptional.Some

internal class TicketsFragmentViewDelegate(
    private val fragment: TicketsFragment,
    model: ITicketsViewModel
) : TicketsViewDelegate(model) {

    override fun onTicketFiltersRetrieved(items: Optional<List<IViewObject>>) {
        when (items) {
            is Some -> {
                // A non-empty list shows the strip and moves the alert 52dp down to clear it. An
                // empty list hides the strip but leaves the alert's margin as it was.
                if (items.value.isNotEmpty()) {
                    fragment.updateFilters(items.value)
                    // The visibility checks skip writing a state the view already has.
                    if (!fragment.filterContainer.isVisible) fragment.filterContainer.visibility = View.VISIBLE
                    val params = fragment.supportAlertWidget.layoutParams as FrameLayout.LayoutParams
                    // Only the top margin changes, because the other three margins are read back
                    // and kept.
                    params.setMargins(params.leftMargin, fragment.supportAlertWidget.dip(52), params.rightMargin, params.bottomMargin)
                } else {
                    val container = fragment.filterContainer
                    if (!container.isGone) container.visibility = View.GONE
                }
            }
            // With no filter data at all, the strip is hidden and the alert's top margin drops to
            // 8dp.
            None -> {
                val container = fragment.filterContainer
                if (!container.isGone) container.visibility = View.GONE
                val params = fragment.supportAlertWidget.layoutParams as FrameLayout.LayoutParams
                params.setMargins(params.leftMargin, fragment.supportAlertWidget.dip(8), params.rightMargin, params.bottomMargin)
            }
        }
    }

    override fun onTicketsRetrieved(items: List<IViewObject>) {
        fragment.updateTickets(items)
    }

    override fun onAlertRetrieved(item: Optional<AlertVO>) {
        fragment.updateAlert(item)
        // This runs after updateAlert, so the padding is worked out from the alert as just
        // updated.
        fragment.contentViewPaddingUpdater.updateTopPadding(listOf(fragment.supportAlertWidget))

        // The scroll is posted with a 100 ms delay instead of running at once, so it comes after
        // the current updates are handled.
        if (fragment.supportAlertWidget.isVisible) {
            // Bring the list back to the top once the alert is shown
            fragment.ticketsRcv.postDelayed({ fragment.ticketsRcv.scrollToPosition(0) }, 100L)
        }
    }

    /**
     * A hidden button uses GONE rather than INVISIBLE, so it gives up its layout space.
     */
    override fun onNewTicketButtonVisibilityChanged(showTicketButton: Boolean) {
        val button = fragment.createNewTicketBtn
        if (showTicketButton) {
            if (!button.isVisible) button.visibility = View.VISIBLE
        } else if (!button.isGone) {
            button.visibility = View.GONE
        }
    }

    /**
     * Shows a dialog titled with R.string.err whose message is the error's UI description.
     * requireContext throws if the fragment is not attached to a context.
     */
    override fun onError(errorData: IErrorData) {
        fragment
            .router
            .obtainDialog(
                dialogCreator = SimpleErrorWithContactsContentCreator(
                    context = fragment.requireContext(),
                    message = IStringVO.Plain(errorData.getUiDescription(fragment.requireContext())),
                    config = DialogContentConfig.Builder().apply { title = IStringVO.Resource(R.string.err) }.build()
                )
            )
            .show()
    }
}
