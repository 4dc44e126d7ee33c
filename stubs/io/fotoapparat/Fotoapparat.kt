// Stand-in for the camera library io.fotoapparat (not served by Maven Central): only the members the
// app's photo capture screen calls. No camera is driven; a taken picture yields no bitmap.
package io.fotoapparat

import android.content.Context
import io.fotoapparat.characteristic.LensPosition
import io.fotoapparat.configuration.CameraConfiguration
import io.fotoapparat.exception.camera.CameraException
import io.fotoapparat.log.Logger
import io.fotoapparat.log.none
import io.fotoapparat.parameter.ScaleType
import io.fotoapparat.result.PhotoResult
import io.fotoapparat.selector.back
import io.fotoapparat.view.CameraRenderer

class Fotoapparat(
    context: Context,
    view: CameraRenderer,
    scaleType: ScaleType = ScaleType.CenterCrop,
    lensPosition: (Iterable<LensPosition>) -> LensPosition? = back(),
    cameraConfiguration: CameraConfiguration = CameraConfiguration(),
    logger: Logger = none(),
    cameraErrorCallback: (CameraException) -> Unit = {}
) {
    private val context = context.applicationContext ?: context
    private var started = false
    private var lensPosition: (Iterable<LensPosition>) -> LensPosition? = lensPosition
    private var cameraConfiguration: CameraConfiguration = cameraConfiguration

    fun start() {
        started = true
    }

    fun stop() {
        started = false
    }

    fun autoFocus(): Fotoapparat = this

    fun switchTo(
        lensPosition: (Iterable<LensPosition>) -> LensPosition?,
        cameraConfiguration: CameraConfiguration
    ) {
        this.lensPosition = lensPosition
        this.cameraConfiguration = cameraConfiguration
    }

    fun takePicture(): PhotoResult = PhotoResult()
}
