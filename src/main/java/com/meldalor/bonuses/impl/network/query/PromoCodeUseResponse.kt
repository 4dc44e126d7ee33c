/*
 * Carries a promo code result as a BaseResponse plus an integer logicErrorCode. Callers compare
 * that code against the companion constants to tell failure reasons apart. This is a plain class,
 * not a data class, so two responses with the same code are not equal.
 */
package com.meldalor.bonuses.impl.network.query

import com.meldalor.core.session.api.network.response.BaseResponse

class PromoCodeUseResponse(
    val logicErrorCode: Int
) : BaseResponse() {
    companion object {
        const val ERR_TOO_MANY_GENERATE_PROMO_CODE_ATTEMPTS = 1
        const val ERR_PROMOTION_NOT_FOUND = 2
        const val ERR_THE_PROMOTION_IS_NOT_RUNNING = 3
        const val ERR_OBJECT_ALREADY_EXISTS = 4
        const val ERR_ALREADY_PARTICIPATING_IN_PROMOTION = 5
        const val ERR_INCORRECT_PROMOTION_STATUS = 6
        const val ERR_INCORRECT_PROMOTION_TYPE = 7
        const val ERR_PROMOTION_COMMAND_NOT_FOUND = 8
        const val ERR_INCORRECT_PROGRESS_STATUS = 9
        const val ERR_UNABLE_TO_DELETE_PROGRESS = 10
        const val ERR_PROGRESS_NOT_FOUND = 11
        const val ERR_INVALID_PHONE_NUMBER_FORMAT = 12
        const val ERR_PROMO_CODE_NOT_FOUND = 13
        const val ERR_ISSUING_OF_PRIZES_SUSPENDED = 14
        const val ERR_INVALID_PROMO_CODE = 15
        const val ERR_EVENTS_NOT_SPECIFIED = 16
        const val ERR_INVALID_PRIZE = 17
        const val ERR_TOO_MANY_FAILED_ATTEMPTS = 18
        const val ERR_PROMO_CODE_ALREADY_USED = 19
        /**
         * This code does not follow on from the 1–19 run, and no constant covers 20 to 30.
         */
        const val ERR_CANNOT_USE_PROMO_CODE = 31
    }
}
