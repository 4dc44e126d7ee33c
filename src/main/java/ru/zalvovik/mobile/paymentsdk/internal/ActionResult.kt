package ru.zalvovik.mobile.paymentsdk.internal

/**
 * The outcome of an action, as ErrorActionPredicate reads it: a failed action is a FailureResult.
 * Written from that caller, with only what it uses.
 */
internal sealed class ActionResult {

    class FailureResult : ActionResult()
}
