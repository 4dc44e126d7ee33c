/*
 * A horizontal row of text buttons, one per available locale, with the current locale highlighted.
 * acceptState stores the callback and rebuilds every child through populate. populate creates the
 * views and records them in widgets by localeTag. setUpBackgrounds then styles each recorded view
 * by comparing its key with the current locale's language. A click on any entry other than the
 * current locale sends that entry's Locale to the callback, and the row's alignment depends on how
 * many locales there are.
 */
package com.meldalor.feature.settings.impl.fon.ui.widget.locale

import android.content.Context
import android.util.AttributeSet
import android.view.Gravity
import android.view.ViewGroup
import android.widget.LinearLayout
import android.widget.TextView

import androidx.core.content.ContextCompat
import androidx.core.widget.TextViewCompat

import com.solrerix.ui.core.common.ext.dip
import com.solrerix.ui.core.common.vo.IColorVO
import com.meldalor.feature.settings.impl.fon.ui.vo.LocalePickerVO
import com.meldalor.settings.api.ui.data.LocaleState
import com.meldalor.visualsettings.impl.api.R
import com.google.android.material.textview.MaterialTextView

import java.util.HashMap
import java.util.Locale

class LocalePickerWidget @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : LinearLayout(context, attrs, defStyleAttr) {

    private var localePickerVO: LocalePickerVO? = null
    /**
     * This is read at click time, so the callback passed to the latest acceptState call is the one
     * invoked.
     */
    private var callback: ((Locale) -> Unit)? = null

    /**
     * Maps each localeTag to its text view so setUpBackgrounds can restyle the entries after they
     * are created.
     */
    private val widgets = HashMap<String, TextView>()
    private val locales = HashMap<String, LocaleState>()

    init {
        orientation = HORIZONTAL
        showDividers = SHOW_DIVIDER_MIDDLE
        // SHOW_DIVIDER_MIDDLE puts this spacer drawable only between entries, not before the first
        // or after the last.
        dividerDrawable = ContextCompat.getDrawable(context, R.drawable.space_w_8)
        layoutParams = LayoutParams(
            ViewGroup.LayoutParams.WRAP_CONTENT,
            ViewGroup.LayoutParams.WRAP_CONTENT
        )
        // Default end alignment; populate switches to start above four locales and back to end
        // otherwise.
        gravity = Gravity.END
    }

    fun acceptState(vo: LocalePickerVO, callback: ((Locale) -> Unit)?) {
        localePickerVO = vo
        this.callback = callback
        populate(vo)
    }

    /**
     * An entry whose key equals currentLocale.language gets the stroked background and white text;
     * every other entry gets the filled background and accent text. For example, with language
     * "en", only the entry stored under "en" is drawn as selected.
     */
    private fun setUpBackgrounds(vo: LocalePickerVO) {
        val language = vo.currentLocale.language
        widgets.forEach {
            it.value.background = if (it.key == language) {
                ContextCompat.getDrawable(context, R.drawable.bg_frame_rounded_4_s_blue)
            } else {
                ContextCompat.getDrawable(context, R.drawable.bg_frame_rounded_4_f_blue_s_100)
            }
            val textColor = if (it.key == language) {
                IColorVO.Attribute(R.attr.color_white_100)
            } else {
                IColorVO.Attribute(R.attr.color_accent_key_100)
            }
            it.value.setTextColor(textColor.get(context))
        }
    }

    private fun populate(vo: LocalePickerVO) {
        // The row is cleared first so repeated acceptState calls do not append duplicate entries.
        removeAllViews()
        val availableStates = vo.availableLocaleStates
        availableStates
            .forEach { state ->
                locales[state.localeTag] = state
                val view = MaterialTextView(context).also {
                    it.setPadding(it.dip(8), it.dip(9), it.dip(8), it.dip(9))
                    it.includeFontPadding = false
                    TextViewCompat.setTextAppearance(it, R.style.Widget_Betting_Text_Bold_14)
                    it.text = state.localeCaption.get(it.context)
                    it.setOnClickListener {
                        // Tapping the locale that is already current does nothing. Only a
                        // different locale reaches the callback.
                        if (vo.currentLocale != state.locale) {
                            callback?.invoke(state.locale)
                        }
                    }
                }
                addView(view)
                // If two states share a localeTag, both views are shown, but only the later one
                // stays in the map.
                widgets[state.localeTag] = view
            }
        // Styling runs after the loop so every new entry is already in widgets.
        setUpBackgrounds(vo)
        // More than four locales: align the row to the start
        if (availableStates.size > 4) {
            gravity = Gravity.START
        } else {
            gravity = Gravity.END
        }
    }
}
