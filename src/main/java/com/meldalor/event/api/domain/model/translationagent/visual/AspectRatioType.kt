/*
 * Expresses a width-to-height ratio as a float or as integer parts, and derives a height from a
 * width.
 */
package com.meldalor.event.api.domain.model.translationagent.visual

sealed class AspectRatioType {

    abstract val aspectRatio: Float

    abstract fun getHeight(widthSize: Int): Int

    companion object {
        val resolution16to9: AspectRatioType
            get() = Fraction(16, 9)
    }

    data class Value(val widthHeightRatio: Float) : AspectRatioType() {
        override fun getHeight(widthSize: Int): Int {
            // Float division then truncation: width 1000 at ratio 1.5 gives 666.
            return (widthSize / widthHeightRatio).toInt()
        }
        override val aspectRatio: Float
            get() = widthHeightRatio
    }

    data class Fraction(val width: Int, val height: Int) : AspectRatioType() {

        override fun getHeight(widthSize: Int): Int {
            // Multiplying before dividing keeps integer precision: 1280 at 16:9 gives 720.
            return widthSize * height / width
        }
        /**
         * Converting to Float avoids integer division, so 16:9 gives about 1.78.
         */
        override val aspectRatio: Float
            get() = width / height.toFloat()
    }
}
