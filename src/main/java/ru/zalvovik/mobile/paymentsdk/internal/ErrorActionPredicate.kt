/*
 * Returns true for any ActionResult.FailureResult action and ignores the list and the index.
 */
package ru.zalvovik.mobile.paymentsdk.internal

internal class ErrorActionPredicate : Function3<Any?, List<*>, Int, Boolean> {
    override fun invoke(action: Any?, items: List<*>, index: Int): Boolean {
        return action is ActionResult.FailureResult
    }
}
