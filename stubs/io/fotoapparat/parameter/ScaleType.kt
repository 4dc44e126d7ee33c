// Stand-in for io.fotoapparat (not on Maven Central): how the preview fills its view.
package io.fotoapparat.parameter

enum class ScaleType {
    CenterCrop,
    CenterInside
}
