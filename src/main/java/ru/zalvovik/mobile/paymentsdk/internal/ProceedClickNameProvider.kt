/*
 * Supplies a fixed name for proceed clicks through a lambda that returns the same string on each
 * call.
 */
package ru.zalvovik.mobile.paymentsdk.internal

internal typealias ProceedClickNameProvider = () -> String
internal val onProceedClick: ProceedClickNameProvider = {
    "onProceedClick"
}
