/*
 * Runs a chat screen built from a message list, a horizontal strip of pending attachments and a
 * new-message input widget. The view model's LiveData streams drive what is drawn, and user
 * actions go back to it as Internal events. External events from the view model open error
 * dialogs, clear the input or open downloaded files. The chat controller is initialized in
 * onCreate and released in onDestroy, and a retry releases and re-initializes it. All dialogs go
 * through the shared dialog field, so a new one always dismisses the one before it.
 */
package com.meldalor.chat.ui.view.chat

import android.graphics.Rect
import android.os.Bundle
import android.view.GestureDetector
import android.view.LayoutInflater
import android.view.MotionEvent
import android.view.View
import android.view.ViewGroup
import androidx.lifecycle.Observer
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.airbnb.epoxy.EpoxyRecyclerView
import com.airbnb.epoxy.EpoxyViewHolder
import com.meldalor.R
import com.meldalor.android.extension.dip
import com.meldalor.android.extension.ui.dip
import com.meldalor.android.extension.ui.gone
import com.meldalor.android.extension.ui.visible
import com.meldalor.chat.domain.controller.IChatController
import com.meldalor.chat.domain.event.ExternalChatMessageEvent
import com.meldalor.chat.domain.event.ExternalChatNewMessageEvent
import com.meldalor.chat.domain.event.InternalChatMessageEvent
import com.meldalor.chat.domain.event.InternalChatNewMessageEvent
import com.meldalor.chat.domain.model.ChatAttachmentMessageItem
import com.meldalor.chat.domain.model.ChatNewMessagesState
import com.meldalor.chat.ui.data.ChatPayload
import com.meldalor.chat.ui.model.ChatAttachmentsState
import com.meldalor.chat.ui.model.ChatItemsState
import com.meldalor.chat.ui.viewmodel.chat.IChatViewModel
import com.meldalor.chat.ui.widget.NewMessageWidget
import com.meldalor.core.ui.dialog.IDialog
import com.meldalor.core.ui.dialog.content.config.DialogContentConfig
import com.meldalor.core.ui.dialog.content.creator.SimpleMessageContentCreator
import com.meldalor.core.ui.holder.LoadingVO
import com.meldalor.core.ui.holder.ProblemStateEpoxyModel
import com.meldalor.core.ui.holder.ProblemStateVO
import com.meldalor.core.ui.view.fragment.base.BaseFragment
import com.meldalor.core.ui.widget.itemdecorator.InsetItemDecoration
import com.meldalor.core.vo.StringVO
import com.meldalor.data.wrapper.ErrorData
import com.meldalor.navigation.android.screen.config.ScreenChainConfig
import com.meldalor.navigation.android.screen.properties.ScreenRole
import com.meldalor.utils.open
import com.meldalor.utils.pickFile
import io.reactivex.rxkotlin.addTo
import java.io.File
import javax.inject.Inject
import timber.log.Timber

class ChatFragment : BaseFragment<IChatViewModel>() {

    /**
     * Resolved through payload() on first access only; instantiate stores the ChatPayload in the
     * arguments under the "payload" key.
     */
    val payload: ChatPayload by lazy { payload() }

    @Inject
    lateinit var chatController: IChatController

    private lateinit var chatWidget: EpoxyRecyclerView
    private lateinit var attachmentWidget: EpoxyRecyclerView
    private lateinit var newMessageWidget: NewMessageWidget
    private lateinit var divider: View

    /**
     * A 68 by 68 dp square, converted to pixels with the root view's density in createUi.
     */
    private lateinit var attachmentLayoutParams: ViewGroup.LayoutParams

    /**
     * Kept as a field so updateItems can switch stackFromEnd whenever the kind of content changes.
     */
    private lateinit var chatLinearLayoutManager: LinearLayoutManager

