package com.meldalor.ui.viewmodel.contract

import com.meldalor.data.controller.contract.IBetController
import com.meldalor.data.wrapper.ErrorData
import com.meldalor.sdk.bet.model.IncomingCoupon

import io.reactivex.Observable

import java.math.BigDecimal
import com.meldalor.core.ui.viewmodel.contract.IViewModel

/**
 * Results emit in sequence for one bet attempt; a subscriber can treat the first result whose
 * isTerminal is true as the end of the attempt.
 */
interface IBetProgressViewModel : IViewModel {

    /** Поток состояний процесса совершения ставки. */
    val results: Observable<Result>

    /** Принять новый статус */
    fun accept(status: IBetController.Status)

    /**
     * isTerminal is fixed per subclass: Start, the Delay states and RegIdReceived are false, so
     * more results follow; every other state ends the attempt.
     */
    sealed class Result(
        val isTerminal: Boolean
    ) {
        /** Запуск процесса */
        class Start : Result(false)

        /** Состояние успешного совершения ставки, является конечным */
        data class Success(
            val betNumber: Long,
            val balance: BigDecimal
        ) : Result(true)

        /** Состояние, когда изменился купон, является конечным */
        class CouponChange(
            val change: IncomingCoupon
        ) : Result(true)

        /** Состояние, когда превышен интервал между ставками, является конечным */
        data class TimeoutViolation(
            /** Время до следующей возможности повторить ставку */
            val availableIn: Long
        ) : Result(true)

        /** Состояние, когда сумма ставки вне лимитов, является конечным */
        class StakeOutOfLimits(val coupon: IncomingCoupon) : Result(true)

        /** Состояние ошибки с сообщением, является конечным */
        data class Error(
            val errorData: ErrorData.Message,
            val coupon: IncomingCoupon?
        ) : Result(true)

        /** Состояние когда случилась какая-то ошибка, является конечным */
        data class Failure(val errorData: ErrorData.Exception) : Result(true)


        // Carries the message and, when one exists, the coupon for an attempt that ended without a
        // known outcome. It is terminal like Error, but it is a separate state.
        class ResultUnknown(val errorData: ErrorData.Message, val coupon: IncomingCoupon?) : Result(true)

        // A terminal state that carries no data, for when neither a message nor an exception is
        // available.
        class UnknownError : Result(true)

        /**
         * Информация о начале ожидания следующей попытки сделать ту же ставку
         */
        data class DelayBegin(val attempt: Int, val delay: Long) : Result(false)

        /**
         * Информация об изменении времени ожидания следующей попытки сделать ту же ставку
         */
        data class DelayInProgress(val attempt: Int, val delay: Long) : Result(false)

        /**
         * Информация об окончании  ожидания следующей попытки сделать ту же ставку
         */
        data class DelayEnd(val attempt: Int) : Result(false)

        /**
         * Получен id ставки
         */
        data class RegIdReceived(val regId: Long) : Result(false)

    }
}
