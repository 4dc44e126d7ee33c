/*
 * Shows one support ticket as a screen with a header of ticket details, a chat list, a horizontal
 * strip of pending attachments and a message input. createUi inflates the layout, stores the view
 * references and routes clicks and text changes to the view model. setupUi then subscribes to the
 * view model's LiveData streams, which drive every later render, and onStart asks the view model
 * to fetch data each time the fragment starts. The three dialog helpers share the single dialog
 * slot, so showing a new dialog first dismisses whichever one this fragment last showed.
 */
package com.meldalor.tickets.ui.view

import android.graphics.Rect
import android.graphics.drawable.GradientDrawable
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import androidx.appcompat.widget.AppCompatImageView
import androidx.core.widget.TextViewCompat
import androidx.lifecycle.Observer
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.airbnb.epoxy.EpoxyRecyclerView
import com.airbnb.epoxy.EpoxyViewHolder
import com.meldalor.R
import com.meldalor.android.extension.dip
import com.meldalor.android.extension.ui.dip
import com.meldalor.android.extension.ui.isGone
import com.meldalor.android.extension.ui.isVisible
import com.meldalor.android.extension.ui.setHtmlText
import com.meldalor.android.resource.ColorVO
import com.meldalor.chat.domain.model.ChatAttachmentMessageItem
import com.meldalor.chat.domain.model.ChatNewMessagesState
import com.meldalor.chat.ui.model.ChatAttachmentsState
import com.meldalor.chat.ui.widget.NewMessageWidget
import com.meldalor.core.ui.dialog.IDialog
import com.meldalor.core.ui.dialog.content.config.DialogContentConfig
import com.meldalor.core.ui.dialog.content.creator.SimpleMessageContentCreator
import com.meldalor.core.ui.domain.ToolbarParams
import com.meldalor.core.ui.holder.AuthRequiredVO
import com.meldalor.core.ui.holder.LoadingVO
import com.meldalor.core.ui.holder.ProblemStateEpoxyModel
import com.meldalor.core.ui.holder.ProblemStateVO
import com.meldalor.core.ui.view.fragment.base.BaseFragment
import com.meldalor.core.ui.widget.itemdecorator.InsetItemDecoration
import com.meldalor.core.util.extensions.adjustVisibilityToChildren
import com.meldalor.core.util.extensions.setText
import com.meldalor.core.util.extensions.setTextColor
import com.meldalor.core.vo.StringVO
import com.meldalor.data.util.DateFormatFactory
import com.meldalor.data.wrapper.ErrorData
import com.meldalor.navigation.android.screen.config.ScreenChainConfig
import com.meldalor.navigation.android.screen.properties.ScreenRole
import com.meldalor.signin.ui.data.SignInPayload
import com.meldalor.tickets.ui.data.TicketPayload
import com.meldalor.tickets.ui.event.ExternalTicketEvent
import com.meldalor.tickets.ui.model.TicketClosingStatus
import com.meldalor.tickets.ui.model.TicketHeaderState
import com.meldalor.tickets.ui.model.TicketItemsState
import com.meldalor.tickets.ui.viewmodel.ITicketViewModel
import com.meldalor.utils.getDrawableCompat
import com.meldalor.utils.open
import com.meldalor.utils.pickFile
import com.google.android.material.appbar.AppBarLayout
import com.google.android.material.button.MaterialButton
import com.google.android.material.textview.MaterialTextView
import io.reactivex.rxkotlin.addTo
import java.io.File
import javax.inject.Inject
import timber.log.Timber

class TicketFragment : BaseFragment<ITicketViewModel>() {

    companion object {
        /**
         * Puts the payload into the fragment arguments under the key "payload" rather than into a
         * constructor parameter, because the framework keeps arguments when it recreates the
         * fragment and calls the no-argument constructor.
         */
        fun instantiate(payload: TicketPayload): TicketFragment {
            val fragment = TicketFragment()
            val args = Bundle()
            args.putParcelable("payload", payload)
            fragment.arguments = args
            return fragment
        }
    }

