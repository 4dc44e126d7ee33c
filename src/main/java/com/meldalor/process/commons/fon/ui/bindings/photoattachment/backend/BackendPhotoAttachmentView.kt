/*
 * Keeps the backend-side state of a photo attachment field in Rx relays. It passes those relays,
 * the validate function and a revalidation signal into BackendPhotoAttachmentFieldValidator, whose
 * rxValidationData becomes rxGlue. Caption, caption listener and file changes are wrapped with a
 * FieldUpdateSource that records whether the backend or the frontend made them. The getters read
 * the relays' latest values, so caption, captionListener and file return null until their first
 * sync call.
 */
package com.meldalor.process.commons.fon.ui.bindings.photoattachment.backend

import com.solrerix.ui.core.common.vo.IStringVO
import com.meldalor.photo.api.data.PhotoType
import com.meldalor.process.commons.fon.ui.bindings.photoattachment.common.PhotoAttachmentUpdate
import com.meldalor.process.commons.fon.ui.bindings.photoattachment.common.PhotoAttachmentViewGlue
import com.meldalor.process.commons.fon.ui.bindings.photoattachment.common.PhotoAttachmentViewValidationData
import com.meldalor.process.commons.fon.ui.bindings.photoattachment.common.PhotoCaptionClickListenerUpdate
import com.meldalor.process.commons.fon.ui.bindings.photoattachment.common.PhotoCaptionUpdate
import com.meldalor.process.commons.ui.binding.text.common.FieldUpdateSource
import com.jakewharton.rxrelay2.BehaviorRelay
import com.jakewharton.rxrelay2.PublishRelay
import io.reactivex.Observable
import java.io.File

class BackendPhotoAttachmentView(
    validate: (File?, Boolean) -> PhotoAttachmentViewValidationData,
    isVisibleByDefault: Boolean,
    isMandatoryByDefault: Boolean
) : IBackendPhotoAttachmentView {

    private val rxCaptionChanges = BehaviorRelay.create<PhotoCaptionUpdate>()
    private val rxCaptionListenerChanges = BehaviorRelay.create<PhotoCaptionClickListenerUpdate>()

    private val rxFileChanges = BehaviorRelay.create<PhotoAttachmentUpdate>()
    /**
     * Photo type reads UNSPECIFIED until setPhotoType is called.
     */
    private val rxPhotoTypeChanges = BehaviorRelay.createDefault(PhotoType.UNSPECIFIED)

    /**
     * Both relays are seeded from the constructor, so they always hold a value and the non-null
     * reads in isVisible and isMandatory cannot fail.
     */
    private val rxVisibilityChanges = BehaviorRelay.createDefault(isVisibleByDefault)
    private val rxIsMandatory = BehaviorRelay.createDefault(isMandatoryByDefault)

    /**
     * Holds no value. Each revalidate call emits one Unit into the stream handed to the validator.
     */
    private val rxRevalidateSignal = PublishRelay.create<Unit>()

    /**
     * Built once at construction. Every read of rxIsValid maps this same stream to its isValid
     * flag.
     */
    override val rxGlue: Observable<PhotoAttachmentViewGlue> =
        BackendPhotoAttachmentFieldValidator(
            rxCaptionChanges,
            rxCaptionListenerChanges,
            rxFileChanges,
            rxPhotoTypeChanges,
            rxVisibilityChanges,
            rxIsMandatory,
            validate,
            rxRevalidateSignal
        ).rxValidationData

    override val rxIsValid: Observable<Boolean>
        get() = rxGlue.map { it.isValid }

    var tag: Any? = null

    override val caption: PhotoCaptionUpdate? get() = rxCaptionChanges.value

    override val captionListener: PhotoCaptionClickListenerUpdate? get() =
        rxCaptionListenerChanges.value

    override val file: PhotoAttachmentUpdate? get() = rxFileChanges.value

    /**
     * Unwraps the file from the latest update. It returns null both before any file sync and after
     * a sync with a null file.
     */
    fun currentFile(): File? = rxFileChanges.value?.file

    /**
     * Backend and frontend variants push into the same relay and differ only in the
     * FieldUpdateSource tag, so downstream code can tell which side made the change.
     */
    override fun syncCaptionWithBackend(caption: IStringVO) {
        rxCaptionChanges.accept(PhotoCaptionUpdate(caption, FieldUpdateSource.BACKEND))
    }

    override fun syncCaptionWithFrontend(caption: IStringVO) {
        rxCaptionChanges.accept(PhotoCaptionUpdate(caption, FieldUpdateSource.FRONTEND))
    }

    override fun syncCaptionListenerWithBackend(listener: (() -> Unit)?) {
        rxCaptionListenerChanges.accept(
            PhotoCaptionClickListenerUpdate(listener, FieldUpdateSource.BACKEND)
        )
    }

    override fun syncCaptionListenerWithFrontend(listener: (() -> Unit)?) {
        rxCaptionListenerChanges.accept(
            PhotoCaptionClickListenerUpdate(listener, FieldUpdateSource.FRONTEND)
        )
    }

    override fun syncFileWithBackend(file: File?) {
        rxFileChanges.accept(PhotoAttachmentUpdate(file, FieldUpdateSource.BACKEND))
    }

    override fun syncFileWithFrontend(file: File?) {
        rxFileChanges.accept(PhotoAttachmentUpdate(file, FieldUpdateSource.FRONTEND))
    }

    override fun setPhotoType(photoType: PhotoType) {
        rxPhotoTypeChanges.accept(photoType)
    }

    /**
     * Setting either property pushes the new value into the relay that was given to the validator
     * at construction.
     */
    var isMandatory: Boolean
        get() = rxIsMandatory.value!!
        set(value) { rxIsMandatory.accept(value) }

    var isVisible: Boolean
        get() = rxVisibilityChanges.value!!
        set(value) { rxVisibilityChanges.accept(value) }

    fun revalidate() {
        rxRevalidateSignal.accept(Unit)
    }
}
