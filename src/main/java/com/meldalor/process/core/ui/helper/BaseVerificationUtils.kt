/*
 * Holds the shared input checks for forms. Each text check returns IsValid or IsInvalid. The
 * emptiness rule comes first, so empty optional text always passes, and a format rule runs only on
 * non-empty text. simplifyValidationData can then turn delayed or focus-dependent errors into
 * NEVER. Subclasses must provide verifyPhone.
 */
package com.meldalor.process.core.ui.helper

import android.util.Patterns
import com.meldalor.R
import com.meldalor.core.vo.StringVO
import com.meldalor.process.core.ui.binding.compoundbutton.common.CompoundButtonValidationData
import com.meldalor.process.core.ui.binding.text.common.TextViewValidationData
import java.util.regex.Pattern

/**
 * Базовый класс, собирающий в себе утилиты по валидации данных
 */
abstract class BaseVerificationUtils {
    
    private val emailPattern = Patterns.EMAIL_ADDRESS
    /**
     * matches() tests the whole string: it needs at least one Latin letter and one digit, and 8 to
     * 32 characters that are not line breaks. For example, "abcdefg1" passes, "abcdefgh" fails
     * because it has no digit, and "abc1" fails because it is too short.
     */
    private val passwordPattern = Pattern.compile("(?=.*[a-zA-Z])(?=.*\\d).{8,32}")

    /**
     * Упрощает интерпретацию в зависимости от ошибки и состояния фокусировки
     */
    fun simplifyValidationData(validationData: TextViewValidationData): TextViewValidationData {
        // IsValid is returned unchanged.
        return when (validationData) {
            TextViewValidationData.IsValid -> validationData
            is TextViewValidationData.IsInvalid ->
                when(validationData.errorMode) {
                    // These modes are returned as they are.
                    TextViewValidationData.IsInvalid.ErrorMode.NEVER,
                    TextViewValidationData.IsInvalid.ErrorMode.ALWAYS_IMMEDIATE -> validationData
                    // copy keeps errorText and changes only the mode, so the error stays recorded
                    // but is not shown.
                    TextViewValidationData.IsInvalid.ErrorMode.ALWAYS_DELAYED,
                    TextViewValidationData.IsInvalid.ErrorMode.ONLY_WHEN_NOT_IN_FOCUS -> validationData.copy(errorMode = TextViewValidationData.IsInvalid.ErrorMode.NEVER)
                }
        }
    }

    /**
     * Проверяет введённые данные на обязательность
     */
    fun verifyNotEmptyIfMandatory(text: String, isMandatory: Boolean): TextViewValidationData =
        when {
            // Only empty text fails, and only when mandatory; " " counts as non-empty and passes.
            text.isEmpty() && isMandatory -> {
                TextViewValidationData.IsInvalid(
                    errorText = StringVO.Resource(R.string.warning_field_empty_mandatory),
                    errorMode = TextViewValidationData.IsInvalid.ErrorMode.ONLY_WHEN_NOT_IN_FOCUS
                )
            }
            else -> TextViewValidationData.IsValid
        }

    /**
     * Проверяет, что строка соответствует формату e-mail адреса
     */
    fun verifyEmail(text: String, isMandatory: Boolean): TextViewValidationData =
        when {
            // Mandatory empty text gets the focus-dependent error before any format check runs.
            text.isEmpty() && isMandatory -> {
                TextViewValidationData.IsInvalid(
                    errorText = StringVO.Resource(R.string.warning_field_empty_mandatory),
                    errorMode = TextViewValidationData.IsInvalid.ErrorMode.ONLY_WHEN_NOT_IN_FOCUS
                )
            }
            // Non-empty text must fully match the platform email pattern; this IsInvalid leaves
            // errorMode at its default.
            text.isNotEmpty() && !emailPattern.matcher(text).matches() -> {
                TextViewValidationData.IsInvalid(
                    errorText = StringVO.Resource(R.string.sign_up_validation_email)
                )
            }
            else -> TextViewValidationData.IsValid
        }

    /**
     * Проверяет, нажата ли CompoundButton
     */
    fun verifyAgreement(isChecked: Boolean, isMandatory: Boolean): CompoundButtonValidationData =
        CompoundButtonValidationData(!isMandatory || isChecked)

    /**
     * Subclasses define the phone rule and its empty and mandatory handling.
     */
    abstract fun verifyPhone(text: String, isMandatory: Boolean): TextViewValidationData

    /**
     * Checks emptiness only and gives the same result as verifyNotEmptyIfMandatory; the content of
     * the code is not checked.
     */
    fun validateDigitalCode(text: String, isMandatory: Boolean): TextViewValidationData =
        when {
            text.isEmpty() && isMandatory -> {
                TextViewValidationData.IsInvalid(
                    errorText = StringVO.Resource(R.string.warning_field_empty_mandatory),
                    errorMode = TextViewValidationData.IsInvalid.ErrorMode.ONLY_WHEN_NOT_IN_FOCUS
                )
            }
            else -> TextViewValidationData.IsValid
        }

    fun verifyPassword(text: String, isMandatory: Boolean): TextViewValidationData =
        when {
            text.isEmpty() && isMandatory -> {
                TextViewValidationData.IsInvalid(
                    errorText = StringVO.Resource(R.string.warning_field_empty_mandatory),
                    errorMode = TextViewValidationData.IsInvalid.ErrorMode.ONLY_WHEN_NOT_IN_FOCUS
                )
            }
            // This check runs only on non-empty text, so an empty optional password stays valid.
            text.isNotEmpty() && !passwordPattern.matcher(text).matches() -> {
                TextViewValidationData.IsInvalid(
                    errorText = StringVO.Resource(R.string.sign_up_validation_insecure_password)
                )
            }
            else -> TextViewValidationData.IsValid
        }
}
