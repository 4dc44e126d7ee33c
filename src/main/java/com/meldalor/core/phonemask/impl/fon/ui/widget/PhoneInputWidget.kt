/*
 * Compound view pairing a phone code field with a phone number field, driven by PhoneInputState
 * through acceptState. InputPhoneCode shows the code field, routes overlay taps to the listener
 * unless in single mode, and attaches a formatter for the state's format to phoneEt; Empty clears
 * and hides the code field.
 */
package com.meldalor.core.phonemask.impl.fon.ui.widget

import android.content.Context
import android.util.AttributeSet
import android.view.View
import android.widget.EditText
import android.widget.LinearLayout
import com.solrerix.ui.core.common.ext.dip
import com.solrerix.ui.core.common.ext.isGone
import com.meldalor.core.commons.ui.widget.inputlayout.BaseCustomTextInputLayout
import com.meldalor.core.phonemask.impl.fon.R
import com.meldalor.core.uikit.widgets.edittext.CustomTextInputEditText
import com.google.android.material.textfield.TextInputLayout

class PhoneInputWidget @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : LinearLayout(context, attrs, defStyleAttr) {

    init {
        // Must precede the view properties below: Kotlin runs initializers in declaration order,
        // so findViewById needs the inflated children first.
        inflate(context, R.layout.v_phone_input, this);
    }

    val phoneCodeIl: TextInputLayout = findViewById(R.id.phone_code_il)
    val phoneCodeEt: EditText = findViewById(R.id.phone_code_et)
    val phoneCodeOverlayV: View = findViewById(R.id.phone_code_overlay_v)
    val phoneIl: TextInputLayout = findViewById(R.id.phone_il)
    val phoneEt: CustomTextInputEditText = findViewById(R.id.phone_et)
    private var formatterSubscription: PhoneInputFormatter.IPhoneInputFormatterSubscription?=null

    fun acceptState(state: PhoneInputState, listener: ()->Unit) {
        when (state) {
            is PhoneInputState.InputPhoneCode -> {
                phoneCodeIl.visibility = View.VISIBLE
                if (state.isSingleMode) {
                    // Zero resource ids remove all compound drawables; with no background the code
                    // looks fixed.
                    phoneCodeEt.setCompoundDrawablesWithIntrinsicBounds(0, 0, 0, 0)
                    phoneCodeEt.background = null
                    // Empty listener swallows taps and replaces any listener left from an earlier
                    // multi-mode state.
                    phoneCodeOverlayV.setOnClickListener { }
                } else {
                    phoneCodeOverlayV.setOnClickListener {
                        listener()
                    }
                }
                // Ends the previous state's subscription before its reference is overwritten
                // below.
                formatterSubscription?.unsubscribe()

                formatterSubscription = state.phoneFormat
                    .run { PhoneInputFormatter(this) }
                    .applyTo(phoneEt)

            }
            is PhoneInputState.Empty -> {
                phoneCodeEt.setText("")
                // Skips the assignment when already gone.
                if (!phoneCodeIl.isGone)
                    phoneCodeIl.visibility = View.GONE
            }
        }
    }

    private fun BaseCustomTextInputLayout.setTextInputEndIconBottomPadding(
        bottomPadding: Int
    ) {
        getTextInputEndIcon()?.setPadding(0, 0, 0, dip(bottomPadding))
    }
}
