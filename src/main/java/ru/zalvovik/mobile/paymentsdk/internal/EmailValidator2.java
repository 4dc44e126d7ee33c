/*
 * Holds a precompiled e-mail regex: a local part of 1 to 256 allowed characters, then @, a label
 * of 1 to 65 characters, and one or more dot-led labels of 1 to 26 characters.
 */
package ru.zalvovik.mobile.paymentsdk.internal;

import java.util.regex.Pattern;

/**
 * Pattern for validating e-mail addresses.
 */
public final class EmailValidator2 {

    public static final Pattern EMAIL_PATTERN = Pattern.compile("[a-zA-Z\u0430-\u044f\u0410-\u042f\u0451\u04010-9\\+\\.\\_\\%\\-\\+]{1,256}\\@[a-zA-Z\u0430-\u044f\u0410-\u042f\u0451\u04010-9][a-zA-Z\u0430-\u044f\u0410-\u042f\u0451\u04010-9\\-]{0,64}(\\.[a-zA-Z\u0430-\u044f\u0410-\u042f\u0451\u04010-9][a-zA-Z\u0430-\u044f\u0410-\u042f\u0451\u04010-9\\-]{0,25})+");
}
