/*
 * Holds the photo field's state in relays and derives its validation stream from them. Caption and
 * file updates arrive from either backend or frontend, tagged with their source. Visibility and
 * mandatory flags start from constructor defaults.
 */
package com.meldalor.process.core.ui.binding.photoattachment.backend

import com.meldalor.core.vo.StringVO
import com.meldalor.process.core.ui.binding.photoattachment.common.PhotoAttachmentUpdate
import com.meldalor.process.core.ui.binding.photoattachment.common.PhotoAttachmentViewValidationData
import com.meldalor.process.core.ui.binding.photoattachment.common.PhotoCaptionUpdate
import com.meldalor.process.core.ui.binding.text.common.FieldUpdateSource
import com.jakewharton.rxrelay2.BehaviorRelay
import com.jakewharton.rxrelay2.PublishRelay
import java.io.File

/**
 * Объект, обрабатывающий изменения фото со стороны бэкенда (видимость, обязательность)
 *
 * @param validate функция валидации поля. Даже если поле невидимо, валидация должна срабатывать
 *
 * @see IBackendPhotoAttachmentView документацию этого интерфейса
 */
class BackendPhotoAttachmentView(
        validate: (file: File?, isMandatory: Boolean) -> PhotoAttachmentViewValidationData,
        isVisibleByDefault: Boolean,
        isMandatoryByDefault: Boolean
) : IBackendPhotoAttachmentView {

    /**
     * Caption and file have no initial value, so rxGlue stays silent until each has been synced at
     * least once.
     */
    private val rxCaptionChanges = BehaviorRelay.create<PhotoCaptionUpdate>()
    private val rxFileChanges = BehaviorRelay.create<PhotoAttachmentUpdate>()
    /**
     * Because these relays start with a value, the isVisible and isMandatory getters below never
     * see null.
     */
    private val rxVisibilityChanges = BehaviorRelay.createDefault(isVisibleByDefault)
    private val rxIsMandatory = BehaviorRelay.createDefault(isMandatoryByDefault)
    /**
     * A PublishRelay keeps no value, so a revalidate request reaches only current subscribers.
     */
    private val rxRevalidateSignal = PublishRelay.create<Unit>()

    override fun syncCaptionWithBackend(caption: StringVO?) {
        rxCaptionChanges.accept(PhotoCaptionUpdate(caption, FieldUpdateSource.BACKEND))
    }

    override fun syncCaptionWithFrontend(caption: StringVO?) {
        rxCaptionChanges.accept(PhotoCaptionUpdate(caption, FieldUpdateSource.FRONTEND))
    }

    override fun syncFileWithBackend(file: File?) {
        rxFileChanges.accept(PhotoAttachmentUpdate(file, FieldUpdateSource.BACKEND))
    }

    override fun syncFileWithFrontend(file: File?) {
        rxFileChanges.accept(PhotoAttachmentUpdate(file, FieldUpdateSource.FRONTEND))
    }

    /**
     * The combined stream is not shared. Each subscriber gets its own combineLatest subscription,
     * and validate runs separately for each one.
     */
    override val rxGlue =
            BackendPhotoAttachmentFieldValidator(
                    rxCaptionChanges, rxFileChanges, rxVisibilityChanges, rxIsMandatory, validate, rxRevalidateSignal
            ).rxValidationData

    @get:JvmName("getIsVisible")
    @set:JvmName("setIsVisible")
    var isVisible: Boolean
        get() = rxVisibilityChanges.value!!
        set(value) = rxVisibilityChanges.accept(value)

    @get:JvmName("getIsMandatory")
    @set:JvmName("setIsMandatory")
    var isMandatory: Boolean
        get() = rxIsMandatory.value!!
        set(value) = rxIsMandatory.accept(value)

    /**
     * Returns null both before any file sync and after a sync with a null file.
     */
    val file: File?
        get() = rxFileChanges.value?.file

    /**
     * Re-emits the current state through rxGlue; it has no effect until caption and file have each
     * been synced.
     */
    fun revalidate() {
        rxRevalidateSignal.accept(Unit)
    }

    /**
     * Each access builds a new mapped stream on top of rxGlue.
     */
    override val rxIsValid
        get() = rxGlue.map { it.isValid }
}

/**
 * Two separate accepts make rxGlue emit twice: first with the new visibility and the old mandatory
 * flag, then with both updated.
 */
fun BackendPhotoAttachmentView.setIsVisibleAndMandatory(isVisibleAndMandatory: Boolean) {
    this.isVisible = isVisibleAndMandatory
    this.isMandatory = isVisibleAndMandatory
}
