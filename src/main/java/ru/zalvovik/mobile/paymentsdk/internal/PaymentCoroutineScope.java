/*
 * CoroutineScope subtype that ScopeProvider hands out as its scope.
 */
package ru.zalvovik.mobile.paymentsdk.internal;

import kotlinx.coroutines.CoroutineScope;

public interface PaymentCoroutineScope extends CoroutineScope {}
