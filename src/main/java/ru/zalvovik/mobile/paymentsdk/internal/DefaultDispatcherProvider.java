/*
 * Singleton DispatcherProvider backed by the standard kotlinx.coroutines dispatchers. The four
 * dispatchers are read once into static fields when the class initialises, and each getter returns
 * its field, so every caller gets the same instances.
 */
package ru.zalvovik.mobile.paymentsdk.internal;

import kotlinx.coroutines.CoroutineDispatcher;
import kotlinx.coroutines.Dispatchers;
import kotlinx.coroutines.MainCoroutineDispatcher;

public final class DefaultDispatcherProvider implements DispatcherProvider {
    public static final DefaultDispatcherProvider INSTANCE = new DefaultDispatcherProvider();
    public static final CoroutineDispatcher defaultContext = Dispatchers.getDefault();
    /**
     * The main dispatcher is the immediate variant, which runs work at once instead of re-posting
     * it when the caller is already on the main thread.
     */
    public static final MainCoroutineDispatcher mainImmediate = Dispatchers.getMain().getImmediate();
    public static final CoroutineDispatcher unconfinedContext = Dispatchers.getUnconfined();
    public static final CoroutineDispatcher ioContext = Dispatchers.getIO();

    @Override
    public CoroutineDispatcher getUnconfined() {
        return unconfinedContext;
    }

    @Override
    public CoroutineDispatcher getMain() {
        return mainImmediate;
    }

    @Override
    public CoroutineDispatcher getDefault() {
        return defaultContext;
    }

    @Override
    public CoroutineDispatcher getIo() {
        return ioContext;
    }
}
