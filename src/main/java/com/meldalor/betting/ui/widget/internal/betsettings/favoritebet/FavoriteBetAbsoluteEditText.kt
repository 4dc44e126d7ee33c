/*
 * Holds one absolute-amount input row: a formatted EditText and a remove button. The row is 40dp
 * high and wraps its width, with 8dp bottom and end margins. Text changes reach
 * onTextChangedCallback through AmountFormatterWatcher. A click on the remove button passes this
 * row to onRemoveCallback so the owner can drop it.
 */
package com.meldalor.betting.ui.widget.internal.betsettings.favoritebet

import android.content.Context
import android.util.AttributeSet
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.appcompat.widget.AppCompatEditText
import androidx.appcompat.widget.AppCompatImageButton

import com.meldalor.R
import com.meldalor.betting.ui.widget.util.amountformatter.AmountFormatterWatcher
import com.meldalor.betting.ui.widget.util.amountformatter.FormatInfo
import com.meldalor.core.ui.view.custom.view.base.BaseLinearLayout

import java.math.BigDecimal

import org.jetbrains.anko.backgroundResource
import org.jetbrains.anko.dip
import org.jetbrains.anko.wrapContent

class FavoriteBetAbsoluteEditText @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0
) : BaseLinearLayout(context, attrs, defStyleAttr) {

    private val editText: AppCompatEditText
    private val amountFormatterWatcher: AmountFormatterWatcher
    private val removeButton: AppCompatImageButton

    var onTextChangedCallback: (() -> Unit)? = null

    var onRemoveCallback: ((View) -> Unit)? = null

    init {
        backgroundResource = R.drawable.bg_favorite_bet_edit
        gravity = Gravity.CENTER_VERTICAL
        orientation = HORIZONTAL

        // The width is wrapContent and the height is 40dp. The margins are then set on the same
        // params object.
        layoutParams = with(wrapContent) {
            ViewGroup.MarginLayoutParams(this, dip(40))
        }.also {
            it.bottomMargin = dip(8)
            it.marginEnd = dip(8)
        }

        LayoutInflater.from(context).inflate(
            R.layout.v_bet_settings_favorite_bet_edit_text, this, true
        )
        editText = this.findViewById(R.id.edit_text)

        // The watcher's change callback reads onTextChangedCallback at call time, so a callback
        // assigned after construction is still used.
        amountFormatterWatcher = AmountFormatterWatcher(editText, {
            onTextChangedCallback?.invoke()
        })

        removeButton = this.findViewById(R.id.remove_button)
        removeButton.setOnClickListener { onRemoveCallback?.invoke(this) }
    }

    fun setState(value: BigDecimal) {
        amountFormatterWatcher.updateValue(value)
    }

    fun getValue(): BigDecimal {
        // When the watcher holds no amount, for example while the field is empty, this reads as
        // zero.
        return amountFormatterWatcher.amount?.value ?: BigDecimal.ZERO
    }

    /**
     * register is called only here, after the format info is applied.
     */
    fun setFormatInfo(formatInfo: FormatInfo) {
        amountFormatterWatcher.updateFormatInfo(formatInfo)
        amountFormatterWatcher.register()
    }

    /**
     * Focus is reported from the inner edit text rather than from the layout itself.
     */
    override fun isFocused() = editText.isFocused

    fun getEdit() = editText
}
