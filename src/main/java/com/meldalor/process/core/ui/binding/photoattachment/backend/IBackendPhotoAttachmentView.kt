/*
 * Backend contract for a photo attachment field: a stream of whole field-state snapshots, plus
 * paired caption and file sync calls toward the frontend and the backend.
 */
package com.meldalor.process.core.ui.binding.photoattachment.backend

import com.meldalor.core.vo.StringVO
import com.meldalor.process.core.ui.binding.core.backend.IBackendView
import com.meldalor.process.core.ui.binding.photoattachment.common.PhotoAttachmentViewGlue

import io.reactivex.Observable

import java.io.File

interface IBackendPhotoAttachmentView :
    IBackendView {
    val rxGlue: Observable<PhotoAttachmentViewGlue>

    /**
     * All four sync methods accept null for the caption or file.
     */
    fun syncCaptionWithFrontend(caption: StringVO?)

    fun syncCaptionWithBackend(caption: StringVO?)

    fun syncFileWithFrontend(file: File?)

    fun syncFileWithBackend(file: File?)
}
