/*
 * Shows one support ticket as a conversation screen, with a message list, a strip of pending
 * attachments, a composer, a custom toolbar widget and pull-to-refresh. createUi inflates the
 * layout, keeps the views in lateinit fields and routes user input to the view model.
 * onViewStateRestored then attaches a view-state delegate that observes the view model and calls
 * back into the internal update and show methods here. That order matters: the views must be
 * assigned before the delegate can push state into them. Rx subscriptions from file picking and
 * link handling share one CompositeDisposable, which is cleared only in onDestroy.
 */
package com.meldalor.tickets.impl.fon.ui.view

import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.webkit.URLUtil
import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.contract.ActivityResultContracts
import androidx.appcompat.widget.Toolbar
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout
import com.airbnb.epoxy.EpoxyRecyclerView
import com.solrerix.ui.core.common.ext.dip
import com.solrerix.ui.core.common.ext.getColorAttr
import com.solrerix.ui.core.common.ext.hideKeyboard
import androidx.core.view.isGone
import androidx.core.view.isVisible
import com.solrerix.ui.core.common.ext.pickFile
import com.solrerix.ui.core.common.ext.resolveFiles
import com.solrerix.ui.core.common.vo.IStringVO
import com.meldalor.core.api.data.IErrorData
import com.meldalor.core.api.ui.vo.IViewObject
import com.meldalor.core.clock.api.IClock
import com.meldalor.core.commons.payload.SupportContainerPayload
import com.meldalor.core.commons.payload.TicketPayload
import com.meldalor.core.config.api.domain.IAppFeatures
import com.meldalor.core.impl.fon.ui.fragment.BaseFragment
import com.meldalor.core.impl.fon.ext.handleUriWithDefaultHandler
import com.meldalor.core.impl.fon.ui.dialogcreator.config.DialogContentConfig
import com.meldalor.core.impl.fon.ui.dialogcreator.content.creator.SimpleErrorWithContactsContentCreator
import com.meldalor.core.impl.fon.ui.dialogcreator.content.creator.SimpleMessageContentCreator
import com.meldalor.core.impl.fon.ui.toolbar.ToolbarParams
import com.meldalor.core.support.api.ui.vo.attachment.ChatAttachmentsState
import com.meldalor.core.support.impl.fon.ui.widget.NewMessageWidget
import com.meldalor.footer.api.ui.IFooterVMDelegate
import com.meldalor.footer.api.ui.IFooterViewDelegate
import com.meldalor.footer.impl.fon.ui.FooterViewDelegate
import com.meldalor.helpcenter.api.ui.data.HelpCenterPayload
import com.meldalor.navigation.api.domain.IIntentHandler
import com.meldalor.navigation.api.screen.config.ScreenChainConfig
import com.meldalor.navigation.api.screen.properties.ScreenRole
import com.meldalor.tickets.commons.ui.delegate.ITicketViewDelegate
import com.meldalor.tickets.commons.ui.vo.TicketHeaderVO
import com.meldalor.tickets.commons.ui.vo.internal.ScrollType
import com.meldalor.tickets.impl.fon.R
import com.meldalor.tickets.impl.fon.ui.viewmodel.ITicketViewModel
import com.meldalor.tickets.impl.fon.ui.viewmodel.TicketViewModel
import com.meldalor.tickets.impl.fon.ui.widget.BackToTicketsWidget
import com.meldalor.tickets.impl.fon.ui.widget.TicketToolbarWidget
import com.meldalor.tickets.impl.fon.ui.widget.internal.TicketMessageRenderer
import dagger.hilt.android.AndroidEntryPoint
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.rxkotlin.addTo
import javax.inject.Inject
import timber.log.Timber

@AndroidEntryPoint(BaseFragment::class)
class TicketFragment : Hilt_TicketFragment() {

    /**
     * Read once on first access from the key written by instantiate; the non-null assertion throws
     * if the fragment was built without that argument.
     */
    val payload: TicketPayload by lazy { requireArguments().getParcelable<TicketPayload>("payload")!! }

    @Inject
    lateinit var clock: IClock

    @Inject
    lateinit var appFeatures: IAppFeatures

