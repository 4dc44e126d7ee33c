/*
 * Models filter kinds as a closed hierarchy of singleton objects, so a when over Main or Secondary
 * can be exhaustive without an else branch.
 */
package com.meldalor.operations.ui.vo

/*
    Фильтры двух уровней: основные (Main) и второстепенные (Secondary)
 */
sealed class FilterType {
    sealed class Main : FilterType() {
        object Line : Main()
        object Superexpress : Main()
        /**
         * Each level has its own Any object, and the two are distinct types, so Main.Any never
         * equals Secondary.Any.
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
        object Any : Secondary()
    }
}
