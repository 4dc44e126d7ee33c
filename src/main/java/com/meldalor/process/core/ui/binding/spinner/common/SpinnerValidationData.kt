package com.meldalor.process.core.ui.binding.spinner.common

import com.meldalor.core.vo.StringVO

sealed class SpinnerValidationData {
    object IsValid : SpinnerValidationData()

    data class IsInvalid(
        val errorText: StringVO = StringVO.Plain(""),
        val errorMode: ErrorMode = ErrorMode.ALWAYS_AFTER_INITIAL_PICK,
    ) : SpinnerValidationData() {
        /**
         * Controls when an IsInvalid error text is shown to the user.
         */
        enum class ErrorMode {
            /** Never show an error message */
            NEVER,

            /** Always show an error message */
            ALWAYS,

            /**
             * Show an error message after the user has selected an option
             * for the first time
             */
            ALWAYS_AFTER_INITIAL_PICK,
        }
    }
}
