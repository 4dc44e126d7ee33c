/*
 * Validates identification form input by turning a field value and a mandatory flag into a valid
 * or invalid result, with a string-resource error for the UI binding. Each text check first
 * reports an empty mandatory field, using the ONLY_WHEN_NOT_IN_FOCUS mode. Otherwise it matches
 * the whole value against a precompiled pattern. The birthday check only tests for a missing date.
 */
package com.meldalor.process.ident.ui.helper

import com.meldalor.R
import com.meldalor.core.vo.StringVO
import com.meldalor.process.core.ui.binding.datetime.common.DateTimeTextViewValidationData
import com.meldalor.process.core.ui.binding.text.common.TextViewValidationData
import com.meldalor.process.core.ui.binding.text.common.TextViewValidationData.IsInvalid
import com.meldalor.process.core.ui.binding.text.common.TextViewValidationData.IsValid

import java.util.regex.Pattern

object RedVerificationUtils {

    /**
     * matches() tests the whole string, so this accepts exactly ten ASCII digits: "1234567890"
     * passes and "12345678901" fails; the leading anchor adds nothing.
     */
    private val russianPassportPattern = Pattern.compile("^[0-9]{10}")
    private val russianInnPattern = Pattern.compile("^[0-9]{12}$")
    /**
     * Allows hex characters only, in either case; the star lets an empty string match, so an empty
     * optional card number is valid.
     */
    private val bkCardPattern = Pattern.compile("[0-9a-fA-F]*")
    /**
     * Allows Latin and Cyrillic letters, digits, hyphen and space at any length, zero included, so
     * an empty optional value passes.
     */
    private val foreignPassportPattern = Pattern.compile("[0-9a-zA-Zа-яА-Я\\- ]*")

    fun verifyRussianPassportNum(passportNum: String, isMandatory: Boolean): TextViewValidationData {
        return if (passportNum.isEmpty() && isMandatory) {
            IsInvalid(
                    errorText = StringVO.Resource(R.string.warning_field_empty_mandatory),
                    errorMode = IsInvalid.ErrorMode.ONLY_WHEN_NOT_IN_FOCUS
            )
        } else if (!russianPassportPattern.matcher(passportNum).matches()) {
            IsInvalid(StringVO.Resource(R.string.sign_up_validation_passport))
        } else {
            IsValid
        }
    }

    fun verifyForeignPassportNum(passportNum: String, isMandatory: Boolean): TextViewValidationData {
        return if (passportNum.isEmpty() && isMandatory) {
            IsInvalid(
                    errorText = StringVO.Resource(R.string.warning_field_empty_mandatory),
                    errorMode = IsInvalid.ErrorMode.ONLY_WHEN_NOT_IN_FOCUS
            )
        } else if (!foreignPassportPattern.matcher(passportNum).matches()) {
            // This format error sets ALWAYS_IMMEDIATE explicitly, while the passport, INN and card
            // format errors leave the mode to the IsInvalid default.
            IsInvalid(
                    errorText = StringVO.Resource(R.string.validation_ensure_letters_digits_symbols),
                    errorMode = IsInvalid.ErrorMode.ALWAYS_IMMEDIATE
            )
        } else {
            IsValid
        }
    }

    /**
     * Requires exactly twelve digits: "123456789012" is valid, and an eleven-digit value is not.
     */
    fun verifyInn(inn: String, isMandatory: Boolean): TextViewValidationData {
        return if (inn.isEmpty() && isMandatory) {
            IsInvalid(
                    errorText = StringVO.Resource(R.string.warning_field_empty_mandatory),
                    errorMode = IsInvalid.ErrorMode.ONLY_WHEN_NOT_IN_FOCUS
            )
        } else if (!russianInnPattern.matcher(inn).matches()) {
            IsInvalid(StringVO.Resource(R.string.sign_up_validation_inn))
        } else {
            IsValid
        }
    }

    fun verifyBkCardNumber(numberString: String, isMandatory: Boolean): TextViewValidationData {
        return if (numberString.isEmpty() && isMandatory) {
            IsInvalid(
                    errorText = StringVO.Resource(R.string.warning_field_empty_mandatory),
                    errorMode = IsInvalid.ErrorMode.ONLY_WHEN_NOT_IN_FOCUS
            )
        } else if (!bkCardPattern.matcher(numberString).matches()) {
            IsInvalid(StringVO.Resource(R.string.sign_up_validation_card))
        } else {
            IsValid
        }
    }

    /**
     * Any non-null timestamp is valid with no range check, and null is valid when the field is
     * optional; only a missing mandatory date is flagged, using the ALWAYS_AFTER_INITIAL_PICK
     * mode.
     */
    fun verifyUserBirthday(value: Long?, isMandatory: Boolean): DateTimeTextViewValidationData {
        return if (value == null && isMandatory) {
            DateTimeTextViewValidationData.IsInvalid(
                    errorText = StringVO.Resource(R.string.warning_field_empty_mandatory),
                    errorMode = DateTimeTextViewValidationData.IsInvalid.ErrorMode.ALWAYS_AFTER_INITIAL_PICK
            )
        } else {
            DateTimeTextViewValidationData.IsValid
        }
    }
}
