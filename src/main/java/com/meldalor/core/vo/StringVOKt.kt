/*
 * Factory for a Plain StringVO holding empty text.
 */
package com.meldalor.core.vo

fun emptyString(): StringVO = StringVO.Plain("")
