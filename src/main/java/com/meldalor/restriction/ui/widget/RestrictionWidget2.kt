/*
 * Displays a restriction banner from a RestrictionStateVO. Callers first pass a state to
 * acceptState and then call render, which reads the state's widgetInfo, resolves the colour
 * attribute, title and message against the context, and hands them to drawState to set visibility,
 * text, background and the click handler. The click handler reads the state field when tapped, so
 * a later acceptState changes what a click reports even before the next render.
 */
package com.meldalor.restriction.ui.widget

import android.content.Context
import android.util.AttributeSet
import android.view.View
import android.widget.ImageView
import android.widget.TextView

import com.meldalor.R
import com.meldalor.android.extension.ui.isGone
import com.meldalor.android.extension.ui.isVisible
import com.meldalor.android.resource.ColorVO
import com.meldalor.core.ui.view.custom.view.base.BaseLinearLayout
import com.meldalor.restriction.domain.model.VerificationProcessStatus
import com.meldalor.restriction.domain.usecase.InternalRestrictionUIEvent

class RestrictionWidget2 @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : BaseLinearLayout(context, attrs, defStyleAttr) {

    /**
     * Read by render and by the click handler, so either one throws
     * UninitializedPropertyAccessException if acceptState was never called.
     */
    private lateinit var state: RestrictionStateVO

    private var callback: ((InternalRestrictionUIEvent) -> Unit)? = null
    /**
     * Defaults to a no-op, so a click before a listener is set does nothing instead of needing a
     * null check.
     */
    private var restrictionPressedListener: (VerificationProcessStatus) -> Unit = {}
    private var showRestrictionInfoListener: (VerificationProcessStatus) -> Unit = {}

    // Inflate before the child views below are looked up
    init {
        View.inflate(context, R.layout.v_restriction_widget_2, this)
        orientation = HORIZONTAL
    }

    /**
     * Property initializers run in declaration order after the init block above, so these lookups
     * see the inflated layout; moving them above it would make findViewById return null and the
     * cast throw.
     */
    private val titleTv = findViewById(R.id.title_tv) as TextView
    private val descriptionTv = findViewById(R.id.description_tv) as TextView
    private val proceedIv = findViewById(R.id.proceed_iv) as ImageView
    private val helpIv = findViewById(R.id.info_iv) as ImageView

    fun acceptState(state: RestrictionStateVO) {
        this.state = state
    }

    fun setOnRestrictionPressedListener(listener: (VerificationProcessStatus) -> Unit) {
        this.restrictionPressedListener = listener
    }

    fun setOnShowRestrictionInfoListener(listener: (VerificationProcessStatus) -> Unit) {
        this.showRestrictionInfoListener = listener
    }

    fun render() {
        state.widgetInfo.run {
            val isProceedIconVisible = hasProceedIcon
            val isHelpIconVisible = hasHelpIcon
            // colorAttrId is a theme attribute, which is resolved here to a colour int through the
            // view's context.
            val bkgColor = ColorVO.Attribute(colorAttrId).get(context!!)
            val title = title?.get(context!!)
            val message = message.get(context!!)
            drawState(isProceedIconVisible, isHelpIconVisible, bkgColor, title, message)
        }
    }

    private fun drawState(
        isProceedIconVisible: Boolean,
        isHelpIconVisible: Boolean,
        bkgColor: Int,
        title: String?,
        message: String?
    ) {
        // A null title hides the title row entirely; each visibility below is written only when it
        // differs from the current value.
        if (title == null) {
            if (!titleTv.isGone()) titleTv.visibility = View.GONE
        } else {
            titleTv.text = title
            if (!titleTv.isVisible()) titleTv.visibility = View.VISIBLE
        }

        if (isProceedIconVisible) {
            if (!proceedIv.isVisible()) proceedIv.visibility = View.VISIBLE
        } else {
            if (!proceedIv.isGone()) proceedIv.visibility = View.GONE
        }

        if (isHelpIconVisible) {
            if (!helpIv.isVisible()) helpIv.visibility = View.VISIBLE
        } else {
            if (!helpIv.isGone()) helpIv.visibility = View.GONE
        }

        setBackgroundColor(bkgColor)

        descriptionTv.text = message

        // The handler is replaced on every render and checks isClickable when tapped, so a
        // non-clickable state swallows the tap; showInfoOnClick then chooses which listener gets
        // the current processStatus.
        setOnClickListener {
            if (state.widgetInfo.isClickable) {
                if (state.widgetInfo.showInfoOnClick) {
                    showRestrictionInfoListener.invoke(state.processStatus)
                } else {
                    restrictionPressedListener.invoke(state.processStatus)
                }
            }
        }
    }

}
