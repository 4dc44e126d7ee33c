/*
 * Unchecked exception type that carries only a message string.
 */
package com.meldalor.feature.results.commons.network.exception

class MalformedConditionException(message: String) : RuntimeException(message)