    /**
     * Holds the dialog currently shown, if any; every show method dismisses it before replacing
     * it, so this fragment stacks no dialogs.
     */
    private var dialog: IDialog? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // Paired with release in onDestroy; onRetryClickListener runs the same
        // release-then-initialize pair to restart the controller.
        chatController.initialize(requireActivity())
    }

    override fun createUi(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        val rootView = inflater.inflate(R.layout.f_chat, container, false)

        // dip(68) converts 68 dp into pixels for the current screen density.
        attachmentLayoutParams = ViewGroup.LayoutParams(rootView.dip(68), rootView.dip(68))

        chatWidget = rootView.findViewById(R.id.chat_widget)
        divider = rootView.findViewById(R.id.divider)
        attachmentWidget = rootView.findViewById(R.id.attachment_widget)
        // Disabling the animator means a model rebuild swaps attachment views at once, with no
        // change animations.
        attachmentWidget.itemAnimator = null
        // Tells RecyclerView that adapter changes do not resize the strip itself, so it can skip a
        // full re-measure on each update.
        attachmentWidget.setHasFixedSize(true)
        attachmentWidget.layoutManager = LinearLayoutManager(
            requireContext(),
            LinearLayoutManager.HORIZONTAL,
            false
        )
        attachmentWidget.addOnItemTouchListener(
            object : RecyclerView.OnItemTouchListener {

                private val gestureDetector: GestureDetector

                init {

                    gestureDetector = GestureDetector(
                        requireContext(),
                        object : GestureDetector.SimpleOnGestureListener() {

                            // Claims single taps; the detector's result is not used by the
                            // listener below.
                            override fun onSingleTapUp(event: MotionEvent): Boolean {
                                return true
                            }
                        }
                    )
                }

                // The gesture detector is fed every event here, but its result does not intercept:
                // a tap over an attachment reaches the item's own click handling, while scrolls and
                // other gestures pass through to the children.
                override fun onInterceptTouchEvent(v: RecyclerView, e: MotionEvent): Boolean {
                    gestureDetector.onTouchEvent(e)
                    return false
                }

                // Nothing is intercepted, so there is nothing to handle here.
                override fun onTouchEvent(v: RecyclerView, e: MotionEvent) = Unit

                // Children asking the parent not to intercept need no bookkeeping, since this
                // listener never intercepts.
                override fun onRequestDisallowInterceptTouchEvent(disallowIntercept: Boolean) = Unit
            }
        )

        chatLinearLayoutManager = object : LinearLayoutManager(requireContext()) {
            init {
                // Starts anchored to the bottom so the newest messages sit next to the input;
                // updateItems may turn this off.
                stackFromEnd = true
            }
        }

        chatWidget.layoutManager = chatLinearLayoutManager
        // No item animations, so each rebuild of the message list is applied at once.
        chatWidget.itemAnimator = null
        chatWidget.setHasFixedSize(true)
        chatWidget.addItemDecoration(
            object : InsetItemDecoration() {
                override fun inset(
                    holder: RecyclerView.ViewHolder,
                    outRect: Rect,
                    firstItem: Boolean,
                    lastItem: Boolean,
                    position: Int
                ) {
                    // Holders that are not Epoxy holders give a null model and get no inset.
                    val model = (holder as? EpoxyViewHolder)?.model
                    if (model is ProblemStateEpoxyModel) {
                        // Only problem-state rows get a 48 dp top margin; the decoration leaves
                        // every other row's outRect unchanged.
                        outRect.top = requireContext().dip(48)
                    }
                }
            })

        newMessageWidget = rootView.findViewById(R.id.new_message_widget)
        // A tap on attach opens the system file picker through fileAttachRequested.
        newMessageWidget.setOnAttachClickListener { fileAttachRequested() }
        newMessageWidget.setOnSendMessageClickListener {
            viewModel.sendChatNewMessageEvent(InternalChatNewMessageEvent.SendMessage)
        }
        newMessageWidget.setOnTextChangedListener {
            // Every text change is sent, so the view model always holds the current input text.
            viewModel.sendChatNewMessageEvent(InternalChatNewMessageEvent.MessageChanged(it))
        }

        return rootView
    }

    override fun setupUi(view: View, savedInstanceState: Bundle?) {
        with(viewModel) {
            // Observers are bound to viewLifecycleOwner, so they stop when the view is destroyed,
            // even though the fragment may live on.
            messages.observe(viewLifecycleOwner, Observer { updateItems(it) })
            attachmentsState.observe(viewLifecycleOwner, Observer { updateAttachments(it) })
            newMessageState.observe(viewLifecycleOwner, Observer { updateNewMessageWidget(it) })
            newMessageExternalEvent.observe(viewLifecycleOwner, Observer {
                when (it) {
                    is ExternalChatNewMessageEvent.AttachmentUploadingError -> showErrorDialog(it.error)
                    is ExternalChatNewMessageEvent.SendMessageError -> showErrorDialog(it.error)
                    // Empties the input widget on the view model's request.
                    ExternalChatNewMessageEvent.ClearMessageText -> newMessageWidget.clear()
                }
            })
            chatMessageEvent.observe(
                viewLifecycleOwner, Observer { event ->
                    when (event) {
                        is ExternalChatMessageEvent.DownloadAttachmentError ->
                            showErrorDialog(event.error)
                        is ExternalChatMessageEvent.OpenFile -> {
                            // When open reports failure, a dialog names the file's extension
                            // instead.
                            if (!event.file.open(requireContext())) {
                                showUnknownFileExtension(event.file.extension)
                            }
                        }
                    }
                }
            )
        }
    }

    private fun updateNewMessageWidget(state: ChatNewMessagesState) {
        when (state) {
            ChatNewMessagesState.Hidden -> newMessageWidget.gone()
            is ChatNewMessagesState.Visible -> {
                // The state is applied before the widget is shown, so it never appears with stale
                // content.
                newMessageWidget.acceptState(state)
                newMessageWidget.visible()
            }
        }
    }

    private fun updateItems(state: ChatItemsState) {
        val topItem = state.items.firstOrNull()
        // Problem and loading states are laid out from the top, messages from the bottom
        chatLinearLayoutManager.stackFromEnd = topItem !is ProblemStateVO && topItem !is LoadingVO
        // The Epoxy models are rebuilt from state inside withModels.
        chatWidget.withModels { updateItems(state) }
    }

    private fun updateAttachments(state: ChatAttachmentsState) {
        when (state) {
            // The divider and the strip are hidden together and shown together, so the divider
            // never appears without attachments.
            ChatAttachmentsState.Hidden -> {
                divider.gone()
                attachmentWidget.gone()
            }
            is ChatAttachmentsState.Attachments -> {

                divider.visible()
                attachmentWidget.visible()

                // The strip's models are rebuilt only while it is visible.
                attachmentWidget.withModels { updateAttachments(state) }
            }
        }
    }

    fun onAttachmentDownloadClickListener(item: ChatAttachmentMessageItem.NotLoaded) {
        // Only the attachment's url is sent; the downloaded file comes back later as an OpenFile
        // event.
        viewModel.sendChatMessageEvent(InternalChatMessageEvent.DownloadAttachment(item.url))
    }

    fun onAttachmentOpenClickListener(file: File) {
        // Opens a local file directly, showing the same unknown-extension dialog on failure as the
        // OpenFile event does.
        if (!file.open(requireContext())) {
            showUnknownFileExtension(file.extension)
        }
    }

    fun onAttachmentAttachRetryClickListener(file: File) {
        // Retries one failed attachment by adding it again as a single-item list, through the same
        // event used for newly picked files.
        viewModel.sendChatNewMessageEvent(
            InternalChatNewMessageEvent.AddNewAttachments(listOf(file))
        )
    }

    fun onAttachmentRemoveClickListener(file: File) {
        viewModel.sendChatNewMessageEvent(InternalChatNewMessageEvent.RemoveAttachment(file))
    }

    fun onRetryClickListener() {
        // Release runs before initialize, so the controller restarts against the current activity.
        chatController.release(requireActivity())
        chatController.initialize(requireActivity())
    }

    fun onUrlClicked(url: String) {
        try {
            // Modal screens open the link as a forward-modal chain, other screens as a plain
            // forward chain.
            handleUrl(
                url,
                null,
                if (getRole() is ScreenRole.Modal) {
                    ScreenChainConfig.ForwardModal()
                } else {
                    ScreenChainConfig.Forward()
                }
            )
        } catch (e: Exception) {
            // Any exception from handleUrl is logged and swallowed, so a link that cannot be
            // handled does not crash the screen.
            Timber.e(e)
        }
    }

    private fun showErrorDialog(errorData: ErrorData) {
        dialog?.dismiss()

        // The message text comes from the error's UI description, under the generic error title
        // with a single OK button.
        dialog = router.obtainDialog(
            SimpleMessageContentCreator(
                StringVO.Plain(errorData.getUiDescription(requireContext())),
                false,
                DialogContentConfig.Builder().apply {
                    setTitle(
                        StringVO.Resource(
                            R.string.err
                        )
                    )
                    addSimpleDismissButton(StringVO.Resource(R.string.general_ok))
                }.build()
            )
        )

        dialog?.show()
    }

    private fun showUnknownFileExtension(ext: String) {
        dialog?.dismiss()

        // The extension is formatted into the message; for example, a file named report.xyz passes
        // "xyz", and a file with no dot passes an empty string.
        dialog =
                router.obtainDialog(
                    SimpleMessageContentCreator(
                        StringVO.Resource(
                            R.string.err_program_with_extension_not_found,
                            ext
                        ),
                        false,
                        DialogContentConfig.Builder()
                            .apply {
                                setTitle(StringVO.Resource(R.string.err))
                                addSimpleDismissButton(StringVO.Resource(R.string.general_ok))
                            }
                            .build()
                    )
                )

        dialog?.show()
    }

    private fun fileAttachRequested() {
        // Several files may be picked at once, and all of them go to the view model in one
        // AddNewAttachments event.
        requireActivity().pickFile(
            onFilesPicked = {
                viewModel.sendChatNewMessageEvent(
                        InternalChatNewMessageEvent.AddNewAttachments(it)
                    )
            },
            onFilesPickedError = {
                Timber.e(it)
                showFileAttachError()
            },
            onError = ::showFileAttachError,
            allowMultiple = true
        )
            .addTo(destroyDisposables)
    }

    private fun showFileAttachError() {
        dialog?.dismiss()

        // A fixed upload-error title and description, replacing any dialog shown before.
        dialog = router.obtainDialog(
            SimpleMessageContentCreator(
                StringVO.Resource(R.string.err_file_upload_unknown_error_desc),
                false,
                DialogContentConfig.Builder().apply {
                    setTitle(StringVO.Resource(R.string.err_file_upload_unknown_error_title))
                    addSimpleDismissButton(StringVO.Resource(R.string.general_ok))
                }.build()
            )
        )

        dialog?.show()
    }

    override fun onDestroy() {
        super.onDestroy()

        // The controller is released with the activity that initialize was given, ending the
        // pairing begun in onCreate.
        chatController.release(requireActivity())
    }

    companion object {

        const val SCROLL_BOTTOM_UNTIL_VISIBLE = 6

        fun instantiate(
            payload: ChatPayload
        ): ChatFragment {
            return ChatFragment().apply {
                this.arguments = Bundle().apply {
                    putParcelable("payload", payload)
                }
            }
        }
    }
}
