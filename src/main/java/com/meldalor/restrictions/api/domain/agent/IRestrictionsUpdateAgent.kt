package com.meldalor.restrictions.api.domain.agent

import com.meldalor.core.profile.api.domain.data.UserProfile
import com.meldalor.core.session.api.domain.data.SessionInfo
import com.gojuno.koptional.Optional

import io.reactivex.Completable
import io.reactivex.Observable

/**
 * Loads and refreshes verification state; the status stream is driven by session and profile
 * changes.
 */
interface IRestrictionsUpdateAgent {

    /**
     * Загружает информацию о состоянии процесса верификации.
     *
     * @return completable operation
     */
    fun loadProcessStateInfo(): Completable

    /**
     * [rxSessionInfo] и [rxProfile] могут эмитить пустой Optional.
     */
    fun verificationStatusUpdates(
        rxSessionInfo: Observable<Optional<SessionInfo>>,
        rxProfile: Observable<Optional<UserProfile>>
    ): Completable

    /**
     * Уведомляет о выходе пользователя из аккаунта.
     */
    fun notifyOnSignOut()

}
