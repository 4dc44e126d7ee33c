package com.meldalor.process.commons.ui.binding.spinner.common

import com.solrerix.ui.core.common.vo.IStringVO

/**
 * Current state of the spinner validation
 *
 * [IsValid] show that the spinner has valid state  
 *
 * [IsInvalid] show that the spinner has not valid state. Set [errorText] for getting
 * an error message
 */
sealed class SpinnerValidationData {

    object IsValid : SpinnerValidationData()

    /**
     * The error text defaults to an empty plain string; the error mode defaults to showing only
     * after the first pick.
     */
    data class IsInvalid(
        val errorText: IStringVO = IStringVO.Companion.Plain(""),
        val errorMode: ErrorMode = ErrorMode.ALWAYS_AFTER_INITIAL_PICK
    ) : SpinnerValidationData() {

        /**
         * Decides when an invalid state is shown to the user; validity itself does not depend on
         * it.
         */
        enum class ErrorMode {
            NEVER,
            ALWAYS,
            ALWAYS_AFTER_INITIAL_PICK
        }
    }

}
