/*
 * Shows attachments in a RecyclerView and picks a layout by item kind: a finished file or a
 * loading placeholder. The holders are inner classes, so they inflate with the adapter's context
 * and can push user actions into the adapter's relay, which outside code reads through events.
 * Attach and detach callbacks are forwarded only to holders that extend BaseViewHolder, whose
 * hooks do nothing unless overridden. Tapping a normal item's remove button emits a DeleteFile
 * event that carries that item.
 */
package com.meldalor.ui.view.adapter

import android.content.Context
import androidx.annotation.LayoutRes
import androidx.recyclerview.widget.RecyclerView
import android.view.LayoutInflater
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import com.meldalor.R
import com.meldalor.data.vo.AttachmentVO
import com.meldalor.utils.FilePreviewHandle
import com.jakewharton.rxrelay2.PublishRelay
import io.reactivex.Observable
import java.io.Serializable
import com.meldalor.core.ui.view.adapter.BaseAdapter

class AttachmentsAdapter(private val context: Context) : BaseAdapter<AttachmentVO, RecyclerView.ViewHolder>() {

    /**
     * A publish relay never ends with an error or completion, and events sent before anyone
     * subscribes are dropped.
     */
    internal val eventsRelay = PublishRelay.create<EventUI>()
    val events: Observable<EventUI> get() = eventsRelay



    override fun onViewAttachedToWindow(holder: RecyclerView.ViewHolder) {
        if (holder is BaseViewHolder<*>) {
            holder.onAttach()
        }
    }

    override fun onViewDetachedFromWindow(holder: RecyclerView.ViewHolder) {
        if (holder is BaseViewHolder<*>) {
            holder.onDetach()
        }
    }

    /**
     * The when has no else branch, so it covers both subtypes: Normal maps to 0 and Loading maps
     * to 1.
     */
    override fun getItemViewType(position: Int): Int = items[position].run {
        when (this) {
            is AttachmentVO.Normal -> TYPE_NORMAL
            is AttachmentVO.Loading -> TYPE_LOADING
        }
    }

    /**
     * Any view type other than the two constants fails right away.
     */
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder = when (viewType) {
        TYPE_NORMAL -> NormalViewHolder(parent, R.layout.vh_photos_normal)
        TYPE_LOADING -> LoadingViewHolder(parent, R.layout.vh_photos_loading)
        else -> throw IllegalStateException("View holder of type $viewType is not supported")
    }

    /**
     * The casts are safe only because each view type creates the holder class that matches its
     * item subtype.
     */
    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) = items[position].run {
        when (holder) {
            is NormalViewHolder -> holder.bind(this as AttachmentVO.Normal)
            is LoadingViewHolder -> holder.bind(this as AttachmentVO.Loading)
        }
        // Unit makes the run block's value, and so this override's result, match the Unit return
        // type.
        Unit
    }

    abstract inner class BaseViewHolder<I : AttachmentVO>(parent: ViewGroup, @LayoutRes layoutResId: Int)
        : RecyclerView.ViewHolder(LayoutInflater.from(context).inflate(layoutResId, parent, false)) {

        internal abstract fun bind(item: I)

        internal open fun onAttach() {}
        internal open fun onDetach() {}
    }

    inner class NormalViewHolder(parent: ViewGroup, @LayoutRes layoutResId: Int)
        : BaseViewHolder<AttachmentVO.Normal>(parent, layoutResId) {


        /**
         * These getters call findViewById on every access and do not cache the view.
         */
        private val photo get() = itemView.findViewById(R.id.vh_photos_normal_photo) as ImageView
        private val cancelBtn get() = itemView.findViewById(R.id.vh_photos_normal_remove) as LinearLayout

        override fun bind(item: AttachmentVO.Normal) {
            FilePreviewHandle(item.file, photo.layoutParams.width, photo.layoutParams.height).run {
                loadPreviewInto(photo)
            }

            // The listener is set again on every bind, so a recycled holder deletes its current
            // item and not an earlier one.
            cancelBtn.setOnClickListener {
                eventsRelay.accept(EventUI.DeleteFile(item))
            }
        }

    }

    inner class LoadingViewHolder(parent: ViewGroup, @LayoutRes layoutResId: Int)
        : BaseViewHolder<AttachmentVO.Loading>(parent, layoutResId) {

        private val progress get() = itemView.findViewById(R.id.vh_photos_loading_progress) as TextView
        override fun bind(item: AttachmentVO.Loading) {

        }
    }

    companion object {
        const val TYPE_NORMAL = 0
        const val TYPE_LOADING = 1
    }

    sealed class EventUI : Serializable {
        data class DeleteFile(val data: AttachmentVO.Normal) : EventUI()
    }
}
