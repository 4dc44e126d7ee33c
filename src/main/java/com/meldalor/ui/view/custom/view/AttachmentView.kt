/*
 * One row for a comment attachment. Assigning an attachment shows its name and switches the
 * download icon, progress indicator and click action to match its state. Clicks are turned into
 * events on a relay: a not-downloaded item asks for a download by id, and a downloaded one asks to
 * open its file. While downloading, clicks do nothing. Callers subscribe to events and feed back
 * updated attachment states.
 */
package com.meldalor.ui.view.custom.view

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView

import com.meldalor.R
import com.meldalor.data.vo.CommentVO
import com.meldalor.android.extension.ui.gone
import com.meldalor.android.extension.ui.visible
import com.jakewharton.rxrelay2.PublishRelay

import io.reactivex.Observable

import java.io.File
import java.io.Serializable

class AttachmentView @JvmOverloads constructor(context: Context,
                                               attrs: AttributeSet? = null,
                                               defStyle: Int = 0)
    : LinearLayout(context, attrs, defStyle) {

    var attachment: CommentVO.Attachment? = null
        set(value) {
            field = value
            when (value) {
                // Setting null returns early, so the name, indicators and click listener from the
                // previous attachment stay on screen.
                null -> return
                else -> attachmentNameTv.text = value.name
            }
            when (value) {
                is CommentVO.Attachment.Downloaded -> {
                    downloadIconIv.gone()
                    downloadProgress.gone()
                    // The click captures this particular attachment's file, so the listener must
                    // be replaced whenever the attachment changes.
                    setOnClickListener { eventsRelay.accept(UIEvent.OpenAttachment(value.file)) }
                }
                is CommentVO.Attachment.Downloading -> {
                    downloadIconIv.gone()
                    downloadProgress.visible()
                    // Removes any earlier listener so repeated taps cannot start a second
                    // download.
                    setOnClickListener(null)
                }
                is CommentVO.Attachment.NotDownloaded -> {
                    downloadIconIv.visible()
                    downloadProgress.gone()
                    setOnClickListener { eventsRelay.accept(UIEvent.DownloadAttachment(value.id)) }
                }
            }
        }

    /**
     * A PublishRelay never terminates and delivers only to current subscribers, so clicks made
     * before anyone subscribes are lost.
     */
    private val eventsRelay = PublishRelay.create<UIEvent>()

    /**
     * Exposed as a plain Observable so outside code can listen but cannot push events.
     */
    val events: Observable<UIEvent>
        get() = eventsRelay

    private val attachmentNameTv: TextView
    private val downloadIconIv: ImageView
    private val downloadProgress: View

    init {
        LayoutInflater.from(context).inflate(R.layout.v_ticket_attachment, this, true)

        attachmentNameTv = findViewById(R.id.v_ticket_attachment_name_tv)
        downloadIconIv = findViewById(R.id.v_ticket_attachment_download_icon)
        downloadProgress = findViewById(R.id.v_ticket_attachment_download_progress)
    }

    /**
     * Sealed so subscribers can exhaustively handle the two click outcomes; DownloadAttachment
     * carries only the id, and OpenAttachment carries the local file.
     */
    sealed class UIEvent : Serializable {

        class DownloadAttachment(val id: Long) : UIEvent()
        class OpenAttachment(val file: File) : UIEvent()

    }

}
