/*
 * A wrapping flex layout that holds up to five percent rows, followed by an add button. init
 * brings the row count in line with a state list by removing leading rows or appending new ones,
 * then gives each row its value by position. Adding, removing or typing in a row calls
 * combineAndPushState, which sends one value per row through onStateChanged. Focus changes in any
 * row are reported through hasViewInFocusListener.
 */
package com.meldalor.betting.impl.ui.widget.internal.betsettings

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.appcompat.widget.AppCompatImageButton
import androidx.core.view.children

import com.solrerix.ui.core.common.ext.dip
import com.solrerix.ui.core.common.ext.hideKeyboard
import com.solrerix.ui.core.common.ext.isGone
import com.solrerix.ui.core.common.ext.isVisible
import com.solrerix.ui.core.common.ext.showKeyboard
import com.meldalor.betting.impl.fon.R
import com.meldalor.betting.impl.ui.state.FavoriteBetsState
import com.google.android.flexbox.FlexWrap
import com.google.android.flexbox.FlexboxLayout

import java.math.BigDecimal

internal class FavoriteBetPercentInputContainer @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0,
) : FlexboxLayout(context, attrs, defStyleAttr) {

    fun interface HasViewInFocusListener {
        fun onHasViewInFocusChanged(hasViewInFocus: Boolean)
    }

    /**
     * This is the row limit; the add button is hidden whenever it is reached.
     */
    private val maxCount = 5

    private val addButton: AppCompatImageButton

    var hasViewInFocusListener: HasViewInFocusListener? = null

    var onStateChanged: ((List<BigDecimal>) -> Unit)? = null

    init {
        LayoutInflater.from(context)
            .inflate(R.layout.v_bet_settings_favorite_bet_input_container, this, true)
        flexWrap = FlexWrap.WRAP

        addButton = findViewById(R.id.add_button)
        addButton.setOnClickListener {
            createNewFavouriteBetWidget()
            combineAndPushState()
        }
    }

    /**
     * Counts rows only, not the add button. Because rows come before the button, this count is
     * also the index where a new row is inserted.
     */
    private val currentCount
        get() = children.count { it is FavoriteBetPercentEditText }

    fun init(values: List<FavoriteBetsState.Bet>, inputType: FavoriteBetsState.FavoriteBetInputType) {
        if (collectValues() == values) return
        val currentCount = currentCount
        if (currentCount > values.size) {
            // Rows are the first children, so this removes leading rows. For example, with 4 rows
            // and 2 values, indices 0 and 1 are removed.
            removeViews(0, currentCount - values.size)
        } else {
            val diff = values.size - currentCount
            repeat(diff) {
                // Rows created here take no focus and open no keyboard. They are still capped at
                // maxCount.
                createNewFavouriteBetWidget(isAddedByUser = false)
            }
        }
        // Values are assigned in row order, so row i shows values[i].
        children.filter { it is FavoriteBetPercentEditText }.forEachIndexed { index, view ->
            (view as FavoriteBetPercentEditText).setState(values[index])
        }

        // add button visibility
        if (
            inputType == FavoriteBetsState.FavoriteBetInputType.INVALID ||
            values.size >= maxCount
        ) {
            // The button is hidden for an INVALID input type or when the list is at the limit.
            // Visibility is only written when it actually changes.
            if (!addButton.isGone) addButton.visibility = View.GONE
        } else {
            if (!addButton.isVisible) addButton.visibility = View.VISIBLE
        }
    }

    private fun createNewFavouriteBetWidget(isAddedByUser: Boolean = true) {
        // Does nothing at the limit, so neither a click nor init can create a sixth row.
        if (currentCount >= maxCount) return
        FavoriteBetPercentEditText(context).apply favoriteBetWidget@{
            layoutParams = ViewGroup.MarginLayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, dip(40)).apply {
                bottomMargin = this@favoriteBetWidget.dip(8)
                marginEnd = this@favoriteBetWidget.dip(8)
            }
            // The row's remove click passes the row itself to removeButton.
            onRemoveCallback = ::removeButton
            onTextChangedCallback = ::combineAndPushState
            setOnInputFocusChangeListener { _, _ -> onSomeEditTextFocusChanged() }
            // Inserting at currentCount keeps the new row just before the add button.
            this@FavoriteBetPercentInputContainer.addView(this, currentCount)
            // Only rows added by the user take focus and open the keyboard.
            if (isAddedByUser) {
                requestFocus()
                getEdit().showKeyboard()
            }
        }
        // After the fifth row is added, the add button is hidden.
        if (currentCount == maxCount) {
            if (!addButton.isGone) addButton.visibility = View.GONE
        }
    }

    private fun onSomeEditTextFocusChanged() {
        hasViewInFocusListener?.onHasViewInFocusChanged(hasViewInFocus())
    }

    fun hasViewInFocus(): Boolean {
        return children.filterIsInstance<FavoriteBetPercentEditText>().any { it.isFocused() }
    }

    private fun removeButton(view: View) {
        // Focus is read before the view is detached from the layout.
        val isFocused = view.isFocused
        removeViewAt(indexOfChild(view))
        if (isFocused) {
            // If the last row is removed, the keyboard is hidden. Otherwise focus moves forward.
            if (currentCount == 0) {
                hideKeyboard()
            } else {
                requestFocus(View.FOCUS_FORWARD)
            }
        }
        if (currentCount < maxCount) {
            if (!addButton.isVisible) addButton.visibility = View.VISIBLE
        }
        combineAndPushState()
    }

    private fun combineAndPushState() {
        onStateChanged?.invoke(collectValues())
    }

    /**
     * Returns values in row order, with -1 for any row without a value.
     */
    fun collectValues(): List<BigDecimal> =
        children.filterIsInstance<FavoriteBetPercentEditText>().map { it.getValue() }.toList()
}
