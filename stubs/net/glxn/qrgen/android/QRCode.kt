// Stand-in for QRGen's Android QRCode (net.glxn.qrgen.android; served only by JitPack): no QR
// encoder stands behind it; bitmap() gives a white square of the asked size with a black frame, so
// the screen that shows the code can run.
package net.glxn.qrgen.android

import android.graphics.Bitmap
import android.graphics.Color

class QRCode private constructor(private val text: String) {

    private var width = 125
    private var height = 125

    fun withSize(width: Int, height: Int): QRCode = apply {
        this.width = width
        this.height = height
    }

    fun bitmap(): Bitmap {
        val bitmap = Bitmap.createBitmap(width.coerceAtLeast(1), height.coerceAtLeast(1), Bitmap.Config.ARGB_8888)
        bitmap.eraseColor(Color.WHITE)
        for (x in 0 until bitmap.width) {
            bitmap.setPixel(x, 0, Color.BLACK)
            bitmap.setPixel(x, bitmap.height - 1, Color.BLACK)
        }
        for (y in 0 until bitmap.height) {
            bitmap.setPixel(0, y, Color.BLACK)
            bitmap.setPixel(bitmap.width - 1, y, Color.BLACK)
        }
        return bitmap
    }

    companion object {
        fun from(text: String): QRCode = QRCode(text)
    }
}
