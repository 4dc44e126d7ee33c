/*
 * Shows one date line inflated from a layout. Epoxy sets the view object through setViewObject and
 * then calls afterPropsSet, which resolves the name against the view's context into the text view.
 */
package com.solrerix.worldcup.impl.fon.ui.widget.schedule

import android.content.Context
import android.util.AttributeSet
import android.widget.FrameLayout
import android.widget.TextView
import com.airbnb.epoxy.AfterPropsSet
import com.airbnb.epoxy.ModelProp
import com.airbnb.epoxy.ModelView
import com.solrerix.worldcup.impl.fon.R
import com.meldalor.line.impl.fon.ui.vo.LineDateGroupVO

@ModelView
class WorldCupDateItemWidget @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyle: Int = 0
) : FrameLayout(context, attrs, defStyle) {
    /**
     * This is lateinit, so afterPropsSet throws if setViewObject has not run before it.
     */
    private lateinit var viewObject: LineDateGroupVO

    private lateinit var dateTv: TextView

    init {
        inflate(context, R.layout.v_world_cup_date_item, this)
        dateTv = findViewById(R.id.date_tv)
    }

    @AfterPropsSet
    fun afterPropsSet() {
        run {
            val name = viewObject.name
            // The name is resolved with the view's own context, so resources and theme come from
            // where the widget is shown.
            dateTv.text = name.get(context)
        }
    }

    @ModelProp
    fun setViewObject(viewObject: LineDateGroupVO) {
        this.viewObject = viewObject
    }
}
