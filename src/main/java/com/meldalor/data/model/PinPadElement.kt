package com.meldalor.data.model

/**
 * The keys of the PIN pad: the ten digits, each with the [number] it enters, and [DELETE], which
 * removes the last one.
 */
enum class PinPadElement(val number: Int) {
    ZERO(0),
    ONE(1),
    TWO(2),
    THREE(3),
    FOUR(4),
    FIVE(5),
    SIX(6),
    SEVEN(7),
    EIGHT(8),
    NINE(9),
    DELETE(-1);

    companion object {
        /**
         * The digit key that enters [number].
         */
        fun valueOf(number: Int): PinPadElement =
            values().firstOrNull { it != DELETE && it.number == number }
                ?: throw IllegalArgumentException("No pin pad digit $number")
    }
}