    @Inject
    lateinit var intentHandler: IIntentHandler

    /**
     * Assigned only in createToolbar, and only when the base class returns a toolbar, so reading
     * it before then, or without a toolbar, throws.
     */
    internal lateinit var ticketToolbarWidget: TicketToolbarWidget

    internal lateinit var newMessageWidget: NewMessageWidget
    internal lateinit var messagesRcv: EpoxyRecyclerView
    internal lateinit var availableMessagesContainer: ViewGroup
    private lateinit var attachmentsDivider: View
    internal lateinit var attachmentsRcv: EpoxyRecyclerView
    internal lateinit var swipeToRefreshLayout: SwipeRefreshLayout
    internal lateinit var footerViewDelegate: IFooterViewDelegate
    private lateinit var backToTicketsWidget: BackToTicketsWidget

    private lateinit var ticketDelegate: ITicketViewDelegate

    internal lateinit var ticketMessageRenderer: TicketMessageRenderer

    /**
     * Registered as a field initializer so the launcher exists before the fragment starts, which
     * the Activity Result API requires; the picked files are resolved against the activity and
     * handed to the view model.
     */
    private val getFilesContract: ActivityResultLauncher<Intent> =
        registerForActivityResult(ActivityResultContracts.StartActivityForResult()) { result ->
            viewModel.addAttachments(requireActivity().resolveFiles(result))
        }
    /**
     * Square size for attachment items, set on every view creation; it is internal so the helpers
     * given this fragment can read it.
     */
    internal lateinit var attachmentLayoutParams: ViewGroup.LayoutParams

    private val disposables = CompositeDisposable()

    companion object {
        // Stores the payload under the same "payload" key that the lazy payload property reads, so
        // screens should be created through this factory.
        fun instantiate(payload: TicketPayload): TicketFragment {
            val fragment = TicketFragment()
            val args = Bundle()
            args.putParcelable("payload", payload)
            fragment.arguments = args
            return fragment
        }
    }

    override fun toolbarParams(): ToolbarParams {
        // Empty title, because the ticket header is drawn by the custom widget added in
        // createToolbar.
        return ToolbarParams(title = "")
    }

    override fun createUi(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        val view = inflater.inflate(R.layout.f_ticket_2, container, false)

        // 88 dp converted to pixels for the current density, for example 264 px on a 3x screen.
        val size = view.dip(88)
        attachmentLayoutParams = ViewGroup.LayoutParams(
            size,
            size
        )

        backToTicketsWidget = view.findViewById<BackToTicketsWidget>(R.id.back_to_tickets_widget).apply {
            if (!payload.backToTicketsIsAvailable) {
                isVisible = true
            } else {
                isGone = true
            }

            // Opens the support container with the tickets list preselected.
            setOnClickListener {
                routeBackToTickets()
            }
        }

        swipeToRefreshLayout = view.findViewById(R.id.swipe_to_refresh_layout)
        messagesRcv = view.findViewById(R.id.messages_rcv)
        availableMessagesContainer = view.findViewById(R.id.available_messages_container)
        attachmentsDivider = view.findViewById(R.id.attachments_divider)
        attachmentsRcv = view.findViewById(R.id.attachments_rcv)
        newMessageWidget = view.findViewById(R.id.new_message_widget)

        swipeToRefreshLayout.setProgressBackgroundColorSchemeColor(requireContext().getColorAttr(R.attr.color_white_100))
        swipeToRefreshLayout.setColorSchemeColors(requireContext().getColorAttr(R.attr.color_accent_key_100))
        swipeToRefreshLayout.setOnRefreshListener {
            // Sets the spinner explicitly before the request; this screen has no code that clears
            // it, so that is left to the observing delegate.
            swipeToRefreshLayout.isRefreshing = true
            viewModel.requestTicket()
        }

        // Removing the item animator stops the default change animations when the Epoxy models are
        // rebuilt; fixed size lets RecyclerView skip relayout of itself when its items change.
        messagesRcv.itemAnimator = null
        messagesRcv.layoutManager = LinearLayoutManager(requireContext())
        messagesRcv.setHasFixedSize(true)
        attachmentsRcv.itemAnimator = null
        attachmentsRcv.setHasFixedSize(true)
        attachmentsRcv.layoutManager = LinearLayoutManager(requireContext(), RecyclerView.HORIZONTAL, false)

        // Every text change is pushed to the view model, so the view model holds the draft that
        // sendMessage later sends.
        newMessageWidget.onTextChangedListener = viewModel::updateInputMessage
        newMessageWidget.onAttachClickListener = ::attachFile
        // The keyboard is hidden before sending so it does not cover the updated list.
        newMessageWidget.onSendMessageClickListener = {
            newMessageWidget.hideKeyboard()
            viewModel.sendMessage()
        }
        ticketMessageRenderer = TicketMessageRenderer(
            context = requireContext(),
            originBaseUrl = appFeatures.siteBaseUrl,
            domainBaseUrl = appFeatures.staticUrl,
            onOpenUrlListener = ::onUrlClicked
        )

        // The cast throws ClassCastException unless the ticket view model also implements the
        // footer contract; no footer widget is passed, so the delegate works only through the view
        // model and router.
        val vmDelegate = viewModel as IFooterVMDelegate
        footerViewDelegate = FooterViewDelegate(
            vmDelegate = vmDelegate,
            footerWidget = null,
            router = router,
            rxScopeProvider = rxScopeProvider,
            intentHandler = intentHandler,
            context = requireContext(),
            role = role,
            lifecycleOwner = viewLifecycleOwner,
        )

        return view
    }

