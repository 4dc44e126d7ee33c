/*
 * Unchecked exception without message or cause, so its type alone signals a missing payment form.
 */
package com.meldalor.payments.domain.exception

class PaymentFormNotFoundException : RuntimeException()
