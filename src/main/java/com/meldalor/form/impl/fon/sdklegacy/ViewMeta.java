/*
 * Wraps a form Field and derives view behaviour from it: getType maps the field's type and name to
 * a view type, and the other getters derive the default text, hint, enablement, mandatory flag and
 * length bounds from the field and its Validation. One ViewGlue, attached through setGlue,
 * connects to the real view. getContent reads the current value through the glue kind that matches
 * the type, and getValidationErrors turns that value into messages through a StringComposer. Until
 * a glue is set, validation returns an empty list and getContent finds no glue, so it leaves the
 * value null, or "" for dates.
 */
package com.meldalor.form.impl.fon.sdklegacy;

import android.text.TextUtils;

import com.meldalor.form.impl.fon.sdklegacy.model.Field;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

/**
 * View meta information associates a form field with meta information about view representing that
 * field
 */
public class ViewMeta {
    /**
     * All getters read this field on each call, so changes to the Field show up in later results.
     */
    private final Field field;
    /**
     * Stays null until setGlue is called.
     */
    private FormManager.ViewGlue glue;

    ViewMeta(final Field field) {
        this.field = field;
    }

    public Field getField() {
        return field;
    }

    public String getTag() {
        return field.getName();
    }

    public Field.Type getType() {
        // The order matters: currency is checked before amount, and amount before checkbox. A
        // field whose type is "hidden" skips all three and falls through to fromValue. Example:
        // type "text" with name "Amount" gives AMOUNT.
        if (("currency".equalsIgnoreCase(field.getType()) || "currency".equalsIgnoreCase(field.getName())) &&
                (!"hidden".equalsIgnoreCase(field.getType()))) {
            return Field.Type.CURRENCY;
        }
        if (("amount".equalsIgnoreCase(field.getType()) || "amount".equalsIgnoreCase(field.getName())) &&
                (!"hidden".equalsIgnoreCase(field.getType()))) {
            return Field.Type.AMOUNT;
        }
        if (("checkbox".equalsIgnoreCase(field.getType()) || "amount".equalsIgnoreCase(field.getName())) &&
                (!"hidden".equalsIgnoreCase(field.getType()))) {
            return Field.Type.CHECKBOX;
        }
        // Any other type string goes to Field.Type.fromValue; isValidatable and getContent both
        // guard against a null result.
        return Field.Type.fromValue(field.getType());
    }

    public CharSequence getDefaultText(final boolean ignoreDefaultValueTmp) {
        // Priority order: ACTION uses the caption; CHECKBOX uses the caption if it is non-empty,
        // else the text; other types use the field value, then the selected option's text, then
        // the first option's text. Example: an empty value with options [A, B selected] gives B's
        // text.
        if (getType() == Field.Type.ACTION) {
            return field.getCaption();
        } else if (getType() == Field.Type.CHECKBOX) {
            return ((field.getCaption() != null) && !field.getCaption().isEmpty()) ? field.getCaption() : field.getText();
        } else if (!TextUtils.isEmpty(field.getValue())) {
            return field.getValue();
        } else if (field.getValues() != null) {
            for (Field.Value val : field.getValues()) {
                if (val.isSelected()) {
                    return val.getText();
                }
            }
            if (!field.getValues().isEmpty()) {
                return field.getValues().get(0).getText();
            }
        }

        // Also reached when the option list exists but is empty; the field text is the fallback
        // unless ignoreDefaultValueTmp is true.
        if (!ignoreDefaultValueTmp && !TextUtils.isEmpty(field.getText())) {
            return field.getText();
        } else if (getType() == Field.Type.CLIENT_ID) {
            // CLIENT_ID gets an empty string instead of null.
            return "";
        }
        return null;
    }

    public String getHint() {
        // The caption wins when it is non-empty; otherwise the text is returned, which may be
        // null.
        if (!TextUtils.isEmpty(field.getCaption())) {
            return field.getCaption();
        }

        return field.getText();
    }

    public boolean isEnabled() {
        // A field that is either disabled or read-only is not enabled.
        return !field.isDisabled() && !field.isReadOnly();
    }

    public boolean isVisible() {
        return getType() != Field.Type.HIDDEN;
    }

    public boolean isMandatory() {
        Field.Validation validation = field.getValidation();
        // With no Validation, a null isOptional counts as mandatory. With a Validation, its own
        // optional flag decides and the field's flag is ignored.
        return validation == null ? field.isOptional() == null || field.isOptional() == Boolean.FALSE : !validation.isOptional();
    }

    public Integer getMinLength() {
        Field.Validation validation = field.getValidation();
        // If both bounds are present, the smaller one is used, so swapped bounds still give a sane
        // minimum. Example: min 10, max 5 gives 5. Without a validation min, the field's minLen is
        // used even if a validation max exists.
        return validation != null && validation.getMin() != null
               ? validation.getMax() != null
                 ? Integer.valueOf(Math.min(validation.getMin(), validation.getMax()))
                 : validation.getMin()
               : field.getMinLen();
    }

    public Integer getMaxLength() {
        Field.Validation validation = field.getValidation();
        // Mirrors getMinLength: the larger bound wins, so min 10, max 5 gives 10. Without a
        // validation max, the field's maxLen is used.
        return validation != null && validation.getMax() != null
               ? validation.getMin() != null
                 ? Integer.valueOf(Math.max(validation.getMin(), validation.getMax()))
                 : validation.getMax()
               : field.getMaxLen();
    }

    public String getRegex() {
        return field.getRegex();
    }

    public String getMask() {
        return field.getMask();
    }

    FormManager.ViewGlue getGlue() {
        return glue;
    }

