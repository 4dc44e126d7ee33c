// Stand-in for io.fotoapparat (not on Maven Central): the result of takePicture. Without a camera
// there is no picture, so the listener gets null.
package io.fotoapparat.result

import io.fotoapparat.parameter.Resolution

class PhotoResult {
    fun toBitmap(sizeTransformer: (Resolution) -> Resolution = { it }): PendingResult<BitmapPhoto> =
        PendingResult(null)
}

class PendingResult<T>(private val value: T?) {
    fun whenDone(listener: WhenDoneListener<T>) {
        listener.whenDone(value)
    }

    fun whenAvailable(callback: (T?) -> Unit) {
        callback(value)
    }
}
