/*
 * Places a sign-up button and a sign-in button side by side with a divider drawable between them.
 * Their clicks are forwarded to two replaceable callbacks, which do nothing by default.
 */
package com.meldalor.drawer.ui.widget

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.LinearLayout

import com.meldalor.R
import com.meldalor.utils.getDrawableOrThrow
import com.google.android.material.button.MaterialButton

class UnauthorizedHeaderBottomWidget @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : LinearLayout(context, attrs, defStyleAttr) {

    private val signUpButton: MaterialButton
    private val signInButton: MaterialButton

    /**
     * The callback is read when a click happens rather than captured at init, so a lambda assigned
     * later takes effect on the next click.
     */
    var onSignUpClickListener: () -> Unit = {}

    var onSignInClickListener: () -> Unit = {}

    init {
        LayoutInflater.from(context).inflate(R.layout.v_unauthorized_header_bottom, this, true)
        orientation = HORIZONTAL
        showDividers = SHOW_DIVIDER_MIDDLE
        dividerDrawable = context.getDrawableOrThrow(R.drawable.space_w_8)
        signUpButton = findViewById(R.id.sign_up)
        signInButton = findViewById(R.id.sign_in)
    }

    /**
     * This block runs after the first init block, which assigns the buttons it uses.
     */
    init {
        signUpButton.setOnClickListener { onSignUpClickListener() }
        signInButton.setOnClickListener { onSignInClickListener() }
    }
}
