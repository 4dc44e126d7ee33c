/*
 * Declares an internal class with no properties, methods or constructor parameters.
 */
package ru.zalvovik.mobile.paymentsdk.internal

internal class EmptyMarker()