    // base views
    private lateinit var fieldContainer: LinearLayout
    private lateinit var theme: MaterialTextView
    private lateinit var type: MaterialTextView
    private lateinit var ticketId: MaterialTextView
    private lateinit var date: MaterialTextView
    private lateinit var time: MaterialTextView
    private lateinit var circleIndicator: AppCompatImageView
    private lateinit var closeTicketButton: MaterialButton
    private lateinit var bottomCloseTicketSpaceView: View
    /**
     * Views and listener methods marked internal can be reached from other code in the module,
     * while the rest of the view references stay private to this class.
     */
    internal lateinit var newMessageWidget: NewMessageWidget
    internal lateinit var attachmentWidget: EpoxyRecyclerView
    internal lateinit var chatWidget: EpoxyRecyclerView
    private lateinit var chatLinearLayoutManager: LinearLayoutManager
    /**
     * A fixed 68 by 68 dip size, built once each time createUi runs.
     */
    internal lateinit var attachmentLayoutParams: ViewGroup.LayoutParams
    private lateinit var divider: View

    // appbar
    private lateinit var appBarLayout: AppBarLayout

    // services
    @Inject
    lateinit var dateFormatFactory: DateFormatFactory

    // data
    val payload: TicketPayload by lazy(TicketFragmentSpecialInlinedGetPayloadClosure(this))

    // general state
    private var dialog: IDialog? = null

    /**
     * Gives the toolbar a fixed section title, not the ticket's own theme text.
     */
    override fun toolbarParams(): ToolbarParams = ToolbarParams(
        title = getString(R.string.section_ticket)
    )

    /**
     * Assigns every lateinit view field, so it must finish before setupUi or any render method
     * touches those fields.
     */
    override fun createUi(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        val view = inflater.inflate(R.layout.f_ticket, container, false)
        attachmentLayoutParams = ViewGroup.LayoutParams(view.dip(68), view.dip(68))

        appBarLayout = view.findViewById(R.id.app_bar_layout)
        // Raises the app bar above its siblings in drawing order so it paints over the chat list
        // where the two overlap.
        appBarLayout.bringToFront()
        theme = appBarLayout.findViewById(R.id.theme)
        type = appBarLayout.findViewById(R.id.type)
        ticketId = appBarLayout.findViewById(R.id.ticket_id)
        date = appBarLayout.findViewById(R.id.date)
        time = appBarLayout.findViewById(R.id.time)
        circleIndicator = appBarLayout.findViewById(R.id.circle_indicator)
        fieldContainer = appBarLayout.findViewById(R.id.field_container)
        closeTicketButton = appBarLayout.findViewById(R.id.close_ticket_button)
        bottomCloseTicketSpaceView = appBarLayout.findViewById(R.id.bottom_close_ticket_space)

        divider = view.findViewById(R.id.divider)

        attachmentWidget = view.findViewById(R.id.attachment_widget)
        // With itemAnimator set to null, model updates apply without change animations.
        // setHasFixedSize tells RecyclerView that its own bounds don't depend on adapter content.
        attachmentWidget.itemAnimator = null
        attachmentWidget.setHasFixedSize(true)
        attachmentWidget.layoutManager = LinearLayoutManager(requireContext(), LinearLayoutManager.HORIZONTAL, false)

        chatWidget = view.findViewById(R.id.recycler_view)
        // stackFromEnd starts out true so a short conversation sits at the bottom, next to the
        // input. renderChatItems resets it on every render.
        chatLinearLayoutManager = object : LinearLayoutManager(requireContext()) {
            init {
                stackFromEnd = true
            }
        }
        chatWidget.layoutManager = chatLinearLayoutManager
        chatWidget.itemAnimator = null
        chatWidget.setHasFixedSize(true)
        chatWidget.addItemDecoration(object : InsetItemDecoration() {
            override fun inset(
                viewHolder: RecyclerView.ViewHolder,
                rect: Rect,
                firstItem: Boolean,
                lastItem: Boolean,
                adapterPosition: Int
            ) {
                // Only a ProblemStateEpoxyModel gets a 48 dip top inset, which pushes the
                // placeholder down from the header. The rect of every other item is left as passed
                // in.
                if ((viewHolder as? EpoxyViewHolder)?.model is ProblemStateEpoxyModel) {
                    rect.top = requireContext().dip(48)
                }
            }
        })

        // None of these handlers passes the message text to the view model. The send action
        // depends on the text the view model already received through changeInputMessage.
        closeTicketButton.setOnClickListener { viewModel.closeTicket() }

        newMessageWidget = view.findViewById(R.id.new_message_widget)
        newMessageWidget.setOnAttachClickListener { attachFile() }
        newMessageWidget.setOnSendMessageClickListener { viewModel.sendMessage() }
        newMessageWidget.setOnTextChangedListener { viewModel.changeInputMessage(it) }

        return view
    }

