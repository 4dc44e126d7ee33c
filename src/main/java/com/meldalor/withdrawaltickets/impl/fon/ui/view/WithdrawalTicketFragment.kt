/*
 * Shows a withdrawal ticket's chat screen. The view model pushes toolbar state, a list of view
 * objects and one-off events through LiveData. The fragment draws them into an Epoxy recycler, a
 * custom toolbar widget and modal dialogs. User actions (retry, sign-in, downloading or opening
 * attachments, link taps, closing the ticket) go back to the view model or to the router. The
 * error and file helpers share one dialog field, so a new message replaces the one on screen.
 * Link-handling subscriptions are collected in one container and disposed in onDestroy.
 */
package com.meldalor.withdrawaltickets.impl.fon.ui.view

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.appcompat.widget.Toolbar
import androidx.lifecycle.ViewModel
import com.airbnb.epoxy.EpoxyRecyclerView
import com.solrerix.ui.core.common.ext.getPayload
import com.solrerix.ui.core.common.ext.open
import com.solrerix.ui.core.common.vo.IStringVO
import com.meldalor.core.api.data.IErrorData
import com.meldalor.core.api.data.dateformat.IDateFormatFactory
import com.meldalor.core.api.ui.vo.IViewObject
import com.meldalor.core.impl.fon.ext.handleUriWithDefaultHandler
import com.meldalor.core.impl.fon.ui.dialogcreator.config.DialogContentConfig
import com.meldalor.core.impl.fon.ui.dialogcreator.content.creator.SimpleMessageContentCreator
import com.meldalor.core.impl.fon.ui.toolbar.ToolbarParams
import com.meldalor.core.support.api.domain.ChatAttachmentMessageItem
import com.meldalor.dialog.android.api.IDialog
import com.meldalor.navigation.api.domain.IIntentHandler
import com.meldalor.navigation.api.screen.config.ScreenChainConfig
import com.meldalor.navigation.api.screen.properties.ScreenRole
import com.meldalor.signin.api.ui.data.SignInPayload
import com.meldalor.tickets.impl.fon.ui.widget.TicketToolbarWidget
import com.meldalor.withdrawaltickets.api.ui.data.WithdrawalTicketPayload
import com.meldalor.withdrawaltickets.impl.fon.R
import com.meldalor.withdrawaltickets.impl.fon.ui.event.ExternalTicketEvent
import com.meldalor.withdrawaltickets.impl.fon.ui.viewmodel.IWithdrawalTicketViewModel
import com.meldalor.withdrawaltickets.impl.fon.ui.viewmodel.WithdrawalTicketViewModel
import dagger.hilt.android.AndroidEntryPoint
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.rxkotlin.addTo
import java.io.File
import javax.inject.Inject
import kotlin.reflect.KClass
import timber.log.Timber

@AndroidEntryPoint
class WithdrawalTicketFragment : Hilt_WithdrawalTicketFragment() {

	companion object {

		/**
		 * Stores the payload as a Parcelable under the "payload" key of the arguments Bundle,
		 * which Android keeps across fragment recreation.
		 */
		fun instantiate(
			payload: WithdrawalTicketPayload,
		) = WithdrawalTicketFragment().apply {
			arguments = Bundle().apply {
				putParcelable("payload", payload)
			}
		}
	}

	/**
	 * Tells the base class which ViewModel class to create for this screen.
	 */
	override val viewModelClass: KClass<out ViewModel>
		get() = WithdrawalTicketViewModel::class

	val payload: WithdrawalTicketPayload by getPayload()

	@Inject
	lateinit var intentHandler: IIntentHandler

	@Inject
	lateinit var dateFormatFactory: IDateFormatFactory

	private lateinit var chatWidget: EpoxyRecyclerView

	/**
	 * Null until createToolbar gets a non-null toolbar from the base class; toolbar states that
	 * arrive while it is null are dropped.
	 */
	private var ticketToolbarWidget: TicketToolbarWidget? = null

	/**
	 * Holds the message dialog shown by the error and file helpers so the next one can dismiss it
	 * first; the close-confirmation dialog is never stored here.
	 */
	private var dialog: IDialog? = null

	/**
	 * Disposed only in onDestroy, not when the view is destroyed, so link subscriptions can
	 * outlive the view.
	 */
	private val compositeDisposable = CompositeDisposable()

	/**
	 * The title stays empty; the toolbar content comes from the ticket widget added in
	 * createToolbar.
	 */
	override fun toolbarParams() = ToolbarParams(title = "")

	override fun createUi(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?) =
		inflater.inflate(R.layout.f_ticket, container, false).also {
			chatWidget = it.findViewById(R.id.recycler_view)
			chatWidget.itemAnimator = null // чтобы анимация при изменении элементов не была
		}

