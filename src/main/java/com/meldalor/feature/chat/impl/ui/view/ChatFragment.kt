/*
 * Runs the chat screen: it inflates the chat layout, turns user actions into view-model events,
 * and redraws itself from the view model's observable state. Taps, text edits and file picks go to
 * the view model as InternalChatNewMessageEvent or InternalChatMessageEvent values. The view model
 * answers through LiveData that updateItems, updateAttachments, updateNewMessageWidget,
 * updateAlert and onIsNoEmailUserChatChanged render. One shared dialog field and one
 * CompositeDisposable are used by all handlers. The view-model controller is initialized in
 * createUi and released in onDestroy, and field bindings for the no-email form are attached in
 * onViewStateRestored, after the views exist.
 */
package com.meldalor.feature.chat.impl.ui.view

import android.os.Bundle
import android.view.LayoutInflater
import android.view.MotionEvent
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import androidx.activity.result.contract.ActivityResultContracts
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.airbnb.epoxy.EpoxyRecyclerView
import com.solrerix.core.common.ext.ensureExhaustive
import com.solrerix.ui.core.common.ext.dip
import com.solrerix.ui.core.common.ext.doOnNextBuild
import com.solrerix.ui.core.common.ext.isGone
import com.solrerix.ui.core.common.ext.isVisible
import com.solrerix.ui.core.common.ext.open
import com.solrerix.ui.core.common.ext.pickFile
import com.solrerix.ui.core.common.ext.resolveFiles
import com.solrerix.ui.core.common.vo.IStringVO
import com.meldalor.core.api.ui.vo.LoadingVO
import com.meldalor.core.api.ui.vo.ProblemStateVO
import com.meldalor.core.commons.data.ErrorData
import com.meldalor.core.commons.domain.TypedScreen
import com.meldalor.core.impl.fon.ext.handleUriWithDefaultHandler
import com.meldalor.core.impl.fon.ui.ContentViewPaddingUpdater
import com.meldalor.core.impl.fon.ui.dialogcreator.config.DialogContentConfig
import com.meldalor.core.impl.fon.ui.dialogcreator.content.creator.SimpleMessageContentCreator
import com.meldalor.core.impl.fon.web.ui.view.data.WebPayload
import com.meldalor.core.support.api.domain.ChatAttachmentMessageItem
import com.meldalor.core.support.api.ui.vo.ChatNewMessagesState
import com.meldalor.core.support.api.ui.vo.attachment.ChatAttachmentsState
import com.meldalor.core.support.api.ui.vo.attachment.ChatAttachmentVO
import com.meldalor.core.uikit.widgets.divider.DividerVO
import com.meldalor.core.uikit.widgets.divider.DividerWidget_
import com.meldalor.core.support.impl.fon.ui.widget.chat.attachment.ChatAttachmentWidget_
import com.meldalor.core.support.impl.fon.ui.widget.NewMessageWidget
import com.meldalor.core.uikit.widgets.alert.AlertVO
import com.meldalor.core.uikit.widgets.alert.AlertWidget
import com.meldalor.dialog.android.api.IDialog
import com.meldalor.feature.chat.api.domain.event.ExternalChatMessageEvent
import com.meldalor.feature.chat.api.domain.event.ExternalChatNewMessageEvent
import com.meldalor.feature.chat.api.domain.event.InternalChatMessageEvent
import com.meldalor.feature.chat.api.domain.event.InternalChatNewMessageEvent
import com.meldalor.feature.chat.api.ui.data.ChatPayload
import com.meldalor.feature.chat.commons.ui.model.ChatItemsState
import com.meldalor.feature.chat.impl.R
import com.meldalor.feature.chat.impl.ui.callback.IFeedbackOnButtonClickListener
import com.meldalor.feature.chat.impl.ui.callback.INoEmailUserOnButtonClickListener
import com.meldalor.feature.chat.impl.ui.data.ChatProblemStateAction
import com.meldalor.feature.chat.impl.ui.viewmodel.ChatViewModel
import com.meldalor.feature.chat.impl.ui.viewmodel.IChatViewModel
import com.meldalor.feature.chat.impl.ui.widget.NoEmailUserChatVO
import com.meldalor.feature.chat.impl.ui.widget.NoEmailUserChatWidget
import com.meldalor.footer.api.ui.IFooterViewDelegate
import com.meldalor.footer.impl.fon.ui.FooterViewDelegate
import com.meldalor.helpcenter.api.ui.data.HelpCenterPayload
import com.meldalor.navigation.api.domain.IIntentHandler
import com.meldalor.navigation.api.screen.config.ScreenChainConfig
import com.meldalor.navigation.api.screen.properties.ScreenRole
import com.meldalor.process.commons.fon.ui.bindings.compoundbutton.frontend.CompoundButtonBinding
import com.meldalor.process.commons.ui.binding.base.frontend.IViewBinding
import com.meldalor.process.commons.ui.binding.text.frontend.TextViewBinding
import com.gojuno.koptional.None
import com.gojuno.koptional.Optional
import com.gojuno.koptional.Some
import dagger.hilt.android.AndroidEntryPoint
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.rxkotlin.addTo
import java.io.File
import javax.inject.Inject
import kotlin.reflect.KClass
import timber.log.Timber

