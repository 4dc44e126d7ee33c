package com.meldalor.process.commons.fon.ui.bindings.photoattachment.backend

import com.meldalor.photo.api.data.PhotoType
import com.meldalor.process.commons.fon.ui.bindings.photoattachment.common.PhotoAttachmentUpdate
import com.meldalor.process.commons.fon.ui.bindings.photoattachment.common.PhotoAttachmentViewGlue
import com.meldalor.process.commons.fon.ui.bindings.photoattachment.common.PhotoAttachmentViewInfo
import com.meldalor.process.commons.fon.ui.bindings.photoattachment.common.PhotoAttachmentViewValidationData
import com.meldalor.process.commons.fon.ui.bindings.photoattachment.common.PhotoCaptionClickListenerUpdate
import com.meldalor.process.commons.fon.ui.bindings.photoattachment.common.PhotoCaptionUpdate
import io.reactivex.Observable
import java.io.File

/**
 * Combines revalidation, visibility, mandatory flag, caption, caption listener, file and photo type
 * into one glue object, rerunning validate on every change of any input.
 */
class BackendPhotoAttachmentFieldValidator(
    rxCaptionChanges: Observable<PhotoCaptionUpdate>,
    rxCaptionListenerChanges: Observable<PhotoCaptionClickListenerUpdate>,
    rxFileChanges: Observable<PhotoAttachmentUpdate>,
    rxPhotoTypeChanges: Observable<PhotoType>,
    rxVisibilityChanges: Observable<Boolean>,
    rxIsMandatory: Observable<Boolean>,
    validate: (file: File?, isMandatory: Boolean) -> PhotoAttachmentViewValidationData,
    rxRevalidateSignal: Observable<Unit> = Observable.empty()
) {

    val rxValidationData: Observable<PhotoAttachmentViewGlue> =
        Observable.combineLatest(
            listOf(
                rxRevalidateSignal.startWith(Unit),
                rxVisibilityChanges,
                rxIsMandatory,
                rxCaptionChanges,
                rxCaptionListenerChanges,
                rxFileChanges,
                rxPhotoTypeChanges
            )
        ) { values ->
            val isVisible = values[1] as Boolean
            val isMandatory = values[2] as Boolean
            val fileUpdate = values[5] as PhotoAttachmentUpdate
            PhotoAttachmentViewGlue(
                fieldInfo = PhotoAttachmentViewInfo(
                    caption = values[3] as PhotoCaptionUpdate,
                    captionClickListener = values[4] as PhotoCaptionClickListenerUpdate,
                    file = fileUpdate,
                    photoType = values[6] as PhotoType
                ),
                isVisible = isVisible,
                isMandatory = isMandatory,
                validationData = validate(fileUpdate.file, isMandatory)
            )
        }
}
