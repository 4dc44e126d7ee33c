/*
 * Shows an identification status line: a text label whose color follows the identification level,
 * as does the tint of the label's drawables. The constructor inflates the layout and reads one
 * boolean attribute that decides whether the help icon is shown. acceptDescription maps a level
 * description to a theme color attribute, resolves it, and passes the name and color to
 * showStatus, which applies both.
 */
package com.meldalor.restriction.ui.widget

import android.content.Context
import android.graphics.PorterDuff
import android.graphics.PorterDuffColorFilter
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.ImageView
import android.widget.TextView

import androidx.annotation.ColorInt
import androidx.constraintlayout.widget.ConstraintLayout

import com.meldalor.R
import com.meldalor.android.extension.ui.isGone
import com.meldalor.android.extension.ui.isVisible
import com.meldalor.android.resource.ColorVO
import com.meldalor.process.ident.data.IdentLevel
import com.meldalor.process.ident.data.IdentLevelDescription

import org.jetbrains.anko.textColor

class IdentStatusWidget @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : ConstraintLayout(context, attrs, defStyleAttr) {

    private val statusTv: TextView
    private val helpIv: ImageView

    init {
        LayoutInflater.from(context).inflate(R.layout.v_ident_status, this, true)
        statusTv = findViewById(R.id.status_tv)
        helpIv = findViewById(R.id.help_iv)
        context.theme
            .obtainStyledAttributes(
                attrs, R.styleable.IdentStatusWidget, 0, 0
            )
            .apply {
                // Index 0 is the first entry of the IdentStatusWidget styleable array. When the
                // attribute is absent the help icon is hidden.
                val showHelp = getBoolean(0, false)
                // The array is recycled as soon as the single value is read, because nothing else
                // is read from it.
                recycle()
                if (showHelp) {
                    // Visibility is written only when it differs, so an already matching state is
                    // left as it is.
                    if (!helpIv.isVisible) {
                        helpIv.visibility = View.VISIBLE
                    }
                } else if (!helpIv.isGone) {
                    helpIv.visibility = View.GONE
                }
            }
    }

    fun acceptDescription(identLevelDesc: IdentLevelDescription) {
        showStatus(
            statusColor = retrieveColorFromDesc(identLevelDesc),
            statusText = identLevelDesc.name,
        )
    }

    @ColorInt
    private fun retrieveColorFromDesc(identLevelDesc: IdentLevelDescription): Int {
        // This `when` is used as an expression with no else branch, so the compiler requires every
        // IdentLevel subtype to be covered. A new level will not compile until it is mapped here.
        val colorAttrId: Int = when (identLevelDesc.level) {
            is IdentLevel.None -> R.attr.color_negative

            is IdentLevel.PartialSimple,
            is IdentLevel.MediumRemote,
            -> R.attr.color_attention

            is IdentLevel.BasicFull -> R.attr.color_positive
        }
        // The chosen attribute id is turned into a color int through ColorVO with this view's
        // context.
        return ColorVO.Attribute(colorAttrId).get(context)
    }

    private fun showStatus(
        @ColorInt statusColor: Int,
        statusText: String,
    ) {
        statusTv.text = statusText
        statusTv.textColor = statusColor
        // Tints each compound drawable slot (start, top, end, bottom) with the status color.
        // SRC_ATOP keeps each drawable's alpha shape, and empty slots are null and skipped.
        statusTv.compoundDrawablesRelative.forEach {
            it?.colorFilter = PorterDuffColorFilter(statusColor, PorterDuff.Mode.SRC_ATOP)
        }
    }


}
