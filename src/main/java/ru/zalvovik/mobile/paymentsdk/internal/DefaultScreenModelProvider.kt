/*
 * Each invocation builds a new LazyContextHolder around AppComponent2.get().
 */
package ru.zalvovik.mobile.paymentsdk.internal

internal object DefaultScreenModelProvider : () -> LazyContextHolder {

    override fun invoke() = LazyContextHolder(AppComponent2.get())

}
