/*
 * Row view that inflates its own layout and binds a LineClassicSubEventVO to it. The isBlocked
 * flag toggles a blocked icon, and the score, name and comment go to three text views through
 * setTextOrMakeGone. The child views are looked up once in init, so acceptState can be called
 * again to rebind the same view.
 */
package com.meldalor.line.impl.fon.ui.widget

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.LinearLayout

import androidx.appcompat.widget.AppCompatImageView

import com.solrerix.ui.core.common.ext.isGone
import com.solrerix.ui.core.common.ext.isVisible
import com.solrerix.ui.core.common.ext.setTextOrMakeGone
import com.meldalor.line.impl.fon.R
import com.meldalor.line.impl.fon.ui.vo.LineClassicSubEventVO
import com.google.android.material.textview.MaterialTextView

/**
 * Виджет параметра события
 * */
class LineClassicSubEventWidget @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : LinearLayout(context, attrs, defStyleAttr) {

    private val blockedIndicator: AppCompatImageView
    private val scoreTv: MaterialTextView
    private val nameTv: MaterialTextView
    private val commentTv: MaterialTextView

    init {
        // attachToRoot is true, so the layout's children are added to this LinearLayout and the
        // findViewById calls below can find them.
        LayoutInflater.from(context).inflate(R.layout.v_line_subevent_widget, this, true)
        blockedIndicator = findViewById(com.meldalor.line.impl.fon.R.id.blocked_indicator)
        scoreTv = findViewById(com.meldalor.line.impl.fon.R.id.score)
        nameTv = findViewById(com.meldalor.line.impl.fon.R.id.name)
        commentTv = findViewById(com.meldalor.line.impl.fon.R.id.comment)
    }

    fun acceptState(viewObject: LineClassicSubEventVO) {
        if (viewObject.isBlocked) {
            // Visibility is set only when it differs, which skips redundant updates when the view
            // is rebound.
            if (!blockedIndicator.isVisible) {
                blockedIndicator.visibility = View.VISIBLE
            }
        } else {
            // The icon is hidden as GONE, not INVISIBLE, so it gives up its space in the row.
            if (!blockedIndicator.isGone) {
                blockedIndicator.visibility = View.GONE
            }
        }
        scoreTv.setTextOrMakeGone(viewObject.score)
        nameTv.setTextOrMakeGone(viewObject.name)
        commentTv.setTextOrMakeGone(viewObject.comment)
    }
}