@AndroidEntryPoint
class ChatFragment : Hilt_ChatFragment() {

    companion object {
        const val SCROLL_BOTTOM_UNTIL_VISIBLE = 6

        /**
         * Stores the payload under the "payload" key that the payload property reads back, so
         * every instance must be built here for that property to work.
         */
        fun instantiate(payload: ChatPayload): ChatFragment = ChatFragment().apply {
            arguments = Bundle().apply { putParcelable("payload", payload) }
        }
    }

    /**
     * Read on first access: requireArguments throws when the fragment has no arguments, and the
     * non-null assertion throws when the "payload" key is absent.
     */
    val payload: ChatPayload by lazy { requireArguments().getParcelable<ChatPayload>("payload")!! }

    /**
     * Filled in by Hilt before the view is created; the footer delegate and onUrlClicked both use
     * it.
     */
    @Inject
    lateinit var intentHandler: IIntentHandler

    /**
     * Holds the dialog currently on screen, if any. Every show method dismisses it before
     * replacing it, so at most one of this fragment's dialogs is open at a time.
     */
    private var dialog: IDialog? = null
    /**
     * Collects the subscriptions from URL handling and file picking. It is cleared only in
     * onDestroy, not when the view is destroyed.
     */
    private val disposables = CompositeDisposable()

    private lateinit var chatContainer: LinearLayout
    private lateinit var supportAlertWidget: AlertWidget
    private lateinit var divider: View
    private lateinit var noEmailUserChatWidget: NoEmailUserChatWidget
    private lateinit var newMessageWidget: NewMessageWidget
    private lateinit var contentViewPaddingUpdater: ContentViewPaddingUpdater
    internal lateinit var footerViewDelegate: IFooterViewDelegate

    override val viewModelClass: KClass<ChatViewModel>
        get() = ChatViewModel::class

    internal lateinit var chatWidget: EpoxyRecyclerView
    internal lateinit var attachmentWidget: EpoxyRecyclerView
    /**
     * Built once in createUi and shared by every attachment widget, so all attachment tiles have
     * the same 88 by 88 dip size.
     */
    internal lateinit var attachmentLayoutParams: ViewGroup.LayoutParams
    /**
     * Kept as a field so that updateItems can switch stackFromEnd on the same manager the chat
     * list uses.
     */
    private lateinit var chatLinearLayoutManager: LinearLayoutManager

