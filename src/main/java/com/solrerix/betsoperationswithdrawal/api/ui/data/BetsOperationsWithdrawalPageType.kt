/*
 * Page identifiers for the three tabs of the finance pager.
 */
package com.solrerix.betsoperationswithdrawal.api.ui.data

enum class BetsOperationsWithdrawalPageType  {

    BETS,
    OPERATIONS,
    WITHDRAWAL

}
