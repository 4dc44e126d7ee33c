/*
 * Describes how one form field is shown and read back. It derives the display type, default text,
 * hint, enablement, visibility and length limits from the field, and holds the view glue attached
 * to it. Once setGlue has been called, getContent reads the user's input through the glue class
 * that matches the field type. getValidationErrors then checks that input against the mandatory
 * and length rules, with messages built by a StringComposer. Before any glue is attached, content
 * is null and the list of errors is empty.
 */
package com.meldalor.sdk.form;

import android.text.TextUtils;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.meldalor.sdk.FonProvider;
import com.meldalor.sdk.form.FormManager.CaptchaGlue;
import com.meldalor.sdk.form.FormManager.DatePickerGlue;
import com.meldalor.sdk.form.FormManager.EditableMaskedTextViewGlue;
import com.meldalor.sdk.form.FormManager.EditableTextViewGlue;
import com.meldalor.sdk.form.FormManager.MoneyTextViewGlue;
import com.meldalor.sdk.form.FormManager.OptionPickerViewGlue;
import com.meldalor.sdk.form.FormManager.StaticTextViewGlue;
import com.meldalor.sdk.form.FormManager.SwitchViewGlue;
import com.meldalor.sdk.form.FormManager.ViewGlue;
import com.meldalor.sdk.form.model.Field;
import com.meldalor.sdk.form.model.Field.Value;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public class ViewMeta {

    private final FonProvider provider;
    private final Field field;
    /**
     * Null until setGlue runs. Every reader here treats a missing or mismatched glue as no input.
     */
    private ViewGlue glue;

    ViewMeta(FonProvider provider, Field field) {
        this.provider = provider;
        this.field = field;
    }

    public Field getField() {
        return field;
    }

    public String getTag() {
        return field.getName();
    }

    /**
     * Currency is tested before amount, so a field typed "amount" but named "Currency" is
     * CURRENCY. A field typed "hidden" and named "amount" skips both checks and goes to fromValue.
     * Callers here allow for a null result.
     */
    public Field.Type getType() {
        // Non-hidden fields are treated as currency/amount by either their type or their name
        if (("currency".equalsIgnoreCase(field.getType()) || "currency".equalsIgnoreCase(field.getName())) && !"hidden".equalsIgnoreCase(field.getType()))
            return Field.Type.CURRENCY;

        if (("amount".equalsIgnoreCase(field.getType()) || "amount".equalsIgnoreCase(field.getName())) && !"hidden".equalsIgnoreCase(field.getType()))
            return Field.Type.AMOUNT;

        return Field.Type.fromValue(field.getType());
    }

    /**
     * Tries sources in order and stops at the first hit. Actions show their caption and checkboxes
     * their text. Other fields try their own value, then the selected option's text, then the
     * first option's text, then the inline text unless forceInlineName is set. Client-id fields
     * finally use the locally stored client id; otherwise the result is null. Example: options [a,
     * b] with b selected and no value give b's text.
     */
    public CharSequence getDefaultText(boolean forceInlineName) {
        if (getType() == Field.Type.ACTION)
            return field.getCaption();

        if (getType() == Field.Type.CHECKBOX)
            return field.getText();

        if (!TextUtils.isEmpty(field.getValue()))
            return field.getValue();
        else if (field.getValues() != null) {
            for (Field.Value value : field.getValues()) {
                if (value.isSelected())
                    return value.getText();
            }

            // If options exist but none is selected, the first option's text is shown.
            if (!field.getValues().isEmpty())
                return field.getValues().get(0).getText();
        }

        if (!forceInlineName && !TextUtils.isEmpty(field.getText()))
            return field.getText();

        if (getType() == Field.Type.CLIENT_ID)
            return String.valueOf(provider.local().clientId());

        return null;
    }

    /**
     * Uses the caption when it is non-empty, otherwise the field text.
     */
    public String getHint() {
        return !TextUtils.isEmpty(field.getCaption()) ? field.getCaption()
                : field.getText();
    }

    public boolean isEnabled() {
        return !field.isDisabled() && !field.isReadOnly();
    }

    public boolean isVisible() {
        return getType() != Field.Type.HIDDEN;
    }

    /**
     * Without a validation block, an explicit optional flag decides: false means mandatory, true
     * means optional. With neither a block nor a flag, the field is mandatory. When a block
     * exists, only its optional flag counts.
     */
    public boolean isMandatory() {
        Field.Validation validation = field.getValidation();

        if (validation == null && field.isOptional() != null)
            return field.isOptional() == Boolean.FALSE;

        return validation == null ? true : !validation.isOptional();
    }

    /**
     * A validation minimum wins over the field's own minimum and is capped by the validation
     * maximum. For example, min 10 and max 5 give 5.
     */
    @Nullable
    public Integer getMinLength() {
        Field.Validation validation = field.getValidation();

        if (validation == null || validation.getMin() == null)
            return field.getMinLen();
        else if (validation.getMax() != null)
            return Math.min(validation.getMin(), validation.getMax());
        else
            return validation.getMin();
    }

    /**
     * Mirrors getMinLength: a validation maximum is raised to at least the validation minimum. For
     * example, max 5 and min 10 give 10.
     */
    @Nullable
    public Integer getMaxLength() {
        Field.Validation validation = field.getValidation();

        if (validation == null || validation.getMax() == null)
            return field.getMaxLen();
        else if (validation.getMin() != null)
            return Math.max(validation.getMin(), validation.getMax());
        else
            return validation.getMax();
    }

    @Nullable
    public String getRegex() {
        return field.getRegex();
    }

    @Nullable
    public String getMask() {
        return field.getMask();
    }

    @Nullable
    ViewGlue getGlue() {
        return glue;
    }

    /**
     * Returns null when no glue is set or it is of another class, so callers never hit a failed
     * cast.
     */
    @SuppressWarnings("unchecked")
    @Nullable
    <T extends ViewGlue> T getGlue(@NonNull Class<T> klass) {
        if (klass.isInstance(glue))
            return (T) glue;
        return null;
    }

    /**
     * The field's comment, if non-empty, is added to the new glue as helper text on each call.
     */
    void setGlue(ViewGlue glue) {
        this.glue = glue;
        if (!TextUtils.isEmpty(field.getComment()))
            glue.addHelperTexts(field.getComment());
    }

    boolean isValidatable() {
        Field.Type type = getType();
        return type != null && type.isValidatable();
    }

    List<CharSequence> getValidationErrors(
            StringComposer composer,
            FormSource source
    ) {
        // Only text content is checked, so a checkbox's Boolean content never produces errors. An
        // empty mandatory value gives one error, and an empty optional value gives none. Non-empty
        // text is checked against the validation minimum first and only then the maximum, giving
        // at most one length error. Example: minimum 3 and text "ab" give errValueTooShort(field,
        // 2, 3). The field's own length limits are not applied here.
        if (glue != null && isValidatable()) {
            List<CharSequence> errors = new ArrayList<>();

            Object content = getContent(source);
            if (content instanceof CharSequence) {
                CharSequence text = (CharSequence) content;
                Field.Validation validation = field.getValidation();

                if (TextUtils.isEmpty(text) && isMandatory())
                    errors.add(composer.errMandatoryField(field));

                else if (validation != null && !TextUtils.isEmpty(text)) {
                    if (validation.getMin() != null && text.length() < validation.getMin())
                        errors.add(composer.errValueTooShort(field, text.length(), validation.getMin()));
                    else if (validation.getMax() != null && text.length() > validation.getMax())
                        errors.add(composer.errValueTooLong(field, text.length(), validation.getMax()));
                }
            }

            return errors;
        }
        return Collections.emptyList();
    }

    /**
     * Text-like fields give a String, option-backed fields the selected option's value, checkboxes
     * a Boolean and captchas the user's guess. A missing glue, a glue of the wrong class or an
     * unmatched type gives null.
     */
    Object getContent(FormSource source) {
        Field.Type type = getType();
        if (type == null) return null;

        switch (getType()) {
            case PLAIN_TEXT:
            case STRING:
            case PLAIN_MULTILINE_TEXT:
            case EMAIL:
            case PHONE:
            case PHONES:
            case CLIENT_ID:
            case NUMBER:
            case PASSWORD:
            case PASSWORD_NUMBER:
            case HIDDEN: {
                // Text-like fields that carry predefined values are read from an option picker
                // instead of a text editor.
                if (getField().getValues().isEmpty()) {
                    EditableTextViewGlue glue = getGlue(EditableTextViewGlue.class);
                    return glue != null ? glue.getText().toString() : null;
                } else {
                    OptionPickerViewGlue glue = getGlue(OptionPickerViewGlue.class);
                    Value option = glue == null ? null : glue.getSelectedOption();
                    return option != null ? option.getValue() : null;
                }
            }

            case MASKED: {
                EditableMaskedTextViewGlue glue = getGlue(EditableMaskedTextViewGlue.class);
                return glue != null ? glue.getText().toString() : null;
            }

            case AMOUNT: {
                MoneyTextViewGlue glue = getGlue(MoneyTextViewGlue.class);
                return glue != null ? glue.getText().toString() : null;
            }

            case DATETIME:
            case DATE: {
                Long timestamp = null;
                DatePickerGlue glue = getGlue(DatePickerGlue.class);
                if (glue != null)
                    timestamp = glue.getTimestampMs();

                // Milliseconds become whole seconds by integer division, so 90500 becomes "90".
                // With no glue or no timestamp the result is an empty string, not null.
                return timestamp == null ? "" : Long.toString(timestamp / 1000);
            }

            case SELECT:
            case CURRENCY: {
                OptionPickerViewGlue glue = getGlue(OptionPickerViewGlue.class);
                Value option = glue == null ? null : glue.getSelectedOption();
                return option != null ? option.getValue() : null;
            }

            case CHECKBOX: {
                SwitchViewGlue glue = getGlue(SwitchViewGlue.class);
                return glue != null ? glue.isOn() : null;
            }

            case CAPTCHA: {
                CaptchaGlue glue = getGlue(CaptchaGlue.class);
                return glue != null ? glue.getUserGuess() : null;
            }

            case HEADER:
            case STATIC:
            case HTML: {
                StaticTextViewGlue glue = getGlue(StaticTextViewGlue.class);
                return glue != null ? glue.getText().toString() : null;
            }
        }
        return null;
    }
}
