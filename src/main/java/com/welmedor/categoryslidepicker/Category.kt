/*
 * Immutable pairing of a display name with an arbitrary non-null payload.
 */
package com.welmedor.categoryslidepicker

data class Category<P : Any>(val name: String, val payload: P)
