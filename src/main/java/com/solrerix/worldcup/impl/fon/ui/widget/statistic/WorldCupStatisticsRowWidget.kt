/*
 * Renders one statistics row: a time label plus, for the left and right sides, a player name and
 * an event icon. setViewObject binds the time unconditionally, then handles each side in the same
 * order. The name goes through setTextOrMakeGone. A present icon is drawn into its image view. The
 * image view's visibility then follows whether an icon was given.
 */
package com.solrerix.worldcup.impl.fon.ui.widget.statistic

import android.content.Context
import android.util.AttributeSet
import android.view.View
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.TextView
import com.solrerix.ui.core.common.ext.isGone
import com.solrerix.ui.core.common.ext.isVisible
import com.solrerix.ui.core.common.ext.setText
import com.solrerix.ui.core.common.ext.setTextOrMakeGone
import com.solrerix.worldcup.impl.fon.R

class WorldCupStatisticsRowWidget @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0,
) : FrameLayout(context, attrs, defStyleAttr) {

    private val timeTextView: TextView
    private val nameLeftTextView: TextView
    private val nameRightTextView: TextView
    private val iconLeftImageView: ImageView
    private val iconRightImageView: ImageView

    init {
        inflate(context, R.layout.v_world_cup_statistic_row, this)

        timeTextView = findViewById(R.id.time_tv)
        nameLeftTextView = findViewById(R.id.name_left_tv)
        nameRightTextView = findViewById(R.id.name_right_tv)
        iconLeftImageView = findViewById(R.id.icon_left_iv)
        iconRightImageView = findViewById(R.id.icon_right_iv)
    }

    fun setViewObject(viewObject: WorldCupStatisticsRowVO) {
        timeTextView.setText(viewObject.time)
        nameLeftTextView.setTextOrMakeGone(viewObject.playerNameLeft)
        // The icon is bound before the visibility check; with a null icon nothing is drawn and the
        // view is only hidden, so it keeps its previous picture.
        viewObject.eventIconLeft?.into(iconLeftImageView)
        val leftImgView: View = iconLeftImageView
        if (viewObject.eventIconLeft != null) {
            // Visibility is assigned only when it would change; a visible icon view that gets
            // another non-null icon sets nothing.
            if (!leftImgView.isVisible()) {
                leftImgView.visibility = View.VISIBLE
            }
        } else if (!leftImgView.isGone()) {
            leftImgView.visibility = View.GONE
        }

        nameRightTextView.setTextOrMakeGone(viewObject.playerNameRight)
        viewObject.eventIconRight?.into(iconRightImageView)
        val rightImgView: View = iconRightImageView
        if (viewObject.eventIconRight != null) {
            if (!rightImgView.isVisible()) {
                rightImgView.visibility = View.VISIBLE
            }
        } else if (!rightImgView.isGone()) {
            rightImgView.visibility = View.GONE
        }
    }
}