    /**
     * Registered as a property initializer, so the launcher exists before the fragment is created,
     * as the Activity Result API requires. Each result is turned into a list of files and sent as
     * one AddNewAttachments event.
     */
    private val getFilesContract =
        registerForActivityResult(ActivityResultContracts.StartActivityForResult()) { result ->
            val files = requireActivity().resolveFiles(result)

            viewModel.sendChatNewMessageEvent(InternalChatNewMessageEvent.AddNewAttachments(files))
        }

    /**
     * Initializes the view-model controller with the activity before anything else, then inflates
     * the layout, looks up every widget and wires its listeners. It must finish before setupUi and
     * onViewStateRestored, which use the lateinit views set here.
     */
    override fun createUi(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        viewModel.initializeController(requireActivity())

        val view = inflater.inflate(R.layout.f_chat, container, false)

        // dip converts 88 density-independent pixels into pixels for the current screen density.
        attachmentLayoutParams = ViewGroup.LayoutParams(view.dip(88), view.dip(88))

        chatContainer = view.findViewById(R.id.chat_container)

        chatWidget = view.findViewById(R.id.chat_widget)
        supportAlertWidget = view.findViewById(R.id.support_alert_widget)
        divider = view.findViewById(R.id.divider)
        noEmailUserChatWidget = view.findViewById(R.id.noemail_user_chat_widget)

        attachmentWidget = view.findViewById(R.id.attachment_widget)
        // Turning off item animation makes rebuilt models appear without change animations.
        // setHasFixedSize tells the RecyclerView that content changes do not alter its own size.
        attachmentWidget.apply {
            itemAnimator = null
            setHasFixedSize(true)
            // Horizontal layout, so the attachments form a single scrolling row.
            layoutManager = LinearLayoutManager(requireContext(), RecyclerView.HORIZONTAL, false)

            // Never claims the gesture, so a tap on an item reaches the item's own click handling
            // and a drag still scrolls the list.
            addOnItemTouchListener(object : RecyclerView.OnItemTouchListener {
                override fun onInterceptTouchEvent(rv: RecyclerView, e: MotionEvent): Boolean {
                    // Never claims the gesture, so a tap on an item reaches the item's own click
                    // handling and a drag still scrolls the list.
                    return false
                }

                override fun onTouchEvent(rv: RecyclerView, e: MotionEvent) = Unit

                override fun onRequestDisallowInterceptTouchEvent(disallowIntercept: Boolean) = Unit
            })
        }

        // A vertical LinearLayoutManager. updateItems switches its stackFromEnd later, depending
        // on what the list shows.
        chatLinearLayoutManager = object : LinearLayoutManager(requireContext()) {}
        chatWidget.apply {
            layoutManager = chatLinearLayoutManager
            itemAnimator = null
            setHasFixedSize(true)
        }

        newMessageWidget = view.findViewById(R.id.new_message_widget)
        // Attach opens the file picker; send and every text change are forwarded to the view
        // model, which owns the draft message.
        newMessageWidget.onAttachClickListener = { fileAttachRequested() }
        newMessageWidget.onSendMessageClickListener = {
            viewModel.sendChatNewMessageEvent(InternalChatNewMessageEvent.SendMessage)
        }
        newMessageWidget.onTextChangedListener = { message ->
            viewModel.sendChatNewMessageEvent(InternalChatNewMessageEvent.MessageChanged(message))
        }

        // Given the view and the chat list with no extra views; setupUi later asks it to recompute
        // top padding when the alert changes.
        contentViewPaddingUpdater = ContentViewPaddingUpdater(view, chatWidget, emptyList())

        // The start button saves the entered user data, and action requests from the widget are
        // routed to viewModel.showScreenByType.
        noEmailUserChatWidget.setOnStartChatButtonClickListener(noEmailUserOnButtonClickListener)
        noEmailUserChatWidget.setActionCallback(viewModel::showScreenByType)

        return view
    }