    /**
     * Each observer is bound to viewLifecycleOwner, so it stops when the view is destroyed and is
     * registered again when createUi and setupUi run for a new view.
     */
    override fun setupUi(view: View, savedInstanceState: Bundle?) {
        with(viewModel) {
            headerState.observe(viewLifecycleOwner, Observer { renderTicketHeader(it) })
            items.observe(viewLifecycleOwner, Observer { renderChatItems(it) })
            newMessageState.observe(viewLifecycleOwner, Observer { updateNewMessageWidget(it) })
            attachmentsState.observe(viewLifecycleOwner, Observer { updateAttachments(it) })
            // Unlike the state streams above, these are one-off actions such as dialogs, opening a
            // file, clearing the input or toggling the blocking progress.
            externalEvents.observe(viewLifecycleOwner, Observer {
                when (it) {
                    is ExternalTicketEvent.ShowError -> showErrorDialog(it.errorData)
                    is ExternalTicketEvent.OpenFile -> onAttachmentOpenClickListener(it.file)
                    is ExternalTicketEvent.ShowFileTooLarge -> showDialog(
                        title = StringVO.Resource(R.string.err_file_upload_too_large_title),
                        content = it.content
                    )
                    is ExternalTicketEvent.ShowFileWrongExtension -> showDialog(
                        title = StringVO.Resource(R.string.err_file_upload_illegal_extension_title),
                        content = it.content
                    )
                    is ExternalTicketEvent.ShowFileEmptyExtension -> showDialog(
                        title = StringVO.Resource(R.string.err_file_upload_empty_extension_title),
                        content = it.content
                    )
                    // ClearMessage is matched without "is" because it is a single object rather
                    // than a class with data.
                    ExternalTicketEvent.ClearMessage -> newMessageWidget.clear()
                    is ExternalTicketEvent.ShowGlobalLoading -> {
                        // A single visible flag decides both showing and hiding, so every show
                        // must later be paired with an event that has visible set to false.
                        if (it.visible) router.showBlockingProgressDialog()
                        else router.hideBlockingProgressDialog()
                    }
                }
            })
        }
    }

    override fun onStart() {
        super.onStart()
        // Runs on every start, including a return from another screen or from the file picker.
        // Retry calls fetchInfo with true instead.
        viewModel.fetchInfo(false)
    }

    /**
     * The divider and the attachment strip always change visibility together. Models are rebuilt
     * only in the Attachments case; a Hidden strip keeps its old models.
     */
    private fun updateAttachments(state: ChatAttachmentsState) {
        when (state) {
            ChatAttachmentsState.Hidden -> {
                divider.changeVisibilityIfNot(View.GONE)
                attachmentWidget.changeVisibilityIfNot(View.GONE)
            }
            is ChatAttachmentsState.Attachments -> {
                divider.changeVisibilityIfNot(View.VISIBLE)
                attachmentWidget.changeVisibilityIfNot(View.VISIBLE)
                attachmentWidget.withModels(TicketFragmentUpdateAttachmentsClosure(this, state))
            }
        }
    }

    private fun renderChatItems(state: TicketItemsState) {
        // The flag depends only on the first item. If it is a LoadingVO, ProblemStateVO or
        // AuthRequiredVO, the flag becomes false and that placeholder sits at the top. For an
        // empty list, firstOrNull gives null, which matches none of those types, so the flag
        // becomes true.
        chatLinearLayoutManager.stackFromEnd = state.items.firstOrNull().let {
            it !is ProblemStateVO && it !is LoadingVO && it !is AuthRequiredVO
        }
        chatWidget.withModels(TicketFragmentRenderChatItemsClosure(this, state))
    }

