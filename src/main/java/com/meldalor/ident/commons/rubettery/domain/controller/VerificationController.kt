/*
 * Cancels the server-side verification process described by a VerificationProcessStatus and
 * reports the resulting process state. getProcessCanceller picks a CancelProcessType from the
 * status subtype and, for HasProcess, from its method. It then asks processStateDataSource to
 * cancel that process id and copies the kind, id and state of the reply into a ProcessBriefState.
 * The prefs and gson arguments are only passed on to BaseVerificationController.
 */
package com.meldalor.ident.commons.rubettery.domain.controller

import android.content.SharedPreferences

import com.meldalor.ident.commons.domain.controller.BaseVerificationController
import com.meldalor.ident.commons.rubettery.domain.VerificationMethod
import com.meldalor.ident.commons.rubettery.domain.VerificationProcessStatus
import com.meldalor.ident.commons.rubettery.domain.VerificationStatus
import com.meldalor.process.commons.domain.ProcessBriefState
import com.meldalor.process.commons.network.IProcessStateDataSource
import com.meldalor.process.commons.network.dto.CancelProcessType
import com.google.gson.Gson

import io.reactivex.Single

class VerificationController(
    private val processStateDataSource: IProcessStateDataSource,
    prefs: SharedPreferences,
    gson: Gson
) : BaseVerificationController<VerificationStatus, VerificationProcessStatus>(
    processStateDataSource, prefs, gson
) {

    /**
     * Only HasProcess and HasExternalProcess can be cancelled. For any other subtype, the error
     * call in the else branch throws IllegalStateException as soon as this method is called,
     * before any Single exists, so callers see a thrown exception rather than a failing Single.
     */
    override fun getProcessCanceller(verificationProcessStatus: VerificationProcessStatus): Single<ProcessBriefState> {
        return when (verificationProcessStatus) {

            is VerificationProcessStatus.HasProcess -> {
                // This when is used as a value and has no else, so each VerificationMethod needs
                // its own branch here; adding a method without a branch stops compilation.
                when (verificationProcessStatus.method) {
                    VerificationMethod.QIWI -> processStateDataSource.cancelProcess(
                        verificationProcessStatus.processId, CancelProcessType.QIWI
                    )

                    VerificationMethod.CARD -> processStateDataSource.cancelProcess(
                        verificationProcessStatus.processId, CancelProcessType.CARD
                    )

                    // REMOTE is the one method whose cancel type has a different name,
                    // REMOTE_IDENTIFICATION.
                    VerificationMethod.REMOTE -> processStateDataSource.cancelProcess(
                        verificationProcessStatus.processId,
                        CancelProcessType.REMOTE_IDENTIFICATION
                    )

                    VerificationMethod.SIMPLE -> processStateDataSource.cancelProcess(
                        verificationProcessStatus.processId, CancelProcessType.SIMPLE
                    )

                    VerificationMethod.SUPER -> processStateDataSource.cancelProcess(
                        verificationProcessStatus.processId, CancelProcessType.SUPER
                    )

                    VerificationMethod.GOSUSLUGI -> processStateDataSource.cancelProcess(
                        verificationProcessStatus.processId, CancelProcessType.GOSUSLUGI
                    )

                    VerificationMethod.PASSPORT_DATA_COMPLETION -> processStateDataSource.cancelProcess(
                        verificationProcessStatus.processId, CancelProcessType.PASSPORT_DATA_COMPLETION
                    )
                }
            }

            is VerificationProcessStatus.HasExternalProcess -> {
                // Every external process is cancelled with the VERIFICATION type, whatever its
                // subtype (for example QiwiPending).
                processStateDataSource.cancelProcess(
                    verificationProcessStatus.processId, CancelProcessType.VERIFICATION
                )
            }

            else -> {
                error("This action can not be performed for ${verificationProcessStatus::class.java}")
            }

        }.map { processState ->
            ProcessBriefState(
                processState.processKind,
                processState.processId,
                processState.processState
            )
        }
    }


}
