/*
 * Bottom part of the drawer header for a signed-out user. It builds a horizontal row of sign-up
 * and sign-in buttons with a divider drawable between them. Each click is forwarded to a lambda
 * property that callers may replace.
 */
package com.meldalor.drawer.impl.ui.widget.drawerheaderbottom

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.LinearLayout
import com.solrerix.ui.core.common.ext.getDrawableOrThrow
import com.meldalor.drawer.impl.R
import com.google.android.material.button.MaterialButton

internal class UnauthorizedHeaderBottomWidget @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : LinearLayout(context, attrs, defStyleAttr) {

    private val signUpButton: MaterialButton
    private val signInButton: MaterialButton

    var onSignUpClickListener: () -> Unit = {}
    var onSignInClickListener: () -> Unit = {}

    init {
        LayoutInflater.from(context).inflate(
            R.layout.v_unauthorized_header_bottom,
            this,
            true
        )
        // Orientation and dividers are set in code, so the row is horizontal with a gap only
        // between its children.
        orientation = HORIZONTAL
        showDividers = SHOW_DIVIDER_MIDDLE
        // This drawable serves as the gap between the two buttons.
        dividerDrawable = context.getDrawableOrThrow(R.drawable.space_w_8)

        signUpButton = findViewById(R.id.sign_up)
        signInButton = findViewById(R.id.sign_in)
        // The listener property is read when the click happens, so later assignments are honoured.
        signUpButton.setOnClickListener {
            onSignUpClickListener.invoke()
        }
        signInButton.setOnClickListener {
            onSignInClickListener.invoke()
        }
    }
}
