/*
 * An IOException subtype whose optional message and cause pass straight to IOException.
 */
package ru.zalvovik.mobile.paymentsdk.internal

import java.io.IOException

internal class PaymentIoException(
    message: String? = null,
    cause: Throwable? = null,
) : IOException(message, cause)
