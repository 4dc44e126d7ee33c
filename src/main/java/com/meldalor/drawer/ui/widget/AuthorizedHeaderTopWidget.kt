/*
 * Shows the signed-in client's name, id and a verified badge in the drawer header. acceptState
 * fills the texts from a DrawerHeaderState.Authorized and toggles the badge, and
 * setOnIdentStatusClickListener wires taps on that badge.
 */
package com.meldalor.drawer.ui.widget

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import com.meldalor.R
import com.meldalor.android.extension.ui.isGone
import com.meldalor.android.extension.ui.isVisible
import com.meldalor.drawer.ui.data.DrawerHeaderState

class AuthorizedHeaderTopWidget @JvmOverloads constructor(
        context: Context,
        attrs: AttributeSet? = null,
        defStyleAttr: Int = 0
) : ConstraintLayout(context, attrs, defStyleAttr) {

    private val clientNameTv: TextView
    private val clientIdTv: TextView
    private val clientVerifiedIv: ImageView

    init {
        LayoutInflater.from(context).inflate(R.layout.v_auth_header_top, this, true)

        clientNameTv = findViewById(R.id.client_name)
        clientIdTv = findViewById(R.id.client_id)
        clientVerifiedIv = findViewById(R.id.client_verified_iv)
    }

    fun acceptState(viewObject: DrawerHeaderState.Authorized) {
        clientNameTv.text = viewObject.clientName.get(context)
        clientIdTv.text = viewObject.clientId.get(context)

        // A fully verified client gets the badge shown; otherwise it is set to GONE so it takes no
        // space, and each branch writes visibility only when the check says it differs.
        when {
            viewObject.clientFullyVerified -> {
                if (!clientVerifiedIv.isVisible) {
                    clientVerifiedIv.visibility = View.VISIBLE
                }
            }
            !clientVerifiedIv.isGone -> clientVerifiedIv.visibility = View.GONE
        }
    }

    fun setOnIdentStatusClickListener(listener: () -> Unit) {
        // Replaces any earlier listener; since the badge is GONE for unverified clients, users can
        // tap it only while verified.
        clientVerifiedIv.setOnClickListener { listener() }
    }
}
