/*
 * Keeps the old LegacyMirPayException name compiling as a deprecated alias of MirPayException.
 */
package ru.jalnovio.mirpay.sdk.api

@Deprecated("Use MirPayException instead.", replaceWith = ReplaceWith("MirPayException"))
public typealias LegacyMirPayException = MirPayException
