/*
 * Renders a horizontal restriction banner from a LimitationVO and sends taps back through one
 * registered callback. The constructor inflates the layout, reads whether the widget is always
 * visible, and binds the child views. acceptState then pushes title, message, icon visibility,
 * background color and click listeners into those views through drawState. The listeners read the
 * callback only when tapped, so it can be set before or after acceptState. acceptBottomSheetState
 * moves the banner down while the sheet slides below collapsed, and viewHeight is derived from
 * height and that offset.
 */
package com.meldalor.restriction.ui.widget

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.ImageView
import android.widget.TextView

import androidx.annotation.ColorInt

import com.meldalor.R
import com.meldalor.android.extension.ui.isGone
import com.meldalor.android.extension.ui.isVisible
import com.meldalor.android.resource.ColorVO
import com.meldalor.betting.ui.view.helper.BottomSheetStateVO
import com.meldalor.core.ui.behavior.IBehaviorViewInfo
import com.meldalor.core.ui.view.custom.view.base.BaseLinearLayout
import com.meldalor.restriction.domain.usecase.InternalRestrictionUIEvent
import com.meldalor.restriction.ui.vo.LimitationVO

import org.jetbrains.anko.backgroundColor

import kotlin.math.abs

class RestrictionWidget @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : BaseLinearLayout(context, attrs, defStyleAttr), IRestrictionWidget, IBehaviorViewInfo {

    private val titleTv: TextView
    private val descriptionTv: TextView
    private val supportAction: TextView
    private val proceedIv: ImageView
    private val helpIv: ImageView
    /**
     * The callback is read inside the click listeners at tap time. While it is null, taps raise no
     * event.
     */
    private var callback: ((InternalRestrictionUIEvent) -> Unit)? = null
    /**
     * Read from the first styleable attribute. When true, visible() ignores every request and
     * leaves visibility as it was.
     */
    private var isAlwaysVisible = false
    /**
     * Copied from the most recent accepted state, and only settable from inside the widget.
     */
    var isDismissable = false
        private set

    init {
        LayoutInflater.from(context).inflate(R.layout.v_restriction_widget, this, true)

        context.theme.obtainStyledAttributes(
            attrs, R.styleable.RestrictionWidget, 0, 0
        ).apply {
            // The try/finally recycles the typed array even if reading the attribute throws.
            try {
                isAlwaysVisible = getBoolean(0, false)
            } finally {
                recycle()
            }
        }
        orientation = HORIZONTAL
        titleTv = findViewById(R.id.title_tv)
        descriptionTv = findViewById(R.id.description_tv)
        supportAction = findViewById(R.id.supportAction)
        proceedIv = findViewById(R.id.proceed_iv)
        helpIv = findViewById(R.id.info_iv)
    }

    /**
     * Example: height 200 and translationY 50 give |50 - 200| = 150. With no translation it is the
     * full height, 200.
     */
    override val viewHeight: Int
        get() = abs(translationY - height).toInt()

    override fun visible(isVisible: Boolean) {
        if (isAlwaysVisible)
            return
        if (isVisible) {
            if (!this.isVisible) {
                visibility = View.VISIBLE
            }
        } else if (!this.isGone) visibility = View.GONE
    }

    // Shift the widget down proportionally while the bottom sheet slides below its collapsed state
    override fun acceptBottomSheetState(sheetState: BottomSheetStateVO) {
        // Example: a slideOffset of -0.25 with height 200 gives translationY 50. Any offset of 0
        // or more resets the translation to 0.
        translationY = if (sheetState.slideOffset < 0) {
            height * abs(sheetState.slideOffset)
        } else {
            0f
        }
    }

    override fun setInternalRestrictionUiEventCallback(callback: (InternalRestrictionUIEvent) -> Unit) {
        this.callback = callback
    }

    override fun acceptState(vo: LimitationVO) {
        // Each call resets every visibility, text, color and listener, so the view reflects only
        // the latest state.
        vo.widgetInfo.also { widgetInfo ->
            isDismissable = widgetInfo.isDismissable
            drawState(
                isProceedIconVisible = widgetInfo.hasProceedIcon,
                isHelpIconVisible = widgetInfo.hasHelpIcon,
                isSupportActionVisible = widgetInfo.hasSupportButton,
                backgroundColor = ColorVO.Attribute(widgetInfo.colorAttrId).get(context),
                titleText = widgetInfo.title?.get(context),
                descriptionText = widgetInfo.message.get(context),
                onClickListener = createClickListener(vo),
                supportOnClickListener = if (widgetInfo.hasSupportButton) {
                    // The support tap carries the process status captured from this vo at the time
                    // acceptState ran.
                    View.OnClickListener { callback?.invoke(InternalRestrictionUIEvent.OnSupportActionPressed(vo.processStatus)) }
                } else null
            )
        }
    }

    private fun drawState(
        isProceedIconVisible: Boolean,
        isHelpIconVisible: Boolean,
        isSupportActionVisible: Boolean,
        @ColorInt backgroundColor: Int,
        titleText: String?,
        descriptionText: String,
        onClickListener: View.OnClickListener?,
        supportOnClickListener: View.OnClickListener?,
    ) {

        // A null title hides the title view without clearing its previous text.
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
            if (!proceedIv.isVisible) proceedIv.visibility = View.VISIBLE
        } else if (!proceedIv.isGone) proceedIv.visibility = View.GONE

        if (isHelpIconVisible) {
            if (!helpIv.isVisible) helpIv.visibility = View.VISIBLE
        } else if (!helpIv.isGone) helpIv.visibility = View.GONE

        if (isSupportActionVisible) {
            if (!supportAction.isVisible) supportAction.visibility = View.VISIBLE
        } else if (!supportAction.isGone) supportAction.visibility = View.GONE

        this.backgroundColor = backgroundColor
        descriptionTv.text = descriptionText
        // Passing null replaces any earlier listener, so a state that is not clickable leaves taps
        // on the banner with no action.
        setOnClickListener(onClickListener)
        // A null listener here clears the support action's previous handler when the state has no
        // support button.
        supportAction.setOnClickListener(supportOnClickListener)
    }

    /**
     * Chooses the banner tap action. It returns null when the info is not clickable; otherwise
     * showInfoOnClick selects OnShowInfoPressed and its absence selects OnRestrictionPressed. Both
     * events carry the limitation's process status.
     */
    private fun createClickListener(limitation: LimitationVO): OnClickListener? {
        return if (limitation.widgetInfo.isClickable) {
            if (limitation.widgetInfo.showInfoOnClick) {
                OnClickListener {
                    callback?.invoke(InternalRestrictionUIEvent.OnShowInfoPressed(limitation.processStatus))
                }
            } else OnClickListener {
                callback?.invoke(InternalRestrictionUIEvent.OnRestrictionPressed(limitation.processStatus))
            }
        } else null
    }

}
