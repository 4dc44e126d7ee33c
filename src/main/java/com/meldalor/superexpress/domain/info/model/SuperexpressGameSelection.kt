/*
 * Each outcome's value is a distinct power of two: 1, 2 and 4.
 */
package com.meldalor.superexpress.domain.info.model

enum class SuperexpressGameSelection(val value: Int) {
    WIN1(1),
    DRAW(2),
    WIN2(4)
}