    /**
     * acceptState runs before the widget is made visible, so it appears already showing the new
     * state.
     */
    private fun updateNewMessageWidget(state: ChatNewMessagesState) {
        when (state) {
            ChatNewMessagesState.Hidden -> newMessageWidget.changeVisibilityIfNot(View.GONE)
            is ChatNewMessagesState.Visible -> {
                newMessageWidget.acceptState(state)
                newMessageWidget.changeVisibilityIfNot(View.VISIBLE)
            }
        }
    }

    internal fun onRetryClickListener() {
        viewModel.fetchInfo(true)
    }

    internal fun onAuthClickListener() {
        router.openScreen(SignInPayload())
    }

    /**
     * Passes only the item's id to the view model.
     */
    internal fun onAttachmentDownloadClickListener(item: ChatAttachmentMessageItem.NotLoaded) {
        viewModel.downloadAttachment(item.id)
    }

    /**
     * file.extension is the text after the last dot, so "report.xyz" puts "xyz" into the dialog.
     * If the name has no dot, the extension is empty.
     */
    internal fun onAttachmentOpenClickListener(file: File) {
        if (!file.open(requireContext())) {
            showUnknownFileExtension(file.extension)
        }
    }

    internal fun onAttachmentRemoveClickListener(file: File) {
        viewModel.removeAttachment(file)
    }

    /**
     * addTo ties the picker subscription to destroyDisposables. A failed pick is logged with
     * Timber, while an empty pick shows the same generic dialog without a log entry. allowMultiple
     * lets several files come from one pick.
     */
    private fun attachFile() {
        requireActivity().pickFile(
            onSelectFile = { viewModel.addAttachments(it) },
            onFailedFile = {
                Timber.e(it)
                showFileAttachError()
            },
            onEmptyFile = { showFileAttachError() },
            allowMultiple = true
        ).addTo(destroyDisposables)
    }

    private fun showFileAttachError() {
        showDialog(
            title = StringVO.Resource(R.string.err_file_upload_unknown_error_title),
            content = StringVO.Resource(R.string.err_file_upload_unknown_error_desc)
        )
    }

    /**
     * Hidden collapses the whole app bar. Visible refills every header view from the state on each
     * call.
     */
    private fun renderTicketHeader(state: TicketHeaderState) {
        when (state) {
            TicketHeaderState.Hidden -> appBarLayout.changeVisibilityIfNot(View.GONE)
            is TicketHeaderState.Visible -> {
                appBarLayout.changeVisibilityIfNot(View.VISIBLE)

                theme.setText(state.theme)
                type.setText(state.type)
                ticketId.setText(state.ticketId)
                date.setText(state.date)
                time.setText(state.time)

                // Builds a new oval drawable on each render, using the indicator color resolved
                // against the current context.
                circleIndicator.setImageDrawable(
                    GradientDrawable().apply {
                        setColor(state.indicatorColor.get(requireContext()))
                        shape = GradientDrawable.OVAL
                    }
                )

                // Clearing first keeps repeated renders from adding the same fields again.
                // adjustVisibilityToChildren runs after the rebuild, so it sees the new children.
                fieldContainer.removeAllViews()
                state.fields.forEach { (caption, value) ->
                    val view = createFieldCompoundView(caption, value)
                    fieldContainer.addView(view)
                }
                fieldContainer.adjustVisibilityToChildren()

                // InProgress shows the button but disabled, and Closable shows it enabled. Closed
                // hides both the button and its spacer and leaves isEnabled at whatever value it
                // had before.
                when (state.closingStatus) {
                    TicketClosingStatus.InProgress -> {
                        closeTicketButton.changeVisibilityIfNot(View.VISIBLE)
                        bottomCloseTicketSpaceView.changeVisibilityIfNot(View.VISIBLE)
                        closeTicketButton.isEnabled = false
                    }
                    TicketClosingStatus.Closable -> {
                        closeTicketButton.changeVisibilityIfNot(View.VISIBLE)
                        bottomCloseTicketSpaceView.changeVisibilityIfNot(View.VISIBLE)
                        closeTicketButton.isEnabled = true
                    }
                    TicketClosingStatus.Closed -> {
                        closeTicketButton.changeVisibilityIfNot(View.GONE)
                        bottomCloseTicketSpaceView.changeVisibilityIfNot(View.GONE)
                    }
                }
            }
        }
        // Called after either branch, so the app bar lays itself out again after its contents or
        // visibility have changed.
        appBarLayout.requestLayout()
    }

