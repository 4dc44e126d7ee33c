/*
 * Renders a popup message notification with a title, a description and an optional attachment
 * image, and reports description taps to the caller. setViewObject stores the view object and then
 * fills the title, shows or hides the attachment, and formats the description. The description's
 * line limit, truncation and text handling depend on which attachment type is present. The click
 * handler reads the stored view object at tap time, so the payload it passes is whatever was bound
 * most recently.
 */
package com.meldalor.feature.inappmessaging.impl.ui.widget

import android.content.Context
import android.text.TextUtils
import android.util.AttributeSet
import android.view.View
import android.widget.FrameLayout
import android.widget.LinearLayout
import androidx.appcompat.widget.AppCompatImageView
import com.solrerix.ui.core.common.ext.isGone
import com.solrerix.ui.core.common.ext.isVisible
import com.solrerix.ui.core.common.ext.setHtmlText
import com.solrerix.ui.core.common.ext.setText
import com.solrerix.ui.core.common.vo.IStringVO
import com.solrerix.ui.core.common.vo.ImageManager
import com.meldalor.core.uikit.widgets.textview.EllipsizingTextView
import com.meldalor.feature.inappmessaging.impl.R
import com.meldalor.inappmessaging.api.ui.vo.InAppMessagePopupVO
import com.meldalor.navigation.api.screen.BaseScreenPayload
import com.google.android.material.textview.MaterialTextView

internal class InAppPopUpMessageNotificationWidget @JvmOverloads constructor(
  context: Context,
  attrs: AttributeSet? = null,
  defStyleAttr: Int = 0
) : FrameLayout(context, attrs, defStyleAttr) {

    /**
     * Stays null until setViewObject runs, so a tap before binding passes a null payload to the
     * listener.
     */
    private var viewObject: InAppMessagePopupVO.MessageNotification? = null

    init {
        inflate(context, R.layout.v_inapp_popup_message_notification, this)
    }

    /**
     * These lookups come after the init block because initializers run in declaration order;
     * declared earlier, they would search the view before the layout is inflated.
     */
    private val container: LinearLayout = findViewById(R.id.content_container)
    private val titleTv: MaterialTextView = findViewById(R.id.title_tv)
    private val descriptionTv: EllipsizingTextView = findViewById(R.id.description_tv)
    private val attachmentIv: AppCompatImageView = findViewById(R.id.attachment_iv)

    fun setViewObject(viewObject: InAppMessagePopupVO.MessageNotification) {
        this.viewObject = viewObject
        titleTv.setText(viewObject.title)
        updateAttachment(viewObject.attachment)
        // The attachment is passed here too because the description's line limit and text handling
        // depend on it.
        updateDescription(viewObject.attachment, viewObject.description)
    }

    fun setOnDescriptionClickListener(listener: ((BaseScreenPayload?) -> Unit)?) {
        // Each call replaces the previous click handler. A null listener still installs a handler,
        // but that handler does nothing.
        descriptionTv.setOnClickListener {
            listener?.invoke(viewObject?.payload)
        }
    }

    private fun updateAttachment(imageVO: InAppMessagePopupVO.MessageNotification.Attachment?) {
        when {
            imageVO != null -> {
                // Visibility is assigned only when the current state differs from the target
                // state.
                if (!attachmentIv.isVisible) {
                    attachmentIv.visibility = View.VISIBLE
                }
            }
            else -> {
                if (!attachmentIv.isGone) {
                    attachmentIv.visibility = View.GONE
                }
            }
        }

        // An Image loads its file through ImageManager, while a Document draws its own image
        // object into the view. Null loads nothing, because the view was already hidden above.
        when (imageVO) {
            is InAppMessagePopupVO.MessageNotification.Attachment.Image -> ImageManager.into(attachmentIv, imageVO.file)
            is InAppMessagePopupVO.MessageNotification.Attachment.Document -> imageVO.imageVO.into(attachmentIv)
            else -> Unit
        }
    }

    private fun updateDescription(attachment: InAppMessagePopupVO.MessageNotification.Attachment?, description: IStringVO) {
        // Both attachment types get a single line truncated in the middle, which keeps the start
        // and end of the text visible. With no attachment, the description gets two lines, is
        // truncated at the end, and is set as HTML instead of plain text.
        when {
            attachment is InAppMessagePopupVO.MessageNotification.Attachment.Image -> {
                descriptionTv.maxLines = ATTACHMENT_DESCRIPTION_MAX_LINES
                descriptionTv.ellipsize = TextUtils.TruncateAt.MIDDLE
                descriptionTv.setText(description)
            }
            attachment is InAppMessagePopupVO.MessageNotification.Attachment.Document -> {
                descriptionTv.maxLines = ATTACHMENT_DESCRIPTION_MAX_LINES
                descriptionTv.ellipsize = TextUtils.TruncateAt.MIDDLE
                descriptionTv.setText(description)
            }
            attachment == null -> {
                descriptionTv.maxLines = MESSAGE_DESCRIPTION_MAX_LINES
                descriptionTv.ellipsize = TextUtils.TruncateAt.END
                descriptionTv.setHtmlText(description, { }, 1)
            }
        }
    }

    private companion object {
        const val ATTACHMENT_DESCRIPTION_MAX_LINES = 1
        const val MESSAGE_DESCRIPTION_MAX_LINES = 2
    }
}
