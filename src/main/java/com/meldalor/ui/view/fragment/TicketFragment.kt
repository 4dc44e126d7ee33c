/*
 * Displays a single support ticket: its id and creation time, a list of detail rows, the comment
 * thread, and a composer for new comments with attachments. createUi inflates the layout and sets
 * up the stateful comments container. setupUi requests the ticket details only on a fresh start,
 * then attaches the adapters and click handlers. setupObservers binds the view-model streams to
 * the views and sends adapter events back to the view model. The ticket id and type come from the
 * arguments bundle that instantiate fills.
 */
package com.meldalor.ui.view.fragment

import android.os.Bundle
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.RecyclerView
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.EditText
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import com.meldalor.R
import com.meldalor.data.resource.Resource
import com.meldalor.data.util.DateFormatFactory
import com.meldalor.data.vo.CommentVO
import com.meldalor.data.vo.NavigatorItemVO
import com.meldalor.sdk.customer_support.model.TicketStatus
import com.meldalor.ui.view.ToolbarParams
import com.meldalor.ui.view.adapter.AttachmentsAdapter
import com.meldalor.ui.view.adapter.TicketCommentsAdapter
import com.meldalor.ui.view.adapter.decor.DipSpacer
import com.meldalor.ui.view.contract.INavigatorView
import com.meldalor.ui.view.custom.view.RecyclerViewStatefulContainer
import com.meldalor.ui.viewmodel.contract.ITicketViewModel
import com.meldalor.utils.KeyboardHelper
import com.meldalor.android.extension.ui.gone
import com.solrerix.ui.core.common.ext.open
import com.meldalor.android.extension.ui.visible
import com.jakewharton.rxbinding2.view.RxView
import com.jakewharton.rxbinding2.widget.RxTextView
import io.reactivex.Observable
import org.jetbrains.anko.dip
import org.jetbrains.anko.support.v4.UI
import java.io.Serializable
import java.util.concurrent.TimeUnit
import javax.inject.Inject

class TicketFragment : BaseFragment<ITicketViewModel>(), INavigatorView.Child {

    /**
     * Resolved lazily from the arguments stored under ID, so the arguments must already be set
     * when this is first read, as instantiate ensures.
     */
    private val ticketId: Long by lazy(TicketFragmentSpecialInlinedArgOrThrowClosure(this, ID, null))

    /**
     * Resolved lazily from the arguments stored under TYPE.
     */
    val ticketType: ITicketViewModel.Type by lazy(TicketFragmentSpecialInlinedArgOrThrowClosure2(this, TYPE, null))

    @Inject
    lateinit var messagesAdapter: TicketCommentsAdapter

    @Inject
    lateinit var commentAttachmentsAdapter: AttachmentsAdapter

    @Inject
    lateinit var dateFormatFactory: DateFormatFactory

    /**
     * Each of these view properties looks its view up again on every access through view!!, so
     * reading one before createUi returns or after the view is destroyed throws
     * NullPointerException.
     */
    private val ticketIdLabel: TextView
        get() =
            view!!.findViewById(R.id.f_ticket_id)

    private val ticketTimeLabel: TextView
        get() =
            view!!.findViewById(R.id.f_ticket_time)

    private val cancelBtn: View
        get() =
            view!!.findViewById<TextView>(R.id.f_ticket_cancel_btn)

    internal val detailsContainer: LinearLayout
        get() =
            view!!.findViewById(R.id.f_ticket_details_container)

    private val detailsMainContainer: LinearLayout
        get() =
            view!!.findViewById(R.id.f_ticket_details_main_container)

    private val attachFileToComment: View
        get() =
            view!!.findViewById<ImageView>(R.id.f_ticket_details_attachment_btn)

    private val commentAttachmentsRcv: RecyclerView
        get() =
            view!!.findViewById(R.id.f_ticket_details_comment_attachments_rcv)

    override val isAccessedForAnonymousUser: Boolean = false

    override fun toolbarParams(): ToolbarParams? = ToolbarParams(getString(R.string.section_ticket))

    /**
     * Looked up from the host activity on each access: it throws NullPointerException when there
     * is no base activity and ClassCastException when the activity does not implement
     * INavigatorView.
     */
    override val navigatorView: INavigatorView
        get() {
            val baseActivity = baseActivity
                    ?: throw NullPointerException("\"${INavigatorView::class.java.canonicalName} expected but was \"null\"")
            return baseActivity as? INavigatorView
                    ?: throw ClassCastException("${INavigatorView::class.java.canonicalName} expected but was ${baseActivity.javaClass.canonicalName}")
        }

