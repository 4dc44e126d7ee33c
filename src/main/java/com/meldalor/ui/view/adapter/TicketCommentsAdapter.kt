/*
 * Shows a ticket's comments in a RecyclerView, picking one of five row layouts from the comment
 * kind (text or attachment) and its source. getItemViewType maps each CommentVO to a type
 * constant, onCreateViewHolder inflates the matching holder, and onBindViewHolder casts the item
 * to the subtype that holder expects. While attached to the window, attachment rows forward their
 * AttachmentView's events into one shared relay. A single subscriber to events therefore receives
 * download and open requests from every visible row.
 */
package com.meldalor.ui.view.adapter

import android.content.Context
import androidx.annotation.CallSuper
import androidx.annotation.LayoutRes
import androidx.recyclerview.widget.RecyclerView
import android.view.LayoutInflater
import android.view.ViewGroup
import android.widget.TextView
import com.meldalor.R
import com.meldalor.data.util.DateFormatFactory
import com.meldalor.data.vo.CommentVO
import com.meldalor.ui.view.custom.view.AttachmentView
import com.meldalor.utils.asHtml
import com.jakewharton.rxrelay2.PublishRelay
import io.reactivex.Observable
import io.reactivex.disposables.Disposable
import java.io.File
import java.io.Serializable
import com.meldalor.core.ui.view.adapter.BaseAdapter

