/*
 * Compound view showing a title, a colored status text and an optional help icon for a
 * verification status description. The constructor inflates the layout into itself, caches the
 * three child views and reads one styled attribute that decides whether the help icon is shown.
 * acceptDescription resolves the description's color and name against the context and hands them
 * to showStatus, which applies the color to the status text and tints its relative drawables with
 * it. setTitleColor recolors only the title and can be called at any time after construction.
 */
package com.meldalor.restrictions.api.fon.ui.widget

import android.content.Context
import android.graphics.PorterDuff
import android.graphics.PorterDuffColorFilter
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import com.solrerix.ui.core.common.ext.isGone
import com.solrerix.ui.core.common.ext.isVisible
import com.solrerix.ui.core.common.vo.IColorVO
import com.meldalor.ident.api.domain.IVerificationStatusDescription
import com.meldalor.restrictions.api.fon.R

/** Виджет для показа статуса идентификации пользователя */
class IdentStatusWidget @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : ConstraintLayout(context, attrs, defStyleAttr) {
    private val titleTv: TextView
    private val statusTv: TextView
    private val helpIv: ImageView

    init {
        LayoutInflater.from(context).inflate(R.layout.v_ident_status, this, true)
        titleTv = findViewById(R.id.title_tv)
        statusTv = findViewById(R.id.status_tv)
        helpIv = findViewById(R.id.help_iv)

        // Attributes are read with no default style attribute or resource, so only XML or theme
        // values count; without one the help icon is gone.
        val ta = context.theme.obtainStyledAttributes(attrs, R.styleable.IdentStatusWidget, 0, 0)
        val withHelpIcon = ta.getBoolean(R.styleable.IdentStatusWidget_isw_withHelpIcon, false)
        ta.recycle()

        if (withHelpIcon) {
            // Visibility is written only when it would actually change.
            if (!helpIv.isVisible) helpIv.visibility = View.VISIBLE
        } else {
            if (!helpIv.isGone) helpIv.visibility = View.GONE
        }
    }

    fun acceptDescription(identLevelDesc: IVerificationStatusDescription) {
        retrieveColorFromDesc(identLevelDesc).also { color ->
            showStatus(color, identLevelDesc.name.get(context))
        }
    }

    private fun retrieveColorFromDesc(identLevelDesc: IVerificationStatusDescription): Int {
        return identLevelDesc.color.get(context)
    }

    private fun showStatus(statusColor: Int, statusText: String) {
        with(statusTv) {
            text = statusText
            setTextColor(statusColor)
            // Each non-null start, top, end and bottom drawable gets the same color as the text,
            // so icons match the status.
            compoundDrawablesRelative.forEach {
                it?.colorFilter = PorterDuffColorFilter(statusColor, PorterDuff.Mode.SRC_ATOP)
            }
        }
    }

    fun setTitleColor(color: IColorVO) {
        titleTv.setTextColor(color.get(context))
    }
}
