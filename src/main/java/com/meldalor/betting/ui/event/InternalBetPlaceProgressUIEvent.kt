/*
 * Empty sealed base; Kotlin allows its subclasses only within this package and module.
 */
package com.meldalor.betting.ui.event

sealed class InternalBetPlaceProgressUIEvent
