/*
 * Shows sign-in and sign-up buttons side by side by inflating its layout into itself in a
 * horizontal row with a spacer drawable between the children. Callers attach click actions through
 * the two setters.
 */
package com.meldalor.betting.impl.ui.widget

import android.content.Context
import android.util.AttributeSet
import android.widget.Button
import android.widget.LinearLayout

import com.solrerix.ui.core.common.ext.getDrawableOrThrow
import com.meldalor.betting.impl.fon.R

class UserUnauthorizedWidget @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : LinearLayout(context, attrs, defStyleAttr) {

    private val signInBtn: Button
    private val signUnBtn: Button

    init {
        inflate(context, R.layout.v_user_unauthorized, this)

        orientation = HORIZONTAL

        // The divider is drawn only between children, not at the edges.
        showDividers = SHOW_DIVIDER_MIDDLE
        dividerDrawable = context.getDrawableOrThrow(R.drawable.space_w_8)

        signInBtn = findViewById(R.id.sign_in_btn)
        signUnBtn = findViewById(R.id.sign_up_btn)
    }

    /**
     * Each call replaces the previous click listener. The clicked view is ignored and only the
     * lambda runs.
     */
    fun setOnSignInListener(listener: () -> Unit) {
        signInBtn.setOnClickListener { listener() }
    }

    fun setOnSignUpListener(listener: () -> Unit) {
        signUnBtn.setOnClickListener { listener() }
    }

}
