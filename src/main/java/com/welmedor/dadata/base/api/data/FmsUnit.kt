/*
 * Holds a code paired with its name as one value.
 */
package com.welmedor.dadata.base.api.data

/**
 * Equality and hashing compare both code and name.
 */
data class FmsUnit(
    val code: String,
    val name: String
)
