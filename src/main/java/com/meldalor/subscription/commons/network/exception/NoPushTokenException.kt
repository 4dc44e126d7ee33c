/*
 * Declares an unchecked exception with no message or cause, so it is identified by type alone.
 */
package com.meldalor.subscription.commons.network.exception

class NoPushTokenException : RuntimeException()
