// Stand-in for the koptional library (com.gojuno.koptional), which no reachable registry serves:
// Optional / Some / None and the toOptional() extension, as called by the app.
package com.gojuno.koptional

sealed class Optional<out T : Any> {

    abstract fun toNullable(): T?
}

data class Some<out T : Any>(val value: T) : Optional<T>() {
    override fun toString() = "Some($value)"
    override fun toNullable(): T = value
}

object None : Optional<Nothing>() {
    override fun toString() = "None"
    override fun toNullable(): Nothing? = null
}

fun <T : Any> T?.toOptional(): Optional<T> = if (this == null) None else Some(this)