    override fun createUi(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        // Inflated with a null parent, so layout params declared on the root of f_ticket are not
        // applied by a parent here.
        val view = inflater.inflate(R.layout.f_ticket, null)

        // rcvContainer is a lateinit field first assigned here, so setupUi and setupObservers,
        // which both use it, depend on this running first.
        rcvContainer = (view.findViewById<View>(R.id.f_ticket_messages) as RecyclerViewStatefulContainer<ArrayList<CommentVO>>).apply {
            onSuccess = { messagesAdapter.update(it, diff = null) }
            empty = TicketFragmentCreateUiClosure1x2
            // Retry repeats the same details request that setupUi makes for this ticketId.
            onRetry = {
                viewModel.ticketDetails(ticketId)
            }
            recyclerView.layoutManager = TicketFragmentCreateUiClosure1x4(this, this.context, 1, false)
            recyclerView.addItemDecoration(DipSpacer(dip(16), dip(16)))
        }

        return view
    }

    override fun setupUi(view: View, savedInstanceState: Bundle?) {
        // Skipped when restoring from saved state, so recreating the view, as on rotation, does
        // not request the details again.
        if (savedInstanceState == null) {
            viewModel.ticketDetails(ticketId)
        }

        rcvContainer.recyclerView.adapter = messagesAdapter
        commentAttachmentsRcv.run {
            layoutManager = TicketFragmentSetupUiClosure1x1(this, context, 0, false)
            adapter = commentAttachmentsAdapter
            addItemDecoration(DipSpacer(dip(0), dip(8), isItemVertical = true))
        }
        attachFileToComment.setOnClickListener(TicketFragmentSetupUiClosure2(this@TicketFragment))

        navigatorView.item = NavigatorItemVO(INavigatorView.Item.TICKET)

        // The result of closing arrives through ticketStatus as Closed, which hides the progress
        // dialog and navigates back.
        cancelBtn.setOnClickListener {
            viewModel.closeTicket(ticketId)
        }
    }

