/*
 * Turns two consecutive session values into a sign-in, update or sign-out event, or into an empty
 * Optional when neither value is present.
 */
package com.meldalor.data.controller

import com.meldalor.data.controller.ControllersCoordinator.SessionEvent
import com.meldalor.sdk.SessionInfo
import com.gojuno.koptional.None
import com.gojuno.koptional.Optional
import com.gojuno.koptional.Some
import com.gojuno.koptional.toOptional
import io.reactivex.functions.Function

/**
 * Обработчик состояния сессии
 *
 */
internal object ControllersCoordinatorSubscribeToSessionUpdatesClosure : Function<List<Optional<SessionInfo>>, Optional<SessionEvent>> {
    override fun apply(list: List<Optional<SessionInfo>>): Optional<SessionEvent> {
        // Destructuring takes the first two elements as old and new; a shorter list throws, and
        // extra elements are ignored.
        val (oldSessionInfo, newSessionInfo) = list
        // Example: None then Some(s) gives SignIn(s), Some then Some(s) gives Update(s), Some then
        // None gives SignOut, and None then None gives an empty Optional.
        return when {
            oldSessionInfo is Some && newSessionInfo is Some -> SessionEvent.Update(
                sessionInfo = newSessionInfo.value
            )
            oldSessionInfo is None && newSessionInfo is Some -> SessionEvent.SignIn(
                sessionInfo = newSessionInfo.value
            ) // authed
            oldSessionInfo is Some && newSessionInfo is None -> SessionEvent.SignOut // logged out
            else -> null // session is not available
        }.toOptional()
    }
}
