/*
 * Declares a source that fetches a chat token as a single asynchronous response.
 */
package com.meldalor.feature.chat.commons.network.datasource

import com.meldalor.feature.chat.commons.network.dto.ZendeskTokenResponse

import io.reactivex.Single

interface IZendeskChatTokenDataSource {

    fun getToken(): Single<ZendeskTokenResponse>

}