    override fun onViewStateRestored(savedInstanceState: Bundle?) {
        super.onViewStateRestored(savedInstanceState)

        // Rebuilt for each new view and bound to the view lifecycle, so observation stops when the
        // view is destroyed while the fragment may live on.
        ticketDelegate = TicketFragmentViewStateDelegate(this, viewModel)
        ticketDelegate.observe(viewLifecycleOwner)
    }

    internal fun updateContent(messagesList: List<IViewObject>, scrollToEnd: ScrollType? = null) {
        // Epoxy rebuilds the whole message model list; scrollToEnd, when given, lets the model
        // builder scroll after the update.
        messagesRcv.withModels(TicketUpdateContentModels(messagesList, scrollToEnd, this))
    }

    internal fun updateAttachmentsState(attachmentsState: ChatAttachmentsState) {
        // Only the Hidden and Attachments states change the views; any other state leaves the
        // divider and list as they are.
        if (attachmentsState == ChatAttachmentsState.Hidden) {
            attachmentsDivider.isGone = true
            attachmentsRcv.isGone = true
        } else if (attachmentsState is ChatAttachmentsState.Attachments) {
            attachmentsDivider.isVisible = true
            attachmentsRcv.isVisible = true
            // Inside withModels the receiver is the Epoxy controller, so it is passed as the
            // invocation argument while the fragment is passed explicitly.
            attachmentsRcv.withModels {
                TicketFragmentUpdateAttachments(attachmentsState, this@TicketFragment)(this)
            }
        }
    }

    internal fun attachFile() {
        // Multi-select is enabled; picker failures are logged and shown as the generic upload
        // error, and a denied permission gets its own dialog. The returned disposable lives until
        // onDestroy.
        requireActivity().pickFile(
            getFilesContract = getFilesContract,
            onError = {
                Timber.e(it)
                showFileAttachError()
            },
            onShowRationale = ::showNoFilesPermissionError,
            onFilePickerUnavailable = { showFileAttachError() },
            isMultipickEnabled = true
        ).addTo(disposables)
    }

    private fun showFileAttachError() {
        showError(
            title = IStringVO.Resource(R.string.err_file_upload_unknown_error_title),
            content = IStringVO.Resource(R.string.err_file_upload_unknown_error_desc)
        )
    }

    /**
     * Uses a plain message dialog with a single dismiss button, unlike showError, which offers
     * contacts.
     */
    internal fun showNoFilesPermissionError() {
        val content = IStringVO.Resource(R.string.err_file_upload_permission_error_desc)
        val contentConfig = DialogContentConfig.Builder().apply {
            title = IStringVO.Resource(R.string.err_file_upload_unknown_error_title)
            addSimpleDismissButton(IStringVO.Resource(R.string.general_ok))
        }.build()
        router.obtainDialog(
            SimpleMessageContentCreator(
                message = content,
                supportsHtmlInMessage = false,
                config = contentConfig
            )
        ).show()
    }

