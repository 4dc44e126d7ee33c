package com.meldalor.navigation.android.screen.manager

/**
 * Casts the instance made by reflection to the screen type that its matching expects; a wrong
 * screen class fails here with ClassCastException.
 */
@Suppress("UNCHECKED_CAST")
internal fun <T> Any.cast(): T = this as T
