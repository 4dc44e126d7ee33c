/*
 * Data class holding one nullable value, compared and hashed by that value.
 */
package com.meldalor.utils

data class Wrapper<T>(val data: T?)
