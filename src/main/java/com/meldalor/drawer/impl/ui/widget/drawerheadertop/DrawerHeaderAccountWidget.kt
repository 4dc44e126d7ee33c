/*
 * Shows the account part of the drawer header: it inflates its layout into itself and copies the
 * client name from an authorized account state into the single text view each time acceptState is
 * called.
 */
package com.meldalor.drawer.impl.ui.widget.drawerheadertop

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import androidx.constraintlayout.widget.ConstraintLayout
import com.solrerix.ui.core.common.ext.setTextOrMakeGone
import com.meldalor.drawer.impl.R
import com.meldalor.drawer.impl.ui.data.DrawerHeaderState
import com.google.android.material.textview.MaterialTextView

internal class DrawerHeaderAccountWidget @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : ConstraintLayout(context, attrs, defStyleAttr) {

    init {
        // This init block must stay above clientName, because Kotlin runs initializers in
        // declaration order and findViewById would find nothing before the layout is inflated.
        LayoutInflater.from(context).inflate(R.layout.v_drawer_header_account, this, true)
    }

    private val clientName: MaterialTextView = findViewById(R.id.client_name_tv)

    fun acceptState(state: DrawerHeaderState.Authorized.Account) {
        clientName.setTextOrMakeGone(state.clientName)
    }
}