	override fun setupUi(view: View, savedInstanceState: Bundle?) {
		viewModel.toolbarState.observe(viewLifecycleOwner) { ticketToolbarWidget?.acceptState(it.toNullable()) }

		viewModel.items.observe(viewLifecycleOwner) { items ->
			renderItems(items)
		}

		// Each event maps to one UI reaction: the three file-upload errors share showDialog with
		// different title resources, and ShowGlobalLoading shows or hides the router's blocking
		// progress dialog.
		viewModel.externalEvents.observe(viewLifecycleOwner) { event ->
			when (event) {
				is ExternalTicketEvent.ShowError -> showErrorDialog(event.errorData)
				is ExternalTicketEvent.OpenFile -> onAttachmentOpenClickListener(event.file)
				is ExternalTicketEvent.ShowFileTooLarge -> showDialog(IStringVO.Resource(R.string.err_file_upload_too_large_title), event.content)
				is ExternalTicketEvent.ShowFileWrongExtension -> showDialog(
					IStringVO.Resource(R.string.err_file_upload_illegal_extension_title),
					event.content
				)
				is ExternalTicketEvent.ShowFileEmptyExtension -> showDialog(
					IStringVO.Resource(R.string.err_file_upload_empty_extension_title),
					event.content
				)
				is ExternalTicketEvent.ShowGlobalLoading -> if (event.visible) router.showBlockingProgressDialog() else router.hideBlockingProgressDialog()
			}
		}
	}

	override fun onStart() {
		super.onStart()
		// Refetches on every start, including a return from the background, without a loading
		// indicator; the retry button asks for one instead.
		viewModel.fetchInfo(withLoading = false)
	}

	override fun onDestroy() {
		compositeDisposable.dispose()
		super.onDestroy()
	}

	override fun createToolbar(toolbarParams: ToolbarParams): Toolbar? {
		return super.createToolbar(toolbarParams)?.apply {
			ticketToolbarWidget = TicketToolbarWidget(requireContext())
			// -1 is MATCH_PARENT for both width and height, so the widget fills the toolbar.
			addView(ticketToolbarWidget, -1, -1)
		}
	}

	private fun renderItems(items: List<IViewObject>) {
		// Rebuilds the Epoxy models from the full item list and passes this fragment, which
		// exposes the public click handlers below.
		chatWidget.withModels(WithdrawalTicketModelsBuilder(items, this@WithdrawalTicketFragment))
	}

	fun onRetryClickListener() {
		viewModel.fetchInfo(withLoading = true)
	}

	fun onAuthClickListener() {
		router.openScreen(SignInPayload())
	}

	fun onAttachmentDownloadClickListener(item: ChatAttachmentMessageItem.NotLoaded) = viewModel.downloadAttachment(item.id)

	fun onAttachmentOpenClickListener(file: File) {
		// If open reports failure, a dialog names the file's extension, for example "pdf" for
		// report.pdf.
		if (!file.open(requireContext(), appMetaInfo.applicationId)) {
			showUnknownFileExtension(file.extension)
		}
	}

	fun onUrlClicked(url: String) {
		try {
			// A screen shown as a modal opens the link with ForwardModal; any other role uses a
			// plain Forward.
			val screenChainConfig = when (role) {
				is ScreenRole.Modal -> ScreenChainConfig.ForwardModal()
				else -> ScreenChainConfig.Forward()
			}

			intentHandler
				.handleUriWithDefaultHandler(requireContext(), router, url, null, screenChainConfig)
				.subscribe()
				.addTo(compositeDisposable)
		} catch (e: Exception) {
			Timber.e(e)
		}
	}

	private fun showErrorDialog(errorData: IErrorData) {
		// Dismisses the dialog from an earlier event, so at most one of these messages is on
		// screen.
		dialog?.dismiss()
		dialog = router.obtainDialog(
			SimpleMessageContentCreator(
				message = IStringVO.Plain(errorData.getUiDescription(requireContext())),
				config = DialogContentConfig.Builder().apply {
					title = IStringVO.Resource(R.string.err)
					addSimpleDismissButton(IStringVO.Resource(R.string.general_ok))
				}.build()
			)
		)
		// Cannot be cancelled, so the OK button is the only way to close it.
		dialog?.setCancelable(false)
		dialog?.show()
	}

	private fun showDialog(caption: IStringVO, content: IStringVO) {
		dialog?.dismiss()
		dialog = router.obtainDialog(
			SimpleMessageContentCreator(
				message = content,
				config = DialogContentConfig.Builder().apply {
					title = caption
					addSimpleDismissButton(IStringVO.Resource(R.string.general_ok))
				}.build()
			)
		)
		dialog?.setCancelable(false)
		dialog?.show()
	}

	private fun showUnknownFileExtension(ext: String) {
		dialog?.dismiss()
		dialog = router.obtainDialog(
			SimpleMessageContentCreator(
				message = IStringVO.Resource(R.string.err_program_with_extension_not_found, ext),
				config = DialogContentConfig.Builder().apply {
					title = IStringVO.Resource(R.string.err)
					addSimpleDismissButton(IStringVO.Resource(R.string.general_ok))
				}.build()
			)
		)
		dialog?.setCancelable(false)
		dialog?.show()
	}

	/**
	 * Not stored in dialog, so it neither dismisses nor is dismissed by the message dialogs; the
	 * ticket closes only when the primary button is pressed.
	 */
	fun showTicketCloseConfirmationDialog() {
		router.obtainDialog(
			SimpleMessageContentCreator(
				message = IStringVO.Resource(R.string.ticket_close_content),
				config = DialogContentConfig.Builder().apply {
					title = IStringVO.Resource(R.string.ticket_close_title)
					addPrimaryButton(text = IStringVO.Resource(R.string.tickets_action_close_3)) { viewModel.closeTicket() }
				}.build()
			)
		).show()
	}
}
