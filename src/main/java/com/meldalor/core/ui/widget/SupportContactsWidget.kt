/*
 * Shows the support email and phone from string resources in a vertical layout inflated into this
 * view, and sends each row's click to the matching constructor callback; all wiring runs in init.
 */
package com.meldalor.core.ui.widget

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.widget.LinearLayout
import android.widget.TextView

import com.meldalor.R
import com.meldalor.utils.asPhoneNumber

internal class SupportContactsWidget @JvmOverloads constructor(
        context: Context,
        onEmailClicked: (email: String) -> Unit = {},
        onPhoneClicked: (phone: String) -> Unit = {}
) : LinearLayout(context) {

    private val email = context.getString(R.string.support_email)
    private val phone = context.getString(R.string.support_phone)

    private val emailContainer: View
    private val phoneContainer: View
    private val emailTv: TextView
    private val phoneTv: TextView

    init {
        orientation = LinearLayout.VERTICAL
        // Attaching to this view makes the inflated rows its children, which the requireViewById
        // calls below need; a missing id throws.
        LayoutInflater.from(context).inflate(R.layout.v_process_rejected_contacts, this, true)

        emailContainer = requireViewById(R.id.email_container)
        phoneContainer = requireViewById(R.id.phone_container)

        emailTv = requireViewById(R.id.email_tv)
        phoneTv = requireViewById(R.id.phone_tv)

        emailTv.text = email
        phoneTv.text = phone.asPhoneNumber()

        emailContainer.setOnClickListener { onEmailClicked(email) }
        // The callback gets the raw resource string, not the asPhoneNumber text shown in the row.
        phoneContainer.setOnClickListener { onPhoneClicked(phone) }
    }
}
