/*
 * Builds each kind of form field view for one Context and hands it back detached, so the caller
 * must add it to a parent. Most views are inflated from a layout with no parent and cast to the
 * expected type; the action, switch and file-upload views are constructed directly. Each builder
 * then applies the ViewMeta and any collaborator it was given, such as a notifier, clock, action
 * info, uploader or callback. The order of these calls differs per builder, for example the
 * notifier before the meta for money text but after it for the option picker.
 */
package com.meldalor.form.ui.widget

import android.content.Context
import android.text.method.LinkMovementMethod
import android.util.TypedValue
import android.view.ContextThemeWrapper
import android.view.LayoutInflater
import android.view.View

import androidx.core.widget.TextViewCompat

import com.meldalor.R
import com.meldalor.android.extension.ui.setHtmlText
import com.meldalor.android.resource.ColorVO
import com.meldalor.data.controller.contract.IClock
import com.meldalor.sdk.form.ActionInfo
import com.meldalor.sdk.form.AmountLimitsNotifier
import com.meldalor.sdk.form.CaptchaFetcher
import com.meldalor.sdk.form.FileUploader
import com.meldalor.sdk.form.OptionSelectedNotifier
import com.meldalor.sdk.form.ViewMeta
import com.google.android.material.textview.MaterialTextView

class FormViewFactory(
    private val context: Context
) {
    private val inflater = LayoutInflater.from(context)

    fun createStaticHeaderTextView(viewMeta: ViewMeta?): FormStaticText {
        // With a null root, the layout's root keeps none of its XML layout params until a parent
        // is assigned, and the cast assumes that root is a FormStaticText.
        return (inflater.inflate(R.layout.v_form_static_text_header, null) as FormStaticText)
            .also { it.setViewMeta(viewMeta) }
    }

    fun createStaticInfoView(alerts: List<String>, notices: List<String>, messages: List<String>): MaterialTextView? {
        // Returns null when all three lists are empty, so a caller has no view to add.
        if (alerts.isEmpty() && notices.isEmpty() && messages.isEmpty()) return null
        return MaterialTextView(ContextThemeWrapper(context, R.style.AppTheme_LitotaBaseWidgetTheme)).also {
            TextViewCompat.setTextAppearance(it, R.style.Widget_Meldalor_Text_Regular)
            it.setTextColor(ColorVO.Attribute(R.attr.color_900_a80).get(context))
            it.setTextSize(TypedValue.COMPLEX_UNIT_SP, 14f)
            // Lists are joined in the order alerts, notices, messages, with a blank line between
            // items; alerts ["A"], notices [] and messages ["M"] give "A<br /><br />M".
            it.setHtmlText(listOf(
                alerts,
                notices,
                messages
            ).flatten().joinToString("<br /><br />"))
            // Makes the links in the HTML text respond to taps.
            it.movementMethod = LinkMovementMethod.getInstance()
        }
    }

    fun createStaticTextView(viewMeta: ViewMeta?): FormStaticText {
        return (inflater.inflate(R.layout.v_form_static_text, null) as FormStaticText)
            .also { it.setViewMeta(viewMeta) }
    }

    fun createEditableTextView(viewMeta: ViewMeta?): FormEditableText {
        return (inflater.inflate(R.layout.v_form_editable_text, null) as FormEditableText)
            .also { it.setViewMeta(viewMeta) }
    }

    fun createMoneyTextView(viewMeta: ViewMeta?, notifier: AmountLimitsNotifier?): FormMoneyText {
        return (inflater.inflate(R.layout.v_form_money_text, null) as FormMoneyText)
            .also {
                it.setNotifier(notifier)
                it.setViewMeta(viewMeta)
            }
    }

    fun createDateTimePicker(viewMeta: ViewMeta?, clock: IClock): FormDateTimePicker {
        return (inflater.inflate(R.layout.v_form_datetime_picker, null) as FormDateTimePicker)
            .also {
                // Passes a method reference, so the picker reads the time through the injected
                // IClock each time it asks.
                it.setCurrentTimeMillisMethod(clock::currentTimeMillis)
                it.setViewMeta(viewMeta)
            }
    }

    fun createOptionPicker(viewMeta: ViewMeta?, notifier: OptionSelectedNotifier?): FormOptionPicker {
        return (inflater.inflate(R.layout.v_form_option_picker, null) as FormOptionPicker)
            .also {
                it.setViewMeta(viewMeta)
                it.setNotifier(notifier)
            }
    }

    fun createAction(viewMeta: ViewMeta?, actionInfo: ActionInfo?): FormActionView {
        return FormActionView(context)
            .also {
                it.setViewMeta(viewMeta)
                it.setActionInfo(actionInfo)
                // Only this view gets a runtime-generated id here, one that View.generateViewId
                // does not hand out twice.
                it.id = View.generateViewId()
            }
    }

    fun createSwitch(viewMeta: ViewMeta?): FormSwitchView {
        return FormSwitchView(context).also {
            it.setViewMeta(viewMeta)
        }
    }

    fun createCaptcha(viewMeta: ViewMeta?, fetcher: CaptchaFetcher?): FormCaptcha {
        TODO("Not implemented")
    }

    fun createFileUploadView(viewMeta: ViewMeta?, uploader: FileUploader, callback: FormFileUploadView.Callback): FormFileUploadView {
        // let returns the configured view explicitly, so the result is the same as with also.
        return FormFileUploadView(context).let {
            it.setViewMeta(viewMeta)
            it.setFileUploader(uploader)
            it.setCallback(callback)
            it
        }
    }

}
