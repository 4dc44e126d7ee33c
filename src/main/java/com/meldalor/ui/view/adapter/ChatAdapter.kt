/*
 * Renders a chat as a list of ChatVO items, with one view type per item subtype and one holder
 * class per view type. getItemViewType, onCreateViewHolder and onBindViewHolder must agree,
 * because the bind step casts the item at a position to the subtype its holder expects. Client and
 * agent messages share one layout through MessageViewHolder, which applies the gravity, background
 * and text color each subclass supplies; the subclass then sets the text. The typing holder
 * animates three dots by moving a marker tag from circle to circle on a two-second timer.
 */
package com.meldalor.ui.view.adapter

import android.content.Context
import androidx.annotation.CallSuper
import androidx.annotation.LayoutRes
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.RecyclerView
import android.text.format.DateUtils
import android.view.Gravity
import android.view.LayoutInflater
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView

import com.meldalor.R
import com.meldalor.data.vo.ChatVO

import io.reactivex.Observable
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.Disposable
import io.reactivex.schedulers.Schedulers

import java.util.concurrent.TimeUnit

import org.jetbrains.anko.backgroundResource
import org.jetbrains.anko.imageResource
import org.jetbrains.anko.textColor
import com.meldalor.core.ui.view.adapter.BaseAdapter

