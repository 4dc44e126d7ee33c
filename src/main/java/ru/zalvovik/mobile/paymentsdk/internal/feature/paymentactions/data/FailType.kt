package ru.zalvovik.mobile.paymentsdk.internal.feature.paymentactions.data

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * Each constant's SerialName is the exact string the server sends, so renaming a constant is safe
 * but changing a SerialName breaks decoding. There is no fallback: a string not listed here fails
 * to decode rather than mapping to UNKNOWN, unless the Json instance is configured to coerce it.
 * PHONE_REJECTED, CARD_REJECTED and WALLET_REJECTED share one meaning and differ only by payment
 * method; DISABLE_3DS is serialized as "disabled3ds", so the constant name does not match the wire
 * value.
 */
@Serializable
internal enum class FailType {
    /** Нет прав */
    @SerialName("fail") FAIL,

    /** Не достаточно средств */
    @SerialName("noMoney") NO_MONEY,

    /** Баланс кошелька либо аккаунта выше либо ниже допустимого */
    @SerialName("accountBalanceExceeded") ACCOUNT_BALANCE_EXCEEDED,

    /** Отсутствует номер кошелька либо аккаунта */
    @SerialName("accountInvalid") ACCOUNT_INVALID,

    /** Ошибка авторизации */
    @SerialName("authError") AUTH_ERROR,

    /** Кошельек либо аккаунт отключен */
    @SerialName("accountDisabled") ACCOUNT_DISABLED,

    /** Отклонено провайдером */
    @SerialName("rejected") REJECTED,

    /** Максимальный лимит на сумму операции */
    @SerialName("amountMaxLimitExceeded") AMOUNT_MAX_LIMIT_EXCEEDED,

    /** Минимальный лимит на сумму операции */
    @SerialName("amountMinLimitExceeded") AMOUNT_MIN_LIMIT_EXCEEDED,

    /** Карта заблокирована (картой временно нельзя пользоваться) */
    @SerialName("cardLocked") CARD_LOCKED,

    /** Кошелек заблокирован (кошельком временно нельзя пользоваться) */
    @SerialName("walletLocked") WALLET_LOCKED,

    /** Превышен лимит по карте */
    @SerialName("cardLimitExceeded") CARD_LIMIT_EXCEEDED,

    /** Превышен лимит по кошельку */
    @SerialName("walletLimitExceeded") WALLET_LIMIT_EXCEEDED,

    /** Кошелек отключен (кошельком нельзя пользоваться) */
    @SerialName("walletDisabled") WALLET_DISABLED,

    /** Карта отключена ((картой нельзя пользоваться) */
    @SerialName("cardDisabled") CARD_DISABLED,

    /** Истек таймаут ожидания ответа от шлуза */
    @SerialName("timeout") TIMEOUT,

    /** Возврат на endURL в облачном шлюзе в связи с неполучением ответа от дочернего шлюза   */
    @SerialName("gateTimeout") GATE_TIMEOUT,

    /** Отклонено плательщиом в аккаунте провайдера оплаты */
    @SerialName("phoneRejected") PHONE_REJECTED,

    /** Отклонено плательщиом в аккаунте провайдера оплаты */
    @SerialName("cardRejected") CARD_REJECTED,

    /** Отклонено плательщиом в аккаунте провайдера оплаты */
    @SerialName("walletRejected") WALLET_REJECTED,

    /** Процесс оплаты в ожидании подтверждения */
    @SerialName("inProgress") IN_PROGRESS,

    /** Подключение 3ds запрещено банком */
    @SerialName("disabled3ds") DISABLE_3DS,

    /** Покупка отменена пользователем */
    @SerialName("cancel") CANCEL,

    /** Аккаунт заблокирован */
    @SerialName("accountLocked") ACCOUNT_LOCKED,

    /** Превышен лимит по аккаунту */
    @SerialName("accountLimitExceeded") ACCOUNT_LIMIT_EXCEEDED,

    /** Карта находится в черном списке */
    @SerialName("blacklisted") BLACK_LISTED,

    /** Превышен лимит самозапрета */
    @SerialName("selfSetLimitExceeded") SELF_SET_LIMIT_EXCEEDED,

    /** Превышено кол-во SMS попыток */
    @SerialName("smsLimitExceeded") SMS_LIMIT_EXCEEDED,

    /** Не удалось определить тип ошибки */
    @SerialName("unknown") UNKNOWN,
}
