/*
 * Builds the Android views that make up a form and hands them back to the caller to attach. Most
 * creators inflate a layout with no parent, or construct the view directly, then give it a fresh
 * generated id. They then pass it the ViewMeta and any notifier, clock, uploader or callback
 * supplied. createStaticInfoView differs: it merges alert, notice and message strings into one
 * HTML text view. It moves a phone number found in the last message into a bold prefix.
 */
package com.meldalor.form.impl.fon.ui.widget

import android.content.ClipData
import android.content.Context
import android.text.SpannableStringBuilder
import android.text.method.LinkMovementMethod
import android.view.LayoutInflater
import android.view.View
import androidx.annotation.DrawableRes
import androidx.annotation.StringRes
import androidx.core.content.ContextCompat
import androidx.core.widget.TextViewCompat
import com.solrerix.ui.core.common.ext.clipboardManager
import com.solrerix.ui.core.common.ext.getColorStateListCompat
import com.solrerix.ui.core.common.ext.setHtmlText
import com.solrerix.ui.core.common.ext.style
import com.meldalor.core.api.appinfo.IAppMetaInfo
import com.meldalor.core.clock.api.IClock
import com.meldalor.core.currency.api.domain.CurrencyUtils
import com.meldalor.core.currency.api.domain.ICurrencyFactory
import com.meldalor.core.impl.fon.ui.widget.bottombar.TextBottomBar
import com.meldalor.core.money.api.domain.FormatInfo
import com.meldalor.form.impl.fon.R
import com.meldalor.form.impl.fon.sdklegacy.ActionInfo
import com.meldalor.form.impl.fon.sdklegacy.AmountLimitsNotifier
import com.meldalor.form.impl.fon.sdklegacy.FileUploader
import com.meldalor.form.impl.fon.sdklegacy.OptionSelectedNotifier
import com.meldalor.form.impl.fon.sdklegacy.ViewMeta
import com.google.android.material.snackbar.Snackbar
import com.google.android.material.textfield.TextInputLayout
import com.google.android.material.textview.MaterialTextView
import java.util.Locale

/**
 * The currency factory and app meta info are used only by createMoneyTextView, to pick the default
 * currency.
 */
