/*
 * Info card on a FrameLayout that shows a SelfRestrictionInfoVO's title, description and optional
 * action button. setViewObject stores the VO and updates the views. The click listener reads the
 * stored VO at tap time, so it can be registered before or after setViewObject and always reports
 * the latest content.
 */
package com.meldalor.responsiblegaming.commons.fon.ui.widget

import android.content.Context
import android.util.AttributeSet
import android.view.View
import android.widget.FrameLayout
import android.widget.TextView
import com.solrerix.ui.core.common.ext.isGone
import com.solrerix.ui.core.common.ext.setBackgroundColorAttr
import com.solrerix.ui.core.common.ext.setText
import com.solrerix.ui.core.common.ext.setTextOrMakeGone
import com.solrerix.ui.core.common.vo.IStringVO
import com.meldalor.responsiblegaming.commons.fon.R

class SelfRestrictionInfoWidget2 @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0,
) : FrameLayout(context, attrs, defStyleAttr) {

    init {
        inflate(context, R.layout.v_restriction_info_2, this)
        setBackgroundColorAttr(R.attr.color_bg_page_100)
    }

    private val titleTv: TextView = findViewById(R.id.title_tv)
    private val descriptionTv: TextView = findViewById(R.id.description_tv)
    private val actionTv: TextView = findViewById(R.id.action_tv)

    /**
     * Kept so that a tap on the action reports the content of the most recently set VO rather than
     * the one current at registration.
     */
    private var viewObject: SelfRestrictionInfoVO? = null

    fun setViewObject(viewObject: SelfRestrictionInfoVO) {
        this.viewObject = viewObject
        titleTv.setTextOrMakeGone(viewObject.title)
        descriptionTv.setText(viewObject.description)
        // Without an action the button is hidden; a later call with an action makes it
        // visible again here.
        if (viewObject.action == null) {
            actionTv.run { if (!isGone) visibility = View.GONE }
        } else {
            actionTv.setText(viewObject.action)
            actionTv.visibility = View.VISIBLE
        }
    }

    /**
     * Replaces any earlier click handler. The callback gets null if no VO has been set yet or if
     * the VO has no content, and a null listener leaves taps doing nothing.
     */
    fun setOnActionClickListener(listener: ((IStringVO?) -> Unit)?) {
        actionTv.setOnClickListener {
            listener?.invoke(viewObject?.content)
        }
    }
}
