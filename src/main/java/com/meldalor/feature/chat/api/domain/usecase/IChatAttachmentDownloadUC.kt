/*
 * Contract for downloading a chat attachment from a URL, with an optional file name, as a single
 * ChatAttachmentInfo result.
 */
package com.meldalor.feature.chat.api.domain.usecase

import com.meldalor.feature.chat.api.domain.model.ChatAttachmentInfo

import io.reactivex.Single

interface IChatAttachmentDownloadUC {

    fun downloadAttachment(url: String, fileName: String?): Single<ChatAttachmentInfo>

}
