/*
 * A horizontal row, inflated from its layout, that shows the name of a team passed in through
 * updateTeamName.
 */
package com.meldalor.top.impl.fon.ui.widget

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.LinearLayout
import android.widget.TextView
import androidx.annotation.AttrRes
import com.meldalor.top.impl.fon.R

internal class ServeIndicator @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    @AttrRes defStyleAttr: Int = 0
) : LinearLayout(context, attrs, defStyleAttr) {

    private val teamNameTv: TextView

    init {
        // attachToRoot is true, so the layout's views become children of this LinearLayout, and
        // findViewById below can find the name text view.
        LayoutInflater.from(context).inflate(R.layout.v_serve_indicator, this, true)
        orientation = HORIZONTAL
        teamNameTv = findViewById(R.id.v_serve_indicator_team_name)
    }

    fun updateTeamName(name: String) {
        teamNameTv.text = name
    }

    fun isBlocked(blocked: Boolean) {
        //nop
    }
}
