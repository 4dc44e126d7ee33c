/*
 * Pairs a string kind and value with a stage that may be null.
 */
package com.meldalor.event.commons.network.query

data class ValueDTO(val kind: String, val value: String, val stage: String?)
