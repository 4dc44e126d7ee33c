/*
 * Shows sign-in and sign-up buttons side by side, inflated from a layout and separated by a
 * divider drawable. Callers attach click actions through the two setters.
 */
package com.meldalor.betting2.ui.widget

import android.content.Context
import android.util.AttributeSet
import android.widget.Button
import android.widget.LinearLayout

import com.meldalor.R
import com.meldalor.android.extension.getDrawableOrThrow

class UserUnauthorizedWidget @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0
) : LinearLayout(context, attrs, defStyleAttr) {

    private val signInBtn: Button
    private val signUnBtn: Button

    init {
        LinearLayout.inflate(context, R.layout.v_user_unauthorized, this)
        orientation = HORIZONTAL
        // The divider drawable is drawn only between children, not at the edges, so it sits
        // between the two buttons.
        showDividers = SHOW_DIVIDER_MIDDLE
        dividerDrawable = context.getDrawableOrThrow(R.drawable.space_w_8)
        signInBtn = findViewById(R.id.sign_in_btn)
        signUnBtn = findViewById(R.id.sign_up_btn)
    }

    /**
     * Each call replaces the button's previous click listener, so only the latest action runs.
     */
    fun setOnSignInListener(listener: () -> Unit) {
        signInBtn.setOnClickListener { listener() }
    }

    fun setOnSignUpListener(listener: () -> Unit) {
        signUnBtn.setOnClickListener { listener() }
    }

}
