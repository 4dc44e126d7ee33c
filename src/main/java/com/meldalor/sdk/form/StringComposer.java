/*
 * Builds the validation messages for a missing mandatory value and for a value that is too short
 * or too long.
 */
package com.meldalor.sdk.form;

import com.meldalor.sdk.form.model.Field;

public interface StringComposer {
    CharSequence errMandatoryField(Field field);

    CharSequence errValueTooShort(Field field, int currentLen, int requiredMinLen);

    CharSequence errValueTooLong(Field field, int currentLen, int requiredMaxLen);
}
