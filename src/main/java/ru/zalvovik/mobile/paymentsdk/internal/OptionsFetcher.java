package ru.zalvovik.mobile.paymentsdk.internal;

import kotlin.coroutines.Continuation;

import ru.zalvovik.mobile.paymentsdk.internal.feature.options.data.OptionsResponse;

/**
 * Позволяет получить ответ на запрос получения конфигурации бэкенда SDK (см. [OptionsResponse]).
 */
public interface OptionsFetcher {

    /**
     * Suspends until the options response arrives; returns COROUTINE_SUSPENDED while waiting.
     */
    Object fetchOptions(Continuation<? super OptionsResponse> continuation);
}
