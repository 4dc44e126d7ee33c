/*
 * Declares one accessor through which implementers hand out an ImageLoader.
 */
package ru.zalvovik.mobile.paymentsdk.internal

internal interface StoreHolder {
    fun getStore(): ImageLoader
}
