// Stand-in for io.fotoapparat (not on Maven Central): the camera lens kinds.
package io.fotoapparat.characteristic

sealed class LensPosition {
    object Front : LensPosition()
    object Back : LensPosition()
    object External : LensPosition()
}
