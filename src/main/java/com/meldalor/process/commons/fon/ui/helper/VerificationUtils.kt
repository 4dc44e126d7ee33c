/*
 * Turns raw field values and a mandatory flag into the validation results that text fields, photo
 * attachments and compound buttons consume. Most text checks run in the same order: first a
 * mandatory-emptiness test that returns the empty-field message with the ONLY_WHEN_NOT_IN_FOCUS
 * mode, then a format or length test whose error uses another mode. The object holds no mutable
 * state, and every call shares its two compiled patterns. simplifyValidationData can then be
 * applied to any text result to rewrite ALWAYS_DELAYED and ONLY_WHEN_NOT_IN_FOCUS errors to NEVER.
 */
package com.meldalor.process.commons.fon.ui.helper

import android.util.Patterns
import com.solrerix.ui.core.common.vo.IStringVO
import com.meldalor.process.commons.fon.R
import com.meldalor.process.commons.fon.ui.bindings.photoattachment.common.PhotoAttachmentViewValidationData
import com.meldalor.process.commons.ui.binding.compoundbutton.common.CompoundButtonValidationData
import com.meldalor.process.commons.ui.binding.text.common.TextViewValidationData
import java.io.File
import java.util.regex.Pattern

object VerificationUtils {

    /**
     * This is Android's built-in email pattern, and matches() below requires the whole text to fit
     * it, not just a substring.
     */
    private val emailPattern: Pattern = Patterns.EMAIL_ADDRESS
    /**
     * Two lookaheads demand at least one ASCII letter and one digit anywhere, and .{8,32} bounds
     * the total length; "abc12345" passes, "abcdefgh" fails for lacking a digit, and a
     * 33-character string fails on length.
     */
    private val passwordPattern: Pattern = Pattern.compile("(?=.*[a-zA-Z])(?=.*\\d).{8,32}")

    // The phone code is currently always accepted.
    fun verifyPhoneCode(
        text: String,
        isMandatory: Boolean
    ): TextViewValidationData {
        return TextViewValidationData.IsValid
    }

    fun verifyPhone(
        minLength: Int?,
        maxLength: Int?,
        text: String,
        isMandatory: Boolean
    ): TextViewValidationData {
        // Uses isBlank, so a mandatory field holding only spaces is reported as empty here, unlike
        // the isEmpty checks in the other text validators.
        if (text.isBlank() && isMandatory) {
            return TextViewValidationData.IsInvalid(
                errorText = IStringVO.Resource(R.string.warning_field_empty_mandatory),
                errorMode = TextViewValidationData.IsInvalid.ErrorMode.ONLY_WHEN_NOT_IN_FOCUS
            )
        } else if (minLength == null || maxLength == null) {
            return TextViewValidationData.IsValid
        }
        // Both bounds are inclusive; with minLength 10 and maxLength 12, 9 characters is too
        // short, 10 to 12 are valid, and 13 is too long.
        val isTooShort = text.length < minLength
        val isTooLong = text.length > maxLength
        if (isTooShort) {
            // A too-short number keeps the focus-dependent mode, unlike the too-long case below.
            return TextViewValidationData.IsInvalid(
                errorMode = TextViewValidationData.IsInvalid.ErrorMode.ONLY_WHEN_NOT_IN_FOCUS
            )
        } else if (isTooLong) {
            // A too-long number gets the format message with the ALWAYS_IMMEDIATE mode.
            return TextViewValidationData.IsInvalid(
                errorText = IStringVO.Resource(R.string.phone_change_new_phone_format_error),
                errorMode = TextViewValidationData.IsInvalid.ErrorMode.ALWAYS_IMMEDIATE
            )
        } else {
            return TextViewValidationData.IsValid
        }
    }

    /**
     * The outcome follows isMaskValid alone: true gives IsValid, and false gives IsInvalid built
     * with its default arguments.
     */
    fun verifyPhone(text: String, isMandatory: Boolean, isMaskValid: Boolean): TextViewValidationData {
        return if (isMaskValid) {
            TextViewValidationData.IsValid
        } else {
            TextViewValidationData.IsInvalid()
        }
    }

    fun simplifyValidationData(
        validationData: TextViewValidationData,
    ): TextViewValidationData {
        // Only IsInvalid is rewritten, via copy, so its error text is kept and just the mode may
        // change.
        return when (validationData) {
            TextViewValidationData.IsValid -> validationData
            is TextViewValidationData.IsInvalid -> validationData.copy(
                errorMode = when (validationData.errorMode) {
                    // NEVER and ALWAYS_IMMEDIATE are left unchanged.
                    TextViewValidationData.IsInvalid.ErrorMode.NEVER,
                    TextViewValidationData.IsInvalid.ErrorMode.ALWAYS_IMMEDIATE -> validationData.errorMode
                    // Delayed and focus-dependent errors become NEVER, so the result stays invalid
                    // but carries the NEVER mode; the inner when must list all four modes because
                    // it is used as an expression.
                    TextViewValidationData.IsInvalid.ErrorMode.ALWAYS_DELAYED,
                    TextViewValidationData.IsInvalid.ErrorMode.ONLY_WHEN_NOT_IN_FOCUS -> {
                        TextViewValidationData.IsInvalid.ErrorMode.NEVER
                    }
                }
            )
        }
    }

