/*
 * Keeps a wrapping row of at most five percent input fields in front of an add button, and reports
 * their values. Fields are created by the add button or by init, and each field's remove callback
 * deletes it. Every text change or removal pushes collectValues through onStateChanged; init does
 * not. New fields are inserted right after the existing ones, so the fields form a leading run
 * that init's removeViews(0, n) and its index-based setState rely on.
 */
package com.meldalor.betting.ui.widget.internal.betsettings.favoritebet

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.appcompat.widget.AppCompatImageButton
import androidx.core.view.children
import androidx.transition.TransitionManager
import com.meldalor.R
import androidx.core.view.isGone
import androidx.core.view.isVisible
import com.meldalor.utils.KeyboardHelper
import com.google.android.flexbox.FlexWrap
import com.google.android.flexbox.FlexboxLayout
import java.math.BigDecimal
import org.jetbrains.anko.dip
import org.jetbrains.anko.wrapContent

class FavoriteBetPercentInputContainer @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0
) : FlexboxLayout(context, attrs, defStyleAttr) {

    /**
     * Upper bound on fields: createNewFavouriteBetWidget refuses to add past it, and the add
     * button is hidden once it is reached.
     */
    private val maxCount = 5
    private val addButton: AppCompatImageButton
    var onStateChanged: ((List<BigDecimal>) -> Unit)? = null

    init {
        LayoutInflater.from(context).inflate(R.layout.v_bet_settings_favorite_bet_input_container, this, true)
        setFlexWrap(FlexWrap.WRAP)
        addButton = findViewById(R.id.add_button)
        addButton.setOnClickListener {
            createNewFavouriteBetWidget()
        }
    }

    private val currentCount
        get() = children.count { it is FavoriteBetPercentEditText }

    fun init(values: List<BigDecimal>) {
        // Compares against the cleaned list, so fields holding 5, 0, 5 already equal the values
        // [5] and nothing is rebuilt.
        val stateChanged = collectValues() != values
        if (!stateChanged) return
        val currentCount = currentCount
        addButton.isVisible = values.size < maxCount
        if (currentCount > values.size) {
            // Drops surplus fields from the front: with 4 fields and 2 values the first 2 are
            // removed, and the rest are refilled below.
            removeViews(0, currentCount - values.size)
        } else {
            (0 until values.size - currentCount).forEach {
                // Added without focus or keyboard; past five fields these calls return early, so
                // values beyond the fifth get no field.
                createNewFavouriteBetWidget(null, false)
            }
        }
        children.filterIsInstance<FavoriteBetPercentEditText>()
            .forEachIndexed { index, favoriteBetWidget ->
                favoriteBetWidget.setState(values[index])
            }
    }

    private fun createNewFavouriteBetWidget(value: BigDecimal? = null, focus: Boolean = true) {
        if (currentCount >= maxCount) return
        val widget = FavoriteBetPercentEditText(context).apply {
            layoutParams = ViewGroup.MarginLayoutParams(wrapContent, context.dip(32))
                .apply {
                    bottomMargin = context.dip(8)
                    marginEnd = context.dip(8)
                }
        }
        value?.let { widget.setState(it) }
        widget.onRemoveCallback = ::removeButton
        widget.onTextChangedCallback = { combineAndPushState() }
        // Animates both the insertion and any add button change that follows it.
        TransitionManager.beginDelayedTransition(this)
        // Using the field count as the index places the new field right after the last field,
        // ahead of the add button.
        addView(widget, currentCount)
        if (focus) {
            widget.requestFocus()
            KeyboardHelper.showKeyboard(widget.getEdit())
        }
        if (currentCount == maxCount) {
            if (!addButton.isGone) addButton.isGone = true
        }
    }

    private fun removeButton(view: View) {
        // Read before removeView so the check reflects the field the user was on; only then is
        // focus moved on or the keyboard hidden.
        val hasFocus = view.isFocused
        removeView(view)
        if (hasFocus) {
            if (currentCount == 0) {
                KeyboardHelper.hideKeyboard(this)
            } else {
                requestFocus(View.FOCUS_FORWARD)
            }
        }
        if (currentCount < maxCount) {
            if (!addButton.isVisible) addButton.isVisible = true
        }
        combineAndPushState()
    }

    private fun combineAndPushState() {
        onStateChanged?.invoke(collectValues())
    }

    fun collectValues(): List<BigDecimal> {
        return children
            .mapNotNull { it as? FavoriteBetPercentEditText }
            .map { it.getValue() }
            .filterNot { it.compareTo(BigDecimal.ZERO) == 0 }
            .distinct()
            .toList()
    }
}
