/*
 * A horizontal row with a team name beside a small bar that marks serve. Init inflates the layout
 * into this view and paints the bar. After that, callers set the name, toggle the bar and dim the
 * name when blocked.
 */
package com.meldalor.top.ui.widget

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import android.widget.TextView
import com.meldalor.R
import com.meldalor.android.extension.ui.dip
import com.meldalor.android.extension.ui.isInvisible
import com.meldalor.android.extension.ui.isVisible
import com.meldalor.android.resource.ColorVO
import com.meldalor.android.ui.drawable.RoundedRectDrawable

class ServeIndicator @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null, defStyle: Int = 0) : LinearLayout(context, attrs, defStyle) {
    private val indicatorView: View
    private val teamNameTv: TextView

    init {
        LayoutInflater.from(context).inflate(R.layout.v_serve_indicator, this, true)
        orientation = HORIZONTAL
        indicatorView = findViewById(R.id.v_serve_indicator_view)
        teamNameTv = findViewById(R.id.v_serve_indicator_team_name)

        // The bar takes the theme's color_900, resolved once here, so a theme change after
        // construction does not recolour it. Only the two right-hand corners get a treatment,
        // using dip(3).
        indicatorView.background = RoundedRectDrawable.Builder()
            .color(ColorVO.Attribute(R.attr.color_900).get(context))
            .height(ViewGroup.LayoutParams.MATCH_PARENT)
            .topRightTreatment(RoundedRectDrawable.SideTreatment(0, dip(3)))
            .bottomRightTreatment(RoundedRectDrawable.SideTreatment(0, dip(3)))
            .build()
    }

    fun updateTeamName(name: String) {
        teamNameTv.text = name
    }

    fun showServeIndicator(show: Boolean) {
        // Only touch the visibility when it actually changes
        with(indicatorView) {
            // The bar is hidden with INVISIBLE rather than GONE, so it keeps its space and the
            // team name does not shift when the serve passes.
            if (show && !isVisible()) visibility = View.VISIBLE
            else if (!show && !isInvisible()) visibility = View.INVISIBLE
        }
    }

    fun isBlocked(blocked: Boolean) {
        // Only the name is dimmed, to half opacity. The serve bar keeps its look while blocked.
        teamNameTv.alpha = if (blocked) .5f else 1f
    }
}
