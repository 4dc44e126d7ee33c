/*
 * Shows one restriction in one of two forms: a legacy layout (title, description, proceed and help
 * icons on a tinted container) or the shared AlertWidget. acceptState picks the form by whether
 * the LimitationVO carries newWidgetInfo. drawState fills the legacy views and drawNewState
 * configures the alert, and each makes its own container visible and hides the other. Clicks
 * become InternalRestrictionUIEvent values carrying the limitation's processStatus. These go to
 * the lambda stored by setInternalRestrictionUiEventCallback, which each listener reads only when
 * clicked, so the callback may be set before or after acceptState.
 */
package com.meldalor.restrictions.commons.ui.widget

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import androidx.annotation.ColorInt
import com.solrerix.ui.core.common.ext.isGone
import com.solrerix.ui.core.common.ext.isVisible
import com.solrerix.ui.core.common.vo.IColorVO
import com.meldalor.core.commons.ui.behavior.IBehaviorViewInfo
import com.meldalor.core.commons.ui.view.custom.view.BaseLinearLayout
import com.meldalor.core.uikit.widgets.alert.AlertWidget
import com.meldalor.ident.api.domain.IVerificationProcessStatus
import com.meldalor.ident.api.domain.IVerificationStatus
import com.meldalor.restrictions.api.fon.domain.InternalRestrictionUIEvent
import com.meldalor.restrictions.api.fon.domain.data.AlertWidgetInfo
import com.meldalor.restrictions.api.fon.domain.data.LimitationVO
import com.meldalor.restrictions.commons.R
import kotlin.math.abs

