/*
 * Declares the popup use case. It offers a stream of show and hide events and lets callers suspend
 * or resume that emission per scope. It also marks single messages shown or read by composite id,
 * injects internal messages, and asks for the next popup.
 */
package com.meldalor.inappmessaging.api.domain.usecase

import com.meldalor.inappmessaging.api.domain.data.CompositeInAppMessageId
import com.meldalor.inappmessaging.api.domain.data.InAppMessage
import com.meldalor.inappmessaging.api.domain.data.InAppMessageKind
import com.meldalor.inappmessaging.api.domain.data.InAppMessagesPopupEvent

import io.reactivex.Completable
import io.reactivex.Observable

interface IInAppMessagingPopupsUC {

    val rxPopupInAppMessagesEvent: Observable<InAppMessagesPopupEvent>

    fun resumePopupsEmission(scope: SuspensionScope)

    fun suspendPopupsEmission(scope: SuspensionScope)

    fun markAsShown(compositeId: CompositeInAppMessageId): Completable
    /**
     * Unlike markAsShown, this returns nothing, so callers cannot wait for it or see a failure.
     */
    fun markAsShownByMessageKind(kind: InAppMessageKind)

    fun markAsRead(compositeId: CompositeInAppMessageId): Completable

    fun sendInternalMessage(message: InAppMessage)

    fun tryToShowNext(shouldTryToShowNext: Boolean)

    /**
     * Passed to both suspend and resume, so a suspension requested for one scope is named
     * separately from the other.
     */
    enum class SuspensionScope {
        WHOLE_SCREEN,
        SCREEN_STATE
    }

}
