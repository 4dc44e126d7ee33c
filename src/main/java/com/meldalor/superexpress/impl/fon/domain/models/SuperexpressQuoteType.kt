/*
 * Three superexpress quote types, each carrying a fixed integer value.
 */
package com.meldalor.superexpress.impl.fon.domain.models

enum class SuperexpressQuoteType(val value: Int) {

    WIN_1(value = 1),

    DRAW(value = 2),

    WIN_2(value = 4);
}
