/*
 * Transaction tag string constants, each one equal to its own name.
 */
package com.meldalor

object TransactionTag {
    const val BEFORE_VERIFICATION = "BEFORE_VERIFICATION"
    const val BEFORE_TICKET_ROOT_CATEGORIES = "BEFORE_TICKET_ROOT_CATEGORIES"
}
