/*
 * Email variant of the recovery input. It inflates its layout into this frame, exposes the raw
 * field text as the value, and reports validity through isValidEmail as the text changes.
 * setViewObject shows an error or helper label. Any later edit clears both, so a message lasts
 * only until the user types again.
 */
package com.solrerix.ui.password_recovery.widget.input

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import androidx.core.widget.doOnTextChanged
import com.solrerix.core.common.ext.isValidEmail
import com.solrerix.ui.core.common.ext.showKeyboardWithoutFocus
import com.solrerix.ui.password_recovery.widget.databinding.VEmailInputWidgetBinding
import com.meldalor.core.commons.utils.SimpleTextWatcher

class EmailInputWidget @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) :
    RecoveryTypeInputWidget(context, attrs) {

    private val binding = VEmailInputWidgetBinding.inflate(LayoutInflater.from(context), this)

    override val unformattedValue: String
        get() = binding.emailEt.text.toString()

    init {
        binding.emailEt.apply {
            // Runs on every edit, so an Error or Label shown earlier disappears as soon as the
            // text changes.
            doOnTextChanged { _, _, _, _ ->
                binding.emailIl.error = null
                binding.emailIl.isErrorEnabled = false
                binding.emailIl.helperText = null
            }

            setOnFocusChangeListener { v, hasFocus ->
                if (hasFocus) {
                    v.showKeyboardWithoutFocus(300)
                }
            }
        }
    }

    override fun watchIsValid(onChanged: (Boolean) -> Unit) {
        // onChanged receives isValidEmail of the new text each time SimpleTextWatcher reports a
        // change.
        SimpleTextWatcher.watch(binding.emailEt) { _, newValue ->
            onChanged(newValue.isValidEmail())
        }
    }

    override fun setViewObject(viewObject: RecoveryTypeInputWidgetVO) {
        when (viewObject) {
            is RecoveryTypeInputWidgetVO.Error -> {
                val errorText = viewObject.validationError?.get(binding.emailIl.context)
                binding.emailIl.error = errorText
                // An Error whose validationError is null still turns error display on, but with no
                // text.
                binding.emailIl.isErrorEnabled = true
            }

            is RecoveryTypeInputWidgetVO.Label -> {
                // A null label clears the helper text.
                binding.emailIl.helperText = viewObject.label?.get(context)
            }
        }
    }
}
