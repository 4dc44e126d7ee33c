/*
 * Singleton no-argument function object that returns true on every call
 */
package com.meldalor.payments.impl.fon.ui.view.child

private object AlwaysTrueFunction : () -> Boolean by { true }
