// Stand-in for io.fotoapparat (not on Maven Central): the camera settings the app passes.
package io.fotoapparat.configuration

import io.fotoapparat.parameter.Resolution
import io.fotoapparat.selector.QualitySelector
import io.fotoapparat.selector.highestResolution
import io.fotoapparat.selector.manualJpegQuality

data class CameraConfiguration(
    val jpegQuality: QualitySelector = manualJpegQuality(90),
    val pictureResolution: Iterable<Resolution>.() -> Resolution? = highestResolution()
)
