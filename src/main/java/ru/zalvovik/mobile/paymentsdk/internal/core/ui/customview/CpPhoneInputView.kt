/*
 * Formats typed digits with a fixed phone mask and passes the extracted value to at most one
 * listener. The init block copies the cp_title attribute into the hint. It then wraps the edit
 * text in PhoneTextChangedListener, whose callback forwards to the stored lambda. setTextSilently
 * detaches that lambda for one programmatic write, so that write is not reported.
 */
package ru.zalvovik.mobile.paymentsdk.internal.core.ui.customview

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.FrameLayout

import com.redmadrobot.inputmask.MaskedTextChangedListener

import ru.zalvovik.mobile.paymentsdk.R
import ru.zalvovik.mobile.paymentsdk.internal.ImageLoader
import ru.zalvovik.mobile.paymentsdk.internal.PhoneInputBinding2
import ru.zalvovik.mobile.paymentsdk.internal.PhoneTextChangedListener
import ru.zalvovik.mobile.paymentsdk.internal.setPhoneText

/**
 * Поле ввода телефонного номера.
 */
internal class CpPhoneInputView(context: Context, attrs: AttributeSet) : FrameLayout(context, attrs) {

    private val binding = PhoneInputBinding2.inflate(LayoutInflater.from(context), this)

    /**
     * The callback reads this field at each text change, so setting or clearing it applies to
     * later edits without re-registering the text watcher.
     */
    private var onPhoneChangedListener: ((String) -> Unit)? = null

    init {
        val attributes = context.obtainStyledAttributes(attrs, R.styleable.CpPhoneInputView)
        binding.phoneNumberLayout.hint = attributes.getString(R.styleable.CpPhoneInputView_cp_title)
        attributes.recycle()
        binding.phoneNumberLayout.errorIconDrawable = null
        binding.phoneNumber.addTextChangedListener(
            PhoneTextChangedListener(
                PHONE_MASK, binding.phoneNumber,
                object : MaskedTextChangedListener.ValueListener {
                    override fun onTextChanged(maskFilled: Boolean, extractedValue: String, formattedValue: String) {
                        onPhoneChangedListener?.invoke(extractedValue)
                    }
                }
            )
        )
    }

    var text: String
        get() = binding.phoneNumber.text?.toString() ?: ""
        set(value) {
            // Skips the write when the shown text already matches, so repeating the same value
            // does not run the mask formatting again.
            if (this.text != value) {
                binding.phoneNumber.setPhoneText(value)
            }
        }

    fun setError(error: Int) {
        binding.phoneNumberLayout.error = context.getString(error)
        binding.phoneNumberLayout.isErrorEnabled = !binding.phoneNumberLayout.error.isNullOrBlank()
    }

    fun setIcon(imageUrl: String, defaultIcon: Int, imageLoader: ImageLoader) {
        val imageView = binding.icon
        imageView.visibility = View.VISIBLE
        imageLoader.showImage(imageUrl, defaultIcon, imageView)
    }

    fun setOnPhoneChangedListener(listener: (String) -> Unit) {
        onPhoneChangedListener = listener
    }

    fun setTextSilently(text: String) {
        // The listener is restored after the write, so later user edits still reach it.
        val listener = onPhoneChangedListener
        onPhoneChangedListener = null
        this.text = text
        onPhoneChangedListener = listener
    }

    companion object {
        /**
         * In the mask syntax each bracketed 0 takes one digit, so the field holds ten digits; the
         * other characters are inserted as formatting.
         */
        private const val PHONE_MASK = "+7 ([000]) [000]-[00]-[00]"
    }
}
