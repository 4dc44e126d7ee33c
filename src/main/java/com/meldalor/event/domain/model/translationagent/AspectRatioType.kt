/*
 * Describes a width-to-height ratio either as an integer fraction or as a float, and derives a
 * height from a width; 16:9 is the shared default.
 */
package com.meldalor.event.domain.model.translationagent

sealed class AspectRatioType {
    abstract fun getHeight(widthSize: Int): Int

    abstract fun getAspectRatio(): Float

    data class Fraction(val width: Int, val height: Int) : AspectRatioType() {
        override fun getAspectRatio(): Float {
            return width.toFloat() / height.toFloat()
        }

        override fun getHeight(widthSize: Int): Int {
            // Multiplies before dividing so integer division truncates only once: a width of 1000
            // at 16:9 gives 9000 / 16 = 562.
            return widthSize * height / width
        }
    }

    data class Value(val widthHeightRatio: Float) : AspectRatioType() {
        override fun getAspectRatio(): Float {
            return widthHeightRatio
        }

        override fun getHeight(widthSize: Int): Int {
            // Truncates toward zero, so 1000 / 1.5 gives 666.
            return (widthSize / widthHeightRatio).toInt()
        }
    }

    companion object {
        fun getResolution16to9(): AspectRatioType = Fraction(16, 9)
    }
}