    /**
     * Runs after createUi each time a view is created. The external-screen observer and the form
     * bindings are therefore attached to the current view's lifecycle and widgets.
     */
    override fun onViewStateRestored(savedInstanceState: Bundle?) {
        super.onViewStateRestored(savedInstanceState)
        observeExternalScreenRequests()
        createBindings().forEach { binding ->
            binding.init()
            binding.subscribe(scopeProvider)
        }
    }

    /**
     * Builds the footer delegate and registers one observer per view-model stream, all tied to
     * viewLifecycleOwner. subscribeToFieldsValidation is called last, after the isValidForm
     * observer is in place.
     */
    override fun setupUi(view: View, savedInstanceState: Bundle?) {
        footerViewDelegate = FooterViewDelegate(
            viewModel,
            null,
            router,
            rxScopeProvider,
            intentHandler,
            requireContext(),
            role,
            viewLifecycleOwner,
        )
        viewModel.alert.observe(viewLifecycleOwner) { alert ->
            updateAlert(alert)
            // The alert can appear or disappear above the chat, so the top padding is recomputed
            // with the alert widget counted after each change.
            contentViewPaddingUpdater.updateTopPadding(listOf(supportAlertWidget), consideringContentViewPadding = true)
        }
        viewModel.messages.observe(viewLifecycleOwner) { items -> updateItems(items) }
        viewModel.attachmentsState.observe(viewLifecycleOwner) { items -> updateAttachments(items) }
        viewModel.newMessageState.observe(viewLifecycleOwner) { model -> updateNewMessageWidget(model) }
        viewModel.newMessageExternalEvent.observe(viewLifecycleOwner) { event ->
            when (event) {
                is ExternalChatNewMessageEvent.SendMessageError -> showErrorDialog(event.error)
                is ExternalChatNewMessageEvent.AttachmentUploadingError -> showErrorDialog(event.error)
                // Clearing happens only when the view model asks for it, for example after a send,
                // not directly from the send click.
                ExternalChatNewMessageEvent.ClearMessageText -> newMessageWidget.clear()
            }
        }
        viewModel.chatMessageEvent.observe(viewLifecycleOwner) { event ->
            when (event) {
                is ExternalChatMessageEvent.DownloadAttachmentError -> showErrorDialog(event.error)
                is ExternalChatMessageEvent.OpenFile -> {
                    // When open reports failure, the user gets a dialog that names the file's
                    // extension instead.
                    if (!event.file.open(requireContext(), appMetaInfo.applicationId)) {
                        showUnknownFileExtension(event.file.extension)
                    }
                }
            }
        }
        viewModel.isValidForm.observe(viewLifecycleOwner) { isValidForm ->
            noEmailUserChatWidget.setButtonEnabled(isValidForm)
        }
        viewModel.isNoEmailUserChat.observe(viewLifecycleOwner) { isNoEmailUserChat ->
            onIsNoEmailUserChatChanged(isNoEmailUserChat)
        }
        // Only NoEmailUserChatVO values are applied; a value of any other type leaves the form
        // unchanged.
        viewModel.noEmailUserChatState.observe(viewLifecycleOwner) { viewObject ->
            when (viewObject) {
                is NoEmailUserChatVO -> noEmailUserChatWidget.setViewObject(viewObject)
            }
        }
        viewModel.subscribeToFieldsValidation()
    }

    /**
     * Applies a Visible state before making the widget visible, so it never shows stale content.
     * Visibility is written only when it actually changes.
     */
    private fun updateNewMessageWidget(state: ChatNewMessagesState) {
        when (state) {
            ChatNewMessagesState.Hidden -> {
                if (!newMessageWidget.isGone) {
                    newMessageWidget.visibility = View.GONE
                }
            }
            is ChatNewMessagesState.Visible -> {
                newMessageWidget.acceptState(state)

                if (!newMessageWidget.isVisible) {
                    newMessageWidget.visibility = View.VISIBLE
                }
            }
        }
    }

