// Stand-in for io.fotoapparat (not on Maven Central): a camera failure handed to the error callback.
package io.fotoapparat.exception.camera

class CameraException(message: String, cause: Throwable? = null) : RuntimeException(message, cause)
