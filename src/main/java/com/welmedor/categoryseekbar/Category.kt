/*
 * Pairs a display name with a payload of any non-null type P.
 */
package com.welmedor.categoryseekbar

data class Category<out P : Any>(val name: String, val payload: P)