    /**
     * Rebuilds the chat list from the state. stackFromEnd is false when the first item is a
     * ProblemStateVO or LoadingVO, so a placeholder is laid out from the top. For example, a list
     * that starts with a LoadingVO gives false, a list of messages gives true, and an empty list
     * also gives true because firstItem is null.
     */
    private fun updateItems(state: ChatItemsState) {
        val firstItem = state.items.firstOrNull()
        chatLinearLayoutManager.stackFromEnd = !(firstItem is ProblemStateVO || firstItem is LoadingVO)
        // ChatItemsModelBuilder gets the state and this fragment and adds the models to this
        // controller.
        chatWidget.withModels {
            ChatItemsModelBuilder(state, this@ChatFragment)(this)
        }
    }

    /**
     * Hidden hides both the divider and the row. Attachments shows them and rebuilds the row's
     * models.
     */
    private fun updateAttachments(state: ChatAttachmentsState) {
        when (state) {
            ChatAttachmentsState.Hidden -> {
                if (!divider.isGone) {
                    divider.visibility = View.GONE
                }
                if (!attachmentWidget.isGone) {
                    attachmentWidget.visibility = View.GONE
                }
            }

            is ChatAttachmentsState.Attachments -> {
                if (!divider.isVisible) {
                    divider.visibility = View.VISIBLE
                }
                if (!attachmentWidget.isVisible) {
                    attachmentWidget.visibility = View.VISIBLE
                }
                attachmentWidget.withModels {
                    state.items.forEach { item ->
                        if (item is DividerVO) DividerWidget_().id(item.id).acceptState(item).addTo(this)
                        if (item is ChatAttachmentVO) ChatAttachmentWidget_().id(item.id).layoutParams(attachmentLayoutParams)
                            .onRetryClickListener(this@ChatFragment::onAttachmentAttachRetryClickListener)
                            .onRemoveClickListener(this@ChatFragment::onAttachmentRemoveClickListener).viewObject(item).addTo(this)
                    }
                    // The scroll is deferred until the next build finishes, so the target position
                    // already exists. With three items, for example, it scrolls to index 2.
                    if (state.scrollToEnd) doOnNextBuild { attachmentWidget.scrollToPosition(state.items.lastIndex) }
                }
            }
        }
    }

    /**
     * Asks the view model to download a not-yet-loaded attachment, using its URL and file name.
     */
    internal fun onAttachmentDownloadClickListener(uiModel: ChatAttachmentMessageItem.NotLoaded) {
        viewModel.sendChatMessageEvent(InternalChatMessageEvent.DownloadAttachment(uiModel.url, uiModel.fileName))
    }

    /**
     * Behaves like the OpenFile event: if the file cannot be opened, a dialog names its extension.
     */
    internal fun onAttachmentOpenClickListener(file: File) {
        if (!file.open(requireContext(), appMetaInfo.applicationId)) {
            showUnknownFileExtension(file.extension)
        }
    }

    /**
     * Downloaded and NotLoaded items both request a reload by id. A Loading item is ignored, so a
     * tap during a transfer does nothing.
     */
    internal fun onAttachmentRetryClickListener(uiModel: ChatAttachmentMessageItem) {
        when (uiModel) {
            is ChatAttachmentMessageItem.Downloaded ->
                viewModel.sendChatMessageEvent(InternalChatMessageEvent.ReloadAttachment(uiModel.id))
            is ChatAttachmentMessageItem.NotLoaded ->
                viewModel.sendChatMessageEvent(InternalChatMessageEvent.ReloadAttachment(uiModel.id))
            is ChatAttachmentMessageItem.Loading -> {
            }
        }
    }

    /**
     * Retries an outgoing attachment by adding that single file again through the same path as
     * picked files.
     */
    internal fun onAttachmentAttachRetryClickListener(file: File) {
        viewModel.sendChatNewMessageEvent(InternalChatNewMessageEvent.AddNewAttachments(listOf(file)))
    }

    internal fun onAttachmentRemoveClickListener(file: File) {
        viewModel.sendChatNewMessageEvent(InternalChatNewMessageEvent.RemoveAttachment(file))
    }

