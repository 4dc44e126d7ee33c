package com.meldalor.form.impl.fon.sdklegacy;

import com.meldalor.form.impl.fon.sdklegacy.model.Field;

/**
 * Builds the user-facing validation error texts, so the wording stays out of the validation logic.
 */
public interface StringComposer {

    /**
     * Error string for a mandatory but empty field.
     *
     * @param field mandatory field
     * @return error string
     */
    CharSequence errMandatoryField(Field field);

    /**
     * Error string for a value that is too short.
     *
     * @param field field to construct error message for
     * @param actualSize actual size of current value
     * @param minimumSize minimum allowed size
     * @return error message
     */
    CharSequence errValueTooShort(Field field, int actualSize, int minimumSize);

    /**
     * Error string for a value that is too long.
     *
     * @param field field to construct error message for
     * @param actualSize actual size of current value
     * @param maximumSize maximum allowed size
     * @return error message
     */
    CharSequence errValueTooLong(Field field, int actualSize, int maximumSize);
}
