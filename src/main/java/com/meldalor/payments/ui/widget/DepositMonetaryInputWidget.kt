/*
 * Provides a form field for entering a deposit amount, with a submit button and a message line
 * under the input that shows the allowed range or a limit warning. The widget inflates its layout,
 * sets the number format from the current currency and hands its views to a private Validator.
 * Every value change, view meta, limit or submit-disallow setting goes to that Validator. The
 * Validator decides the validation result, restyles the input and button, publishes the result on
 * a replaying stream and tells the amount listeners. Form glue calls (text, errors, helper texts)
 * go to SimpleViewGlueHelper or the input layout.
 */
package com.meldalor.payments.ui.widget

import android.content.Context
import android.util.AttributeSet
import android.util.TypedValue
import android.view.ContextThemeWrapper
import android.view.View
import android.widget.LinearLayout
import android.widget.TextView
import com.welmedor.monetary.textwatcher.MonetaryFormatSpecification
import com.meldalor.DEFAULT_CURRENCY
import com.meldalor.R
import com.meldalor.android.extension.ui.isGone
import com.meldalor.android.extension.ui.isVisible
import com.meldalor.android.resource.ColorVO
import com.meldalor.core.currency.ICurrency
import com.meldalor.core.domain.Amount
import com.meldalor.core.ui.listener.setOnClickListenerWithThrottle
import com.meldalor.core.vo.StringVO
import com.meldalor.core.widget.submittable.SubmittableMonetaryInputAreaLayout
import com.meldalor.data.dto.FieldValidationItemDTO
import com.meldalor.data.util.CurrencyFormatter
import com.meldalor.data.vo.LimitsVO
import com.meldalor.form.ui.widget.internal.glue.SimpleViewGlueHelper
import com.meldalor.form.ui.widget.internal.meta.IViewMetaConsumer
import com.meldalor.form.ui.widget.internal.validation.IValidatableFormView
import com.meldalor.sdk.form.AmountLimitsNotifier
import com.meldalor.sdk.form.FormManager
import com.meldalor.sdk.form.ViewMeta
import com.meldalor.sdk.form.model.Field
import com.jakewharton.rxrelay2.BehaviorRelay
import io.reactivex.Observable
import java.math.BigDecimal
import java.util.Locale

/**
 * Returns the context unchanged when defStyleAttr is 0 or does not resolve to a style resource;
 * otherwise it wraps the context in a ContextThemeWrapper using the resolved style.
 */
private fun themedContext(context: Context, defStyleAttr: Int): Context {
    if (defStyleAttr == 0) return context
    val value = TypedValue()
    return if (context.theme.resolveAttribute(defStyleAttr, value, true) && value.resourceId != 0)
        ContextThemeWrapper(context, value.resourceId)
    else
        context
}

/**
 * Both collaborators come from the caller so the public constructor can create fresh ones after
 * the context has been themed.
 */
