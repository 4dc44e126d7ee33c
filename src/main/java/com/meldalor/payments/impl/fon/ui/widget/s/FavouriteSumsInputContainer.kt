/*
 * Hosts a wrapping row of at most five currency input fields for favourite sums, placed ahead of
 * an add button. init matches the number of fields to the given list and writes each value into
 * the field at the same position. New fields are formatted from initPackVO, with currency and
 * fraction-size defaults for the app variant when it is absent. Every add, edit or removal gathers
 * the non-null field values in child order and passes them to onStateChanged. The add button does
 * nothing until init has run, because init attaches its click listener.
 */
package com.meldalor.payments.impl.fon.ui.widget.s

import android.content.Context
import android.text.InputFilter
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.appcompat.widget.AppCompatImageButton
import androidx.core.view.children
import androidx.core.view.isGone
import androidx.core.view.isVisible
import com.solrerix.ui.core.common.ext.dip
import com.solrerix.ui.core.common.ext.hideKeyboard
import com.solrerix.ui.core.common.ext.showKeyboard
import com.solrerix.ui.core.common.vo.IStringVO
import com.meldalor.core.api.appinfo.IAppMetaInfo
import com.meldalor.core.currency.api.domain.CurrencyUtils
import com.meldalor.core.currency.api.domain.ICurrencyFactory
import com.meldalor.core.money.api.domain.FormatInfo
import com.meldalor.payments.impl.fon.R
import com.meldalor.payments.impl.fon.ui.state.FavoriteSumsState
import com.google.android.flexbox.FlexWrap
import com.google.android.flexbox.FlexboxLayout
import java.math.BigDecimal
import java.util.Locale

class FavouriteSumsInputContainer @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0,
) : FlexboxLayout(context, attrs, defStyleAttr) {

    /**
     * Upper limit on sum fields, checked both when creating fields and when deciding whether the
     * add button is shown.
     */
    private val maxCount = 5
    /**
     * Counts only sum fields, so the add button and any other inflated views are left out.
     */
    private val currentCount get() = children.count { it is FavoriteSumEditText }
    /**
     * Last list applied by init, kept so that a repeated identical list can be skipped.
     */
    private var state: List<FavoriteSumsState.FavoriteSum>? = null

    private val addButton: AppCompatImageButton

    private var initPackVO: FavouriteSumsInitPackVO? = null

    init {
        LayoutInflater.from(context)
            .inflate(R.layout.v_favorite_sums_input_container, this, true)

        flexWrap = FlexWrap.WRAP

        addButton = findViewById(R.id.add_button)
    }

    var onStateChanged: ((List<BigDecimal>) -> Unit)? = null

    fun init(
        values: List<FavoriteSumsState.FavoriteSum>,
        initPackVO: FavouriteSumsInitPackVO?,
        currencyFactory: ICurrencyFactory,
        appMetaInfo: IAppMetaInfo,
        inputType: FavoriteSumsState.InputType,
        inputFilters: List<InputFilter>,
    ) {
        // Adds a focused field, then reports the list, which does not yet include the new field
        // until it returns a value.
        addButton.setOnClickListener {
            newButton(true, currencyFactory, appMetaInfo)
            combineAndPushState()
        }

        this.initPackVO = initPackVO

        // Состояние не изменилось - ничего не делаем
        if (this.state == values) return

        // For example, 5 values or an INVALID input type hide the button, and 4 valid values show
        // it.
        if (inputType != FavoriteSumsState.InputType.INVALID && values.size < maxCount) {
            if (!addButton.isVisible) addButton.isVisible = true
        } else if (!addButton.isGone) {
            addButton.isGone = true
        }

        // Trims or grows the fields until there are exactly values.size of them. With 5 fields and
        // 3 values, the first 2 children are removed and the remaining fields get values[0] to
        // values[2].
        if (currentCount > values.size) {
            val remove = currentCount - values.size
            removeViews(0, remove)
        } else if (currentCount < values.size) {
            val add = values.size - currentCount

            for (i in 0 until add) {
                newButton(false, currencyFactory, appMetaInfo)
            }
        }

        children.filterIsInstance<FavoriteSumEditText>()
            .forEachIndexed { i, favoriteSumEditText ->
                favoriteSumEditText.setState(
                    favoriteSum = values[i],
                    inputFilters = inputFilters
                )
                // Places the cursor after the newly written text.
                favoriteSumEditText.edit.setSelection(favoriteSumEditText.edit.text?.length ?: 0)
            }

        this.state = values
    }

    /**
     * Creates one sum field and inserts it after the existing sum fields. isAddedByUser controls
     * whether it takes focus and opens the keyboard.
     */
    private fun newButton(
        isAddedByUser: Boolean,
        currencyFactory: ICurrencyFactory,
        appMetaInfo: IAppMetaInfo,
    ) {
        // Never goes past maxCount, even when init asks for more fields.
        if (currentCount >= maxCount) return

        val fsEt = FavoriteSumEditText(context)
        fsEt.id = View.generateViewId()
        fsEt.edit.hint = initPackVO?.currencyFormatter?.format(BigDecimal.ZERO) ?: IStringVO.Resource(
            R.string.digit_zero
        ).get(fsEt.context)

        fsEt.layoutParams = ViewGroup.MarginLayoutParams(
            ViewGroup.LayoutParams.WRAP_CONTENT, dip(40)
        ).apply {
            bottomMargin = dip(8)
            marginEnd = dip(8)
        }

        fsEt.setFormatInfo(
            FormatInfo(
                locale = Locale.getDefault(),
                currency = initPackVO?.userCurrency ?: CurrencyUtils.defaultCurrency(
                    currencyFactory, appMetaInfo.appVariant
                ),
                showCurrencySymbol = true,
                fracSize = initPackVO?.fracSize ?: CurrencyUtils.defaultFracSize(appMetaInfo.appVariant),
                minValue = initPackVO?.favoriteBetLimits?.min,
                maxValue = initPackVO?.favoriteBetLimits?.max,
            )
        )

        fsEt.onRemoveCallback = {
            removeButton(it)
        }

        fsEt.onValueChangedCallback = { _, _ ->
            combineAndPushState()
        }

        // Inserting at index currentCount keeps the sum fields at the leading child indices, which
        // removeViews(0, n) in init depends on.
        addView(fsEt, currentCount)

        if (isAddedByUser) {
            fsEt.requestFocus()
            fsEt.edit.showKeyboard()
        }

        // Hides the add button once the new field brings the count up to the limit.
        if (currentCount == maxCount) {
            if (!addButton.isGone) addButton.isGone = true
        }
    }

    private fun combineAndPushState() {
        onStateChanged?.invoke(collectValues())
    }

    fun collectValues(): List<BigDecimal> {
        // Fields whose getValue returns null are dropped, so the pushed list can be shorter than
        // the number of fields.
        return children.mapNotNull { (it as? FavoriteSumEditText)?.getValue() }
            .toList()
    }

    private fun removeButton(view: View) {
        // Focus is read before removal because the view no longer holds it once it is detached.
        val hasFocus = view.isFocused
        removeView(view)

        if (hasFocus) {
            if (currentCount == 0) {
                // убираем клавиатуру
                this@FavouriteSumsInputContainer.hideKeyboard()
            } else {
                // возвращаем фокус
                this@FavouriteSumsInputContainer.requestFocus(View.FOCUS_FORWARD)
            }
        }

        // After any removal the count is below the limit, so the add button becomes visible again.
        if (currentCount < maxCount) {
            if (!addButton.isVisible) addButton.isVisible = true
        }

        combineAndPushState()
    }
}
