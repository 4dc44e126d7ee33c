/*
 * Turns a rejected AuthProcess into a RejectionMessage title and body for display.
 */
package com.meldalor.signin.impl.fon.ui.common.mapper

import com.solrerix.ui.core.common.ext.asVO
import com.solrerix.ui.core.common.vo.IStringVO
import com.meldalor.core.session.api.domain.data.authprocess.AuthProcess
import com.meldalor.signin.impl.fon.R
import com.meldalor.signin.impl.fon.ui.common.vo.RejectionMessage
import javax.inject.Inject

class AuthProcessRejectedToMessageMapper @Inject constructor() {

    fun map(authProcessRejected: AuthProcess.Rejected): RejectionMessage {
        val rejectionDisplayMessage = authProcessRejected.rejectionDisplayMessage.orEmpty()
        // Text before the first period is the title; for example, "Denied. Try later" gives the
        // title "Denied" and the details "Try later". With no period, the whole text is the title
        // and details is null.
        val title = rejectionDisplayMessage.substringBefore('.').trim()
        val details = if (rejectionDisplayMessage.contains('.')) {
            rejectionDisplayMessage.substringAfter('.').trim()
        } else null
        val comment = authProcessRejected.rejectionComment?.trim()

        val message = buildString {
            details?.takeIf(String::isNotEmpty)?.let {
                append(it)
                if (comment.isNullOrBlank().not()) {
                    append("\n\n")
                }
            }
            comment?.takeIf { it.isNotBlank() }?.let {
                append(it)
            }
        }

        // When the message is empty, the title becomes the generic error string and the display
        // title text moves into the message slot.
        return RejectionMessage(
            title = message.takeIf(String::isNotEmpty)
                ?.let { title.asVO() }
                ?: IStringVO.Resource(R.string.general_error),
            message = message.takeIf(String::isNotEmpty)
                ?.asVO()
                ?: title.asVO()
        )
    }
}
