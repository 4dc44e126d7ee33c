/*
 * Unchecked exception with no message or cause; fields carry nothing.
 */
package com.meldalor.payments.commons.domain.exception

class PaymentFormNotFoundException : RuntimeException()