    /**
     * A problem state tagged ACTION_GO_HELP_CENTER opens the help center. Any other tag restarts
     * the chat by releasing and then reinitializing the controller with the flag set to true; the
     * release must come first.
     */
    internal fun onRetryClickListener(uiModel: ProblemStateVO) {
        if (uiModel.tag == ChatProblemStateAction.ACTION_GO_HELP_CENTER) {
            router.openScreen(HelpCenterPayload())
        } else {
            viewModel.releaseController(requireActivity(), true)
            viewModel.initializeController(requireActivity(), true)
        }
    }

    /**
     * A modal screen opens the link with ForwardModal and any other role with Forward. The
     * subscription is kept in disposables, and exceptions thrown while setting up the call are
     * logged.
     */
    internal fun onUrlClicked(url: String) {
        try {
            val screenChainConfig = when (role) {
                is ScreenRole.Modal -> ScreenChainConfig.ForwardModal()
                else -> ScreenChainConfig.Forward()
            }

            intentHandler
                .handleUriWithDefaultHandler(
                    requireContext(),
                    router,
                    url,
                    null,
                    screenChainConfig,
                )
                .subscribe()
                .addTo(disposables)
        } catch (e: Exception) {
            Timber.e(e)
        }
    }

    /**
     * The message text comes from errorData.getUiDescription. obtainDialog may return null, and in
     * that case nothing is shown but the field is still replaced.
     */
    private fun showErrorDialog(errorData: ErrorData) {
        dialog?.dismiss()
        dialog = router.obtainDialog(
            dialogCreator = SimpleMessageContentCreator(
                IStringVO.Plain(errorData.getUiDescription(requireContext())),
                false,
                DialogContentConfig.build {
                    title = IStringVO.Resource(R.string.err)
                    addSimpleDismissButton(IStringVO.Resource(R.string.general_ok))
                }
            )
        ).also { dialog -> dialog?.show() }
    }

    /**
     * The extension is passed as the format argument of the error string.
     */
    private fun showUnknownFileExtension(ext: String) {
        dialog?.dismiss()
        dialog = router.obtainDialog(
            SimpleMessageContentCreator(
                IStringVO.Resource(R.string.err_program_with_extension_not_found, ext),
                false,
                DialogContentConfig.build {
                    title = IStringVO.Resource(R.string.err)
                    addSimpleDismissButton(IStringVO.Resource(R.string.general_ok))
                }
            )
        ).also { dialog -> dialog?.show() }
    }

    /**
     * Opens the picker with multi-select. Picker errors are logged and shown as the upload error
     * dialog, and a permission rationale shows the permission dialog. Picked files arrive through
     * getFilesContract.
     */
    private fun fileAttachRequested() {
        requireActivity().pickFile(
            getFilesContract = getFilesContract,
            onError = {
                Timber.e(it)
                showFileAttachError()
            },
            isMultipickEnabled = true,
            onShowRationale = ::showNoFilesPermissionError,
        )
            .addTo(disposables)
    }

    /**
     * External URLs open as external web pages, and internal ones open in-app with the screen's
     * title. ensureExhaustive makes the when an expression, so a new TypedScreen subtype fails to
     * compile until it is handled here.
     */
    private fun observeExternalScreenRequests() {
        viewModel.proceedToExternalScreenEvent.observe(viewLifecycleOwner) { screen ->
            when (screen) {
                is TypedScreen.Url -> router.openScreen(
                    if (screen.isExternal) {
                        WebPayload.external(screen.url)
                    } else {
                        WebPayload.internal(screen.url, screen.title)
                    }
                )
            }.ensureExhaustive()
        }
    }

