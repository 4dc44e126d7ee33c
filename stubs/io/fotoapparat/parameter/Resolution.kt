// Stand-in for io.fotoapparat (not on Maven Central): a picture size in pixels.
package io.fotoapparat.parameter

data class Resolution(val width: Int, val height: Int) {
    val area: Int get() = width * height
}