class TicketCommentsAdapter(
    private val context: Context,
    private val dateFormatFactory: DateFormatFactory
) : BaseAdapter<CommentVO, RecyclerView.ViewHolder>() {

    /**
     * A relay has no terminal state, so many holders can push into it in turn and subscribers
     * never see completion.
     */
    private val eventsRelay = PublishRelay.create<UIEvent>()
    /**
     * Exposed only as an Observable so outside code can subscribe but cannot emit.
     */
    val events: Observable<UIEvent>
        get() = eventsRelay

    /**
     * Window attach and detach are forwarded so each holder subscribes only while it is on screen.
     */
    override fun onViewAttachedToWindow(holder: RecyclerView.ViewHolder) {
        if (holder is BaseViewHolder<*>) holder.onAttach()
    }

    override fun onViewDetachedFromWindow(holder: RecyclerView.ViewHolder) {
        if (holder is BaseViewHolder<*>) holder.onDetach()
    }

    override fun getItemViewType(position: Int): Int {
        val item = items[position]

        // For example, a Text with OUTGOING source gives 0, while a Text from INCOMING or PRIMARY
        // gives 1. Attachment sources are all listed because the inner when is an exhaustive
        // expression, so adding a Source value needs a branch here.
        return when (item) {
            is CommentVO.Text -> when(item.source) {
                CommentVO.Source.OUTGOING -> TYPE_PLAIN_OUTGOING
                else -> TYPE_PLAIN_INCOMING
            }
            is CommentVO.Attachment -> when (item.source) {
                CommentVO.Source.PRIMARY -> TYPE_ATTACHMENT
                CommentVO.Source.INCOMING -> TYPE_ATTACHMENT_INCOMING
                CommentVO.Source.OUTGOING -> TYPE_ATTACHMENT_OUTGOING
            }
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): BaseViewHolder<*> {
        // Each type constant gets its own holder and layout, and an unknown type throws
        // IllegalStateException.
        return when(viewType) {
            TYPE_PLAIN_OUTGOING -> OutgoingMessageViewHolder(parent, R.layout.vh_ticket_message_outgoing)
            TYPE_PLAIN_INCOMING -> IncomingMessageViewHolder(parent, R.layout.vh_ticket_message_incoming)
            TYPE_ATTACHMENT -> PrimaryAttachmentViewHolder(parent, R.layout.vh_ticket_attachment_primary)
            TYPE_ATTACHMENT_INCOMING -> IncomingAttachmentViewHolder(parent, R.layout.vh_ticket_attachment_incoming)
            TYPE_ATTACHMENT_OUTGOING -> OutgoingAttachmentViewHolder(parent, R.layout.vh_ticket_attachment_outgoing)
            else -> error("View type $viewType is not supported")
        }
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        val item = items[position]

        // The casts rely on getItemViewType having sent Text items to message holders and
        // Attachment items to attachment holders. Any mismatch would throw ClassCastException.
        if (holder is MessageViewHolder) holder.bind(item as CommentVO.Text)
        else if (holder is AttachmentViewHolder) holder.bind(item as CommentVO.Attachment)
    }

    /**
     * An inner class, so holders can use the adapter's context and relay. attachToRoot is false
     * because RecyclerView adds the view itself.
     */
    abstract inner class BaseViewHolder<I: CommentVO>(
        parent: ViewGroup,
        @LayoutRes layoutResId: Int
    ): RecyclerView.ViewHolder(LayoutInflater.from(context).inflate(layoutResId, parent, false)) {

        internal open fun onAttach() = Unit
        internal open fun onDetach() = Unit

        internal abstract fun bind(item: I)
    }

    abstract inner class MessageViewHolder(
        parent: ViewGroup,
        @LayoutRes layoutResId: Int
    ): BaseViewHolder<CommentVO.Text>(parent, layoutResId) {

        abstract val messageText: TextView

        /**
         * Subclasses that override bind must call super, or the message text is never set.
         */
        @CallSuper override fun bind(item: CommentVO.Text) {
            messageText.text = item.message.asHtml()
        }
    }

    abstract inner class AttachmentViewHolder(
        parent: ViewGroup,
        @LayoutRes layoutResId: Int
    ): BaseViewHolder<CommentVO.Attachment>(parent, layoutResId) {

        abstract val attachmentView: AttachmentView

        /**
         * Holds the relay subscription from onAttach until onDetach.
         */
        private var eventsDisposable: Disposable? = null

        @CallSuper override fun bind(item: CommentVO.Attachment) {
            attachmentView.attachment = item
        }

        /**
         * Each view event is rebuilt as the matching adapter event, keeping its id or file.
         */
        override fun onAttach() {
            // Re-publish the attachment view's events as adapter events
            eventsDisposable = attachmentView.events
                .map {
                    when(it) {
                        is AttachmentView.UIEvent.DownloadAttachment -> UIEvent.DownloadAttachment(it.id)
                        is AttachmentView.UIEvent.OpenAttachment -> UIEvent.OpenAttachment(it.file)
                    }
                }
                .subscribe(eventsRelay)
        }

        /**
         * Disposing on detach stops a recycled or off-screen row from emitting. The next onAttach
         * replaces the reference with a fresh subscription.
         */
        override fun onDetach() {
            eventsDisposable?.dispose()
        }
    }

    inner class IncomingMessageViewHolder(
        parent: ViewGroup,
        @LayoutRes layoutResId: Int
    ): MessageViewHolder(parent, layoutResId) {
        /**
         * All five concrete holders differ only in which layout they inflate and in the view id
         * they look up.
         */
        override val messageText = itemView.findViewById<TextView>(R.id.vh_message_tv)
    }

    inner class OutgoingMessageViewHolder(
        parent: ViewGroup,
        @LayoutRes layoutResId: Int
    ): MessageViewHolder(parent, layoutResId) {
        override val messageText = itemView.findViewById<TextView>(R.id.vh_message_tv)
    }

    inner class PrimaryAttachmentViewHolder(
        parent: ViewGroup,
        @LayoutRes layoutResId: Int
    ): AttachmentViewHolder(parent, layoutResId) {
        override val attachmentView = itemView.findViewById<AttachmentView>(R.id.vh_ticket_attachment_view)
    }

    inner class IncomingAttachmentViewHolder(
        parent: ViewGroup,
        @LayoutRes layoutResId: Int
    ): AttachmentViewHolder(parent, layoutResId) {
        override val attachmentView = itemView.findViewById<AttachmentView>(R.id.vh_ticket_attachment_view)
    }

    inner class OutgoingAttachmentViewHolder(
        parent: ViewGroup,
        @LayoutRes layoutResId: Int
    ): AttachmentViewHolder(parent, layoutResId) {
        override val attachmentView = itemView.findViewById<AttachmentView>(R.id.vh_ticket_attachment_view)
    }

    /**
     * Each event carries only the data the receiver needs: an id to download, or a local File to
     * open.
     */
    sealed class UIEvent: Serializable {
        class DownloadAttachment(val id: Long): UIEvent()
        class OpenAttachment(val file: File): UIEvent()
    }

    private companion object {
        /**
         * These values only need to be distinct. RecyclerView uses them to pool and reuse holders
         * per layout.
         */
        const val TYPE_PLAIN_OUTGOING = 0
        const val TYPE_PLAIN_INCOMING = 1
        const val TYPE_ATTACHMENT = 2
        const val TYPE_ATTACHMENT_INCOMING = 3
        const val TYPE_ATTACHMENT_OUTGOING = 4
    }
}
