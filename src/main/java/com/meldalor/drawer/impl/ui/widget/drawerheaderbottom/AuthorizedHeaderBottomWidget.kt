/*
 * Bottom part of the drawer header for a signed-in user. It inflates a deposit and a withdrawal
 * button and forwards their clicks to replaceable lambda properties. It sets the button labels
 * from the header state.
 */
package com.meldalor.drawer.impl.ui.widget.drawerheaderbottom

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.FrameLayout
import com.meldalor.drawer.impl.R
import com.meldalor.drawer.impl.ui.data.DrawerHeaderState
import com.google.android.material.button.MaterialButton

internal class AuthorizedHeaderBottomWidget @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : FrameLayout(context, attrs, defStyleAttr) {

    private val depositButton: MaterialButton
    private val withdrawalButton: MaterialButton

    /**
     * The default no-op makes clicks harmless until a listener is assigned.
     */
    var onDepositClickListener: () -> Unit = {}
    var onWithdrawalClickListener: () -> Unit = {}

    init {
        // attachToRoot true adds the inflated views as children of this FrameLayout, and the
        // lookups below rely on that.
        LayoutInflater.from(context).inflate(
            R.layout.v_auth_header_bottom,
            this,
            true
        )
        // These lookups must follow inflation, because the ids exist only in the inflated layout.
        depositButton = findViewById(R.id.deposit_button)
        withdrawalButton = findViewById(R.id.withdrawal_button)
        // The property is read at click time, so reassigning it after construction takes effect.
        depositButton.setOnClickListener {
            onDepositClickListener.invoke()
        }
        withdrawalButton.setOnClickListener {
            onWithdrawalClickListener.invoke()
        }
    }

    /**
     * Only the useBettingTermsV2 flag is read; it picks between two string variants for both
     * buttons.
     */
    fun acceptState(viewObject: DrawerHeaderState.Authorized) {
        val hasBettingTermsV2 = viewObject.useBettingTermsV2

        depositButton.text = if (hasBettingTermsV2) {
            resources.getString(R.string.action_pay_short_2)
        } else {
            resources.getString(R.string.action_pay_short)
        }
        withdrawalButton.text = if (hasBettingTermsV2) {
            resources.getString(R.string.drawer_withdrawal_2)
        } else {
            resources.getString(R.string.drawer_withdrawal)
        }
    }
}
