/*
 * Shows the latest match-center event as a horizontal row: an optional circular icon followed by
 * the event name. acceptState first clears any pending Glide request from the previous state, so a
 * slow earlier image cannot overwrite a newer one. The downloaded icon is drawn centered onto a
 * colored circle in a fresh bitmap. The image view is hidden when there is no URL or when the load
 * fails.
 */
package com.meldalor.event.ui.widget.eventheader.eventinfo

import android.content.Context
import android.graphics.Bitmap
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Paint
import android.graphics.drawable.Drawable
import android.util.AttributeSet
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView

import com.bumptech.glide.load.model.GlideUrl
import com.bumptech.glide.request.target.SimpleTarget
import com.bumptech.glide.request.transition.Transition
import com.meldalor.R
import com.meldalor.android.extension.ui.isGone
import com.meldalor.android.extension.ui.isVisible
import com.meldalor.event.domain.model.MatchCenterData
import com.meldalor.utils.glide.GlideApp
import com.meldalor.utils.adjustTransparency

import org.jetbrains.anko.dip

import kotlin.math.min

class MatchCenterLastEventWidget @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0
) : LinearLayout(context, attrs, defStyleAttr) {

    private val eventNameTextView: TextView
    internal val image: ImageView
    internal val circleSize = context.dip(16) // container size
    internal val iconSize = context.dip(12) // icon size inside container
    /**
     * Held so the next acceptState can clear this request. It is null when no load is tracked.
     */
    private var iconTarget: SimpleTarget<Bitmap>? = null

    init {
        // Set in code before inflating, so the inflated children lay out horizontally and are
        // centered vertically.
        orientation = LinearLayout.HORIZONTAL
        gravity = Gravity.CENTER_VERTICAL
        LayoutInflater.from(context).inflate(R.layout.v_event_match_center_last_event_widget, this, true)
        image = findViewById(R.id.image)
        eventNameTextView = findViewById(R.id.event_name)
    }

    fun acceptState(matchCenterData: MatchCenterData) {
        // Clearing the old target cancels its request, so its onResourceReady cannot fire later
        // with an outdated icon.
        iconTarget?.let { GlideApp.with(context).clear(it) }
        iconTarget = null
        if (matchCenterData.latestEventIconUrl == null) {
            if (!image.isGone) image.visibility = View.GONE
        } else {
            drawLatestEventIcon(matchCenterData.latestEventIconUrl, matchCenterData)
        }
        // The name is set right away; the icon may still be loading asynchronously after this
        // returns.
        eventNameTextView.text = matchCenterData.latestEventName
    }

    private fun drawLatestEventIcon(url: String?, matchCenterData: MatchCenterData) {
        // The target requests an iconSize by iconSize bitmap, so the icon arrives sized to sit
        // inside the larger circle.
        iconTarget = GlideApp.with(context)
            .asBitmap()
            .load(GlideUrl(url))
            .into(object: SimpleTarget<Bitmap>(iconSize, iconSize) {
                override fun onResourceReady(iconBitmap: Bitmap, transition: Transition<in Bitmap>?) {
                    val resultBitmap = Bitmap.createBitmap(circleSize, circleSize, Bitmap.Config.ARGB_8888)
                    // Centers the icon. At a density of 2, circleSize is 32px and iconSize is
                    // 24px, which gives an offset of 4px on both axes for an iconSize-square
                    // bitmap.
                    val left = (circleSize - iconSize) / 2f
                    val top = left
                    val canvas = Canvas(resultBitmap)
                    drawBackground(canvas, matchCenterData)
                    canvas.drawBitmap(iconBitmap, left, top, null)
                    image.setImageBitmap(resultBitmap)
                    // The view is shown only after the composite bitmap is set, so it never
                    // becomes visible empty.
                    if (!image.isVisible) image.visibility = View.VISIBLE
                }

                override fun onLoadFailed(errorDrawable: Drawable?) {
                    super.onLoadFailed(errorDrawable)
                    if (!image.isGone) image.visibility = View.GONE
                }

                private fun drawBackground(canvas: Canvas, matchCenterData: MatchCenterData) {
                    val centerX = canvas.width / 2f
                    val centerY = canvas.height / 2f
                    // The radius is half the smaller side, so the circle fills the square bitmap
                    // from edge to edge.
                    val radius = min(canvas.width, canvas.height) / 2f

                    val paint = Paint()
                    paint.style = Paint.Style.FILL
                    // Uses the event's color with factor 0.7 when one exists. Otherwise it falls
                    // back to white with factor 0.3.
                    paint.color = matchCenterData.latestEventColor(context)?.adjustTransparency(0.7f)
                        ?: Color.WHITE.adjustTransparency(0.3f)
                    canvas.drawCircle(centerX, centerY, radius, paint)
                }
            })

    }

}
