/*
 * Lets code obtain its coroutine dispatchers through an interface instead of Dispatchers, as
 * DefaultDispatcherProvider does.
 */
package ru.zalvovik.mobile.paymentsdk.internal;

import kotlinx.coroutines.CoroutineDispatcher;

public interface DispatcherProvider {

    CoroutineDispatcher getUnconfined();

    CoroutineDispatcher getMain();

    CoroutineDispatcher getDefault();

    CoroutineDispatcher getIo();
}
