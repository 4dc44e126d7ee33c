/*
 * A ConstraintLayout that shows an identification level's name tinted in a status colour, plus an
 * optional notification line. The first name and colour come from XML attributes at construction.
 * Later, updateLevelDescription maps a level to a theme colour and redraws through the shared
 * update step, while updateNotificationText shows or hides the notification row.
 */
package com.meldalor.process.ident.identlevel.ui.widget

import android.content.Context
import android.graphics.PorterDuff
import android.graphics.PorterDuffColorFilter
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.TextView

import androidx.constraintlayout.widget.ConstraintLayout

import com.meldalor.R
import com.meldalor.android.extension.ui.isGone
import com.meldalor.android.extension.ui.isVisible
import com.meldalor.android.resource.ColorVO
import com.meldalor.process.ident.data.IdentLevel
import com.meldalor.process.ident.data.IdentLevelDescription

import org.jetbrains.anko.textColor

class IdentLevelWidget @JvmOverloads constructor(
        context: Context,
        attrs: AttributeSet? = null
) : ConstraintLayout(context, attrs) {

    /**
     * This inflation must run before the property initializers below, because Kotlin runs
     * initializers and init blocks in declaration order; otherwise findViewById would find nothing
     * and the non-null fields would fail.
     */
    init {
        LayoutInflater.from(context).inflate(R.layout.v_ident_level, this, true)
    }

    private val levelNameTv: TextView = findViewById(R.id.level_name_tv)
    private val notifTv: TextView = findViewById(R.id.notif_tv)

    init {
        // The TypedArray is recycled in finally, so it is released even if a string lookup throws.
        val arr = context.theme.obtainStyledAttributes(attrs, R.styleable.IdentLevelWidget, 0, 0)
        try {
            // A missing attribute falls back to the general_empty string resource.
            val levelName = context.getString(arr.getResourceId(R.styleable.IdentLevelWidget_level_name_text, R.string.general_empty))
            val descText = context.getString(arr.getResourceId(R.styleable.IdentLevelWidget_level_description_text, R.string.general_empty))
            // With no colour attribute, the theme's color_attention is used.
            val color = arr.getColor( R.styleable.IdentLevelWidget_level_color_filter, ColorVO.Attribute(R.attr.color_attention).get(context) )
            update(levelName, descText, color)
        } finally {
            arr.recycle()
        }
    }

    fun updateLevelDescription(levelDesc: IdentLevelDescription) {
        update(
                levelDesc.name,
                levelDesc.shortDescription,
                retrieveColorFromDesc(levelDesc)
        )
    }

    fun updateNotificationText(notif: String?) {
        if (notif == null)
            // A null text hides the row and any other text shows it; visibility is only written
            // when it would actually change.
            notifTv.takeIf { it.isGone().not() }?.visibility = View.GONE
        else {
            notifTv.text = notif
            notifTv.takeIf { it.isVisible().not() }?.visibility = View.VISIBLE
        }
    }

    // The description is accepted but not shown.
    private fun update(levelName: String, description: String, statusColor: Int) {
        levelNameTv.text = levelName
        levelNameTv.textColor = statusColor
        // Tints every compound drawable slot with SRC_ATOP so the icons match the text colour;
        // empty slots are skipped by the safe call.
        levelNameTv.compoundDrawablesRelative.apply {
            forEach {
                it?.colorFilter =
                    PorterDuffColorFilter(statusColor, PorterDuff.Mode.SRC_ATOP)
            }
        }
    }

    private fun retrieveColorFromDesc(identLevelDesc: IdentLevelDescription): Int {
        // None maps to color_negative, any PartialSimple or MediumRemote to color_attention, and
        // BasicFull to color_positive; the chosen attribute is then resolved against the context
        // theme into a colour int.
        return when(identLevelDesc.level) {
            IdentLevel.None -> R.attr.color_negative
            is IdentLevel.PartialSimple,
            IdentLevel.MediumRemote -> R.attr.color_attention
            IdentLevel.BasicFull -> R.attr.color_positive
        }.run {
            ColorVO.Attribute(this).get(context)
        }
    }

}
