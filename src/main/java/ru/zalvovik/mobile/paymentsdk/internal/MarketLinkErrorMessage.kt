package ru.zalvovik.mobile.paymentsdk.internal

/**
 * Сообщение об ошибке открытия ссылки на маркет.
 *
 * @return Строка, описывающая ошибку.
 */
internal object MarketLinkErrorMessage : () -> String {
    /**
     * Returned as an English literal, not a localized resource.
     */
    override fun invoke(): String = "failed to open market link"
}
