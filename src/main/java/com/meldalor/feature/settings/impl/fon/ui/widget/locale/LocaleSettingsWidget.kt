/*
 * A settings block made of a title and a LocalePickerWidget, bound by Epoxy through the setters
 * and then afterPropsSet. The number of available locales decides where the title goes. With more
 * than MAX_ITEMS_FOR_ONE_ROW locales, the title sits above the picker; otherwise it sits beside
 * it. afterPropsSet switches visibility, passes the picker state and callback on, and writes the
 * title into whichever view is visible.
 */
package com.meldalor.feature.settings.impl.fon.ui.widget.locale

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.LinearLayout
import android.widget.TextView

import com.airbnb.epoxy.AfterPropsSet
import com.airbnb.epoxy.CallbackProp
import com.airbnb.epoxy.ModelProp
import com.solrerix.ui.core.common.ext.dip
import com.solrerix.ui.core.common.ext.isGone
import com.solrerix.ui.core.common.ext.isVisible
import com.solrerix.ui.core.common.ext.setBackgroundColorAttr
import com.meldalor.feature.settings.impl.fon.R
import com.meldalor.feature.settings.impl.fon.ui.vo.LocaleStateVO

import java.util.Locale

class LocaleSettingsWidget @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : LinearLayout(context, attrs, defStyleAttr) {

    private var topTitleTv: TextView
    private var sideTitleTv: TextView
    private var localePickerWidget: LocalePickerWidget

    /**
     * This is lateinit, so setViewObject must be called before afterPropsSet reads it.
     */
    private lateinit var viewObject: LocaleStateVO
    private var callback: ((Locale) -> Unit)? = null

    init {
        // attachToRoot is true, so the layout's children are added straight into this LinearLayout
        // before the lookups below.
        LayoutInflater.from(context).inflate(R.layout.v_locale_settings, this, true)

        orientation = VERTICAL
        setBackgroundColorAttr(R.attr.color_bg_content_100)
        setPadding(dip(16), dip(12), dip(16), dip(12))

        sideTitleTv = findViewById(R.id.side_title)
        topTitleTv = findViewById(R.id.top_title)
        localePickerWidget = findViewById(R.id.locale_picker)
    }

    @ModelProp
    fun setViewObject(localeStateVO: LocaleStateVO) {
        viewObject = localeStateVO
    }

    @CallbackProp
    fun setCallback(callback: ((Locale) -> Unit)?) {
        this.callback = callback
    }

    @AfterPropsSet
    fun afterPropsSet() {
        // For example, 5 locales show the top title and hide the side one, while 4 do the reverse.
        // Exactly one of the two titles is visible after these checks.
        val localesCount = viewObject.localePickerVO.availableLocaleStates.size
        if (localesCount > MAX_ITEMS_FOR_ONE_ROW) {
            if (!topTitleTv.isVisible) topTitleTv.visibility = View.VISIBLE
        } else {
            if (!topTitleTv.isGone) topTitleTv.visibility = View.GONE
        }
        if (localesCount <= MAX_ITEMS_FOR_ONE_ROW) {
            if (!sideTitleTv.isVisible) sideTitleTv.visibility = View.VISIBLE
        } else {
            if (!sideTitleTv.isGone) sideTitleTv.visibility = View.GONE
        }

        // The picker rebuilds all its entries on every bind and receives the same callback.
        localePickerWidget.acceptState(viewObject.localePickerVO, callback)

        // Only the visible title gets text; the hidden one keeps its old text.
        if (topTitleTv.isVisible) {
            topTitleTv.text = viewObject.title.get(context)
        } else {
            sideTitleTv.text = viewObject.title.get(context)
        }
    }

    private companion object {

        /**
         * LocalePickerWidget uses the same literal 4 to switch its alignment. Changing only one of
         * them makes the title placement and the row alignment disagree.
         */
        @Deprecated("по макетам не может быть больше N элементов в строке")
        private const val MAX_ITEMS_FOR_ONE_ROW = 4
    }
}
