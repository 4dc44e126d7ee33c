/*
 * Sealed hierarchy of filter choices in two groups, Main and Secondary, each made only of
 * singleton objects.
 */
package com.meldalor.operations.commons.ui.vo

sealed class FilterType {

    sealed class Main : FilterType() {
        object Line : Main()
        object Superexpress : Main()
        /**
         * Inside Main and Secondary, the bare name Any means this object, not kotlin.Any.
         */
        object Any : Main()
    }

    sealed class Secondary : FilterType() {
        object NotCalculated : Secondary()

        object BetWon : Secondary()
        object BetLost : Secondary()
        object BetSold : Secondary()
        object BetCanceled : Secondary()
        object BetReturned : Secondary()

        object OperationAccepted : Secondary()
        object OperationCalculated : Secondary()
        object OperationLost : Secondary()
        object OperationSold : Secondary()
        object OperationTopUp : Secondary()
        object OperationWithdraw : Secondary()
        object OperationSuperexpress : Secondary()

        /**
         * A distinct object from Main.Any, so a check must name the group it means.
         */
        object Any : Secondary()
    }
}
