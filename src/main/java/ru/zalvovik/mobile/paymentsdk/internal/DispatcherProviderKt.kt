package ru.zalvovik.mobile.paymentsdk.internal

import kotlinx.coroutines.CoroutineDispatcher

/**
 * The main dispatcher, for callers that ask for it as a function.
 */
internal fun DispatcherProvider.main(): CoroutineDispatcher = main

/**
 * The IO dispatcher, for callers that ask for it as a function.
 */
internal fun DispatcherProvider.io(): CoroutineDispatcher = io
