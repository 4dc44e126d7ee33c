/*
 * Contract for storing, reading and clearing a single saved return URL.
 */
package com.meldalor.core.impl.fon.web.domain.repository

interface IWebRedirectRepository {

    fun saveUrl(url: String?)

    fun getUrl(): String?

    fun deleteSavedUrl()

}
