/*
 * Contract for the in-app messaging network calls: fetch messages from a version, and report
 * message ids as shown or read, each returned as a single Rx result.
 */
package com.meldalor.feature.inappmessaging.impl.network

import com.meldalor.feature.inappmessaging.impl.network.query.GetUnreadMessagesFromVersionResponse
import com.meldalor.feature.inappmessaging.impl.network.query.MarkMessagesAsReadResponse
import com.meldalor.feature.inappmessaging.impl.network.query.MarkMessagesAsShownResponse

import io.reactivex.Single

interface IInAppMessagingDataSource {

    /**
     * Both arguments are nullable; the implementation passes them unchanged into the request body.
     */
    fun getMessagesFromVersion(
        fromVersion: String?,
        maxCount: Int?
    ): Single<GetUnreadMessagesFromVersionResponse>

    fun markMessagesAsShown(messageIdList: List<String>): Single<MarkMessagesAsShownResponse>

    fun markMessagesAsRead(messageIdList: List<String>): Single<MarkMessagesAsReadResponse>
}
