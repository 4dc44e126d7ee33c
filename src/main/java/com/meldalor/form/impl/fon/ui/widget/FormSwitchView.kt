/*
 * Shows a form switch as a checkbox with a helper text line and an error line, stacked vertically.
 * The view is inflated from v_form_switch, and the two text views are handed to
 * SimpleViewGlueHelper, which handles errors and helper texts. setViewMeta applies the metadata:
 * visibility, tag, enabled state and HTML label. For mandatory metadata it also pushes an initial
 * validation result into a BehaviorRelay, which is exposed as validationItemsStream. After
 * setViewMeta, check changes emit further results through a listener that captures that metadata.
 */
package com.meldalor.form.impl.fon.ui.widget

import android.content.Context
import android.util.AttributeSet
import android.widget.LinearLayout

import androidx.appcompat.widget.AppCompatCheckBox

import com.solrerix.ui.core.common.ext.getDrawableOrThrow
import com.solrerix.ui.core.common.ext.isGone
import com.solrerix.ui.core.common.ext.isVisible
import com.solrerix.ui.core.common.ext.setHtmlText
import com.meldalor.form.impl.fon.R
import com.meldalor.form.impl.fon.data.dto.FieldValidationItemDTO
import com.meldalor.form.impl.fon.sdklegacy.FormManager
import com.meldalor.form.impl.fon.sdklegacy.ViewMeta
import com.meldalor.form.impl.fon.ui.widget.internal.glue.SimpleViewGlueHelper
import com.meldalor.form.impl.fon.ui.widget.internal.meta.IViewMetaConsumer
import com.meldalor.form.impl.fon.ui.widget.internal.validation.IValidatableFormView
import com.jakewharton.rxrelay2.BehaviorRelay

import io.reactivex.Observable

/**
 * Представляет из себя переключатель.
 */
class FormSwitchView private constructor(
    context: Context,
    attrs: AttributeSet?,
    defStyleAttr: Int,
    private val glueHelper: SimpleViewGlueHelper
) : LinearLayout(context, attrs, defStyleAttr), FormManager.ViewGlue, FormManager.SwitchViewGlue, IValidatableFormView, IViewMetaConsumer {

    @JvmOverloads
    constructor(
        context: Context,
        attrs: AttributeSet? = null,
        defStyleAttr: Int = 0,
    ) : this(
        context, attrs, defStyleAttr,
        SimpleViewGlueHelper(),
    )

    /**
     * Holds only the latest result and replays it to new subscribers. It stays empty until a
     * mandatory ViewMeta is applied or the switch is checked after setViewMeta.
     */
    private val validation: BehaviorRelay<FieldValidationItemDTO> = BehaviorRelay.create()

    private val mainSwitch: AppCompatCheckBox

    init {
        // Inflates the layout's children into this view, so the findViewById calls below can find
        // them.
        inflate(context, R.layout.v_form_switch, this)

        orientation = VERTICAL
        showDividers = SHOW_DIVIDER_MIDDLE
        dividerDrawable = context.getDrawableOrThrow(R.drawable.space_h_4)

        mainSwitch = findViewById(R.id.checkbox)

        // Errors and helper texts are shown in these two views from the inflated layout.
        glueHelper.init(findViewById(R.id.helper_tv), findViewById(R.id.error_tv))

        // A checkbox keeps only one change listener, so the listener set in setViewMeta replaces
        // this error-clearing one.
        mainSwitch.setOnCheckedChangeListener { _, _ -> clearErrors() }
    }

    // region SwitchViewGlue
    override fun setViewMeta(viewMeta: ViewMeta?) {
        // A null meta only hides the view; the tag, label, enabled state and relay are left
        // unchanged.
        if (viewMeta == null) {
            if (!isGone) {
                visibility = GONE
            }
        } else {
            //region Fn: onOfVisibility
            tag = viewMeta.tag

            if (viewMeta.isVisible) {
                if (!isVisible) {
                    visibility = VISIBLE
                }
            } else if (!isGone) {
                visibility = GONE
            }
            //endregion FN: onOfVisibility

            //region FN: setMandatory
            if (viewMeta.isMandatory) {
                // A mandatory switch is in the invalid state while unchecked; the relay replays this last item
                // to new subscribers.
                validation.accept(
                    if (mainSwitch.isChecked) FieldValidationItemDTO.Correct()
                    else FieldValidationItemDTO.EmptyMandatoryField()
                )
            }
            //endregion FN: setMandatory

            mainSwitch.isEnabled = viewMeta.isEnabled

            // The label is rendered as HTML.
            mainSwitch.setHtmlText(viewMeta.getDefaultText(false).toString())

            // The listener captures this viewMeta, so calling setViewMeta again also replaces the
            // mandatory rule it checks.
            mainSwitch.setOnCheckedChangeListener { _, isChecked ->
                if (isChecked) {
                    validation.accept(FieldValidationItemDTO.Correct())
                } else {
                    // Unchecking a switch that is not mandatory emits nothing, so the relay keeps
                    // its last item, for example Correct.
                    if (viewMeta.isMandatory) {
                        validation.accept(FieldValidationItemDTO.EmptyMandatoryField())
                    }
                }
            }
        }
    }

    override fun isOn() = mainSwitch.isChecked
    override fun setOn(state: Boolean) {
        // CompoundButton fires the change listener only when the state actually changes, so
        // setOn(true) on an unchecked switch emits Correct, just like a user tap.
        mainSwitch.isChecked = state
    }
    // endregion SwitchViewGlue

    // region IValidatableFormView
    override val validationItemsStream: Observable<FieldValidationItemDTO> get() = validation
    // endregion IValidatableFormView

    // region : delegates
    override fun addError(error: CharSequence?) = glueHelper.addError(error)
    /**
     * All error and helper text calls are passed to the glue helper bound to helper_tv and
     * error_tv.
     */
    override fun addHelperTexts(error: CharSequence?) = glueHelper.addHelperTexts(error)
    override fun clearErrors() = glueHelper.clearErrors()
    override fun clearHelperTexts() = glueHelper.clearHelperTexts()
    override fun getErrors(): Collection<CharSequence> = glueHelper.getErrors()
    override fun getHelperTexts(): Collection<CharSequence> = glueHelper.getHelperTexts()
    // endregion : delegates

}
