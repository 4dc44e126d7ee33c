/*
 * Keeps a photo attachment widget and its backend in step in both directions. Caption and file
 * edits from the widget are forwarded to the backend's sync methods. The backend's glue stream
 * drives the widget's visibility and pushes caption and photo back into it. All subscriptions live
 * only as long as the given scope. Since init does nothing, nothing is wired until subscribe is
 * called.
 */
package com.meldalor.process.core.ui.binding.photoattachment.frontend

import android.view.View
import com.meldalor.android.extension.ui.isGone
import com.meldalor.android.extension.ui.isVisible
import com.meldalor.photo.ui.widget.PhotoAttachmentWidget
import com.meldalor.process.core.ui.binding.core.frontend.IViewBinding
import com.meldalor.process.core.ui.binding.photoattachment.backend.IBackendPhotoAttachmentView
import com.meldalor.process.core.ui.binding.photoattachment.common.PhotoAttachmentViewGlue
import com.meldalor.process.core.ui.binding.text.common.FieldUpdateSource
import com.meldalor.utils.applyUiSchedulers
import com.meldalor.utils.subscribeInScope
import com.uber.autodispose.ScopeProvider

class PhotoAttachmentViewBinding(
        private val widget: PhotoAttachmentWidget,
        private val backend: IBackendPhotoAttachmentView
) : IViewBinding {

    /**
     * Intentionally empty, because all wiring happens in subscribe.
     */
    override fun init() {
    }

    override fun subscribe(scope: ScopeProvider) {
        // Unwrapping the optional with toNullable means a cleared caption or file reaches the
        // backend as null rather than being skipped.
        widget.rxCaption.subscribeInScope(scope, { captionOpt ->
            backend.syncCaptionWithFrontend(captionOpt.toNullable())
        })
        widget.rxFile.subscribeInScope(scope, { fileOpt ->
            backend.syncFileWithFrontend(fileOpt.toNullable())
        })

        backend.rxGlue.applyUiSchedulers().subscribeInScope(scope, { glue: PhotoAttachmentViewGlue ->
            with(widget as View) {
                // Visibility is set on every glue emission, so the widget always reflects the
                // latest backend flag. Hidden uses isGone rather than an invisible state.
                if (glue.isVisible) {
                    isVisible = true
                } else {
                    isGone = true
                }
            }

            val fieldInfo = glue.fieldInfo
            val caption = fieldInfo.caption
            val file = fieldInfo.file

            // Only values originating from the backend are pushed into the widget
            if (caption.source == FieldUpdateSource.BACKEND) {
                // Values whose source is FRONTEND came from the widget itself, so they are not
                // written back and a user's edit echoed through the backend cannot overwrite the
                // widget.
                widget.caption = caption.caption
            }
            if (file.source == FieldUpdateSource.BACKEND) {
                widget.photo = file.file
            }
        })
    }
}
