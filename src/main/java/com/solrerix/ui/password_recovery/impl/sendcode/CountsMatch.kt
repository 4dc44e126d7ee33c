/*
 * Infix equality of two Ints; for example, 6 countsMatch 6 is true and 6 countsMatch 4 is false.
 */
package com.solrerix.ui.password_recovery.impl.sendcode

internal infix fun Int.countsMatch(countB: Int) : Boolean = this == countB
