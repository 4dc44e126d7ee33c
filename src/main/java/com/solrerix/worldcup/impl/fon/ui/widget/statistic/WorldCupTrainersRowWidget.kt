/*
 * Shows a pair of trainer names, each with an optional flag, in one row by inflating a layout and
 * filling it from a WorldCupTrainersRowVO. setViewObject handles the left and right sides the same
 * way. The name text is set or the view is made gone through setTextOrMakeGone. The flag is
 * visible only when both that side's name and flag are non-null. A non-null flag is loaded through
 * ImageManager at 25 by 25 dp into the flag image.
 */
package com.solrerix.worldcup.impl.fon.ui.widget.statistic

import android.content.Context
import android.util.AttributeSet
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.TextView
import com.solrerix.ui.core.common.ext.dip
import com.solrerix.ui.core.common.ext.isGone
import com.solrerix.ui.core.common.ext.isVisible
import com.solrerix.ui.core.common.ext.setTextOrMakeGone
import com.solrerix.ui.core.common.vo.ImageManager
import com.solrerix.worldcup.impl.fon.R

class WorldCupTrainersRowWidget @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : FrameLayout(context, attrs, defStyleAttr) {

    /**
     * These four fields are assigned in init from the inflated layout, so the inflate call must
     * run before the findViewById lookups.
     */
    private val trainerNameLeftTextView: TextView
    private val trainerNameRightTextView: TextView
    private val flagLeftImageView: ImageView
    private val flagRightImageView: ImageView

    init {
        inflate(context, R.layout.v_world_cup_trainers_row, this)
        trainerNameLeftTextView = findViewById(R.id.name_left_tv)
        trainerNameRightTextView = findViewById(R.id.name_right_tv)
        flagLeftImageView = findViewById(R.id.flag_left)
        flagRightImageView = findViewById(R.id.flag_right)
    }

    fun setViewObject(viewObject: WorldCupTrainersRowVO) {
        trainerNameLeftTextView.setTextOrMakeGone(viewObject.trainerNameLeft)
        flagLeftImageView.apply {
            // Visibility is only written when it differs from the target, so a view already in the
            // wanted state is left untouched; for example, a name with no flag gives GONE.
            if (viewObject.trainerNameLeft != null && viewObject.flagLeft != null) when (isVisible) {
                false -> visibility = VISIBLE
                true -> Unit
            } else when (isGone) {
                false -> visibility = GONE
                true -> Unit
            }
        }
        // The load runs whenever the flag is non-null, even if the image was just hidden because
        // the name is null; a null flag skips loading and keeps the previous drawable.
        viewObject.flagLeft?.let { flag ->
            ImageManager.into(flag, dip(25), dip(25)) {
                flagLeftImageView.setImageDrawable(it)
            }
        }
        trainerNameRightTextView.setTextOrMakeGone(viewObject.trainerNameRight)
        // Same rules as the left side, applied to the right name and flag.
        flagRightImageView.apply {
            if (viewObject.trainerNameRight != null && viewObject.flagRight != null) when (isVisible) {
                false -> visibility = VISIBLE
                true -> Unit
            } else when (isGone) {
                false -> visibility = GONE
                true -> Unit
            }
        }
        viewObject.flagRight?.let { flag ->
            ImageManager.into(flag, dip(25), dip(25)) {
                flagRightImageView.setImageDrawable(it)
            }
        }
    }
}
