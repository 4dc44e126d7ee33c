/*
 * Unchecked exception with no message or fields, only its type.
 */
package com.meldalor.sdk.exception;

public class CurrencyNotFound extends RuntimeException {
}
