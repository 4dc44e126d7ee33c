/*
 * A locale row that shows the native name, an optional flag and a radio button. setViewObject does
 * all the binding as soon as it is called. setClickListener stores the callback that the row and
 * its radio button both invoke with the row's LocaleState. Because the callback is read when a
 * click happens, a listener set after binding still takes effect.
 */
package com.meldalor.feature.settings.impl.fon.ui.widget.locale

import android.content.Context
import android.util.AttributeSet
import android.view.View
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.RadioButton

import com.airbnb.epoxy.CallbackProp
import com.airbnb.epoxy.ModelProp
import com.solrerix.ui.core.common.ext.isInvisible
import com.solrerix.ui.core.common.ext.isVisible
import com.solrerix.ui.core.common.ext.setText
import com.meldalor.feature.settings.impl.fon.R
import com.meldalor.settings.api.ui.data.LocaleState
import com.google.android.material.textview.MaterialTextView

class LocaleItemWidget @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : FrameLayout(context, attrs, defStyleAttr) {

    private val nameTv: MaterialTextView
    private val flagIv: ImageView
    private val radioButton: RadioButton

    private var onClickListener: ((LocaleState) -> Unit)? = null

    init {
        inflate(context, R.layout.v_locale_item, this)

        nameTv = findViewById(R.id.name_tv)
        flagIv = findViewById(R.id.flag_iv)
        radioButton = findViewById(R.id.radio_button)
    }

    @ModelProp
    fun setViewObject(viewObject: LocaleItemVO) {

        nameTv.setText(viewObject.localeState.nativeCaption)
        // A missing flag makes the image INVISIBLE rather than GONE, so it keeps its space in the
        // layout. Visibility is changed only when it differs from the current value.
        if (viewObject.localeState.flag != null) {
            if (!flagIv.isVisible) flagIv.visibility = View.VISIBLE
        } else {
            if (!flagIv.isInvisible) flagIv.visibility = View.INVISIBLE
        }

        // The image is loaded only when a flag exists; with no flag, the hidden view keeps
        // whatever it showed before.
        viewObject.localeState.flag?.into(flagIv)

        radioButton.isChecked = viewObject.isSelected

        // The radio button handles its own taps, so it needs the same callback as the row.
        // Otherwise tapping the button would not report the locale.
        radioButton.setOnClickListener {
            onClickListener?.invoke(viewObject.localeState)
        }
        setOnClickListener {
            onClickListener?.invoke(viewObject.localeState)
        }
    }

    @CallbackProp
    fun setClickListener(listener: ((LocaleState) -> Unit)?) {
        onClickListener = listener
    }
}
