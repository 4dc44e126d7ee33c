package com.meldalor.core.commons.ui.widget.digitalcode

import android.content.Context
import android.content.res.ColorStateList
import android.text.Editable
import android.text.InputFilter
import android.text.InputType
import android.text.TextWatcher
import android.util.AttributeSet
import androidx.appcompat.widget.AppCompatEditText
import androidx.core.view.ViewCompat

/**
 * A digits-only field of itemCount characters; the complete listener gets the code once all are
 * entered.
 */
class PinWidget @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = androidx.appcompat.R.attr.editTextStyle
) : AppCompatEditText(context, attrs, defStyleAttr) {

    private var itemCount = DEFAULT_ITEM_COUNT
    private var isAnimationEnabled = false
    private var pinCompleteListener: ((String) -> Unit)? = null

    init {
        inputType = InputType.TYPE_CLASS_NUMBER
        setItemCount(itemCount)
        addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {}

            override fun afterTextChanged(s: Editable?) {
                if (s != null && s.length == itemCount) pinCompleteListener?.invoke(s.toString())
            }
        })
    }

    fun setItemCount(count: Int) {
        itemCount = count
        filters = arrayOf(InputFilter.LengthFilter(count))
    }

    fun setAnimationEnable(enable: Boolean) {
        isAnimationEnabled = enable
    }

    fun setPinColor(colors: ColorStateList) {
        ViewCompat.setBackgroundTintList(this, colors)
    }

    /**
     * A field that does not allow editing takes no input.
     */
    fun setPinEditingAllowed(isAllowed: Boolean) {
        isEnabled = isAllowed
    }

    fun setPinCompleteListener(listener: (String) -> Unit) {
        pinCompleteListener = listener
    }

    private companion object {
        const val DEFAULT_ITEM_COUNT = 4
    }
}
