/*
 * Glide targets that turn a loaded icon into a tinted bitmap, centered in a square, and hand it to
 * the match-center views of an event header widget. Each target requests the image at iconSize and
 * draws it in the middle of a circleSize canvas. It then fills the widget's last-event view and
 * shows that view with the given alpha. The two-team variant also updates the icons widget,
 * choosing either the penalty team containers or the regular ones.
 */
package com.meldalor.event.impl.ui.widget.eventheader.eventinfo

import android.graphics.Bitmap
import android.graphics.Canvas
import android.graphics.Paint
import android.graphics.PorterDuff
import android.graphics.PorterDuffColorFilter
import android.graphics.drawable.Drawable
import android.view.View
import com.solrerix.ui.core.common.ext.getColorAttr
import com.solrerix.ui.core.common.ext.isVisible
import com.bumptech.glide.request.target.CustomTarget
import com.bumptech.glide.request.transition.Transition
import com.meldalor.event.api.domain.model.matchcenter.MatchCenterData
import com.meldalor.event.impl.R

class MatchCenterIconTarget(
    private val iconSize: Int,
    private val circleSize: Int,
    private val widget: EventFullTeamWidget,
    private val matchCenterData: MatchCenterData,
    private val alpha: Float,
    private val isPenaltyVisible: Boolean
) : CustomTarget<Bitmap>(iconSize, iconSize) {

    override fun onResourceReady(iconBitmap: Bitmap, transition: Transition<in Bitmap>?) {
        val bitmap = Bitmap.createBitmap(circleSize, circleSize, Bitmap.Config.ARGB_8888)
        // Centers the icon: with a circleSize of 24 and an iconSize of 16, the offset is 4f on
        // both axes. An icon larger than the circle gets a negative offset and is cropped.
        val offset = (circleSize - iconSize) / 2f
        val color = widget.context.getColorAttr(R.attr.color_white_100)
        // SRC_IN keeps only the icon's opaque shape and fills it with the theme color, so the
        // source colors are dropped.
        val filter = PorterDuffColorFilter(color, PorterDuff.Mode.SRC_IN)
        val paint = Paint().apply { colorFilter = filter }
        // The pixels are copied into a new bitmap, so the views never hold the Glide-owned
        // iconBitmap, and onLoadCleared has nothing of its own to release.
        Canvas(bitmap).drawBitmap(iconBitmap, offset, offset, paint)
        widget.matchCenterLastEvent.acceptState(
            matchCenterData = matchCenterData,
            iconBitmap = bitmap
        )
        widget.matchCenterLastEvent.alpha = alpha
        if (!widget.matchCenterLastEvent.isVisible) {
            widget.matchCenterLastEvent.visibility = View.VISIBLE
        }
        widget.matchCenterLastEventIconsWidget.acceptState(
            matchCenterData = matchCenterData,
            topView = if (isPenaltyVisible) {
                widget.team1containerPenaltyView
            } else {
                widget.team1containerView
            },
            bottomView = if (isPenaltyVisible) {
                widget.team2containerPenaltyView
            } else {
                widget.team2containerView
            },
            isPenaltyVisible = isPenaltyVisible,
            iconBitmap = bitmap
        )
    }

    override fun onLoadCleared(placeholder: Drawable?) = Unit
}

class SingleTeamMatchCenterIconTarget(
    private val iconSize: Int,
    private val circleSize: Int,
    private val widget: EventSingleTeamWidget,
    private val matchCenterData: MatchCenterData,
    private val alpha: Float,
) : CustomTarget<Bitmap>(iconSize, iconSize) {
    /**
     * Builds the bitmap the same way as MatchCenterIconTarget, with equal left and top offsets,
     * but only updates the last-event view and leaves out the icons widget.
     */
    override fun onResourceReady(iconBitmap: Bitmap, transition: Transition<in Bitmap>?) {
        val bitmap = Bitmap.createBitmap(circleSize, circleSize, Bitmap.Config.ARGB_8888)
        val left = (circleSize - iconSize) / 2f
        val top = (circleSize - iconSize) / 2f
        val colorFilter = PorterDuffColorFilter(widget.context.getColorAttr(R.attr.color_white_100), PorterDuff.Mode.SRC_IN)
        val paint = Paint()
        paint.colorFilter = colorFilter
        Canvas(bitmap).drawBitmap(iconBitmap, left, top, paint)
        widget.matchCenterLastEvent.acceptState(matchCenterData, iconBitmap = bitmap)
        widget.matchCenterLastEvent.alpha = alpha
        if (!widget.matchCenterLastEvent.isVisible) {
            widget.matchCenterLastEvent.visibility = View.VISIBLE
        }
    }

    override fun onLoadCleared(placeholder: Drawable?) = Unit
}
