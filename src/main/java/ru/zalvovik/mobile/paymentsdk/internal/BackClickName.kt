/*
 * A function object that always returns the same back-click name.
 */
package ru.zalvovik.mobile.paymentsdk.internal

internal object BackClickName : () -> String {

  override fun invoke(): String = "onBackClick"
}
