/*
 * Compound view that inflates a sign-up notice and a legal notice into a vertical LinearLayout.
 * Two boolean XML attributes, read once during construction, decide whether each notice is shown.
 * Two optional listeners can be registered. One receives the widget's own visibility and is fired
 * from setVisibility; the other receives the inner text views' visibilities. By default each
 * listener fires once when it is registered.
 */
package com.meldalor.process.ident.identprocess.common.ui.widget

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.LinearLayout
import android.widget.TextView
import com.meldalor.R
import com.meldalor.android.extension.ui.isGone
import com.meldalor.android.extension.ui.isVisible
import com.meldalor.core.widget.callback.OnVisibilityChangedListener

class SignUpCompleteWidget @JvmOverloads constructor(
        context: Context,
        attrs: AttributeSet? = null,
        defStyleAttr: Int = 0
) : LinearLayout(context, attrs, defStyleAttr) {

    private val signUpNotif: View
    private val signUpInfoTv: TextView
    private val legalNoticeTv: TextView

    private var onVisibilityChangedListener: OnVisibilityChangedListener? = null
    private var onInnerVisibilityChangedListener: ((Int, Int) -> Unit)? = null

    fun setSignUpNotifText(text: CharSequence) {
        signUpInfoTv.text = text
    }

    fun setOnVisibilityChangedListener(
            listener: OnVisibilityChangedListener?,
            invokeImmediatelyWithCurrentValue: Boolean = true
    ) {
        onVisibilityChangedListener = listener
        if (invokeImmediatelyWithCurrentValue) {
            // Firing with the current visibility on registration lets the caller sync state
            // without waiting for a change; a null listener simply clears the slot.
            listener?.onVisibilityChanged(this, visibility)
        }
    }

    fun setOnInnerVisibilityChangedListener(
            onInnerVisibilityChangedListener: ((Int, Int) -> Unit)?,
            invokeImmediatelyWithCurrentValue: Boolean = true
    ) {
        this.onInnerVisibilityChangedListener = onInnerVisibilityChangedListener
        if (invokeImmediatelyWithCurrentValue) {
            onInnerVisibilityChangedListener?.invoke(signUpInfoTv.visibility, legalNoticeTv.visibility)
        }
    }

    override fun setVisibility(visibility: Int) {
        super.setVisibility(visibility)
        // The listener is notified on every call, even when the visibility value did not change.
        onVisibilityChangedListener?.onVisibilityChanged(this, visibility)
    }

    /**
     * A view's visibility is written only when it differs; hiding means GONE and showing means
     * VISIBLE, so an INVISIBLE view becomes VISIBLE.
     */
    private fun updateVisibility(shouldHideSignUpNotice: Boolean, shouldHideLegalNotice: Boolean) {
        if (shouldHideSignUpNotice) {
            if (!signUpNotif.isGone) signUpNotif.visibility = View.GONE
        } else {
            if (!signUpNotif.isVisible) signUpNotif.visibility = View.VISIBLE
        }

        if (shouldHideLegalNotice) {
            if (!legalNoticeTv.isGone) legalNoticeTv.visibility = View.GONE
        } else {
            if (!legalNoticeTv.isVisible) legalNoticeTv.visibility = View.VISIBLE
        }
        onInnerVisibilityChangedListener?.invoke(signUpInfoTv.visibility, legalNoticeTv.visibility)
    }

    init {
        // attachToRoot is true, so the layout's children are added directly to this widget; this
        // must run before the findViewById calls below.
        LayoutInflater.from(context).inflate(R.layout.v_sign_up_complete, this, true)
        orientation = VERTICAL
        signUpNotif = findViewById(R.id.sign_up_notif)
        signUpInfoTv = findViewById(R.id.bonus_bet_tv)
        legalNoticeTv = findViewById(R.id.legal_notice_tv)

        val a = context.theme.obtainStyledAttributes(attrs, R.styleable.SignUpCompleteWidget, 0, 0)
        try {
            // Index 1 of the styleable controls the sign-up notice and index 0 the legal notice;
            // both default to false, so both are shown unless set.
            updateVisibility(a.getBoolean(1, false),
                    a.getBoolean(0, false))
        } finally {
            // Recycling in finally returns the TypedArray even if updateVisibility throws.
            a.recycle()
        }
    }
}
