/*
 * Keeps a photo attachment widget and its backend model in step in both directions. init copies
 * the widget's caption, caption listener and file into the backend, but only for those the backend
 * still holds as null. subscribe then forwards each later widget caption and file change to the
 * backend. It also renders each backend glue emission onto the widget on the UI schedulers.
 * Calling init before subscribe lets the backend start from the widget's current values instead of
 * empty ones.
 */
package com.meldalor.process.commons.fon.ui.bindings.photoattachment.frontend

import android.view.View

import com.solrerix.ui.core.common.ext.isGone
import com.solrerix.ui.core.common.ext.isVisible
import com.solrerix.ui.core.common.vo.emptyStringVO
import com.meldalor.core.commons.utils.applyUiSchedulers
import com.meldalor.core.commons.utils.subscribeInScope
import com.meldalor.photo.api.ui.widget.PhotoAttachmentWidget
import com.meldalor.process.commons.fon.ui.bindings.photoattachment.backend.IBackendPhotoAttachmentView
import com.meldalor.process.commons.fon.ui.bindings.photoattachment.common.PhotoAttachmentViewValidationData
import com.meldalor.process.commons.ui.binding.base.frontend.IViewBinding
import com.meldalor.process.commons.ui.binding.text.common.FieldUpdateSource
import com.uber.autodispose.ScopeProvider

open class PhotoAttachmentViewBinding(
    private val widget: PhotoAttachmentWidget,
    private val backend: IBackendPhotoAttachmentView,
) : IViewBinding {

    override fun init() {
        with(backend) {
            // A missing widget caption is sent as an empty string value rather than null, and
            // fields the backend already holds are left as they are.
            if (caption == null) syncCaptionWithFrontend(widget.caption ?: emptyStringVO())
            if (captionListener == null) syncCaptionListenerWithFrontend(widget.onCaptionClickedListener)
            if (file == null) syncFileWithFrontend(widget.file)
        }
    }

    override fun subscribe(scope: ScopeProvider) {

        widget.rxCaption.subscribeInScope(
            scope,
            {
                // A cleared caption is mapped to an empty string value, the same fallback init
                // uses.
                backend.syncCaptionWithFrontend(it.toNullable() ?: emptyStringVO())
            }
        )

        widget.rxFile.subscribeInScope(
            scope,
            {
                // Unlike the caption, an absent file is passed on as null.
                backend.syncFileWithFrontend(it.toNullable())
            }
        )

        backend.rxGlue.applyUiSchedulers().subscribeInScope(
            scope,
            {
                // Visibility is written only when it would change, and a hidden widget is set to
                // GONE, not INVISIBLE.
                with(widget as View) {
                    if (it.isVisible) {
                        if (!isVisible) visibility = View.VISIBLE
                    } else {
                        if (!isGone) visibility = View.GONE
                    }
                }

                val caption = it.fieldInfo.caption
                val captionClickListener = it.fieldInfo.captionClickListener
                val photoType = it.fieldInfo.photoType
                val file = it.fieldInfo.file

                // Fields whose source is not BACKEND came from the widget itself, so writing them
                // back would echo the user's own edit onto the widget.
                if (caption.source == FieldUpdateSource.BACKEND) widget.caption = caption.caption
                if (captionClickListener.source == FieldUpdateSource.BACKEND) widget.onCaptionClickedListener = captionClickListener.listener
                if (file.source == FieldUpdateSource.BACKEND) widget.photo = file.file

                val validationData = it.validationData
                // Validation states other than IsValid and IsInvalid leave the current error text
                // unchanged.
                if (validationData == PhotoAttachmentViewValidationData.IsValid) {
                    widget.error = null
                } else if (validationData is PhotoAttachmentViewValidationData.IsInvalid) {
                    widget.error = validationData.errorText
                }

                // photoType is applied on every emission, whatever the update source.
                widget.photoType = photoType

            }
        )
    }
}
