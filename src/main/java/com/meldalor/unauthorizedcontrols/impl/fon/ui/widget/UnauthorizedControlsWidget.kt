package com.meldalor.unauthorizedcontrols.impl.fon.ui.widget

import android.content.Context
import android.util.AttributeSet
import android.widget.Button
import android.widget.LinearLayout
import com.meldalor.unauthorizedcontrols.impl.fon.R

/**
 * The sign-in / sign-up row shown to signed-out users over the sportbook screens.
 */
class UnauthorizedControlsWidget @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : LinearLayout(context, attrs, defStyleAttr) {

    private val signInButton: Button
    private val signUpButton: Button

    init {
        orientation = HORIZONTAL
        inflate(context, R.layout.v_unauthorized_controls, this)
        signInButton = findViewById(R.id.sign_in_button)
        signUpButton = findViewById(R.id.sign_up_button)
    }

    fun setOnSignInClickListener(listener: () -> Unit) {
        signInButton.setOnClickListener { listener() }
    }

    fun setOnSignUpClickListener(listener: () -> Unit) {
        signUpButton.setOnClickListener { listener() }
    }

}
