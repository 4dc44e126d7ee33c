/*
 * Merges the latest caption, file, visibility and mandatory flag into one PhotoAttachmentViewGlue
 * stream and runs the validation function on every change. Validation gets only the file and the
 * mandatory flag, so visibility and caption are passed through but never change the result.
 */
package com.meldalor.process.core.ui.binding.photoattachment.backend

import androidx.lifecycle.LifecycleObserver
import com.meldalor.process.core.ui.binding.photoattachment.common.PhotoAttachmentUpdate
import com.meldalor.process.core.ui.binding.photoattachment.common.PhotoAttachmentViewGlue
import com.meldalor.process.core.ui.binding.photoattachment.common.PhotoAttachmentViewInfo
import com.meldalor.process.core.ui.binding.photoattachment.common.PhotoAttachmentViewValidationData
import com.meldalor.process.core.ui.binding.photoattachment.common.PhotoCaptionUpdate
import io.reactivex.Observable
import io.reactivex.rxkotlin.Observables
import java.io.File

class BackendPhotoAttachmentFieldValidator(
        rxCaptionChanges: Observable<PhotoCaptionUpdate>,
        rxFileChanges: Observable<PhotoAttachmentUpdate>,
        rxVisibilityChanges: Observable<Boolean>,
        rxIsMandatory: Observable<Boolean>,
        validate: (file: File?, isMandatory: Boolean) -> PhotoAttachmentViewValidationData,
        rxRevalidateSignal: Observable<Unit> = Observable.empty()
) : LifecycleObserver {

    /**
     * combineLatest emits only after every source has emitted at least once. The startWith(Unit)
     * keeps the empty default revalidate signal from blocking output. Each later revalidate
     * emission runs validate again on the same latest values.
     */
    val rxValidationData =
            Observables.combineLatest(
                    rxRevalidateSignal.startWith(Unit),
                    rxVisibilityChanges,
                    rxIsMandatory,
                    rxCaptionChanges,
                    rxFileChanges,
            ) { _: Unit,
                visibilityInfo: Boolean,
                mandatoryInfo: Boolean,
                captionUpdate: PhotoCaptionUpdate,
                fileUpdate: PhotoAttachmentUpdate ->
                PhotoAttachmentViewGlue(
                        fieldInfo = PhotoAttachmentViewInfo(caption = captionUpdate, file = fileUpdate),
                        isVisible = visibilityInfo,
                        isMandatory = mandatoryInfo,
                        validationData = validate(fileUpdate.file, mandatoryInfo)
                )
            }
}
