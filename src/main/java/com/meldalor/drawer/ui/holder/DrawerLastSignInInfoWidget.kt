/*
 * Shows the last sign-in time and IP address in a vertical row with a themed background, filled
 * from a DrawerLastSignInInfoVO through acceptState.
 */
package com.meldalor.drawer.ui.holder

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.LinearLayout
import android.widget.TextView
import com.meldalor.R
import com.meldalor.android.extension.getColorAttr
import com.meldalor.core.util.extensions.setText

class DrawerLastSignInInfoWidget @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : LinearLayout(context, attrs, defStyleAttr) {

    init {
        LayoutInflater.from(context).inflate(R.layout.vh_drawer_last_sign_in_info, this, true)

        orientation = VERTICAL

        setBackgroundColor(context.getColorAttr(R.attr.color_100))
    }

    /**
     * These lookups depend on the init block above inflating the layout first; Kotlin runs
     * initializers in declaration order, so moving them above it would find no views.
     */
    private val datetimeTv = findViewById<TextView>(R.id.datetime_tv)
    private val ipAddressTv = findViewById<TextView>(R.id.ip_address_tv)

    fun acceptState(state: DrawerLastSignInInfoVO) {
        datetimeTv.setText(state.lastLoginTime)
        ipAddressTv.setText(state.ip)
    }
}