class ChatAdapter constructor(private val context: Context)
    : BaseAdapter<ChatVO, RecyclerView.ViewHolder>() {

    companion object {
        private const val TYPE_EVENT_AGENT_TYPING = 0
        private const val TYPE_EVENT_CLIENT_MESSAGE = 2
        private const val TYPE_EVENT_AGENT_MESSAGE = 3
        private const val TYPE_EVENT_ATTACHMENT = 4
    }

    /**
     * The when has no else branch, so the compiler requires it to cover every ChatVO subtype. A
     * new subtype also needs a type constant, a holder and a bind branch.
     */
    override fun getItemViewType(position: Int): Int = when (items[position]) {
        is ChatVO.AgentTypingVO -> TYPE_EVENT_AGENT_TYPING
        is ChatVO.ClientMessageVO -> TYPE_EVENT_CLIENT_MESSAGE
        is ChatVO.AgentMessageVO -> TYPE_EVENT_AGENT_MESSAGE
        is ChatVO.AttachmentVO -> TYPE_EVENT_ATTACHMENT
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder = when (viewType) {
        TYPE_EVENT_AGENT_TYPING -> AgentTypingViewHolder(parent, R.layout.vh_chat_agent_typing)
        TYPE_EVENT_CLIENT_MESSAGE -> ClientMessageViewHolder(parent)
        TYPE_EVENT_AGENT_MESSAGE -> AgentMessageViewHolder(parent)
        TYPE_EVENT_ATTACHMENT -> AttachmentViewHolder(parent, R.layout.vh_ticket_attachment_incoming)
        else -> throw IllegalArgumentException("Unsupported view type: $viewType")
    }

    /**
     * A holder of an unlisted class matches no branch and is left unbound. Each cast throws
     * ClassCastException if the item at a position does not match the holder created for its view
     * type.
     */
    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        when (holder) {
            is AgentTypingViewHolder -> holder.bind(items[position] as ChatVO.AgentTypingVO)
            is ClientMessageViewHolder -> holder.bind(items[position] as ChatVO.ClientMessageVO)
            is AgentMessageViewHolder -> holder.bind(items[position] as ChatVO.AgentMessageVO)
            is AttachmentViewHolder -> holder.bind(items[position] as ChatVO.AttachmentVO)
        }
    }

    inner class AgentTypingViewHolder(parent: ViewGroup, @LayoutRes layoutResId: Int)
        : BaseViewHolder<ChatVO.AgentTypingVO>(parent, layoutResId) {

        private val circle1 = itemView.findViewById<ImageView>(R.id.vh_chat_agent_circle_1)
        private val circle2 = itemView.findViewById<ImageView>(R.id.vh_chat_agent_circle_2)
        private val circle3 = itemView.findViewById<ImageView>(R.id.vh_chat_agent_circle_3)
        /**
         * Built once per holder and reused on every bind; each subscription starts the interval
         * afresh.
         */
        private val timerObservable = getTimerObservable(DateUtils.SECOND_IN_MILLIS * 2)
        private var timerDisposable: Disposable? = null

        override fun bind(item: ChatVO.AgentTypingVO) {
            val circles = listOf(circle1, circle2, circle3)

            // The "tag" value marks the dark dot and is the only state the animation keeps. Bind
            // resets it so that the first circle is the marked one.
            circles.forEach { it.tag = "" }
            circles[0].tag = "tag"

            // A new interval subscription starts on every bind and the previous one is disposed, so
            // a recycled holder runs one timer at a time. Its ticks are delivered on the main thread.
            timerDisposable?.dispose()
            timerDisposable = timerObservable.subscribe {
                // Finds the marked circle. -1 means none is marked, and that tick then changes
                // nothing.
                val filter = circles.withIndex().filter { it.value.tag == "tag" }
                val index = if (filter.isNotEmpty()) filter.first().index else -1

                // With three circles the mark moves 0 → 1 → 2 → 0. Index 2 is the last, so it
                // wraps to the first. Any other index passes the mark and the dark image one
                // circle forward and turns the old circle light.
                when (index) {
                    -1 -> {
                    }
                    circles.size - 1 -> {
                        circles.last().tag = ""
                        circles.last().imageResource = R.drawable.bg_circle_light_gray_10_dp

                        circles[0].tag = "tag"
                        circles[0].imageResource = R.drawable.bg_circle_dark_gray_10_dp
                    }
                    else -> {
                        circles[index + 1].tag = "tag"
                        circles[index + 1].imageResource = R.drawable.bg_circle_dark_gray_10_dp

                        circles[index].tag = ""
                        circles[index].imageResource = R.drawable.bg_circle_light_gray_10_dp
                    }
                }
            }
        }

        private fun getTimerObservable(intervalInMillis: Long): Observable<Long> {
            // The first tick comes one interval after subscribing, so the dots first move two
            // seconds after bind. observeOn delivers each tick on the main thread because the
            // subscriber changes views.
            return Observable.interval(intervalInMillis, TimeUnit.MILLISECONDS).subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
        }

    }

    inner class ClientMessageViewHolder(parent: ViewGroup)
        : MessageViewHolder(parent) {

        /**
         * White text, END gravity and the client background put the client's messages on the
         * trailing side.
         */
        override val messageTextColor: Int
            get() = ContextCompat.getColor(context, android.R.color.white)

        override val messageContainerGravity: Int
            get() = Gravity.END

        /**
         * super.bind styles the shared layout first. The cast holds because onBindViewHolder
         * passes only a ClientMessageVO to this holder.
         */
        override fun bind(item: ChatVO) {
            super.bind(item)
            messageEt.text = (item as ChatVO.ClientMessageVO).message
        }

        override val messageContainerBg: Int
            get() = R.drawable.bg_chat_client_message

    }

    /**
     * Mirror of ClientMessageViewHolder: black text, START gravity and the agent background put
     * agent messages on the leading side.
     */
    inner class AgentMessageViewHolder(parent: ViewGroup)
        : MessageViewHolder(parent) {

        override val messageTextColor: Int
            get() = ContextCompat.getColor(context, android.R.color.black)

        override val messageContainerGravity: Int
            get() = Gravity.START

        override fun bind(item: ChatVO) {
            super.bind(item)
            messageEt.text = (item as ChatVO.AgentMessageVO).message
        }

        override val messageContainerBg: Int
            get() = R.drawable.bg_chat_agent_message

    }

    /**
     * Lets client and agent messages share vh_chat_message and differ only in the three style
     * values that bind reads.
     */
    abstract inner class MessageViewHolder(parent: ViewGroup)
        : BaseViewHolder<ChatVO>(parent, R.layout.vh_chat_message) {

        protected val messageEt: TextView = itemView.findViewById(R.id.vh_message_tv)

        abstract val messageTextColor: Int

        abstract val messageContainerBg: Int

        /**
         * Container for message (and else if needed) must have here proper gravity.
         * For client and agent messages gravity will be different.
         */
        abstract val messageContainerGravity: Int

        @CallSuper
        override fun bind(item: ChatVO) {
            itemView.findViewById<LinearLayout>(R.id.vh_chat_main_container)
                    .gravity = messageContainerGravity

            itemView.findViewById<LinearLayout>(R.id.vh_chat_message_container)
                    .backgroundResource = messageContainerBg

            messageEt.textColor = messageTextColor
        }

    }

    inner class AttachmentViewHolder(parent: ViewGroup, @LayoutRes layoutResId: Int)
        : BaseViewHolder<ChatVO.AttachmentVO>(parent, layoutResId) {

        override fun bind(item: ChatVO.AttachmentVO) {

        }

    }

    /**
     * Inflates with attachToRoot set to false because RecyclerView attaches item views itself. The
     * type parameter narrows each holder's bind to the ChatVO type it handles.
     */
    abstract inner class BaseViewHolder<T : ChatVO>(parent: ViewGroup, @LayoutRes layoutResId: Int)
        : RecyclerView.ViewHolder(LayoutInflater.from(context).inflate(layoutResId, parent, false)) {

        abstract fun bind(item: T)

    }

}
