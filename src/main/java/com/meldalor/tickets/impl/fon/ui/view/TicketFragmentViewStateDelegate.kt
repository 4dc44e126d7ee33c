/*
 * Applies TicketViewDelegate's state callbacks to the TicketFragment's views. Content, attachment
 * and error updates are forwarded to fragment methods. The message input and its info-message
 * container are shown, rebuilt or hidden from the input state. Closing, refreshing and toolbar
 * updates act on the router, the swipe-refresh layout and the toolbar widget.
 */
package com.meldalor.tickets.impl.fon.ui.view

import android.view.ViewGroup

import androidx.core.view.isGone
import androidx.core.view.isVisible
import com.solrerix.ui.core.common.vo.IStringVO
import com.meldalor.core.api.data.IErrorData
import com.meldalor.core.impl.fon.ui.dialogcreator.config.DialogContentConfig
import com.meldalor.core.impl.fon.ui.dialogcreator.content.creator.SimpleMessageContentCreator
import com.meldalor.core.support.api.ui.vo.ChatNewMessagesState
import com.meldalor.core.support.api.ui.vo.attachment.ChatAttachmentsState
import com.meldalor.tickets.commons.ui.delegate.TicketViewDelegate
import com.meldalor.tickets.commons.ui.vo.TicketChatNewMessageStateVO
import com.meldalor.tickets.commons.ui.vo.TicketContentVO
import com.meldalor.tickets.commons.ui.vo.TicketToolbarStateVO
import com.meldalor.tickets.impl.fon.R
import com.meldalor.tickets.impl.fon.ui.viewmodel.ITicketViewModel
import com.google.android.material.textview.MaterialTextView

internal class TicketFragmentViewStateDelegate(private val fragment: TicketFragment, viewModel: ITicketViewModel) :
		TicketViewDelegate(viewModel) {

	override fun onContentUpdated(content: TicketContentVO) {
		fragment.updateContent(
			content.items,
			content.scrollToEnd
		)
	}

	override fun onMessageInputTextOverride(text: String?) {
		// A null override clears the input to empty text.
		fragment.newMessageWidget.setText(text.orEmpty())
	}

	override fun onMessageInputStateUpdated(state: TicketChatNewMessageStateVO) {
		when (val messagesState = state.state) {
			ChatNewMessagesState.Hidden -> {
				fragment.availableMessagesContainer.isGone = true
				fragment.newMessageWidget.isGone = true
			}

			is ChatNewMessagesState.Visible -> {
				// With no info messages, the container is hidden but the input widget is still
				// shown below it.
				if (state.infoMessages.isEmpty()) {
					fragment.availableMessagesContainer.isGone = true
				} else {
					// The container is cleared first so that repeated updates rebuild the list
					// instead of appending duplicates.
					fragment.availableMessagesContainer.removeAllViews()
					state.infoMessages.forEach {
						// Creates one text view per message, with its text resolved from the
						// string VO, at 12sp, full width and wrapped height.
						MaterialTextView(fragment.requireContext()).apply {
							text = it.text.get(fragment.requireContext())
							textSize = 12F
						}.also { view ->
							fragment.availableMessagesContainer.addView(
								view,
								ViewGroup.LayoutParams(
									ViewGroup.LayoutParams.MATCH_PARENT,
									ViewGroup.LayoutParams.WRAP_CONTENT,
								),
							)
						}
					}

					fragment.availableMessagesContainer.isVisible = true
				}

				fragment.newMessageWidget.acceptState(messagesState)
				fragment.newMessageWidget.isVisible = true
			}
		}
	}

	override fun onAttachmentsStateUpdated(state: ChatAttachmentsState) {
		fragment.updateAttachmentsState(state)
	}

	override fun onError(errorData: IErrorData) {
		fragment.showError(errorData)
	}

	override fun onMessageSent() {
		fragment.newMessageWidget.clear()
	}

	override fun onTicketClosed() {
		// Shows a success dialog with the closed-successfully message and a single dismiss button.
		fragment.router.obtainDialog(
			dialogCreator = SimpleMessageContentCreator(
				message = IStringVO.Resource(R.string.ticket_closed_successfully),
				config = DialogContentConfig.build {
					title = IStringVO.Resource(R.string.general_success)
					addSimpleDismissButton()
				}
			)
		).show()
	}

	override fun onTicketUpdated() {
		// Stops the pull-to-refresh spinner once the ticket has been updated.
		fragment.swipeToRefreshLayout.isRefreshing = false
	}

	override fun onToolbarStateUpdated(state: TicketToolbarStateVO?) {
		// The toolbar widget may be absent, in which case the update is skipped; a null state is
		// passed through unchanged.
		fragment.ticketToolbarWidget?.acceptState(state)
	}
}