    /**
     * Uses the generic upload error title and description.
     */
    private fun showFileAttachError() {
        dialog?.dismiss()
        dialog = router.obtainDialog(
            dialogCreator = SimpleMessageContentCreator(
                IStringVO.Resource(R.string.err_file_upload_unknown_error_desc),
                false,
                DialogContentConfig.build {
                    title = IStringVO.Resource(R.string.err_file_upload_unknown_error_title)
                    addSimpleDismissButton(IStringVO.Resource(R.string.general_ok))
                }
            )
        ).also { dialog -> dialog?.show() }
    }

    /**
     * Some shows the alert widget and passes it the value; None hides the widget. Visibility is
     * changed only when it differs.
     */
    private fun updateAlert(item: Optional<out AlertVO>) {
        if (item is Some) {
            if (!supportAlertWidget.isVisible) {
                supportAlertWidget.visibility = View.VISIBLE
            }
            supportAlertWidget.setViewObject(item.value)
        } else if (item is None) {
            if (!supportAlertWidget.isGone) {
                supportAlertWidget.visibility = View.GONE
            }
        }
    }

    /**
     * Shows exactly one of the two: the no-email form when true, the chat container when false.
     */
    private fun onIsNoEmailUserChatChanged(isNoEmailUserChat: Boolean) {
        if (isNoEmailUserChat) {
            if (!chatContainer.isGone) {
                chatContainer.visibility = View.GONE
            }
            if (!noEmailUserChatWidget.isVisible) {
                noEmailUserChatWidget.visibility = View.VISIBLE
            }
        } else {
            if (!noEmailUserChatWidget.isGone) {
                noEmailUserChatWidget.visibility = View.GONE
            }
            if (!chatContainer.isVisible) {
                chatContainer.visibility = View.VISIBLE
            }
        }
    }

    /**
     * Saves the form data through the view model with the activity as the context.
     */
    private val noEmailUserOnButtonClickListener = INoEmailUserOnButtonClickListener { userData ->
        viewModel.saveUserData(userData = userData, context = requireActivity())
    }

    /**
     * Used for agent-message feedback; the message id and feedback type are sent together as one
     * SendFeedback event.
     */
    internal val feedbackOnButtonClickListener = IFeedbackOnButtonClickListener { messageId, feedbackType ->
        viewModel.sendChatNewMessageEvent(
            InternalChatNewMessageEvent.SendFeedback(
                agentMessageId = messageId,
                feedbackType = feedbackType
            )
        )
    }

    /**
     * Builds a fresh list of bindings on each call: the name and email text fields with their
     * input layouts, and the agreement checkbox, each tied to the matching view-model field.
     */
    private fun createBindings(): List<IViewBinding> = listOf(
        TextViewBinding(
            field = (noEmailUserChatWidget.nameEt),
            backend = viewModel.nameField,
            textInputLayout = noEmailUserChatWidget.nameIl
        ),
        TextViewBinding(
            field = noEmailUserChatWidget.emailEt,
            backend = viewModel.emailField,
            textInputLayout = noEmailUserChatWidget.emailIl
        ),
        CompoundButtonBinding(
            field = noEmailUserChatWidget.agreementCw,
            backend = viewModel.agreementField
        ),
    )

    /**
     * Uses the upload error title together with the permission-specific description.
     */
    internal fun showNoFilesPermissionError() {
        dialog?.dismiss()
        dialog = router.obtainDialog(
            dialogCreator = SimpleMessageContentCreator(
                IStringVO.Resource(R.string.err_file_upload_permission_error_desc),
                false,
                DialogContentConfig.build {
                    title = IStringVO.Resource(R.string.err_file_upload_unknown_error_title)
                    addSimpleDismissButton(IStringVO.Resource(R.string.general_ok))
                }
            )
        ).also { dialog -> dialog?.show() }
    }

    /**
     * Subscriptions are cleared before the superclass call. The controller initialized in createUi
     * is released here with the activity, after the superclass call.
     */
    override fun onDestroy() {
        disposables.clear()
        super.onDestroy()

        viewModel.releaseController(requireActivity())
    }
}
