package ru.zalvovik.mobile.paymentsdk.internal

/** Список возможных статусов при взаимодействии с методом оплаты */
internal enum class ResponseStatus(
    val value: String,
) {
    /** Успешный платеж */
    OK("ok"),
    /** Произошла ошибка */
    ERROR("error"),
}