class RestrictionWidget<VS : IVerificationStatus, VPS : IVerificationProcessStatus<VS>>
    @JvmOverloads
    constructor(context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0) :
    BaseLinearLayout(context, attrs, defStyleAttr), IBehaviorViewInfo {

    /**
     * Stays null until setInternalRestrictionUiEventCallback runs; every listener uses a safe
     * call, so clicks before that emit nothing.
     */
    private var callback: ((InternalRestrictionUIEvent<VS, VPS>) -> Unit)? = null

    // The layout has to be inflated before the child views below are looked up.
    init {
        LayoutInflater
            .from(context)
            .inflate(R.layout.v_restriction_widget, this, true)
        orientation = HORIZONTAL
    }

    private val oldRestrictionContainer: LinearLayout = findViewById(R.id.old_restriction_container)
    private val titleTv: TextView = findViewById(R.id.title_tv)
    private val descriptionTv: TextView = findViewById(R.id.description_tv)
    private val proceedIv: ImageView = findViewById(R.id.proceed_iv)

    private val helpIv: ImageView = findViewById(R.id.info_iv)

    private val alertWidget: AlertWidget = findViewById(R.id.alert_widget)

    /**
     * Absolute gap between translationY and height, truncated to Int: with height 200 and
     * translationY 50 it is 150, with translationY 0 it is the full 200.
     */
    override val viewHeight: Int get() = abs(translationY - height).toInt()

    fun setInternalRestrictionUiEventCallback(callback: (InternalRestrictionUIEvent<VS, VPS>) -> Unit) {
        this.callback = callback
    }

    /**
     * Can be called repeatedly with different limitations; each branch resets visibility,
     * listeners and texts, so no state from a previous call leaks into the new one.
     */
    fun acceptState(vo: LimitationVO<VS, VPS>) {
        val oldWidgetInfo = vo.oldWidgetInfo
        val newWidgetInfo = vo.newWidgetInfo
        if (newWidgetInfo == null) {
            val isProceedIconVisible = oldWidgetInfo.hasProceedIcon
            val isHelpIconVisible = oldWidgetInfo.hasHelpIcon
            // colorAttrId is a theme attribute, resolved here against this view's context into a
            // concrete colour int.
            val bgColor = IColorVO.Attribute(oldWidgetInfo.colorAttrId).get(context)
            // The title is optional; a null title makes drawState hide titleTv instead of showing
            // empty text.
            val title = oldWidgetInfo.title?.get(context)
            val description = oldWidgetInfo.message.get(context)

            drawState(
                isProceedIconVisible,
                isHelpIconVisible,
                bgColor,
                title,
                description,
                createClickListener(vo),
            )
        } else {
            drawNewState(vo, newWidgetInfo)
        }
    }

    private fun drawState(
        isProceedIconVisible: Boolean,
        isHelpIconVisible: Boolean,
        @ColorInt backgroundColor: Int,
        titleText: String?,
        descriptionText: String?,
        onClickListener: OnClickListener?,
    ) {
        // Visibility is written only when it differs from the target, a pattern repeated for every
        // view below.
        if (titleText == null) {
            if (!titleTv.isGone) {
                titleTv.visibility = View.GONE
            }
        } else {
            titleTv.text = titleText
            if (!titleTv.isVisible) {
                titleTv.visibility = View.VISIBLE
            }
        }

        if (isProceedIconVisible) {
            if (!proceedIv.isVisible) {
                proceedIv.visibility = View.VISIBLE
            }
        } else {
            if (!proceedIv.isGone) {
                proceedIv.visibility = View.GONE
            }
        }

        if (isHelpIconVisible) {
            if (!helpIv.isVisible) {
                helpIv.visibility = View.VISIBLE
            }
        } else {
            if (!helpIv.isGone) {
                helpIv.visibility = View.GONE
            }
        }

        oldRestrictionContainer.setBackgroundColor(backgroundColor)
        // Assigned unconditionally, so a null description clears text left over from an earlier
        // state.
        descriptionTv.text = descriptionText

        // The listener goes on the whole widget, not the legacy container; passing null when the
        // limitation is not clickable replaces any earlier listener.
        setOnClickListener(onClickListener)

        // Exactly one of the two containers ends up visible after each draw.
        if (!oldRestrictionContainer.isVisible) {
            oldRestrictionContainer.visibility = View.VISIBLE
        }
        if (!alertWidget.isGone) {
            alertWidget.visibility = View.GONE
        }
    }

    private fun drawNewState(
        limitation: LimitationVO<VS, VPS>,
        info: AlertWidgetInfo<VS, VPS>,
    ) {
        // The icon listener emits a dismiss event only for push alerts; other alerts get an empty
        // listener so a widget reused for another alert drops any previous dismiss handler.
        if (info.isPushEnabledAlert) {
            alertWidget.setOnIconClickListener {
                callback?.invoke(InternalRestrictionUIEvent.OnPushSettingsAlertDismissed(limitation.processStatus))
            }
        } else {
            alertWidget.setOnIconClickListener { }
        }
        alertWidget.setViewObject(info.alertVO)

        // Clickable alerts route as follows: showInfoOnClick gives OnShowInfoPressed; otherwise
        // the info's own restrictionUIEvent is sent, falling back to OnRestrictionPressed when it
        // is null.
        if (info.isClickable) {
            alertWidget.setOverallWidgetClickListener {
                if (info.showInfoOnClick) {
                    callback?.invoke(InternalRestrictionUIEvent.OnShowInfoPressed(limitation.processStatus))
                } else {
                    val restrictionUIEvent =
                        info.restrictionUIEvent
                            ?: InternalRestrictionUIEvent.OnRestrictionPressed(limitation.processStatus)
                    callback?.invoke(restrictionUIEvent)
                }
            }
        } else {
            // An empty lambda overwrites a click handler set by an earlier clickable alert.
            alertWidget.setOverallWidgetClickListener { }
        }

        if (!alertWidget.isVisible) {
            alertWidget.visibility = View.VISIBLE
        }
        if (!oldRestrictionContainer.isGone) {
            oldRestrictionContainer.visibility = View.GONE
        }
    }

    /**
     * Returns null for non-clickable limitations. Unlike the alert path, the legacy path offers no
     * custom event and always sends either OnShowInfoPressed or OnRestrictionPressed.
     */
    private fun createClickListener(
        limitation: LimitationVO<VS, VPS>,
    ): OnClickListener? {
        if (!limitation.oldWidgetInfo.isClickable) return null

        return if (limitation.oldWidgetInfo.showInfoOnClick) {
            OnClickListener {
                callback?.invoke(InternalRestrictionUIEvent.OnShowInfoPressed(limitation.processStatus))
            }
        } else {
            OnClickListener {
                callback?.invoke(InternalRestrictionUIEvent.OnRestrictionPressed(limitation.processStatus))
            }
        }
    }
}
