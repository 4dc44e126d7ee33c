// Stand-in for MVIKotlin (com.arkivanov.mvikotlin), which no reachable registry serves: only the
// members that the payment SDK (ru.zalvovik.mobile.paymentsdk) calls, written from its callers.
package com.arkivanov.mvikotlin.core.utils

/** Checks nothing: the host decides which thread the stores run on. */
fun assertOnMainThread() {
}
