/*
 * Shows a file attachment template field: an Epoxy list of attachments and dividers, a text
 * describing the attachment limits, and an attach button. acceptState refreshes the list, then the
 * limits text, then the button, and finally stores the state. Attach clicks go through a stored
 * callback that is read at click time, so it can be set or changed at any point. The remove
 * callback, however, is copied into each attachment model while models are built, so it has to be
 * set before the acceptState it should apply to.
 */
package com.meldalor.tickets.impl.fon.ui.widget

import android.content.Context
import android.text.SpannableStringBuilder
import android.util.AttributeSet
import android.view.View
import android.widget.Button
import android.widget.LinearLayout
import android.widget.TextView
import com.airbnb.epoxy.EpoxyRecyclerView
import com.solrerix.ui.core.common.ext.asHtml
import com.solrerix.ui.core.common.ext.color
import com.solrerix.ui.core.common.ext.dip
import com.solrerix.ui.core.common.ext.doOnNextBuild
import com.solrerix.ui.core.common.ext.getColorAttr
import com.solrerix.ui.core.common.ext.isGone
import com.solrerix.ui.core.common.ext.isVisible
import com.meldalor.core.support.api.ui.vo.attachment.ChatAttachmentVO
import com.meldalor.core.support.impl.fon.ui.widget.chat.attachment.ChatAttachmentWidget_
import com.meldalor.core.uikit.widgets.divider.DividerVO
import com.meldalor.core.uikit.widgets.divider.DividerWidget_
import com.meldalor.tickets.commons.ui.vo.AttachmentInfoState
import com.meldalor.tickets.commons.ui.vo.TemplateFileAttachmentVO
import com.meldalor.tickets.impl.fon.R
import java.io.File

class TemplateFileAttachmentWidget @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyle: Int = 0,
) : LinearLayout(context, attrs, defStyle) {

    /**
     * Inflation must come before the findViewById properties below, since initializers run in the
     * order they are written.
     */
    init {
        inflate(context, R.layout.v_template_file_attachment, this)
        orientation = LinearLayout.VERTICAL
    }

    private val attachmentsRcv = findViewById<EpoxyRecyclerView>(R.id.attachments_rcv)
    private val attachFileBtn = findViewById<Button>(R.id.attach_files_btn)
    private val attachmentsDescriptionTv = findViewById<TextView>(R.id.attachments_description_tv)

    /**
     * Read on each click, so replacing it through setOnAttachFileListener takes effect right away.
     */
    private var onAttachFileListener: (() -> Unit)? = null
    /**
     * Handed to each attachment model only during a build; a later change reaches the rows only
     * after the next acceptState with a non-empty list.
     */
    internal var onRemoveFileListener: ((File) -> Unit)? = null

    private lateinit var state: TemplateFileAttachmentVO

    /**
     * This runs after the view lookups above, so attachFileBtn is already found here.
     */
    init {
        attachFileBtn.setOnClickListener { onAttachFileListener?.invoke() }
    }

    fun acceptState(state: TemplateFileAttachmentVO) {
        updateAttachments(state)
        updateAttachmentsInfo(state)
        updateAttachFileBtn(state)
        this.state = state
    }

    private fun updateAttachments(state: TemplateFileAttachmentVO) {
        // An empty list only hides the recycler; the previous models are not rebuilt, so they come
        // back if it is shown again.
        if (state.items.isEmpty()) {
            if (!attachmentsRcv.isGone) {
                attachmentsRcv.visibility = View.GONE
            }
        } else {
            // Epoxy builds the rows from this callback. Item ids come from each VO's id so rows
            // can be matched across builds.
            attachmentsRcv.withModels {
                // Items that are neither DividerVO nor ChatAttachmentVO get no model.
                state.items.forEach { vo ->
                    when (vo) {
                        is DividerVO -> {
                            DividerWidget_()
                                .id(vo.id)
                                .acceptState(vo)
                                .addTo(this)
                        }
                        is ChatAttachmentVO -> {
                            // Every attachment row gets a fixed 88 by 88 dp size.
                            ChatAttachmentWidget_()
                                .id(vo.id)
                                .layoutParams(
                                    LinearLayout.LayoutParams(
                                        dip(88),
                                        dip(88)
                                    )
                                )
                                .onRetryClickListener {
                                }
                                .onRemoveClickListener(onRemoveFileListener)
                                .viewObject(vo)
                                .addTo(this)
                        }
                    }
                }

                // The scroll is deferred until the build has finished so the last position already
                // exists. With 5 items it scrolls to position 4.
                if (state.scrollToEnd) {
                    doOnNextBuild {
                        attachmentsRcv.scrollToPosition(state.items.lastIndex)
                    }
                }
            }

            // The recycler is shown only after models were requested, and only for a non-empty
            // list.
            if (!attachmentsRcv.isVisible) {
                attachmentsRcv.visibility = View.VISIBLE
            }
        }
    }

    /**
     * Example: with a maximum of 5, a count of 5 disables the button and a count of 4 enables it.
     * A null maximum leaves the enabled state as it was.
     */
    private fun updateAttachFileBtn(state: TemplateFileAttachmentVO) {
        val maxCount = state.maxAttachmentsCount
        val currentCount = state.currentAttachmentsCount

        if (maxCount != null) {
            attachFileBtn.isEnabled = currentCount < maxCount
        }
    }

    private fun updateAttachmentsInfo(state: TemplateFileAttachmentVO) {
        // Each info entry is appended in list order with nothing between them, so an empty list
        // clears the text. Every piece is tinted with the negative accent when it has an error and
        // with the muted grey otherwise.
        val infoText = SpannableStringBuilder().apply {
            state.attachmentsInfo.forEach { info ->
                when (info) {
                    is AttachmentInfoState.ExtensionInfoState -> {
                        append(
                            context.getString(R.string.ticket_attachments_allowed_extensions)
                                .asHtml()
                                .color(
                                    context.getColorAttr(
                                        if (info.hasError) R.attr.color_accent_negative_100
                                        else R.attr.color_grey_900_60
                                    )
                                )
                        )
                    }
                    is AttachmentInfoState.MaxAttachmentCountInfoState -> {
                        // The allowed count is formatted into the resource string.
                        append(
                            context.getString(
                                R.string.ticket_attachments_max_count,
                                info.maxAttachmentsCount
                            )
                                .asHtml()
                                .color(
                                    context.getColorAttr(
                                        if (info.hasError) R.attr.color_accent_negative_100
                                        else R.attr.color_grey_900_60
                                    )
                                )
                        )
                    }
                    is AttachmentInfoState.MaxFileSizeInfoState -> {
                        // The size is passed as given; any unit must come from the resource string
                        // or the value.
                        append(
                            context.getString(
                                R.string.ticket_attachments_max_size,
                                info.maxFileSize
                            )
                                .asHtml()
                                .color(
                                    context.getColorAttr(
                                        if (info.hasError) R.attr.color_accent_negative_100
                                        else R.attr.color_grey_900_60
                                    )
                                )
                        )
                    }
                }
            }
        }
        attachmentsDescriptionTv.text = infoText
    }

    /**
     * May be called before or after acceptState, because the button reads the field on each click.
     */
    fun setOnAttachFileListener(listener: (() -> Unit)?) {
        onAttachFileListener = listener
    }

    /**
     * Takes effect on attachment rows at the next model build.
     */
    fun setOnRemoveFileListener(listener: ((File) -> Unit)?) {
        onRemoveFileListener = listener
    }
}