internal class FormViewFactory(private val context: Context,
                               private val currencyFactory: ICurrencyFactory,
                               private val appMetaInfo: IAppMetaInfo) {

    /**
     * The inflater comes from the factory's context, so inflated views use that context's theme.
     * Layouts are inflated with a null root, so any layout params on a layout's root element are
     * ignored and the caller must set its own.
     */
    private val inflater = LayoutInflater.from(context)

    fun createStaticHeaderTextView(viewMeta: ViewMeta?) =
        (inflater.inflate(R.layout.v_form_static_text_header, null) as FormStaticText).apply {
            // Every creator assigns a new id from View.generateViewId, so views from repeated
            // calls never share an id.
            id = View.generateViewId()

            setViewMeta(viewMeta)
        }

    fun createStaticInfoView(
        alerts: List<String>,
        notices: List<String>,
        messages: List<String>,
        onUrlClickListener: ((String) -> Unit) = { }
    ) =
        if (alerts.isEmpty() && notices.isEmpty() && messages.isEmpty()) {
            // Returns null when all three lists are empty, so callers must handle a missing view.
            null
        } else {
            MaterialTextView(context).apply {
                TextViewCompat.setTextAppearance(this, R.style.Widget_Betting_Text_Regular_14_ColorGrey_900_80)
                id = View.generateViewId()

                // Only the last message is searched, and only its first match is used. For "Call
                // +12345678901 today" this yields "+12345678901"; with no match it is empty.
                val phoneNumber = messages.lastOrNull()?.let(PHONE_NUMBER_PATTERN::find)?.value.orEmpty()
                val filteredMessages = if (phoneNumber.isNotEmpty()) {
                    // With several messages, the whole last message is dropped, not just the
                    // number inside it.
                    if (messages.size > 1) {
                        messages.take(messages.size - 1)
                    } else {
                        // A single message keeps its other text with the number removed: "Call
                        // +12345678901 today" becomes "Call  today". lastOrNull cannot be null
                        // here, because a non-empty phoneNumber means the list has an element.
                        listOf(messages.lastOrNull()?.replace(phoneNumber, ""))
                    }
                } else {
                    messages
                }
                // Groups appear in the order alerts, notices, messages, separated by two HTML line
                // breaks.
                val text = listOf(alerts, notices, filteredMessages).flatten().joinToString("<br /><br />")
                // Holds the bold-styled phone number, or nothing when no number was found.
                val beforeText = SpannableStringBuilder().append(
                    phoneNumber.style(R.style.Widget_Betting_Text_Bold_16_ColorGrey_900_100, this@FormViewFactory.context)
                )
                // Links listed in URLS_TO_EXCLUDE are passed as excluded urls, so they are not
                // handed to onUrlClickListener; the prefix goes before the parsed HTML text.
                setHtmlText(text, onUrlClickListener, urlsToExclude = URLS_TO_EXCLUDE)
                // setHtmlText has already filled the view, so reading getText and appending it
                // after the prefix places the number above the HTML content.
                setText(beforeText.append(getText()))
                // LinkMovementMethod is needed for links in the spanned text to react to taps.
                movementMethod = LinkMovementMethod.getInstance()
            }
        }

    fun createStaticTextView(viewMeta: ViewMeta?) =
        (inflater.inflate(R.layout.v_form_static_text, null) as FormStaticText).apply {
            id = View.generateViewId()

            setViewMeta(viewMeta)
        }

    fun createEditableTextInputView(viewMeta: ViewMeta?) =
        (inflater.inflate(R.layout.v_form_editable_text_input, null) as FormEditableTextInput).apply {
            id = View.generateViewId()

            setViewMeta(viewMeta)
        }

    fun createNonEditableTextInputView(viewMeta: ViewMeta?) =
        (inflater.inflate(R.layout.v_form_non_editable_text_input, null) as FormNonEditableTextInput).apply {
            id = View.generateViewId()

            setViewMeta(viewMeta)

            // The copy icon is added only when isCanCopy is true; a null viewMeta or field skips
            // it.
            if (viewMeta?.field?.isCanCopy == true) {
                endIconMode = TextInputLayout.END_ICON_CUSTOM
                endIconDrawable = ContextCompat.getDrawable(this@FormViewFactory.context, R.drawable.ic_copy)
                setEndIconTintList(this@FormViewFactory.context.getColorStateListCompat(R.attr.color_accent_key_100))
                // On tap, the field value is placed on the clipboard with the caption as its
                // label. A long confirmation bar is then shown, anchored to this view.
                setEndIconOnClickListener {
                    this@FormViewFactory.context.clipboardManager.setPrimaryClip(
                        ClipData.newPlainText(viewMeta.field.caption, viewMeta.field.value)
                    )
                    TextBottomBar.make(
                        this,
                        this@FormViewFactory.context.getString(R.string.action_copied),
                        Snackbar.LENGTH_LONG
                    ).show()
                }
            }
        }

    fun createReadOnlyTextInputView(viewMeta: ViewMeta?) =
        (inflater.inflate(R.layout.v_form_read_only_text_input, null) as FormReadOnlyTextInput).apply {
            id = View.generateViewId()

            setViewMeta(viewMeta)

            // Same copy-icon behaviour as the non-editable input: the value is copied with the
            // caption as label, and a confirmation is shown.
            if (viewMeta?.field?.isCanCopy == true) {
                endIconMode = TextInputLayout.END_ICON_CUSTOM
                endIconDrawable = ContextCompat.getDrawable(this@FormViewFactory.context, R.drawable.ic_copy)
                setEndIconTintList(this@FormViewFactory.context.getColorStateListCompat(R.attr.color_accent_key_100))
                setEndIconOnClickListener {
                    this@FormViewFactory.context.clipboardManager.setPrimaryClip(
                        ClipData.newPlainText(viewMeta.field.caption, viewMeta.field.value)
                    )
                    TextBottomBar.make(
                        this,
                        this@FormViewFactory.context.getString(R.string.action_copied),
                        Snackbar.LENGTH_LONG
                    ).show()
                }
            }
        }

    fun createMoneyTextView(viewMeta: ViewMeta?, notifier: AmountLimitsNotifier?) =
        (inflater.inflate(R.layout.v_form_money_text, null) as FormMoneyText).apply {
            id = View.generateViewId()

            // The locale and the app variant's default currency are read on every call, so a
            // locale change affects only views created afterwards. The format is set before the
            // notifier and the meta.
            setFormatInfo(FormatInfo(
                Locale.getDefault(),
                CurrencyUtils.defaultCurrency(currencyFactory, appMetaInfo.appVariant),
                true,
                2,
                null,
                null
            ))
            // The notifier may be null; the currency factory is passed along with it.
            setNotifier(currencyFactory, notifier)
            setViewMeta(viewMeta)
        }

    fun createDateTimePicker(viewMeta: ViewMeta?, clock: IClock) =
        (inflater.inflate(R.layout.v_form_datetime_picker, null) as FormDateTimePicker).apply {
            id = View.generateViewId()
            // A method reference is passed instead of a timestamp, so the picker reads the clock
            // whenever it needs the current time rather than a value fixed at creation.
            setCurrentTimeMillisMethod(clock::currentTimeMillis)

            setViewMeta(viewMeta)
        }

    fun createOptionPicker(viewMeta: ViewMeta?, notifier: OptionSelectedNotifier?) =
        (inflater.inflate(R.layout.v_form_option_picker, null) as FormOptionPicker).apply {
            id = View.generateViewId()

            setViewMeta(viewMeta)
            // Unlike the money view, the notifier here is attached after the meta.
            setNotifier(notifier)
        }

    fun createSearchView(viewMeta: ViewMeta?) =
        (inflater.inflate(R.layout.v_form_search, null) as FormSearchView).apply {
            id = View.generateViewId()

            setViewMeta(viewMeta)
        }

    fun createAction(viewMeta: ViewMeta?, actionInfo: ActionInfo?) = FormActionView(context).apply {
        id = View.generateViewId()

        setViewMeta(viewMeta)
        setActionInfo(actionInfo)
    }

    /**
     * Takes no ViewMeta; the label comes from a string resource, and both the icon and the action
     * are optional.
     */
    fun createCustomAction(@StringRes textRes: Int, @DrawableRes iconRes: Int? = null, actionInfo: ActionInfo? = null) =
        CustomActionView(context).apply {
            id = View.generateViewId()

            setText(textRes)
            // The icon is set only when a resource id is given; otherwise the view keeps its
            // default.
            iconRes?.let { setActionIconRes(it) }
            setActionInfo(actionInfo)
        }

    fun createQr(viewMeta: ViewMeta?) = FormQrView(context).apply {
        id = View.generateViewId()

        setViewMeta(viewMeta)
    }

    fun createSwitch(viewMeta: ViewMeta?) = FormSwitchView(context).apply {
        id = View.generateViewId()

        setViewMeta(viewMeta)
    }

    /**
     * The uploader and callback are required, unlike the nullable notifiers of the other creators.
     */
    fun createFileUploadView(viewMeta: ViewMeta?, uploader: FileUploader, callback: FormFileUploadView.Callback) =
        FormFileUploadView(context).apply {
            id = View.generateViewId()

            setViewMeta(viewMeta)
            setFileUploader(uploader)
            setCallback(callback)
        }

    companion object {

        /**
         * Matches an optional plus followed by 10 to 15 digits anywhere in the text, with no
         * anchors. For a run of 20 digits, only the first 15 are matched.
         */
        private val PHONE_NUMBER_PATTERN = Regex("(\\+?)[0-9]{10,15}")
        /**
         * Passed to setHtmlText as excluded urls.
         */
        private val URLS_TO_EXCLUDE = listOf("http://okto.cash")
    }
}