    /**
     * Builds a vertical caption-over-value pair. Because of SHOW_DIVIDER_MIDDLE, the space_h_4
     * divider is drawn only between the two texts, never above or below them. The caption is set
     * as plain text, while the value goes through setHtmlText.
     */
    private fun createFieldCompoundView(caption: String, value: String) = LinearLayout(requireContext()).apply {
        dividerDrawable = requireContext().getDrawableCompat(R.drawable.space_h_4)
        showDividers = LinearLayout.SHOW_DIVIDER_MIDDLE
        orientation = LinearLayout.VERTICAL
        addView(MaterialTextView(context).apply {
            TextViewCompat.setTextAppearance(this, R.style.Widget_Meldalor_Text_Regular)
            setTextColor(ColorVO.Attribute(R.attr.color_900_a60))
            // Set after setTextAppearance, so this 12sp size replaces whatever size the style
            // gives.
            textSize = 12f
            text = caption
        })
        addView(MaterialTextView(context).apply {
            TextViewCompat.setTextAppearance(this, R.style.Widget_Meldalor_Text_Medium)
            setTextColor(ColorVO.Attribute(R.attr.color_900_a80))
            textSize = 12f
            setHtmlText(value)
        })
    }

    internal fun onAttachmentAttachRetryClickListener(file: File) {
    }

    /**
     * A modal screen opens the link with ForwardModal and any other role uses Forward. Any
     * exception from handleUrl is logged and dropped instead of reaching the caller.
     */
    internal fun onUrlClicked(url: String) {
        try {
            handleUrl(
                url,
                null,
                if (role is ScreenRole.Modal) ScreenChainConfig.ForwardModal() else ScreenChainConfig.Forward()
            )
        } catch (e: Exception) {
            Timber.e(e)
        }
    }

    private fun showErrorDialog(errorData: ErrorData) {
        // Dismisses the previous dialog before the slot is replaced, so this fragment keeps at
        // most one of its dialogs open.
        dialog?.dismiss()
        dialog = router.obtainDialog(
            dialogCreator = SimpleMessageContentCreator(
                StringVO.Plain(errorData.getUiDescription(requireContext())),
                false,
                DialogContentConfig.Builder()
                    .setTitle(StringVO.Resource(R.string.err))
                    .addSimpleDismissButton(StringVO.Resource(R.string.general_ok))
                    .build()
            )
        )
        dialog?.show()
    }

    /**
     * Uses the same single-slot pattern as showErrorDialog, but the caller supplies both the title
     * and the body.
     */
    private fun showDialog(title: StringVO, content: StringVO) {
        dialog?.dismiss()
        dialog = router.obtainDialog(
            dialogCreator = SimpleMessageContentCreator(
                content,
                false,
                DialogContentConfig.Builder()
                    .setTitle(title)
                    .addSimpleDismissButton(StringVO.Resource(R.string.general_ok))
                    .build()

            )
        )
        dialog?.show()
    }

    private fun showUnknownFileExtension(ext: String) {
        dialog?.dismiss()
        dialog = router.obtainDialog(
            dialogCreator = SimpleMessageContentCreator(
                StringVO.Resource(R.string.err_program_with_extension_not_found, ext),
                false,
                DialogContentConfig.Builder()
                    .setTitle(StringVO.Resource(R.string.err))
                    .addSimpleDismissButton(StringVO.Resource(R.string.general_ok))
                    .build()

            )
        )
        dialog?.show()
    }

    // Sets GONE or VISIBLE only when the view is not already in that state
    private fun View.changeVisibilityIfNot(visibility: Int) {
        // Any other value, such as View.INVISIBLE, falls through this when and leaves the view
        // unchanged.
        when (visibility) {
            View.GONE -> if (!isGone()) this.visibility = View.GONE
            View.VISIBLE -> if (!isVisible()) this.visibility = View.VISIBLE
        }
    }
}