    override fun setupObservers() {

        // combineLatest emits nothing until both the text stream and pendingMessageStatus have
        // emitted once; after that, every change to either source recalculates the send button
        // state.
        Observable.combineLatest(
                RxTextView.textChanges(view!!.findViewById<EditText>(R.id.f_ticket_new_message_text)).map(TicketFragmentSetupObserversClosure),
                viewModel.pendingMessageStatus,
                TicketFragmentSetupObserversClosure2
        ).reactOnUi({ (sendAvail, status) ->

            val sendBtn = view!!.findViewById<ImageView>(R.id.f_ticket_send)

            // Example: text "hi" with canSendMore true makes the button active and enabled. Empty
            // text, or canSendMore false, makes it inactive and disabled and also hides the
            // keyboard, including when the user erases the text.
            if (sendAvail.isNotEmpty() && status.canSendMore) {
                sendBtn.setImageDrawable(ContextCompat.getDrawable(sendBtn.context, R.drawable.send_active))
                sendBtn.isEnabled = true
            } else {
                KeyboardHelper.hideKeyboard(baseActivity)
                sendBtn.setImageDrawable(ContextCompat.getDrawable(sendBtn.context, R.drawable.send_inactive))
                sendBtn.isEnabled = false
            }
        }, TicketFragmentSetupObserversClosure4)

        // Only DeleteFile is handled; any other attachment event is ignored.
        commentAttachmentsAdapter.events.reactOnUi({
            when (it) {
                is AttachmentsAdapter.EventUI.DeleteFile -> viewModel.removeFileFromComment(it.data)
                else -> {
                }
            }
        })

        // debounce drops all but the last event of a burst: taps less than 300 ms apart produce
        // one action, delivered 300 ms after the final tap.
        messagesAdapter.events.debounce(300, TimeUnit.MILLISECONDS).reactOnUi({
            when (it) {
                is TicketCommentsAdapter.UIEvent.DownloadAttachment -> viewModel.downloadAttachment(it.id)
                is TicketCommentsAdapter.UIEvent.OpenAttachment -> it.file.open(baseActivity, baseActivity.packageName)
            }
        })

        viewModel.downloadedFile.reactOnUi({
            it.open(baseActivity, baseActivity.packageName)
        })

        viewModel.commentAttachments.reactOnUi({
            commentAttachmentsAdapter.update(it)

            if (it.isEmpty())
                commentAttachmentsRcv.gone()
            else commentAttachmentsRcv.visible()
        })

        // The progress dialog shown here stays up until ticketStatus reports Success, Error or
        // Failure. The attachments sent are whatever the attachments adapter currently holds.
        RxView.clicks(view!!.findViewById<ImageView>(R.id.f_ticket_send)).reactOnUi({
            navigatorView.showProgressDialog()
            viewModel.sendComment(ticketId, view!!.findViewById<EditText>(R.id.f_ticket_new_message_text).text.toString(), commentAttachmentsAdapter.items)
        })

        // The container decides between list, empty and retry states from the Resource passed to
        // setResource.
        viewModel.comments.map(TicketFragmentSetupObserversClosure8).reactOnUi({ rcvContainer.setResource(it) })
        viewModel.ticketStatus.reactOnUi({
            when (it) {
                is Resource.Loading -> {
                    navigatorView.showProgressDialog()
                }
                is Resource.Success -> {
                    navigatorView.hideProgressDialog()
                    // Success data of any other kind only hides the dialog.
                    when (it.data) {
                        is ITicketViewModel.TicketStatus.CommentSent -> {
                            // Clearing the text drives the combined observer above, which disables
                            // the send button. Resetting the attachments adapter directly leaves
                            // the attachments list visibility unchanged.
                            view!!.findViewById<EditText>(R.id.f_ticket_new_message_text).text.clear()
                            commentAttachmentsAdapter.update(emptyList())
                            KeyboardHelper.hideKeyboard(baseActivity)
                            navigatorView.hideProgressDialog()
                        }
                        is ITicketViewModel.TicketStatus.Closed -> {
                            navigatorView.hideProgressDialog()
                            navigatorView.goBack()
                        }
                    }
                }
                is Resource.Error -> {
                    navigatorView.hideProgressDialog()
                    // Error and Failure are handled the same way: hide the progress dialog, then
                    // show the error dialog.
                    it.getErrorData().showDialog(baseActivity, dialogFactory)
                }
                is Resource.Failure -> {
                    navigatorView.hideProgressDialog()
                    it.getErrorData().showDialog(baseActivity, dialogFactory)
                }
            }
        })

        viewModel.mainData
                .filter(TicketFragmentSetupObserversClosure11).map(TicketFragmentSetupObserversClosure12)
                .reactOnUi({ ticket ->

                    detailsMainContainer.visible()

                    ticketIdLabel.text = ticket.id.toString()
                    // The creation time is formatted from timestampMillis with a date-time pattern
                    // that includes the year.
                    ticketTimeLabel.text = dateFormatFactory.getDateTimeWithYear().format(ticket.timestampMillis)

                    // The cancel button is hidden for CLOSED tickets, so closing cannot be
                    // requested again from this screen.
                    if (ticket.status == TicketStatus.CLOSED) view!!.findViewById<TextView>(R.id.f_ticket_cancel_btn).gone()
                    else view!!.findViewById<TextView>(R.id.f_ticket_cancel_btn).visible()

                    // Rows come in order: theme, type, status, then the ticket's own fields. If
                    // context is null, the label and content are null and drawDetails drops that
                    // row.
                    val ticketData = listOf<Detail>(
                            Detail(context?.getString(R.string.ticket_theme), ticket.theme),
                            Detail(context?.getString(R.string.ticket_type), ticket.type),
                            Detail(context?.getString(R.string.ticket_status), context?.run {
                                getString(when(ticket.status) {
                                    TicketStatus.ACTIVE -> R.string.ticket_status_active
                                    TicketStatus.CLOSED -> R.string.ticket_status_closed
                                    TicketStatus.PROCESSING -> R.string.ticket_status_processing
                                    TicketStatus.DRAFT -> R.string.ticket_status_draft
                                    // A null status still yields a row, using the
                                    // tickets_filter_processing string.
                                    null -> R.string.tickets_filter_processing
                                })
                            })
                    ) + ticket.fields.map { field ->
                        Detail(field.caption, field.value)
                    }

                    drawDetails(ticketData)

                }, TicketFragmentSetupObserversClosure14)
    }

    private fun drawDetails(details: List<Detail>) {
        // Clearing first means each mainData emission replaces the rows instead of adding to them.
        detailsContainer.removeAllViews()
        // Rows with null or empty content are skipped; for example, Detail("Theme", "") is not
        // drawn.
        details
                .filter { !it.content.isNullOrEmpty() }
                .forEach {vo ->
                    UI(TicketFragmentDrawDetailsInlinedForEachLambda1(vo, this))
                }
    }

    /**
     * Assigned in createUi; reading it before then throws UninitializedPropertyAccessException.
     */
    private lateinit var rcvContainer: RecyclerViewStatefulContainer<ArrayList<CommentVO>>

    companion object {
        const val ID = "id"

        const val TYPE = "type"

        // Stores the id under ID and the type under TYPE, the keys the lazy properties read, so a
        // fragment built this way has both arguments available.
        fun instantiate(id: Long, type: ITicketViewModel.Type): TicketFragment {
            val fragment = TicketFragment()
            fragment.arguments = Bundle().apply {
                putLong(ID, id)
                putSerializable(TYPE, type)
            }
            return fragment
        }
    }

    /**
     * A detail row: both title and content may be null, and rows whose content is null or empty
     * are not drawn.
     */
    internal data class Detail(val title: String?, val content: String?) : Serializable
}
