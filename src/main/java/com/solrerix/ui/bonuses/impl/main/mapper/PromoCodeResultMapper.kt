/*
 * Turns the result of a promo-code use attempt into a UI result with text to show. A successful
 * call whose data is SUCCESS becomes PromoCodeResult.Success. Every other domain code becomes
 * PromoCodeResult.Error with a fixed string resource. A failed call becomes an Error whose text
 * comes from the error itself where possible, falling back to the generic unknown-error resource.
 * The mapper keeps no state, so one injected instance can be reused for any number of calls.
 */
package com.solrerix.ui.bonuses.impl.main.mapper

import com.solrerix.core.common.data.FResult
import com.solrerix.core.common.data.IError
import com.solrerix.domain.bonuses.model.UsePromoCodeResult
import com.solrerix.ui.bonuses.impl.R
import com.solrerix.ui.bonuses.impl.main.data.promocode.PromoCodeResult
import com.solrerix.ui.core.common.ext.asVO
import com.solrerix.ui.core.common.vo.IStringVO
import javax.inject.Inject
import timber.log.Timber

class PromoCodeResultMapper @Inject constructor() {


    /**
     * Has two levels: the outer when splits on whether the call itself succeeded, and the inner
     * when splits on the domain code the server returned. A call can therefore succeed and still
     * produce PromoCodeResult.Error. For example, Success(PROMO_CODE_ALREADY_USED) becomes
     * Error(logic_error_promo_code_19).
     */
    fun map(result: FResult<UsePromoCodeResult>): PromoCodeResult {
        return when (result) {
            is FResult.Success -> {
                // This when is used as an expression and has no else branch, so it must cover
                // every UsePromoCodeResult value. A new domain value will not compile until a
                // branch for it is added here.
                when (result.data) {
                    UsePromoCodeResult.SUCCESS -> PromoCodeResult.Success
                    // UNKNOWN shares the generic err_unknown resource with the fallback paths of
                    // the failure branch below, so the user sees the same text in both cases.
                    UsePromoCodeResult.UNKNOWN -> {
                        PromoCodeResult.Error(description = IStringVO.Resource(R.string.err_unknown))
                    }
                    UsePromoCodeResult.TOO_MANY_GENERATE_PROMO_CODE_ATTEMPTS -> {
                        PromoCodeResult.Error(description = IStringVO.Resource(R.string.logic_error_promo_code_1))
                    }
                    UsePromoCodeResult.PROMOTION_NOT_FOUND -> {
                        PromoCodeResult.Error(description = IStringVO.Resource(R.string.logic_error_promo_code_2))
                    }
                    UsePromoCodeResult.THE_PROMOTION_IS_NOT_RUNNING -> {
                        PromoCodeResult.Error(description = IStringVO.Resource(R.string.logic_error_promo_code_3))
                    }
                    UsePromoCodeResult.OBJECT_ALREADY_EXISTS -> {
                        PromoCodeResult.Error(description = IStringVO.Resource(R.string.logic_error_promo_code_4))
                    }
                    UsePromoCodeResult.ALREADY_PARTICIPATING_IN_PROMOTION -> {
                        PromoCodeResult.Error(description = IStringVO.Resource(R.string.logic_error_promo_code_5))
                    }
                    UsePromoCodeResult.INCORRECT_PROMOTION_STATUS -> {
                        PromoCodeResult.Error(description = IStringVO.Resource(R.string.logic_error_promo_code_6))
                    }
                    UsePromoCodeResult.INCORRECT_PROMOTION_TYPE -> {
                        PromoCodeResult.Error(description = IStringVO.Resource(R.string.logic_error_promo_code_7))
                    }
                    UsePromoCodeResult.PROMOTION_COMMAND_NOT_FOUND -> {
                        PromoCodeResult.Error(description = IStringVO.Resource(R.string.logic_error_promo_code_8))
                    }
                    UsePromoCodeResult.INCORRECT_PROGRESS_STATUS -> {
                        PromoCodeResult.Error(description = IStringVO.Resource(R.string.logic_error_promo_code_9))
                    }
                    UsePromoCodeResult.UNABLE_TO_DELETE_PROGRESS -> {
                        PromoCodeResult.Error(description = IStringVO.Resource(R.string.logic_error_promo_code_10))
                    }
                    UsePromoCodeResult.PROGRESS_NOT_FOUND -> {
                        PromoCodeResult.Error(description = IStringVO.Resource(R.string.logic_error_promo_code_11))
                    }
                    UsePromoCodeResult.INVALID_PHONE_NUMBER_FORMAT -> {
                        PromoCodeResult.Error(description = IStringVO.Resource(R.string.logic_error_promo_code_12))
                    }
                    UsePromoCodeResult.PROMO_CODE_NOT_FOUND -> {
                        PromoCodeResult.Error(description = IStringVO.Resource(R.string.logic_error_promo_code_13))
                    }
                    UsePromoCodeResult.ISSUING_OF_PRIZES_SUSPENDED -> {
                        PromoCodeResult.Error(description = IStringVO.Resource(R.string.logic_error_promo_code_14))
                    }
                    UsePromoCodeResult.INVALID_PROMO_CODE -> {
                        PromoCodeResult.Error(description = IStringVO.Resource(R.string.logic_error_promo_code_15))
                    }
                    UsePromoCodeResult.EVENTS_NOT_SPECIFIED -> {
                        PromoCodeResult.Error(description = IStringVO.Resource(R.string.logic_error_promo_code_16))
                    }
                    UsePromoCodeResult.INVALID_PRIZE -> {
                        PromoCodeResult.Error(description = IStringVO.Resource(R.string.logic_error_promo_code_17))
                    }
                    UsePromoCodeResult.TOO_MANY_FAILED_ATTEMPTS -> {
                        PromoCodeResult.Error(description = IStringVO.Resource(R.string.logic_error_promo_code_18))
                    }
                    UsePromoCodeResult.PROMO_CODE_ALREADY_USED -> {
                        PromoCodeResult.Error(description = IStringVO.Resource(R.string.logic_error_promo_code_19))
                    }
                    UsePromoCodeResult.CANNOT_USE_PROMO_CODE -> {
                        PromoCodeResult.Error(description = IStringVO.Resource(R.string.logic_error_promo_code_31))
                    }
                }
            }

            is FResult.Error -> {
                // Chooses the message by error type. Only null falls back to err_unknown, so a
                // non-null but empty message from the throwable or the server is still passed on
                // as the description.
                val errorVO = when (val error = result.data) {
                    is IError.CommonError -> {
                        // Only CommonError is logged, with its throwable. Server response errors
                        // and other error types produce no log entry here.
                        Timber.e(error.throwable)
                        error.throwable.message?.asVO() ?: IStringVO.Resource(R.string.err_unknown)
                    }
                    is IError.ServerResponseError -> {
                        // Uses the server-supplied message as the description when there is one,
                        // so the shown text depends on the server's wording rather than on a local
                        // resource.
                        error.errorMessage?.asVO() ?: IStringVO.Resource(R.string.err_unknown)
                    }
                    else -> {
                        // Catches every other IError subtype, so any new error type still produces
                        // a readable generic message.
                        IStringVO.Resource(R.string.err_unknown)
                    }
                }
                // Every failure path ends in an Error, so the caller never receives Success from a
                // failed call.
                PromoCodeResult.Error(description = errorVO)
            }
        }
    }
}
