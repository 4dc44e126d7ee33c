/*
 * Provides a promo-code entry view around an inflated input layout. Typing enables the submit
 * button only while the field is non-empty. Pressing the button hides the keyboard, shows progress
 * and passes the entered text to the callback set by setOnPromoSubmitCallback. The host then calls
 * showSuccess, which makes the button dismiss the given dialog, or revertToInitialState, which
 * clears the field and shows the normal input without animation.
 */
package com.solrerix.ui.bonuses.widget.main

import android.content.Context
import android.text.Editable
import android.text.TextWatcher
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.FrameLayout
import com.solrerix.ui.bonuses.widget.R
import com.solrerix.ui.bonuses.widget.databinding.VEnterPromoCodeBinding
import com.solrerix.ui.core.common.ext.hideKeyboard
import com.solrerix.ui.core.common.ext.requestFocusAndShowKeyboard
import com.solrerix.ui.core.common.vo.IStringVO
import com.meldalor.dialog.android.api.IDialog

class EnterPromoCodeWidget @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0,
) : FrameLayout(context, attrs, defStyleAttr) {

    private val binding =
        VEnterPromoCodeBinding.inflate(LayoutInflater.from(context), this)

    /**
     * This is null until setOnPromoSubmitCallback is called, so a submit before that still shows
     * progress but sends the text nowhere.
     */
    private var onPromoSubmitCallback: ((String) -> Unit?)? = null

    init {
        binding.promoCodeIl.requireEditText().addTextChangedListener(object : TextWatcher {
            override fun afterTextChanged(s: Editable?) {
                binding.promoCodeIl.requireButton().isEnabled = s?.isNotEmpty() ?: false
            }

            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) = Unit

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) = Unit

        })

        binding.promoCodeIl.requireButton().setOnClickListener {
            binding.promoCodeIl.requireEditText().hideKeyboard()
            binding.promoCodeIl.showProgress()
            onPromoSubmitCallback?.invoke(binding.promoCodeIl.requireEditText().text.toString())
        }
    }

    fun setText(text: String) {
        binding.promoCodeIl.editText?.setText(text)
    }

    fun setOnPromoSubmitCallback(callback: (String) -> Unit?) {
        onPromoSubmitCallback = callback
    }

    fun showSuccess(dialog: IDialog?, withAnimation: Boolean) {
        binding.promoCodeIl.showSuccess(IStringVO.Resource(R.string.promocode_success).get(context), shouldAnimate = withAnimation)
        // This replaces the submit listener, so later taps dismiss the dialog, or do nothing when
        // it is null, instead of submitting again.
        binding.promoCodeIl.requireButton().setOnClickListener {
            dialog?.dismiss()
        }
    }

    fun revertToInitialState() {
        binding.promoCodeIl.requireEditText().setText("")
        binding.promoCodeIl.showNormalInput(shouldAnimate = false)
    }

    fun requestFocusAndShowKeyboard() {
        binding.promoCodeIl.requireEditText().requestFocusAndShowKeyboard()
    }
}
