/*
 * Builds a row holding a percent-formatted edit text and a remove button, and exposes its value as
 * a BigDecimal. Text changes reach onTextChangedCallback through the formatter watcher, and the
 * remove button passes this whole row to onRemoveCallback.
 */
package com.meldalor.betting.ui.widget.internal.betsettings.favoritebet

import android.content.Context
import android.util.AttributeSet
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import androidx.appcompat.widget.AppCompatEditText
import androidx.appcompat.widget.AppCompatImageButton
import com.meldalor.R
import com.meldalor.betting.ui.widget.util.amountformatter.PercentFormatterWatcher
import com.meldalor.core.ui.view.custom.view.base.BaseLinearLayout
import java.math.BigDecimal

internal class FavoriteBetPercentEditText @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0,
) : BaseLinearLayout(context, attrs, defStyleAttr) {

    private val editText: AppCompatEditText
    private val removeButton: AppCompatImageButton

    var onRemoveCallback: ((View) -> Unit)? = null

    private val percentFormatterWatcher: PercentFormatterWatcher

    var onTextChangedCallback: (() -> Unit)? = null

    init {
        LayoutInflater.from(context).inflate(R.layout.v_bet_settings_favorite_bet_edit_text, this, true)
        setBackgroundResource(R.drawable.bg_favorite_bet_edit)
        gravity = Gravity.CENTER_VERTICAL
        orientation = HORIZONTAL

        editText = findViewById(R.id.edit_text)
        // The watcher is registered on the inner edit text before the remove button is wired.
        percentFormatterWatcher = PercentFormatterWatcher(editText) {
            onTextChangedCallback?.invoke()
        }
        percentFormatterWatcher.register()

        removeButton = findViewById(R.id.remove_button)
        removeButton.setOnClickListener {
            onRemoveCallback?.invoke(this)
        }
    }

    fun setState(value: BigDecimal) {
        // Any fractional part is dropped by toInt, e.g. 12.7 becomes 12.
        percentFormatterWatcher.updateValue(value.toInt())
    }

    fun getValue(): BigDecimal = percentFormatterWatcher.value.toLong().toBigDecimal()

    /**
     * Reports the inner edit text's focus, since that child, not the row itself, takes input
     * focus.
     */
    override fun isFocused(): Boolean = editText.isFocused

    fun getEdit(): AppCompatEditText = editText

}
