/*
 * Manages a wrapping row of up to five amount fields plus an add button, and reports their
 * combined values to a listener. init matches the field count and contents to an incoming list,
 * while the add button and each field's remove action change the count by one. Any field edit or
 * removal sends the non-zero, deduplicated values through onStateChanged. The stored init pack
 * supplies currency, fraction size and limits for fields created after it is set.
 */
package com.meldalor.betting.ui.widget.internal.betsettings.favoritebet

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import androidx.appcompat.widget.AppCompatImageButton
import androidx.core.view.children
import androidx.transition.TransitionManager
import com.meldalor.DEFAULT_CURRENCY
import com.meldalor.DEFAULT_FRAC_SIZE
import com.meldalor.R
import androidx.core.view.isGone
import androidx.core.view.isVisible
import com.meldalor.betting.ui.vo.betsettings.BetSettingsInitPackVO
import com.meldalor.betting.ui.widget.util.amountformatter.FormatInfo
import com.meldalor.utils.KeyboardHelper
import com.google.android.flexbox.FlexWrap
import com.google.android.flexbox.FlexboxLayout
import java.math.BigDecimal
import java.util.Locale

internal class FavoriteBetAbsoluteInputContainer @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0,
) : FlexboxLayout(context, attrs, defStyleAttr) {

    /**
     * Upper bound on fields: newButton refuses to go past it, and the add button is hidden once it
     * is reached.
     */
    private val maxCount = 5
    private val addButton: AppCompatImageButton

    private var initPackVO: BetSettingsInitPackVO? = null

    var onStateChanged: ((states: List<BigDecimal>) -> Unit)? = null

    init {
        LayoutInflater.from(context).inflate(R.layout.v_bet_settings_favorite_bet_input_container, this, true)
        flexWrap = FlexWrap.WRAP
        addButton = findViewById(R.id.add_button)
        addButton.setOnClickListener {
            newButton()
        }
    }

    /**
     * Counts only field children, so the add button and other inflated views are excluded.
     */
    private fun getCurrentCount(): Int = children.count { it is FavoriteBetAbsoluteEditText }

    fun init(values: List<BigDecimal>, initPackVO: BetSettingsInitPackVO?) {
        this.initPackVO = initPackVO
        // The comparison is against filtered values, so an incoming list holding a zero or a
        // duplicate never matches and always forces a resync.
        val currVal = collectValues()
        if (currVal == values) return

        val currentCount = getCurrentCount()

        addButton.apply {
            isVisible = values.size < maxCount
        }

        when {
            // Fields are inserted at the index equal to the field count, so they hold the leading
            // child positions and removing from index 0 drops only fields; e.g. 3 fields and 2
            // values removes 1 child.
            currentCount > values.size -> {
                removeViews(0, currentCount - values.size)
            }
            else -> {
                // These go through newButton with isAddedByUser false, so no focus or keyboard is
                // shown, but the cap still applies.
                val diff = values.size - currentCount
                for (i in 0 until diff) {
                    newButton(null, false)
                }
            }
        }

        // values[index] pairs each field in child order with its value.
        children.filterIsInstance(FavoriteBetAbsoluteEditText::class.java).forEachIndexed { index, favoriteBetAbsoluteEditText ->
            favoriteBetAbsoluteEditText.setState(values[index])
        }
    }

    private fun newButton(initState: BigDecimal? = null, isAddedByUser: Boolean = true) {
        // Silently ignored at the cap.
        if (getCurrentCount() >= maxCount) return

        with(FavoriteBetAbsoluteEditText(context)) {
            // The locale is fixed to US; currency and fraction size fall back to the DEFAULT_
            // constants without an init pack, and the limits stay null.
            setFormatInfo(
                FormatInfo(
                    locale = Locale.US,
                    currency = initPackVO?.userCurrency ?: DEFAULT_CURRENCY,
                    showCurrencySymbol = true,
                    fracSize = initPackVO?.fracSize ?: DEFAULT_FRAC_SIZE,
                    minValue = initPackVO?.favoriteBetLimits?.min,
                    maxValue = initPackVO?.favoriteBetLimits?.max,
                )
            )
            initState?.let { setState(it) }
            onRemoveCallback = { view ->
                this@FavoriteBetAbsoluteInputContainer.removeButton(view)
            }
            onTextChangedCallback = {
                this@FavoriteBetAbsoluteInputContainer.combineAndPushState()
            }
            TransitionManager.beginDelayedTransition(this@FavoriteBetAbsoluteInputContainer)
            // Inserting after the existing fields keeps the fields ahead of the other children.
            this@FavoriteBetAbsoluteInputContainer.addView(this, getCurrentCount())
            if (isAddedByUser) {
                requestFocus()
                KeyboardHelper.showKeyboard(getEdit())
            }
        }
        // Only the add button is hidden here; init and removeButton show it again.
        if (getCurrentCount() == maxCount) {
            addButton.apply {
                if (!isGone) isGone = true
            }
        }
    }

    private fun combineAndPushState() {
        onStateChanged?.invoke(collectValues())
    }

    // Non-zero input values, without duplicates
    fun collectValues(): List<BigDecimal> = mutableListOf<BigDecimal>().apply {
        // Zero is tested with compareTo, so 0 and 0.00 both count as zero, while contains uses
        // BigDecimal.equals, which also compares scale, so 10 and 10.0 would both be kept.
        children.forEach {
            (it as? FavoriteBetAbsoluteEditText)
                ?.getValue()
                ?.takeIf { value ->
                    value.compareTo(BigDecimal.ZERO) != 0
                }
                ?.let { value ->
                    if (!contains(value)) {
                        add(value)
                    }
                }

        }
    }

    private fun removeButton(view: View) {
        // Read before removal, since a detached view no longer reports focus.
        val isFocused = view.isFocused
        removeView(view)
        if (isFocused) {
            if (getCurrentCount() == 0) {
                KeyboardHelper.hideKeyboard(this@FavoriteBetAbsoluteInputContainer)
            } else {
                requestFocus(FOCUS_FORWARD)
            }
        }
        // A removal always drops below the cap, so the add button reappears.
        if (getCurrentCount() < maxCount) {
            addButton.apply {
                if (!isVisible) isVisible = true
            }
        }
        combineAndPushState()
    }

}
