/*
 * Builds an amount-entry row for a form and keeps its state in step with validation. The typed
 * value from SubmittableMonetaryInputAreaLayout flows into the nested Validator. The Validator
 * emits a FieldValidationItemDTO, rewrites the info or alert text, toggles the submit button and
 * notifies amount listeners. Currency and limits arrive only through the AmountLimitsNotifier
 * callback, which reads the lateinit currencyFactory, so setCurrencyFactory must run before that
 * callback fires. getAmount reads the lateinit currency, so it also needs that callback to have
 * run first.
 */
package com.meldalor.payments.impl.fon.ui.widget

import android.content.Context
import android.util.AttributeSet
import android.util.TypedValue
import android.view.ContextThemeWrapper
import android.widget.EditText
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView

import androidx.core.widget.TextViewCompat

import com.solrerix.ui.core.common.ext.isGone
import com.solrerix.ui.core.common.ext.isVisible
import com.solrerix.ui.core.common.vo.IStringVO
import com.meldalor.core.commons.ui.listener.setOnClickListenerWithThrottle
import com.meldalor.core.currency.api.domain.ICurrency
import com.meldalor.core.currency.api.domain.ICurrencyFactory
import com.meldalor.core.impl.fon.ui.widget.submittable.SubmittableMonetaryInputAreaLayout
import com.meldalor.core.money.api.domain.Amount
import com.meldalor.core.money.api.domain.ICurrencyFormatter
import com.meldalor.core.money.api.domain.Limits
import com.meldalor.core.uikit.widgets.monetary.textwatcher.MonetaryFormatSpecification
import com.meldalor.form.impl.fon.data.dto.FieldValidationItemDTO
import com.meldalor.form.impl.fon.sdklegacy.AmountLimitsNotifier
import com.meldalor.form.impl.fon.sdklegacy.FormManager
import com.meldalor.form.impl.fon.sdklegacy.ViewMeta
import com.meldalor.form.impl.fon.sdklegacy.model.ButtonDTO
import com.meldalor.form.impl.fon.sdklegacy.model.DialogInfo
import com.meldalor.form.impl.fon.sdklegacy.model.Field
import com.meldalor.form.impl.fon.ui.widget.internal.glue.SimpleViewGlueHelper
import com.meldalor.form.impl.fon.ui.widget.internal.meta.IViewMetaConsumer
import com.meldalor.form.impl.fon.ui.widget.internal.validation.IValidatableFormView
import com.meldalor.form.impl.fon.ui.widget.provider.IFeeValueProvider
import com.meldalor.payments.impl.fon.R
import com.jakewharton.rxrelay2.BehaviorRelay

import io.reactivex.Observable

import java.math.BigDecimal
import java.math.RoundingMode
import java.util.Locale

/**
 * Resolves defStyleAttr in the caller's theme and wraps the context in the theme it points to, so
 * views inflated later use that style. A zero attribute, an unresolved attribute or a zero
 * resource id returns the context unchanged.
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
 * The primary constructor is private so that the helper and Validator are always built by the
 * public constructor, which creates a fresh pair for each instance.
 */
