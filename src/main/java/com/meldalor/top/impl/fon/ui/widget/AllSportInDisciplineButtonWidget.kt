/*
 * A full-width Epoxy view showing one button whose label is built from a discipline's name, and
 * whose clicks are passed to a callback. Epoxy sets the view object and the click callback first,
 * then calls afterPropSet, which sets the label text and attaches the click handler. The handler
 * reads the callback and view object only when a click happens, so it always uses the latest
 * values bound to the view.
 */
package com.meldalor.top.impl.fon.ui.widget

import android.content.Context
import android.util.AttributeSet
import android.widget.FrameLayout
import androidx.annotation.AttrRes
import com.airbnb.epoxy.AfterPropsSet
import com.airbnb.epoxy.CallbackProp
import com.airbnb.epoxy.ModelProp
import com.airbnb.epoxy.ModelView
import com.meldalor.top.impl.fon.R
import com.google.android.material.button.MaterialButton

@ModelView(autoLayout = ModelView.Size.MATCH_WIDTH_WRAP_HEIGHT)
class AllSportInDisciplineButtonWidget @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    @AttrRes defStyleAttr: Int = 0,
) : FrameLayout(context, attrs, defStyleAttr) {

    private var listener: (AllSportInDisciplineButtonVO.() -> Unit)? = null

    /**
     * Must be set before afterPropSet runs, because the label and the click handler both read it.
     */
    private lateinit var viewObject: AllSportInDisciplineButtonVO

    private val button: MaterialButton

    init {
        inflate(getContext(), R.layout.v_all_sport_in_discipline_button, this)

        button = findViewById(R.id.button)
    }

    @ModelProp
    fun setViewObject(viewObject: AllSportInDisciplineButtonVO) {
        this.viewObject = viewObject
    }

    @CallbackProp
    fun setOnButtonClickListener(listener: (AllSportInDisciplineButtonVO.() -> Unit)?) {
        this.listener = listener
    }

    @AfterPropsSet
    fun afterPropSet() {
        // A null listener leaves the button clickable, but a click then does nothing; the view
        // object is passed as the listener's receiver.
        button.setOnClickListener {
            listener?.invoke(viewObject)
        }

        button.text = context.getString(
            R.string.top_table_discipline_action_to_sports_title_format,
            viewObject.discipline.name
        )
    }
}
