/*
 * Supplies the constant tag "onTransferClick" on each invocation through a delegated lambda.
 */
package ru.zalvovik.mobile.paymentsdk.internal

internal object TransferClickTag : () -> Any by { "onTransferClick" }
