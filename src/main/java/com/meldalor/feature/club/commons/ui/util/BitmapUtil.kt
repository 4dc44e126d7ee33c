package com.meldalor.feature.club.commons.ui.util

import android.content.Context
import android.content.res.Resources
import android.graphics.Bitmap
import android.graphics.Canvas
import androidx.annotation.DrawableRes
import androidx.core.content.ContextCompat
import com.google.android.gms.maps.model.BitmapDescriptor
import com.google.android.gms.maps.model.BitmapDescriptorFactory

/**
 * Draws a (vector) drawable at its intrinsic size into a bitmap for a map marker icon.
 */
object BitmapUtil {
    fun vectorToBitmap(context: Context, @DrawableRes drawableResId: Int): BitmapDescriptor {
        val drawable = ContextCompat.getDrawable(context, drawableResId)
            ?: throw Resources.NotFoundException("Drawable $drawableResId")
        val bitmap = Bitmap.createBitmap(
            drawable.intrinsicWidth.coerceAtLeast(1),
            drawable.intrinsicHeight.coerceAtLeast(1),
            Bitmap.Config.ARGB_8888
        )
        val canvas = Canvas(bitmap)
        drawable.setBounds(0, 0, canvas.width, canvas.height)
        drawable.draw(canvas)
        return BitmapDescriptorFactory.fromBitmap(bitmap)
    }
}
