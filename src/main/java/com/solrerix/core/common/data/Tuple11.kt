/*
 * Immutable, serializable data holder for eleven values, each with its own covariant type.
 */
package com.solrerix.core.common.data

import java.io.Serializable

data class Tuple11<out A, out B, out C, out D, out E, out F, out G, out H, out I, out J, out K>(
        val first: A,
        val second: B,
        val third: C,
        val fourth: D,
        val fifth: E,
        val sixth: F,
        val seventh: G,
        val eighth: H,
        val ninth: I,
        val tenth: J,
        val eleventh: K) : Serializable {

    /**
     * Replaces the data-class default so the output is a bare parenthesised list, for example (1,
     * a, …), with no property names.
     */
    override fun toString(): String = "($first, $second, $third, $fourth, $fifth, $sixth, $seventh, $eighth, $ninth, $tenth, $eleventh)"
}
