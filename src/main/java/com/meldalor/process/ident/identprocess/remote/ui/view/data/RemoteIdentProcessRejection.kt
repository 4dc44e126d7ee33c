/*
 * Turns a rejected status into a view-side rejection that holds a code and a message. A nullable
 * process id chooses the variant: when it is present the result is a QiwiRedirection that carries
 * that id, and otherwise it is a Simple.
 */
package com.meldalor.process.ident.identprocess.remote.ui.view.data

import com.meldalor.process.ident.identprocess.remote.ui.viewmodel.data.RemoteIdentStatusState

/**
 * Code and message live in the base class, so callers read them without checking the variant.
 */
sealed class RemoteIdentProcessRejection private constructor(
    val rejectionCode: Int,
    val message: String
) {
    class Simple(rejectionCode: Int, message: String) : RemoteIdentProcessRejection(rejectionCode, message)

    class QiwiRedirection(
        rejectionCode: Int,
        message: String,
        val qiwiProcessId: String
    ) : RemoteIdentProcessRejection(rejectionCode, message)

    companion object {
        /**
         * For example, a rejection with code 5, id "p1" and a null suggested message gives
         * QiwiRedirection(5, "", "p1"). Both branches turn a null suggested message into an empty
         * string.
         */
        fun fromRejection(rejection: RemoteIdentStatusState.Rejected): RemoteIdentProcessRejection {
            return if (rejection.qiwiProcessId != null) {
                QiwiRedirection(
                    rejectionCode = rejection.rejectionCode,
                    message = rejection.processState.suggestedRejectionMessage.orEmpty(),
                    qiwiProcessId = rejection.qiwiProcessId
                )
            } else {
                Simple(
                    rejectionCode = rejection.rejectionCode,
                    message = rejection.processState.suggestedRejectionMessage.orEmpty()
                )
            }
        }
    }
}