    /**
     * The dialog text is produced lazily from the given error data.
     */
    internal fun showError(errorData: IErrorData) {
        // Callback defers the description until a Context is available at render time, so the
        // error data is not turned into text here.
        showError(
            title = IStringVO.Resource(R.string.err),
            content = IStringVO.Callback { context -> errorData.getUiDescription(context) }
        )
    }

    private fun showError(title: IStringVO, content: IStringVO) {
        val contentConfig = DialogContentConfig.Builder().apply {
            this.title = title
        }.build()
        router.obtainDialog(
            SimpleErrorWithContactsContentCreator(
                context = requireContext(),
                message = content,
                config = contentConfig
            )
        ).show()
    }

    internal fun showTicketCloseConfirmationDialog(ticket: TicketHeaderVO) {
        // The ticket id is passed as a format argument to the content string.
        val content = IStringVO.Resource(R.string.ticket_close_content_2, ticket.id)
        val contentConfig = DialogContentConfig.Builder().apply {
            title = IStringVO.Resource(R.string.ticket_close_title_2)
            // Only the primary button triggers closing; the secondary cancel button has no action
            // attached here.
            addPrimaryButton(IStringVO.Resource(R.string.tickets_action_close_4)) {
                viewModel.closeTicket()
            }
            addSecondaryButton(IStringVO.Resource(R.string.action_cancel))
        }.build()
        router.obtainDialog(
            SimpleMessageContentCreator(
                message = content,
                config = contentConfig
            )
        ).show()
    }

    internal fun onHeaderUrlClicked(url: String) {
        // Header links have no anchor, so a null anchorId is passed.
        onUrlClicked(url, null)
    }

    internal fun onUrlClicked(url: String, anchorId: String?) {
        try {
            // A modal screen keeps following screens in its modal chain; otherwise they are pushed
            // forward normally.
            val config = if (role is ScreenRole.Modal) {
                ScreenChainConfig.ForwardModal()
            } else {
                ScreenChainConfig.Forward()
            }
            // Only http and https addresses go to the default intent handling. Any other string,
            // such as a relative path, is wrapped as a one-element list and opened as a help
            // center screen.
            if (URLUtil.isNetworkUrl(url)) {
                intentHandler.handleUriWithDefaultHandler(
                    context = requireContext(),
                    router = router,
                    url = url,
                    anchorId = anchorId,
                    chainConfig = config
                ).subscribe()
                    .addTo(disposables)
            } else {
                val payload = HelpCenterPayload(listOf(url))
                router.openScreen(payload)
            }
        } catch (e: Exception) {
            // Any failure while building or opening the route is only logged, so a bad link never
            // crashes the screen.
            Timber.e(e)
        }
    }

    private fun routeBackToTickets() {
        router.openScreen(SupportContainerPayload(showTicketsByDefault = true))
    }

    override fun createToolbar(toolbarParams: ToolbarParams): Toolbar? {
        // The ticket widget is stretched over the whole toolbar; when the base class returns null,
        // no widget is created.
        return super.createToolbar(toolbarParams)?.also { toolbar ->
            ticketToolbarWidget = TicketToolbarWidget(requireContext())
            toolbar.addView(
                ticketToolbarWidget,
                ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.MATCH_PARENT
            )
        }
    }

    override fun handleBackPressed(): Boolean {
        // The keyboard is hidden first. The view model's answer decides whether the back press is
        // consumed.
        requireActivity().hideKeyboard()
        return viewModel.goBack()
    }

    override fun onDestroy() {
        // Cleared here rather than when the view is destroyed, so file-pick and link subscriptions
        // outlive a recreated view but not the fragment.
        disposables.clear()
        super.onDestroy()
    }

    /**
     * Names the view model type that the inherited viewModel is expected to be; the footer cast in
     * createUi relies on this class.
     */
    override val viewModelClass get() = TicketViewModel::class

}
