// Stand-in for io.fotoapparat (not on Maven Central): a taken picture as a bitmap.
package io.fotoapparat.result

import android.graphics.Bitmap

class BitmapPhoto(
    @JvmField val bitmap: Bitmap
)
