/*
 * Base frame for the onboarding pages. Each subclass passes a layout id, which is inflated into
 * this frame and must contain close_iv. The close button hands its clicks to a callback that is
 * set from outside.
 */
package com.meldalor.betting.impl.ui.widget.onboarding

import android.content.Context
import android.util.AttributeSet
import android.widget.FrameLayout
import android.widget.ImageView
import com.airbnb.epoxy.AfterPropsSet
import com.meldalor.betting.impl.fon.R

abstract class BetOnboardingPageWidget : FrameLayout {

    private val closeIV: ImageView

    private var onCloseCallback: (() -> Unit)? = null

    constructor(context: Context, layoutId: Int) : this(context, null, layoutId)

    constructor(context: Context, attrs: AttributeSet?, layoutId: Int) : this(
        context,
        attrs,
        0,
        layoutId
    )

    constructor(context: Context, attrs: AttributeSet?, defStyleAttr: Int, layoutId: Int) : super(
        context,
        attrs,
        defStyleAttr
    ) {
        // Inflation has to come before findViewById, because close_iv exists only once the layout
        // is attached.
        inflate(context, layoutId, this)

        closeIV = findViewById(R.id.close_iv)
    }

    fun setOnCloseCallback(onCloseCallback: (() -> Unit)?) {
        this.onCloseCallback = onCloseCallback
    }

    @AfterPropsSet
    fun render() {
        // Epoxy calls this after the props are bound. The listener reads onCloseCallback when the
        // tap happens, so a later callback is used and a null one makes the tap do nothing.
        closeIV.setOnClickListener {
            onCloseCallback?.invoke()
        }
    }
}