class DepositMonetaryInputWidget private constructor(
    context: Context,
    attrs: AttributeSet?,
    defStyleAttr: Int,
    private val glueHelper: SimpleViewGlueHelper,
    private val validator: Validator
) : LinearLayout(context, attrs, defStyleAttr), FormManager.ViewGlue, IValidatableFormView,
    IViewMetaConsumer, FormManager.MoneyTextViewGlue {

    private val submittableLayout: SubmittableMonetaryInputAreaLayout

    /**
     * Starts as DEFAULT_CURRENCY and is replaced only by the limits notifier callback; getAmount
     * tags values with it.
     */
    private var currency: ICurrency = DEFAULT_CURRENCY
    private var currencyFormatter: CurrencyFormatter? = null

    /**
     * inflate must run before any findViewById. The info TextView is given to the Validator before
     * setLayout, because setLayout registers the value listener whose revalidation writes to that
     * lateinit view. The Validator's other setters read the layout's value, so they are only safe
     * after this block has run.
     */
    init {
        inflate(context, R.layout.v_deposit_monetary_input, this)

        submittableLayout = findViewById(R.id.deposit_submittable_et_layout)
        validator.run {
            setInfoTextView(findViewById(R.id.tv_info))
            setLayout(submittableLayout)
        }

        // The format comes from the default currency here and is rebuilt in setNotifier when the
        // currency changes.
        val numberFormat = currency.getNumberFormat(0, 2, true, Locale.getDefault())
        submittableLayout.setFormatSpecification(MonetaryFormatSpecification(numberFormat))

        glueHelper.init(
            findViewById(R.id.helper_tv),
            findViewById(R.id.error_tv)
        )
    }

    /**
     * The style the attribute resolves to is also applied as the theme of a ContextThemeWrapper,
     * so a non-zero value styles the inflated children too.
     */
    @JvmOverloads
    constructor(context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0) :
            this(
                themedContext(
                    context,
                    defStyleAttr
                ), attrs, defStyleAttr, SimpleViewGlueHelper(), Validator()
            )

    /**
     * The Validator is updated first, even for null, so a removed meta revalidates as Correct
     * before the widget is hidden.
     */
    override fun setViewMeta(viewMeta: ViewMeta?) {
        validator.setViewMeta(viewMeta)

        if (viewMeta == null) {
            visibility = View.GONE
            return
        }

        tag = viewMeta.tag
        visibility = if (viewMeta.isVisible) View.VISIBLE else View.GONE

        // A null hint leaves any hint already set through setHint in place.
        viewMeta.hint?.let { submittableLayout.requireEditText().hint = it }
    }

    /**
     * A null notifier registers nothing, so limits stay unset and the info line shows the field
     * comment instead of a range. On each change, the currency, the input format and the limits
     * are replaced together. setLimits then revalidates the current value against the new range.
     */
    fun setNotifier(notifier: AmountLimitsNotifier?) {
        notifier?.setCallback(object : AmountLimitsNotifier.Callback {
            override fun onChange(currency: ICurrency, min: BigDecimal?, max: BigDecimal?) {
                this@DepositMonetaryInputWidget.currency = currency
                submittableLayout.setFormatSpecification(
                    MonetaryFormatSpecification(
                        currency.getNumberFormat(0, 2, true, Locale.getDefault())
                    )
                )
                val limits = LimitsVO(min, max, currency)
                validator.setLimits(limits)
            }
        })
    }

    fun setCurrencyFormatter(currencyFormatter: CurrencyFormatter) {
        validator.setCurrencyFormatter(currencyFormatter)
    }

    fun setButtonText(text: StringVO) {
        submittableLayout.requireButton().text = text.get(context)
    }

    fun setHint(defaultHint: StringVO) {
        submittableLayout.requireEditText().hint = defaultHint.get(context)
    }

    /**
     * The listener is wrapped and attached with click throttling, replacing any click listener set
     * on the button earlier.
     */
    fun setOnSubmitListener(listener: (() -> Unit)?) {
        submittableLayout.requireButton().setOnClickListenerWithThrottle(
            onClick = DepositMonetaryInputWidgetSetOnSubmitListenerClosure(listener)
        )
    }

    fun disallowSubmit(isSubmitDisallowed: Boolean) {
        validator.setSubmitDisallowed(isSubmitDisallowed)
    }

    /**
     * Returns a value which indicates whether the amount-changed [listener] was added successfully.
     */
    fun addOnAmountChangedListener(listener: (Amount) -> Unit): Boolean {
        // The list is an ArrayList, so add always returns true and the same listener can be added
        // twice and then called twice per change.
        return validator.onAmountChangedListeners.add(listener)
    }

    /**
     * Returns a value which indicates whether the amount-changed [listener] was removed successfully.
     */
    fun removeOnAmountChangedListener(listener: (Amount) -> Unit): Boolean {
        // Lambdas are compared by identity, so only the same instance passed to add can be
        // removed. Only one occurrence is removed, and false is returned if it was never added.
        return validator.onAmountChangedListeners.remove(listener)
    }

    /**
     * An empty input reads as "0". toPlainString avoids exponent notation, for example 1E+3
     * becomes "1000".
     */
    override fun getText(): CharSequence =
        submittableLayout.getValue()?.toPlainString() ?: "0"

    override fun setText(value: CharSequence?) {
        submittableLayout.requireEditText().setText(value ?: "")
    }

    override fun addHelperTexts(helperText: CharSequence?) {
    }

    override fun addError(error: CharSequence?) {
        glueHelper.addError(error)
    }

    override fun getHelperTexts(): Collection<CharSequence> = glueHelper.getHelperTexts()

    override fun getErrors(): Collection<CharSequence> = glueHelper.getErrors()

    override fun clearHelperTexts() {
        glueHelper.clearHelperTexts()
    }

    override fun clearErrors() {
        glueHelper.clearErrors()
    }

    override fun getValidationItemsStream(): Observable<FieldValidationItemDTO> =
        validator.getValidationItemsStream()

    /**
     * Returns null for an empty input, unlike getText and the listeners, which both use zero.
     */
    fun getAmount(): Amount? {
        return submittableLayout.getValue()?.let { Amount(it, currency) }
    }

    /**
     * Keeps the validation inputs (meta, limits, submit permission) and recomputes everything on
     * each change. The result is pushed into a BehaviorRelay, so a late subscriber receives the
     * latest result at once.
     */
    private class Validator : IValidatableFormView {

        lateinit var infoTv: TextView
        lateinit var submittableLayout: SubmittableMonetaryInputAreaLayout

        val onAmountChangedListeners = mutableListOf<(Amount) -> Unit>()
        private var currencyFormatter: CurrencyFormatter? = null
        private var viewMeta: ViewMeta? = null
        private var limits: LimitsVO? = null
        private var currency: ICurrency? = null
        private var isSubmitDisallowed = false

        private val rxValidationItem: BehaviorRelay<FieldValidationItemDTO> = BehaviorRelay.create()

        override fun getValidationItemsStream(): Observable<FieldValidationItemDTO> =
            rxValidationItem

        fun setLayout(layout: SubmittableMonetaryInputAreaLayout) {
            submittableLayout = layout
            layout.setValueListener { value, _ ->
                revalidate(value, viewMeta)
            }
        }

        fun setInfoTextView(textView: TextView) {
            infoTv = textView
        }

        fun setCurrencyFormatter(currencyFormatter: CurrencyFormatter) {
            this.currencyFormatter = currencyFormatter
        }

        fun setViewMeta(viewMeta: ViewMeta?) {
            this.viewMeta = viewMeta
            // Revalidation uses the meta passed in, which is the same value just stored.
            revalidate(submittableLayout.getValue(), viewMeta)
        }

        fun setLimits(limits: LimitsVO?) {
            this.limits = limits
            revalidate(submittableLayout.getValue(), viewMeta)
        }

        fun setSubmitDisallowed(isSubmitDisallowed: Boolean) {
            this.isSubmitDisallowed = isSubmitDisallowed
            revalidate(submittableLayout.getValue(), viewMeta)
        }

        /**
         * Example with min 10, max 100 and a visible, non-hidden field: value 5 fails the limits
         * and gives AmountOutOfLimits with the under-min warning. An empty mandatory field gives
         * EmptyMandatoryField without checking limits. An empty optional field passes. Hidden or
         * missing meta gives Correct and leaves validation null.
         */
        private fun revalidate(value: BigDecimal?, viewMeta: ViewMeta?) {
            val limits = limits
            var item: FieldValidationItemDTO? = null
            var validation: LimitsVO.Validation? = null

            if (viewMeta == null || viewMeta.type == Field.Type.HIDDEN) {
                item = FieldValidationItemDTO.Correct()
            } else {
                if (value == null && viewMeta.isMandatory) {
                    item = FieldValidationItemDTO.EmptyMandatoryField()
                } else {
                    validation = getValidation(limits, value)

                    if (!validation.isSatisfied) {
                        item = FieldValidationItemDTO.AmountOutOfLimits()
                    } else {
                        item = FieldValidationItemDTO.Correct()
                    }
                }
            }

            // The widget state is updated before the item is emitted, so subscribers see a result
            // the UI already shows.
            updateWidgetState(limits, validation)
            rxValidationItem.accept(item)

            onAmountChangedListeners.forEach {
                // An empty input is reported as zero in the limits currency, or in
                // DEFAULT_CURRENCY before any limits are set.
                it((Amount(value ?: BigDecimal.ZERO, limits?.currency ?: DEFAULT_CURRENCY)))
            }
        }

        private fun getValidation(limits: LimitsVO?, value: BigDecimal?): LimitsVO.Validation {
            // Passes when there are no limits, when both bounds are null, or when there is no
            // value to check.
            return if (limits != null && (limits.min != null || limits.max != null) && value != null)
                limits.validate(value, limits.currency)
            else
                LimitsVO.Validation(true, true)
        }

        /**
         * With no limits, the info line shows the field comment or is hidden. With limits that
         * pass or were not checked, it shows the formatted range, and is blank if no formatter has
         * been set. A failure shows the under-min warning when the minimum fails; any other
         * failure is reported as over the maximum.
         */
        private fun updateWidgetState(limits: LimitsVO?, validation: LimitsVO.Validation?) {
            if (limits == null) {
                val text = viewMeta?.field?.comment

                if (text != null) {
                    infoTv.text = text

                    // Visibility is only written when it would change.
                    if (!infoTv.isVisible) {
                        infoTv.visibility = View.VISIBLE
                    }
                } else {
                    if (!infoTv.isGone) {
                        infoTv.visibility = View.GONE
                    }
                }

                updateWidgetState(isError = false)
                return
            }

            if (validation == null || validation.isSatisfied) {
                infoTv.text = currencyFormatter?.balanceFormat(limits, Locale.getDefault()) ?: ""

                if (!infoTv.isVisible) {
                    infoTv.visibility = View.VISIBLE
                }

                updateWidgetState(isError = false)
                return
            }

            when {
                !validation.isMinSatisfied -> {
                    infoTv.text =
                        infoTv.context.getString(
                            R.string.warning_deposit_under_min_limit,
                            currencyFormatter?.balanceFormat(
                                Amount(
                                    limits.min!!,
                                    limits.currency
                                )
                            ) ?: ""
                        )

                    if (!infoTv.isVisible) {
                        infoTv.visibility = View.VISIBLE
                    }
                }
                else -> {
                    infoTv.text =
                        infoTv.context.getString(
                            R.string.warning_deposit_over_max_limit,
                            currencyFormatter?.balanceFormat(
                                Amount(
                                    limits.max!!,
                                    limits.currency
                                )
                            ) ?: ""
                        )

                    if (!infoTv.isVisible) {
                        infoTv.visibility = View.VISIBLE
                    }
                }
            }

            updateWidgetState(isError = true)
        }

        /**
         * The error state always disables the button. The normal state enables it unless
         * submitting has been disallowed, so disallowSubmit has no effect while the amount is out
         * of range. The text colour is taken from theme attributes on each call.
         */
        private fun updateWidgetState(isError: Boolean) {
            if (isError) {
                submittableLayout.showErroneousInput(false) {
                    submittableLayout.requireButton().isEnabled = false
                    infoTv.setTextColor(ColorVO.Attribute(R.attr.color_negative).get(infoTv.context))
                }
            } else {
                submittableLayout.showNormalInput(false) {
                    submittableLayout.requireButton().isEnabled = !isSubmitDisallowed
                    infoTv.setTextColor(ColorVO.Attribute(R.attr.color_900).get(infoTv.context))
                }
            }
        }
    }

}