    <T extends FormManager.ViewGlue> T getGlue(final Class<T> type) {
        // Returns null when no glue is set or the glue is a different kind, which is why each
        // branch of getContent checks for null.
        if (type.isInstance(glue)) {
            return (T) glue;
        }
        return null;
    }

    void setGlue(final FormManager.ViewGlue glue) {
        this.glue = glue;
        // The comment is added as helper text once, at attach time; glue must be non-null here.
        // Attaching another glue adds the text to that glue as well.
        if (!TextUtils.isEmpty(field.getComment())) {
            glue.addHelperTexts(field.getComment());
        }
    }

    boolean isValidatable() {
        final Field.Type type = getType();
        // A type that cannot be resolved is never validated.
        return type != null && type.isValidatable();
    }

    /**
     * Validates field if needed.
     *
     * @param composer string composer
     * @return list of error messages
     */
    List<CharSequence> getValidationErrors(final StringComposer composer, final FormSource source) {
        if (glue != null && isValidatable()) {
            final List<CharSequence> ret = new ArrayList<>();
            final Object content = getContent(source);
            // Only CharSequence content is checked, so a checkbox's Boolean value never produces
            // errors.
            if (content instanceof CharSequence) {
                final CharSequence csq = (CharSequence) content;
                final Field.Validation validation = field.getValidation();
                // An empty mandatory value reports only the mandatory error. An empty optional
                // value skips the length checks.
                if (TextUtils.isEmpty(csq) && isMandatory()) {
                    ret.add(composer.errMandatoryField(field));
                } else if (validation != null && !TextUtils.isEmpty(csq)) {
                    // These checks use the Validation bounds directly, not
                    // getMinLength/getMaxLength. At most one length error is reported, and "too
                    // short" is checked first. Example: min 3, max 8 and "ab" gives
                    // errValueTooShort(field, 2, 3).
                    if (validation.getMin() != null && csq.length() < validation.getMin()) {
                        ret.add(composer.errValueTooShort(field, csq.length(), validation.getMin()));
                    } else if (validation.getMax() != null && csq.length() > validation.getMax()) {
                        ret.add(composer.errValueTooLong(field, csq.length(), validation.getMax()));
                    }
                }
            }
            return ret;
        }
        return Collections.emptyList();
    }

    /**
     * Gets current content of the view.
     *
     * @return current state of view
     */
    Object getContent(final FormSource source) {
        Object value = null;
        if (getType() == null) {
            return null;
        }

        switch (getType()) {
            case HEADER:
            case STATIC:
            case HTML:
                final FormManager.StaticTextViewGlue staticTextGlue = getGlue(FormManager.StaticTextViewGlue.class);
                if (staticTextGlue != null) {
                    // Converted to String so callers get plain text rather than a live view
                    // buffer.
                    value = staticTextGlue.getText().toString();
                }
                break;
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
            case HIDDEN:
                // Text-like types that carry predefined values read the option picker instead of
                // the text input.
                if (getField().getValues().isEmpty()) {
                    final FormManager.EditableTextInputViewGlue editableInputGlue = getGlue(FormManager.EditableTextInputViewGlue.class);
                    if (editableInputGlue != null) {
                        value = editableInputGlue.getText().toString();
                    }
                } else {
                    final FormManager.OptionPickerViewGlue optionPicker = getGlue(FormManager.OptionPickerViewGlue.class);
                    // The assignment inside the condition first stores the selected option, then
                    // replaces it with the option's value, not its text. With no picker or no
                    // selection, the value stays null.
                    if (null != (value = optionPicker == null ? null : optionPicker.getSelectedOption())) {
                        value = ((Field.Value)value).getValue();
                    }
                }
                break;
            case AMOUNT:
                final FormManager.MoneyTextViewGlue moneyEditableInputGlue = getGlue(FormManager.MoneyTextViewGlue.class);
                if (moneyEditableInputGlue != null) {
                    value = moneyEditableInputGlue.getText().toString();
                }
                break;
            case MASKED:
                final FormManager.EditableMaskedTextInputViewGlue maskedEditableInputGlue = getGlue(FormManager.EditableMaskedTextInputViewGlue.class);
                if (maskedEditableInputGlue != null) {
                    value = maskedEditableInputGlue.getText().toString();
                }
                break;
            case SELECT:
            case CURRENCY:
                final FormManager.OptionPickerViewGlue optionPicker = getGlue(FormManager.OptionPickerViewGlue.class);
                if (null != (value = optionPicker == null ? null : optionPicker.getSelectedOption())) {
                    value = ((Field.Value)value).getValue();
                }
                break;
            case DATE:
            case DATETIME:
                final FormManager.DatePickerGlue timePickerGlue = getGlue(FormManager.DatePickerGlue.class);
                if (timePickerGlue != null) {
                    value = timePickerGlue.getTimestampMs();
                }
                if (value == null) {
                    value = "";
                } else {
                    // Milliseconds become whole seconds by integer division, as a decimal string.
                    // Example: 90500 gives "90". A missing glue or timestamp gives "".
                    value = Long.toString(((Long)value).longValue() / 1000);
                }
                break;
            case CHECKBOX:
                final FormManager.SwitchViewGlue checkboxGlue = getGlue(FormManager.SwitchViewGlue.class);
                if (checkboxGlue != null) {
                    // Content here is a Boolean, not text.
                    value = checkboxGlue.isOn();
                }
                break;
            case SEARCH:
                final FormManager.SearchViewGlue searchGlue = getGlue(FormManager.SearchViewGlue.class);
                if (searchGlue != null) {
                    // Returns whatever the search glue reports, unconverted.
                    value = searchGlue.getFieldValue();
                }
                break;
        }
        // Types with no case in the switch, such as ACTION, yield null.
        return value;
    }
}
