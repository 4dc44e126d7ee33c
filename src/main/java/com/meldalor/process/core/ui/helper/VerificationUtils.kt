/*
 * Validates form input for text fields, photo attachments and agreement checkboxes, returning the
 * validation data types that the bound views consume. Each text check first reports an empty
 * mandatory value with the shared empty-field message, shown only while the field is out of focus.
 * It then applies a format pattern where one exists and otherwise passes. simplifyValidationData
 * lets callers turn errors whose display is deferred into errors that are never displayed, while
 * the result stays invalid.
 */
package com.meldalor.process.core.ui.helper

import android.util.Patterns
import com.meldalor.R
import com.meldalor.core.ui.view.custom.view.input.edittextmasks.PhoneMask
import com.meldalor.core.vo.StringVO
import com.meldalor.process.core.ui.binding.compoundbutton.common.CompoundButtonValidationData
import com.meldalor.process.core.ui.binding.photoattachment.common.PhotoAttachmentViewValidationData
import com.meldalor.process.core.ui.binding.text.common.TextViewValidationData
import java.io.File
import java.util.regex.Pattern

object VerificationUtils {

    /**
     * Android's built-in email address pattern, applied to the whole text through matches().
     */
    private val emailPattern = Patterns.EMAIL_ADDRESS
    /**
     * Because matches() applies the pattern to the whole input, "abc12345" passes, while
     * "abcdefgh" (no digit), "1234567" (too short) or a 33-character string fails.
     */
    private val passwordPattern =
        Pattern.compile("(?=.*[a-zA-Z])(?=.*\\d).{8,32}") // at least 8 chars max 32 chars
    // containing letter and digit

    fun verifyPhone(text: String, isMandatory: Boolean): TextViewValidationData =
        PhoneMask.inferFromMarket(text).takeIf { it.regex != null }?.let { phoneMask -> verifyPhone(phoneMask, text, isMandatory) }
            ?: verifyNotEmptyIfMandatory(
                text,
                isMandatory
            ) //no phone mask known for the market, only the emptiness is checked

    /**
     * Reached only with a mask whose regex is non-null, as ensured by the takeIf in the public
     * overload. The mandatory-empty case is tested first, so it takes precedence over the format
     * error.
     */
    private fun verifyPhone(
        phoneMask: PhoneMask,
        text: String,
        isMandatory: Boolean,
    ): TextViewValidationData {
        return when {
            text.isEmpty() && isMandatory -> TextViewValidationData.IsInvalid(
                StringVO.Resource(R.string.warning_field_empty_mandatory),
                errorMode = TextViewValidationData.IsInvalid.ErrorMode.ONLY_WHEN_NOT_IN_FOCUS,
            )
            // The pattern is compiled on each call. A mismatch uses the default error mode and
            // shows the mask's uiFormat as the placeholder, or an empty string when the mask has
            // none.
            !Pattern.compile(phoneMask.regex).matcher(text).matches() ->
                TextViewValidationData.IsInvalid(
                    StringVO.Resource(
                        R.string.sign_up_validation_phone_number_with_placeholder,
                        phoneMask.uiFormat.orEmpty(),
                    )
                )
            else ->
                TextViewValidationData.IsValid
        }
    }

    /**
     * Errors that wait for focus loss or a delay are downgraded to NEVER, so the field stays
     * invalid but no message appears. Immediate errors and errors that are already hidden pass
     * through unchanged, as does IsValid.
     */
    fun simplifyValidationData(validationData: TextViewValidationData): TextViewValidationData =
        when (validationData) {
            TextViewValidationData.IsValid ->
                validationData
            is TextViewValidationData.IsInvalid ->
                when (validationData.errorMode) {
                    TextViewValidationData.IsInvalid.ErrorMode.ONLY_WHEN_NOT_IN_FOCUS,
                    TextViewValidationData.IsInvalid.ErrorMode.ALWAYS_DELAYED ->
                        validationData.copy(errorMode = TextViewValidationData.IsInvalid.ErrorMode.NEVER)
                    TextViewValidationData.IsInvalid.ErrorMode.ALWAYS_IMMEDIATE,
                    TextViewValidationData.IsInvalid.ErrorMode.NEVER ->
                        validationData
                }
        }

    /**
     * Checks presence only. This is also the phone check used when no mask regex is available.
     */
    fun verifyNotEmptyIfMandatory(text: String, isMandatory: Boolean): TextViewValidationData {
        return when {
            text.isEmpty() && isMandatory -> TextViewValidationData.IsInvalid(
                StringVO.Resource(R.string.warning_field_empty_mandatory),
                errorMode = TextViewValidationData.IsInvalid.ErrorMode.ONLY_WHEN_NOT_IN_FOCUS,
            )
            else ->
                TextViewValidationData.IsValid
        }
    }
    /**
     * A missing file is invalid only for a mandatory attachment. Unlike the text checks, this
     * result carries no error mode.
     */
    fun verifyNotEmptyIfMandatory(file: File?, isMandatory: Boolean): PhotoAttachmentViewValidationData {
        return when {
            file == null && isMandatory -> PhotoAttachmentViewValidationData.IsInvalid(
                StringVO.Resource(R.string.warning_field_empty_mandatory)
            )
            else ->
                PhotoAttachmentViewValidationData.IsValid
        }
    }

    fun verifyEmail(text: String, isMandatory: Boolean): TextViewValidationData {
        return when {
            text.isEmpty() && isMandatory -> TextViewValidationData.IsInvalid(
                StringVO.Resource(R.string.warning_field_empty_mandatory),
                errorMode = TextViewValidationData.IsInvalid.ErrorMode.ONLY_WHEN_NOT_IN_FOCUS,
            )
            // Any text that gets past the emptiness branch must match the email pattern as a
            // whole.
            !emailPattern.matcher(text).matches() ->
                TextViewValidationData.IsInvalid(
                    StringVO.Resource(
                        R.string.sign_up_validation_email,
                    )
                )
            else ->
                TextViewValidationData.IsValid
        }
    }

    /**
     * The box is valid when checked or when not mandatory, so only an unchecked mandatory box
     * fails.
     */
    fun verifyAgreement(isChecked: Boolean, isMandatory: Boolean): CompoundButtonValidationData {
        return CompoundButtonValidationData(isChecked || !isMandatory)
    }

    /**
     * Only presence is checked here. The content and length of the code are not examined.
     */
    fun validateDigitalCode(text: String, isMandatory: Boolean): TextViewValidationData {
        return when {
            text.isEmpty() && isMandatory -> TextViewValidationData.IsInvalid(
                StringVO.Resource(R.string.warning_field_empty_mandatory),
                errorMode = TextViewValidationData.IsInvalid.ErrorMode.ONLY_WHEN_NOT_IN_FOCUS,
            )
            else ->
                TextViewValidationData.IsValid
        }
    }

    fun verifyPassword(text: String, isMandatory: Boolean): TextViewValidationData {
        return when {
            text.isEmpty() && isMandatory -> TextViewValidationData.IsInvalid(
                StringVO.Resource(R.string.warning_field_empty_mandatory),
                errorMode = TextViewValidationData.IsInvalid.ErrorMode.ONLY_WHEN_NOT_IN_FOCUS,
            )
            // The single insecure-password message covers a bad length, a missing letter and a
            // missing digit alike.
            !passwordPattern.matcher(text).matches() ->
                TextViewValidationData.IsInvalid(
                    StringVO.Resource(
                        R.string.sign_up_validation_insecure_password,
                    )
                )
            else ->
                TextViewValidationData.IsValid
        }
    }
}