class DepositMonetaryInputWidget private constructor(
    context: Context,
    attrs: AttributeSet?,
    defStyleAttr: Int,
    private val glueHelper: SimpleViewGlueHelper,
    private val validator: Validator
) : LinearLayout(context, attrs, defStyleAttr), FormManager.ViewGlue, IValidatableFormView,
    IViewMetaConsumer,
    FormManager.MoneyTextViewGlue {

    /**
     * Holds the edit text and the submit button; it is also handed to the Validator, which reads
     * its value on every revalidation.
     */
    private val submittableLayout: SubmittableMonetaryInputAreaLayout
    private val inputEt: EditText
    /**
     * Stored only here; it reaches the Validator on each notifier callback, so a listener set
     * after a callback takes effect on the next one.
     */
    private var descriptionClickListener: ((DialogInfo) -> Unit)? = null

    /**
     * Lateinit: reading it in the notifier callback before setCurrencyFactory throws
     * UninitializedPropertyAccessException.
     */
    private lateinit var currencyFactory: ICurrencyFactory

    /**
     * Internal visibility makes this view reachable from the same module, unlike the other child
     * views.
     */
    internal val commissionTv: TextView

    /**
     * Assigned only inside the notifier callback, from the same currency object that goes into the
     * Limits.
     */
    private lateinit var currency: ICurrency

    init {
        // Inflates into this layout, so every findViewById below needs the matching id in that
        // layout file.
        inflate(context, R.layout.v_deposit_monetary_input, this)

        submittableLayout = findViewById(R.id.deposit_submittable_et_layout)
        inputEt = findViewById(R.id.et_deposit_input)

        // All views the Validator writes to are set before setLayout, because setLayout installs
        // the value listener that triggers revalidation, and revalidation touches infoTv and the
        // alert views.
        validator.also { validator ->
            validator.setInfoTextView(findViewById(R.id.tv_info))
            validator.setAlertInfoFrameLayout(findViewById(R.id.alert_info_layout))
            validator.setAlertInfoTextView(findViewById(R.id.alert_info_tv))
            validator.setImageView(findViewById(R.id.alert_info_iv))
            validator.setLayout(submittableLayout)
        }

        glueHelper.init(
            findViewById(R.id.helper_tv),
            findViewById(R.id.error_tv)
        )

        commissionTv = findViewById(R.id.commission_tv)
    }

    /**
     * isDeposit has no default, so the generated Java overloads drop only the defaulted parameters
     * and always keep isDeposit. The context is themed before the super call so that the
     * LinearLayout and its inflated children share the style's theme.
     */
    @JvmOverloads
    constructor(
        context: Context,
        attrs: AttributeSet? = null,
        defStyleAttr: Int = 0,
        isDeposit: Boolean
    ) : this(
        themedContext(context, defStyleAttr),
        attrs,
        defStyleAttr,
        SimpleViewGlueHelper(),
        Validator(isDeposit)
    )

    /**
     * Kept as a reference; the fee display itself is driven by the listener registered in
     * setFeeValueProvider.
     */
    private var feeValueProvider: IFeeValueProvider? = null

    override fun addError(error: CharSequence?) = glueHelper.addError(error)

    /**
     * Helper texts passed in are dropped, so getHelperTexts returns only what glueHelper holds.
     */
    override fun addHelperTexts(helperText: CharSequence?) {}

    override fun clearErrors() = glueHelper.clearErrors()

    override fun clearHelperTexts() = glueHelper.clearHelperTexts()

    override fun getErrors(): Collection<CharSequence> = glueHelper.errors

    override fun getHelperTexts(): Collection<CharSequence> = glueHelper.helperTexts

    override val validationItemsStream: Observable<FieldValidationItemDTO>
        get() = validator.validationItemsStream

    /**
     * The Validator gets the meta first, so the revalidation it triggers uses the new type and
     * mandatory flag. A null meta hides the whole view, and the hint is replaced only when the
     * meta supplies one.
     */
    override fun setViewMeta(viewMeta: ViewMeta?) {
        validator.setViewMeta(viewMeta)

        if (viewMeta == null) {
            this.visibility = GONE
        } else {
            this.tag = viewMeta.tag
            this.visibility = if (viewMeta.isVisible) VISIBLE else GONE
            viewMeta.hint?.let {
                submittableLayout.requireEditText().hint = it
            }
        }
    }

    /**
     * A null notifier installs nothing and leaves any earlier callback in place. Description,
     * button and click listener are handed over before setLimits, because setLimits revalidates
     * and the over-max branch reads all three.
     */
    fun setNotifier(notifier: AmountLimitsNotifier?) {
        notifier?.setCallback { currencyCode: String, min: BigDecimal?, max: BigDecimal?, description: String?, currenciesButton: ButtonDTO? ->
            val currencyObject = currencyFactory.getInstance(currencyCode)
            // The currency's fraction digits decide how the limits are rounded below.
            val scale = currencyObject.defaultFractionDigits
            currency = currencyObject

            submittableLayout.setFormatSpecification(
                MonetaryFormatSpecification(
                    currencyObject.createNumberFormat(
                        0, 2, true, Locale.getDefault()
                    )
                )
            )

            validator.setDescription(description)
            validator.setCurrenciesButton(currenciesButton)
            validator.setOnDescriptionCallback(descriptionClickListener)

            // Bounds are fitted to the currency's digits: min rounds up with CEILING, max down
            // with FLOOR. For example, with 2 digits a min of 10.005 becomes 10.01 and a max of
            // 99.999 becomes 99.99.
            validator.setLimits(
                Limits(
                    min?.setScale(scale, RoundingMode.CEILING),
                    max?.setScale(scale, RoundingMode.FLOOR),
                    currencyObject
                )
            )
        }
    }

    /**
     * Has no effect until the next notifier callback copies it into the Validator.
     */
    fun setDescriptionClickListener(clickListener: (DialogInfo) -> Unit) {
        this.descriptionClickListener = clickListener
    }

    /**
     * Both the widget and the Validator keep the factory; the widget's copy fills the lateinit
     * field the notifier callback reads.
     */
    fun setCurrencyFactory(currencyFactory: ICurrencyFactory) {
        this.currencyFactory = currencyFactory
        validator.setCurrencyFactory(currencyFactory)
    }

    fun setCurrencyFormatter(currencyFormatter: ICurrencyFormatter) {
        validator.setCurrencyFormatter(currencyFormatter)
    }

    /**
     * Each call adds another listener and none is removed, so calling it twice updates the fee
     * twice per change.
     */
    fun setFeeValueProvider(feeValueProvider: IFeeValueProvider) {
        this.feeValueProvider = feeValueProvider

        // Shows the fee for the entered amount
        this.addOnAmountChangedListener(FeeValueUpdater(feeValueProvider, this))
    }

    fun setButtonText(text: IStringVO) {
        submittableLayout.requireButton().update(text.get(context), null, 0)
    }

    fun setHint(defaultHint: IStringVO) {
        submittableLayout.requireEditText().hint = defaultHint.get(context)
    }

    /**
     * Even a null listener installs a throttled click handler, which then does nothing.
     */
    fun setOnSubmitListener(listener: (() -> Unit)?) {
        submittableLayout.requireButton().setOnClickListenerWithThrottle {
            listener?.invoke()
        }
    }

    /**
     * The flag only matters in the non-error state; an error always disables the button.
     */
    fun disallowSubmit(isSubmitDisallowed: Boolean) {
        validator.setSubmitDisallowed(isSubmitDisallowed)
    }

    /**
     * Listeners fire on every revalidation, including those caused by setViewMeta, setLimits and
     * disallowSubmit, not only on typing. They get null while the value or the limits are missing.
     */
    fun addOnAmountChangedListener(listener: (Amount?) -> Unit) =
        validator.onAmountChangedListeners.add(listener)

    fun removeOnAmountChangedListener(listener: (Amount?) -> Unit) =
        validator.onAmountChangedListeners.remove(listener)

    /**
     * An empty field reads as "0"; toPlainString avoids exponent form, so a value of 1E+3 yields
     * "1000".
     */
    override fun getText(): CharSequence = submittableLayout.value?.toPlainString() ?: "0"

    /**
     * A null value clears the field instead of writing the text "null".
     */
    override fun setText(value: CharSequence?) {
        submittableLayout.requireEditText().setText(value ?: "")
    }

    /**
     * Returns null for an empty field; otherwise pairs the value with the currency from the last
     * notifier callback.
     */
    fun getAmount(): Amount? {
        return submittableLayout.value?.let { bd ->
            Amount(bd, currency)
        }
    }

    fun setValue(value: BigDecimal?) {
        submittableLayout.value = value
    }

    /**
     * Owns the validation state and the views that show it. Every setter that changes an input to
     * the decision re-runs revalidate with the layout's current value, and revalidate works out
     * the DTO, the on-screen text and the button state.
     */
    private class Validator(private val isDeposit: Boolean) : IValidatableFormView {

        /**
         * A BehaviorRelay replays the latest result to new subscribers, so a late subscriber still
         * sees the current state.
         */
        private val rxValidationItem: BehaviorRelay<FieldValidationItemDTO> = BehaviorRelay.create()

        /**
         * These lateinit views are filled from the widget's init block; any revalidation before
         * they are set would throw.
         */
        lateinit var submittableLayout: SubmittableMonetaryInputAreaLayout
        lateinit var infoTv: TextView
        lateinit var alertInfoTv: TextView
        lateinit var alertInfoLayout: FrameLayout
        lateinit var alertInfoImageView: ImageView
        private var onDescriptionClickListener: ((DialogInfo) -> Unit)? = null
        private var currencyFormatter: ICurrencyFormatter? = null
        private var currencyFactory: ICurrencyFactory? = null
        private var limits: Limits? = null
        private var viewMeta: ViewMeta? = null
        private var description: String? = null
        private var currenciesButton: ButtonDTO? = null
        private var isSubmitDisallowed = false

        val onAmountChangedListeners: MutableList<(Amount?) -> Unit> = ArrayList()

        override val validationItemsStream: Observable<FieldValidationItemDTO>
            get() = rxValidationItem

        /**
         * Writes the same field as setOnDescriptionCallback; the value is read when the alert icon
         * is clicked, not when the listener is installed.
         */
        fun setOnDescriptionClickListener(onDescriptionClickListener: ((DialogInfo) -> Unit)?) {
            this.onDescriptionClickListener = onDescriptionClickListener
        }


        /**
         * Every value change revalidates with the viewMeta stored at that moment, which is why the
         * listener passes the field rather than a captured copy.
         */
        fun setLayout(submittableLayout: SubmittableMonetaryInputAreaLayout) {
            this.submittableLayout = submittableLayout

            submittableLayout.setValueListener { value, _, _ ->
                revalidate(value, viewMeta, isDeposit)
            }
        }

        fun setInfoTextView(infoTv: TextView) {
            this.infoTv = infoTv
        }

        fun setOnDescriptionCallback(onDescriptionClickListener: ((DialogInfo) -> Unit)?) {
            this.onDescriptionClickListener = onDescriptionClickListener
        }

        fun setAlertInfoFrameLayout(layout: FrameLayout) {
            this.alertInfoLayout = layout
        }

        fun setAlertInfoTextView(textView: TextView) {
            this.alertInfoTv = textView
        }

        fun setImageView(imageView: ImageView) {
            this.alertInfoImageView = imageView
        }

        fun setCurrencyFactory(currencyFactory: ICurrencyFactory) {
            this.currencyFactory = currencyFactory
        }

        fun setCurrencyFormatter(currencyFormatter: ICurrencyFormatter) {
            this.currencyFormatter = currencyFormatter
        }

        /**
         * Reads submittableLayout, so it must not run before setLayout.
         */
        fun setViewMeta(viewMeta: ViewMeta?) {
            this.viewMeta = viewMeta

            revalidate(submittableLayout.value, viewMeta, isDeposit)
        }

        fun setLimits(limits: Limits?) {
            this.limits = limits

            revalidate(submittableLayout.value, viewMeta, isDeposit)
        }

        fun setDescription(description: String?) {
            this.description = description
        }

        fun setCurrenciesButton(button: ButtonDTO?) {
            this.currenciesButton = button
        }

        fun setSubmitDisallowed(isSubmitDisallowed: Boolean) {
            this.isSubmitDisallowed = isSubmitDisallowed

            revalidate(submittableLayout.value, viewMeta, isDeposit)
        }

        /**
         * Decides in a fixed order. Missing or HIDDEN meta always gives Correct; a mandatory empty
         * field gives EmptyMandatoryField; otherwise the limits decide. For example, with
         * mandatory meta and a null value the DTO is EmptyMandatoryField, but validation stays
         * null, so the UI shows the normal limits text, not an error.
         */
        private fun revalidate(value: BigDecimal?, viewMeta: ViewMeta?, isDeposit: Boolean) {
            // Copied into a local so the nullable field can be smart-cast and cannot change during
            // this pass.
            val limits = limits

            var validation: Limits.Validation? = null
            val validationItem =
                if (viewMeta == null || viewMeta.type == Field.Type.HIDDEN) {
                    FieldValidationItemDTO.Correct()
                } else {
                    if (isMandatoryEmptyValidation(value, viewMeta)) {
                        FieldValidationItemDTO.EmptyMandatoryField()
                    } else {
                        validation = getValidation(limits, value)

                        if (!validation.isSatisfied) {
                            FieldValidationItemDTO.AmountOutOfLimits()
                        } else {
                            FieldValidationItemDTO.Correct()
                        }
                    }
                }

            // The UI is updated before the result is emitted, so subscribers see the widget
            // already in its new state.
            updateWidgetState(limits, validation, isDeposit)
            rxValidationItem.accept(validationItem)

            for (listener in onAmountChangedListeners) {
                // The Amount uses the limits' currency, so listeners get null until limits exist,
                // even when a value is typed.
                val amount = if (value != null && limits != null) {
                    Amount(value, limits.currency)
                } else {
                    null
                }
                listener(amount)
            }
        }

        /**
         * Only a missing value counts as empty; zero is a value and goes on to the limits check.
         */
        private fun isMandatoryEmptyValidation(value: BigDecimal?, viewMeta: ViewMeta) =
            value == null && viewMeta.isMandatory

        /**
         * Reports both bounds as satisfied when there are no limits, when both bounds are null or
         * when the value is empty; only otherwise does Limits.validate decide.
         */
        private fun getValidation(limits: Limits?, value: BigDecimal?): Limits.Validation {
            var validation: Limits.Validation
            if (limits != null && (limits.min != null || limits.max != null) && value != null) {
                validation = limits.validate(value, limits.currency)
            } else {
                validation = Limits.Validation(true, true)
            }
            return validation
        }

        /**
         * Three cases in this order. Without limits, the field comment or nothing is shown.
         * Satisfied or skipped validation shows the formatted limits. Anything else is an error,
         * and the min failure wins over the max.
         */
        private fun updateWidgetState(
            limits: Limits?,
            validation: Limits.Validation?,
            isDeposit: Boolean
        ) {
            when {
                limits == null -> {
                    // With a comment the info line shows it and the alert is hidden; with no
                    // comment both are hidden. This case never marks an error.
                    val field = viewMeta?.field
                    val text = field?.comment
                    text?.let {
                        with(infoTv) {
                            setText(text)

                            if (!isVisible) {
                                visibility = VISIBLE
                            }
                        }

                        if (!alertInfoLayout.isGone) {
                            alertInfoLayout.visibility = GONE
                        }
                    } ?: run {
                        if (!infoTv.isGone) infoTv.visibility = GONE
                        if (!alertInfoLayout.isGone) alertInfoLayout.visibility = GONE
                    }
                    updateWidgetState(isError = false)
                }
                validation == null || validation.isSatisfied -> {
                    // A missing formatter leaves an empty info line that is still made visible.
                    val text = currencyFormatter?.balanceFormat(limits, Locale.getDefault()) ?: ""
                    infoTv.setText(text)

                    if (!infoTv.isVisible) infoTv.visibility = VISIBLE
                    if (!alertInfoLayout.isGone) alertInfoLayout.visibility = GONE
                    updateWidgetState(isError = false)
                }
                else -> {
                    val context = infoTv.context
                    var text: String? = null

                    when {
                        // по сумме есть замечания — под вводом красная ошибка о диапазоне лимитов
                        !validation.isMinSatisfied -> {
                            // If the limits have no min, the text becomes null and the info line
                            // is cleared.
                            text =
                                limits.min?.let {
                                    context.getString(
                                        R.string.warning_deposit_under_min_limit,
                                        currencyFormatter?.balanceFormat(
                                            Amount(
                                                it,
                                                limits.currency
                                            )
                                        ) ?: ""
                                    )
                                }
                            infoTv.setText(text)

                            if (!infoTv.isVisible) infoTv.visibility = VISIBLE
                            if (!alertInfoLayout.isGone) alertInfoLayout.visibility = GONE
                        }
                        // фактически максимальное ограничение
                        else -> {
                            // Local copies allow smart casts and are what the click lambda below
                            // captures, so later setDescription calls do not change an installed
                            // handler until the next revalidation.
                            val description = description
                            val currenciesButton = currenciesButton

                            // The alert box with a tappable icon is used only for deposits with a
                            // non-blank description; otherwise the max message goes to the plain
                            // info line.
                            if (description != null && !description.isBlank() && isDeposit) {
                                if (!infoTv.isGone) infoTv.visibility = GONE
                                if (!alertInfoLayout.isVisible) alertInfoLayout.visibility = VISIBLE

                                text =
                                    limits.max?.let {
                                        context.getString(
                                            R.string.warning_deposit_over_max_limit,
                                            currencyFormatter?.balanceFormat(
                                                Amount(
                                                    it,
                                                    limits.currency
                                                )
                                            ) ?: ""
                                        )
                                    }
                                alertInfoTv.setText(text)

                                // Reinstalled on each over-max pass; the icon passes the captured
                                // description and button to whichever listener is stored when it
                                // is tapped.
                                alertInfoImageView.setOnClickListener {
                                    onDescriptionClickListener?.invoke(
                                        DialogInfo(
                                            description,
                                            currenciesButton
                                        )
                                    )
                                }
                            } else {
                                text =
                                    limits.max?.let {
                                        context.getString(
                                            R.string.warning_deposit_over_max_limit,
                                            currencyFormatter?.balanceFormat(
                                                Amount(
                                                    it,
                                                    limits.currency
                                                )
                                            ) ?: ""
                                        )
                                    }
                                infoTv.setText(text)

                                if (!infoTv.isVisible) infoTv.visibility = VISIBLE
                                if (!alertInfoLayout.isGone) alertInfoLayout.visibility = GONE
                            }
                        }
                    }
                    updateWidgetState(isError = true)
                }
            }
        }

        /**
         * Error always disables the submit button and switches infoTv to the negative style; the
         * normal state enables the button unless submit is disallowed and restores the grey style.
         * These changes are passed to the layout as a block.
         */
        private fun updateWidgetState(isError: Boolean) {
            if (isError) {
                submittableLayout.showErroneousInput(false) {
                    submittableLayout.requireButton().isEnabled = false
                    TextViewCompat.setTextAppearance(
                        infoTv,
                        R.style.Widget_Betting_Text_Medium_12_ColorAccentNegative_100
                    )
                }
            } else {
                submittableLayout.showNormalInput(false) {
                    submittableLayout.requireButton().isEnabled = !isSubmitDisallowed
                    TextViewCompat.setTextAppearance(
                        infoTv,
                        R.style.Widget_Betting_Text_Regular_12_ColorGrey_900_100
                    )
                }
            }
        }

    }
}