    fun verifyNotEmptyIfMandatory(
        text: String,
        isMandatory: Boolean
    ): TextViewValidationData {
        // Only emptiness is tested, so any non-empty text, even whitespace, is valid.
        return if (text.isEmpty() && isMandatory) {
            TextViewValidationData.IsInvalid(
                errorText = IStringVO.Resource(R.string.warning_field_empty_mandatory),
                errorMode = TextViewValidationData.IsInvalid.ErrorMode.ONLY_WHEN_NOT_IN_FOCUS
            )
        } else {
            TextViewValidationData.IsValid
        }
    }

    fun verifyNotEmptyIfMandatory(
        imageFile: File?,
        isMandatory: Boolean
    ): PhotoAttachmentViewValidationData {
        // A null file counts as empty, and any non-null file passes without further checks on it.
        return if (imageFile == null && isMandatory) {
            PhotoAttachmentViewValidationData.IsInvalid(
                errorText = IStringVO.Resource(R.string.warning_field_empty_mandatory)
            )
        } else {
            PhotoAttachmentViewValidationData.IsValid
        }
    }

    fun verifyEmail(
        text: String,
        isMandatory: Boolean
    ): TextViewValidationData {
        // The emptiness check comes first, so a mandatory empty field gets the empty-field message
        // with the focus-dependent mode instead of the email-format error.
        if (text.isEmpty() && isMandatory) {
            return TextViewValidationData.IsInvalid(
                errorText = IStringVO.Resource(R.string.warning_field_empty_mandatory),
                errorMode = TextViewValidationData.IsInvalid.ErrorMode.ONLY_WHEN_NOT_IN_FOCUS
            )
        }
        val matcher = emailPattern.matcher(text)
        // Format failures pass no mode, so they take IsInvalid's default mode.
        return if (matcher.matches() == false) {
            TextViewValidationData.IsInvalid(
                errorText = IStringVO.Resource(R.string.sign_up_validation_email)
            )
        } else {
            TextViewValidationData.IsValid
        }
    }

    fun verifyAgreement(
        isChecked: Boolean,
        isMandatory: Boolean
    ): CompoundButtonValidationData {
        // Valid when checked or when not mandatory, so only a mandatory, unchecked button yields
        // false.
        return CompoundButtonValidationData(isChecked || !isMandatory)
    }

    fun validateDigitalCode(
        text: String,
        isMandatory: Boolean
    ): TextViewValidationData {
        // Only emptiness is checked, so any non-empty code is accepted whatever its characters or
        // length.
        if (text.isEmpty() && isMandatory) {
            return TextViewValidationData.IsInvalid(
                errorText = IStringVO.Resource(R.string.warning_field_empty_mandatory),
                errorMode = TextViewValidationData.IsInvalid.ErrorMode.ONLY_WHEN_NOT_IN_FOCUS
            )
        } else return TextViewValidationData.IsValid
    }

    fun verifyPassword(
        text: String,
        isMandatory: Boolean
    ): TextViewValidationData {
        if (text.isEmpty() && isMandatory) {
            return TextViewValidationData.IsInvalid(
                errorText = IStringVO.Resource(R.string.warning_field_empty_mandatory),
                errorMode = TextViewValidationData.IsInvalid.ErrorMode.ONLY_WHEN_NOT_IN_FOCUS
            )
        }
        // Any text other than a mandatory empty field reaches this check, which gives the
        // insecure-password message when the pattern above is not met.
        val matcher = passwordPattern.matcher(text)
        return if (matcher.matches() == false) {
            TextViewValidationData.IsInvalid(
                errorText = IStringVO.Resource(R.string.sign_up_validation_insecure_password)
            )
        } else {
            TextViewValidationData.IsValid
        }
    }

    fun verifyName(
        text: String,
        isMandatory: Boolean
    ): TextViewValidationData {
        // Mandatory empty input gets the name error with the focus-dependent mode, while the blank
        // check below uses the default mode.
        if (text.isEmpty() && isMandatory) {
            return TextViewValidationData.IsInvalid(
                errorText = IStringVO.Resource(R.string.chat_noemail_error_invalid_name),
                errorMode = TextViewValidationData.IsInvalid.ErrorMode.ONLY_WHEN_NOT_IN_FOCUS
            )
        }

        // isBlank also catches whitespace-only names such as "  ", which the isEmpty test above
        // lets through.
        return if (text.isBlank()) {
            TextViewValidationData.IsInvalid(
                errorText = IStringVO.Resource(R.string.chat_noemail_error_invalid_name)
            )
        } else {
            TextViewValidationData.IsValid
        }
    }
}
