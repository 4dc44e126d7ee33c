/*
 * Pairs one fixed user profile, given at construction, with each session info passed through, as
 * an RxJava mapping function.
 */
package com.meldalor.data.controller

import com.meldalor.sdk.SessionInfo
import com.meldalor.sdk.auth.UserProfile
import com.gojuno.koptional.Optional
import io.reactivex.functions.Function

/**
 * Преобразует сессию в пару [Optional<UserProfile>] и [SessionInfo]
 *
 */
internal class ControllersCoordinatorSubscribeToProfileAndSessionUpdatesClosure1x1(
    private val userProfile: Optional<UserProfile>
) : Function<SessionInfo, Pair<Optional<UserProfile>, SessionInfo>> {

    /**
     * Every pair gets the same captured profile, whatever session arrives.
     */
    override fun apply(sessionInfo: SessionInfo): Pair<Optional<UserProfile>, SessionInfo> {
        return userProfile to sessionInfo
    }
}
