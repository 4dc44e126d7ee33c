package ru.zalvovik.mobile.paymentsdk.internal

import ru.zalvovik.mobile.paymentsdk.internal.feature.paymentactions.domain.PaymentAction

/**
 * Флаг - "терминальный" статус платежа
 */
internal val PaymentAction.isTerminal: Boolean
    get() = this is PaymentAction.Success ||
            this is PaymentAction.Fail ||
            this is PaymentAction.Unknown
