package com.meldalor.betting.commons.domain.data

import android.os.Bundle
import androidx.annotation.IntDef
import com.meldalor.betting.api.network.data.Coupon
import com.meldalor.betting.api.network.data.IncomingCoupon
import java.io.Serializable

/**
 * Описание сообщения, приходящего из процесса размещения пари.
 *
 * @property subject [Subject] сообщения.
 * @property args Аргументы, взависимости от [Subject].
 */
class BetPlaceMessage(@Subject val subject: Int, val args: Bundle) {

    /**
     * Subject values are not in flow order: ERROR_DELAY is 9 and RESULT_UNKNOWN is 5, so a new
     * subject needs an unused number and must also be added to the Subject IntDef.
     */
    companion object {

        /**
         * Присвоен идентификатор запроса на создание пари.
         * @see ARG_REQUEST_ID
         */
        const val REG_ID_RECEIVED  = 1
        /**
         * Получен идентификатор запроса, идет отчет до запроса статуса.
         * @see ARG_ATTEMPT
         * @see ARG_DELAY
         */
        const val DELAY_BEGIN      = 2
        /**
         * Идет отчет до запроса статуса.
         * @see ARG_ATTEMPT
         * @see ARG_DELAY
         */
        const val DELAY_IN_PROGRESS= 3
        /**
         * Ожидание окончено, делается запрос на обновление статуса.
         * @see ARG_ATTEMPT
         */
        const val DELAY_COMPLETE   = 4
        /**
         * Отчет до запроса статуса после неудачной попытки узнать статус пари.
         * @see ARG_ATTEMPT
         */
        const val ERROR_DELAY      = 9
        /**
         * Время на проверку статуса исчерпано, состояние неизвестно.
         * Работа с пари завершена.
         */
        const val RESULT_UNKNOWN   = 5
        /**
         * Пари успешно размещено.
         * @see ARG_COUPON
         * @see ARG_BONUS_CLIENT_SALDO
         * @see ARG_CLIENT_SALDO
         * @see ARG_REQUEST_ID
         */
        const val SUCCESS          = 6
        /**
         * Произошла ошибка при размещении пари.
         * @see ARG_ERROR_CODE
         * @see ARG_ERROR_MESSAGE
         * @see ARG_COUPON
         */
        const val ERROR            = 7
        /**
         * Нарушена очередность отправки пари.
         * @see ARG_TIMEOUT
         */
        const val TIMEOUT_VIOLATION= 8

        /** [Int] Номер попытки на получение статуса. */
        const val ARG_ATTEMPT          = "attempt"
        /** Размещаемый купон. */
        const val ARG_COUPON           = "coupon"
        /** [Long] Время, когда можно отправить следующий купон, в ms. */
        const val ARG_TIMEOUT          = "timeout"
        /** [String] Текст ошибки. */
        const val ARG_ERROR_MESSAGE    = "errorMessage"
        /** [Int] Код ошибки. */
        const val ARG_ERROR_CODE       = "error"
        /** [Long] размер паузы до следующей попытки, в ms. */
        const val ARG_DELAY            = "delay"
        /**
         * [Double] Баланс игрового счета. Может быть "null".
         */
        const val ARG_CLIENT_SALDO     = "clientSaldo"
        /**
         * [Double] Баланс бонусного счета. Может быть "null".
         */
        const val ARG_BONUS_CLIENT_SALDO     = "bonusClientSaldo"
        /**
         * Type depends on the subject: REG_ID_RECEIVED stores it as a Long, SUCCESS as a
         * serializable String, so readers must use the getter that matches the subject.
         */
        const val ARG_REQUEST_ID       = "requestId"

        /**
         * Each factory builds a fresh Bundle, so a message's args are never shared with another
         * message.
         */
        fun regIdReceived(requestId: Long): BetPlaceMessage =
            Bundle().run {
                putLong(ARG_REQUEST_ID, requestId)
                BetPlaceMessage(REG_ID_RECEIVED, this)
            }

        /**
         * DELAY_BEGIN and DELAY_IN_PROGRESS carry the same keys; only the subject tells the first
         * tick of a pause from the following ones.
         */
        fun delayBegin(attempt: Int, delay: Long): BetPlaceMessage =
            Bundle().run {
                putInt(ARG_ATTEMPT, attempt)
                putLong(ARG_DELAY, delay)
                BetPlaceMessage(DELAY_BEGIN, this)
            }

        fun delayInProgress(attempt: Int, delay: Long): BetPlaceMessage =
            Bundle().run {
                putInt(ARG_ATTEMPT, attempt)
                putLong(ARG_DELAY, delay)
                BetPlaceMessage(DELAY_IN_PROGRESS, this)
            }

        fun delayComplete(attempt: Int): BetPlaceMessage =
            Bundle().run {
                putInt(ARG_ATTEMPT, attempt)
                BetPlaceMessage(DELAY_COMPLETE, this)
            }

        fun errorDelay(attempt: Int): BetPlaceMessage =
            Bundle().run {
                putInt(ARG_ATTEMPT, attempt)
                BetPlaceMessage(ERROR_DELAY, this)
            }

        /**
         * The bundle is empty but never null, so readers can always call args.get* and get
         * defaults.
         */
        fun resultUnknown(): BetPlaceMessage = BetPlaceMessage(RESULT_UNKNOWN, Bundle())

        /**
         * Every argument may be null; putSerializable stores the null, so the key is present while
         * its value is null.
         */
        fun success(coupon: IncomingCoupon?,
                    clientSaldo:Double?,
                    bonusAccountClientSaldo: Double?,
                    regId: String?): BetPlaceMessage =
            Bundle().run {
                // The cast needs the coupon to implement Serializable; if it does not, a
                // ClassCastException is thrown here.
                putSerializable(ARG_COUPON, coupon as Serializable?)
                // Stored as a boxed Double through putSerializable rather than putDouble, so a
                // missing balance stays null instead of becoming 0.0.
                putSerializable(ARG_CLIENT_SALDO, clientSaldo)
                putSerializable(ARG_BONUS_CLIENT_SALDO, bonusAccountClientSaldo)
                putSerializable(ARG_REQUEST_ID, regId)
                BetPlaceMessage(SUCCESS, this)
            }

        fun error(errorCode: Int, errorMessage: String?, coupon: Coupon?): BetPlaceMessage =
            Bundle().run {
                // putInt keeps a primitive, so a missing error code reads back as 0, unlike the
                // nullable message and coupon.
                putInt(ARG_ERROR_CODE, errorCode)
                putString(ARG_ERROR_MESSAGE, errorMessage)
                putSerializable(ARG_COUPON, coupon as Serializable?)
                BetPlaceMessage(ERROR, this)
            }

        /**
         * availableIn is stored under ARG_TIMEOUT, the time in ms when the next coupon may be
         * sent.
         */
        fun timeoutViolation(availableIn: Long): BetPlaceMessage =
            Bundle().run {
                putLong(ARG_TIMEOUT, availableIn)
                BetPlaceMessage(TIMEOUT_VIOLATION, this)
            }
    }

    /**
     * SOURCE retention: the IntDef is checked by lint only and enforces nothing at runtime.
     */
    @Retention(AnnotationRetention.SOURCE)
    @IntDef(REG_ID_RECEIVED, DELAY_BEGIN, DELAY_IN_PROGRESS, RESULT_UNKNOWN, SUCCESS, ERROR, TIMEOUT_VIOLATION, DELAY_COMPLETE, ERROR_DELAY)
    annotation class Subject
}
