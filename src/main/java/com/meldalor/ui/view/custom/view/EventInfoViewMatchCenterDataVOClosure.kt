/*
 * Glide target that turns a loaded icon into a 16dp round badge and sets it as the start drawable
 * of the view's latestEventTv. On success and on failure it creates the bitmap, then paints the
 * background circle, then shows the result; only success draws the icon on top. The circle colour
 * comes from the latest event colour of the match-centre data, so the resource must be a
 * Resource.Success holding a MatchCenterDataVO.
 */
package com.meldalor.ui.view.custom.view

import android.graphics.Bitmap
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Paint
import android.graphics.drawable.BitmapDrawable
import android.graphics.drawable.Drawable

import com.bumptech.glide.request.target.SimpleTarget
import com.bumptech.glide.request.transition.Transition
import com.meldalor.data.resource.Resource
import com.meldalor.data.vo.MatchCenterDataVO
import com.meldalor.utils.adjustTransparency

import org.jetbrains.anko.dip

import kotlin.math.min

class EventInfoViewMatchCenterDataVOClosure(private val view: EventInfoView,
                                            private val matchCenterDataVO: Resource<*>,
                                            width: Int, height: Int
) : SimpleTarget<Bitmap>(width, height) {
    override fun onResourceReady(iconBitmap: Bitmap, transition: Transition<in Bitmap>?) {
        val bitmap = createBaseBitmap()
        // Offset that centers the 12dp icon inside the 16dp circle
        val iconFontDiff = (view.context.dip(16) - view.context.dip(12)) / 2f

        val canvas = Canvas(bitmap)
        drawBackground(canvas)
        canvas.drawBitmap(iconBitmap, iconFontDiff, iconFontDiff, null)

        showBitmap(bitmap)
    }

    override fun onLoadFailed(errorDrawable: Drawable?) {
        super.onLoadFailed(errorDrawable)
        val bitmap = createBaseBitmap()
        drawBackground(Canvas(bitmap))
        showBitmap(bitmap)
    }

    private fun createBaseBitmap(): Bitmap {
        // ARGB_8888 keeps the corners outside the circle transparent.
        return Bitmap.createBitmap(view.context.dip(16), view.context.dip(16), Bitmap.Config.ARGB_8888)
    }

    private fun drawBackground(canvas: Canvas) {
        val x = canvas.width / 2f
        val y = canvas.height / 2f
        // The radius is half the shorter side, so the circle touches all four edges; at 32px it is
        // centred at (16,16) with r 16.
        val r = min(canvas.width, canvas.height) / 2f

        Paint().apply {
            style = Paint.Style.FILL
            // Uses the event colour at 0.7 through adjustTransparency, or white at 0.3 when that
            // colour is null.
            color = ((matchCenterDataVO as Resource.Success<*>).data as MatchCenterDataVO).latestEventColor(view.context)?.let { adjustTransparency(it, 0.7f) } ?: adjustTransparency(Color.WHITE, 0.3f)
            canvas.drawCircle(x, y, r, this)
        }
    }

    private fun showBitmap(bitmap: Bitmap) {
        // The three null arguments clear any top, end or bottom drawables.
        view.latestEventTv.setCompoundDrawablesWithIntrinsicBounds(BitmapDrawable(view.resources, bitmap), null, null, null)
    }
}
