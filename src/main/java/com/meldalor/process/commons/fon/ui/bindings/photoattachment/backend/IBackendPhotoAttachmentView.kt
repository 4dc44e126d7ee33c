/*
 * Defines the backend side of a photo attachment field, extending IBackendView. It exposes the
 * latest caption, listener and file updates plus an observable glue stream, and accepts changes
 * tagged with their source.
 */
package com.meldalor.process.commons.fon.ui.bindings.photoattachment.backend

import com.solrerix.ui.core.common.vo.IStringVO
import com.meldalor.photo.api.data.PhotoType
import com.meldalor.process.commons.fon.ui.bindings.photoattachment.common.PhotoAttachmentUpdate
import com.meldalor.process.commons.fon.ui.bindings.photoattachment.common.PhotoAttachmentViewGlue
import com.meldalor.process.commons.fon.ui.bindings.photoattachment.common.PhotoCaptionClickListenerUpdate
import com.meldalor.process.commons.fon.ui.bindings.photoattachment.common.PhotoCaptionUpdate
import com.meldalor.process.commons.ui.binding.base.backend.IBackendView
import io.reactivex.Observable
import java.io.File

interface IBackendPhotoAttachmentView : IBackendView {

    /**
     * These may be null when no update has been pushed yet, as in BackendPhotoAttachmentView.
     */
    val caption: PhotoCaptionUpdate?
    val captionListener: PhotoCaptionClickListenerUpdate?
    val file: PhotoAttachmentUpdate?
    val rxGlue: Observable<PhotoAttachmentViewGlue>

    /**
     * Each sync pair takes the same value and differs only in whether the change is recorded as
     * coming from the backend or the frontend.
     */
    fun syncCaptionWithBackend(caption: IStringVO)
    fun syncCaptionWithFrontend(caption: IStringVO)

    fun syncCaptionListenerWithBackend(listener: (() -> Unit)?)
    fun syncCaptionListenerWithFrontend(listener: (() -> Unit)?)

    /**
     * A null file is accepted and is stored as an update like any other value.
     */
    fun syncFileWithBackend(file: File?)
    fun syncFileWithFrontend(file: File?)

    fun setPhotoType(photoType: PhotoType)
}
