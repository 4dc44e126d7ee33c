/*
 * Turns the pre-header view object into a fixed strip: an image view 16 dp tall, filled with the
 * themed world cup background colour and showing a drawable with rounded top corners.
 */
package com.solrerix.worldcup.impl.fon.ui.widget

import android.content.Context
import android.util.AttributeSet
import androidx.appcompat.widget.AppCompatImageView
import androidx.core.view.updateLayoutParams
import com.solrerix.ui.core.common.ext.setBackgroundColorAttr
import com.solrerix.ui.core.common.vo.ISizeVO
import com.solrerix.worldcup.impl.fon.R

class WorldCupOutcomesAndEventsPreHeaderWidget @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0,
) : AppCompatImageView(context, attrs, defStyleAttr) {

    fun setViewObject(viewObject: WorldCupOutcomesAndEventsPreHeaderVO) {
        // updateLayoutParams throws when layoutParams is null, so bind only after the view has a
        // parent or assigned params.
        updateLayoutParams {
            height = ISizeVO.Dip(16).get(context).toInt()
        }

        setBackgroundColorAttr(R.attr.color_bg_world_cup_2022_football)
        setImageResource(R.drawable.bg_top_round)
    }
}
