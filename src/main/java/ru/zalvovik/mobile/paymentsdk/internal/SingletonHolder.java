/*
 * Stateless class with one shared INSTANCE, created when the class initialises.
 */
package ru.zalvovik.mobile.paymentsdk.internal;

public final class SingletonHolder {
    public static final SingletonHolder INSTANCE = new SingletonHolder();
}
