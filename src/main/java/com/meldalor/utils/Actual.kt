/*
 * Pairs a new value with its optional previous one.
 */
package com.meldalor.utils

data class Actual<T>(
        val new: T,
        val old: T?
){
    val hasOld = old != null
}
