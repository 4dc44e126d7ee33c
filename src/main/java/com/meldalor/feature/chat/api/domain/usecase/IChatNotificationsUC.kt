/*
 * Contract that refreshes the chat notifications stream and lets callers pause and resume popup
 * emission.
 */
package com.meldalor.feature.chat.api.domain.usecase

import io.reactivex.Completable

interface IChatNotificationsUC {

    fun updateChatNotificationsStream(): Completable

    fun suspendPopupsEmission()

    fun resumePopupsEmission()
}
