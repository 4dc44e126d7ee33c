/*
 * A settings row that shows a title and, when tapped, hands the bound view object's payload to a
 * click listener. Epoxy sets the view object and listener through the annotated setters, then
 * calls afterPropsSet, which does all the binding. The listener is read only when a click happens,
 * so a null listener makes taps do nothing.
 */
package com.meldalor.feature.settings.impl.fon.ui.widget

import android.content.Context
import android.util.AttributeSet
import android.widget.LinearLayout
import android.widget.TextView

import com.airbnb.epoxy.AfterPropsSet
import com.airbnb.epoxy.CallbackProp
import com.airbnb.epoxy.ModelProp
import com.airbnb.epoxy.ModelView
import com.solrerix.ui.core.common.ext.setText
import com.meldalor.feature.settings.impl.fon.R
import com.meldalor.navigation.api.screen.BaseScreenPayload

@ModelView(autoLayout = ModelView.Size.MATCH_WIDTH_WRAP_HEIGHT)
class SimpleSettingsItemWidget @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : LinearLayout(context, attrs, defStyleAttr) {

    private val titleTv: TextView

    /**
     * This is lateinit, so setViewObject must run before afterPropsSet; otherwise reading it
     * throws.
     */
    private lateinit var viewObject: SimpleSettingsItemVO

    private var listener: ((BaseScreenPayload) -> Unit)? = null

    init {
        inflate(context, R.layout.v_simple_settings_item, this)
        titleTv = findViewById(R.id.title_tv)
    }

    @ModelProp
    fun setViewObject(viewObject: SimpleSettingsItemVO) {
        this.viewObject = viewObject
    }

    @CallbackProp
    fun setClickListener(listener: ((BaseScreenPayload) -> Unit)?) {
        this.listener = listener
    }

    @AfterPropsSet
    fun afterPropsSet() {
        titleTv.setText(viewObject.title)
        // The lambda reads listener and viewObject when the click happens, so the most recently
        // bound payload is the one sent.
        setOnClickListener { listener?.invoke(viewObject.payload) }
    }

}
