/*
 * Returns the fixed message name "onLoadingPageFinished" whenever it is invoked as a function.
 */
package ru.zalvovik.mobile.paymentsdk.internal

internal class LoadingPageFinishedMessage : () -> String {

    override fun invoke(): String {
        return "onLoadingPageFinished"
    }

}
