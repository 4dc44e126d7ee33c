package com.meldalor.core.push.api

import com.meldalor.core.push.api.models.ServiceType

import io.reactivex.Maybe

interface IPushTokenManager {
    /**
     * Возвращяет push token. Null если он не удалось его получить.
     */
    val pushToken: Maybe<String>

    /**
     * Persists the given token as the last known one; passing null stores null for the key.
     */
    fun putToken(token: String?)
    /**
     * Reads back what putToken stored, without contacting any push service.
     */
    val lastKnownToken: String?

    /**
     * Тип сервиса
     */
    val serviceType: ServiceType
}
