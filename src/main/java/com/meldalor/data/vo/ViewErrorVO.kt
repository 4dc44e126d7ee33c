/*
 * Holds the result of input validation and the rules that lead to it. A ViewErrorVO wraps one
 * ErrorReason. The nested sealed Rules type has two variants: GeneralRules, with four allow-flags
 * for character classes, and CustomRules, which pairs a regex string with the ErrorReason to
 * report when input does not fit it. Companion factories supply ready-made presets for common
 * fields.
 */
package com.meldalor.data.vo

import java.io.Serializable

/**
 * The constructor is private, so outside code builds instances through fromReason. Serializable
 * lets the value pass through java.io serialization.
 */
data class ViewErrorVO private constructor(
        val code: ErrorReason
) : Serializable {
    companion object {
        fun fromReason(reason: ErrorReason) = ViewErrorVO(reason)
    }

    enum class ErrorReason {
        ENGLISH_LETTERS,
        RUSSIAN_LETTERS,
        HAS_NUMBERS,
        HAS_SPECIAL_SYMBOLS,
        INVALID_INN,
        INVALID_PASSPORT,
        INVALID_PASSPORT_ISSUER,
        INVALID_PHONE,
        INVALID_EMAIL,
        PASSWORDS_DONT_MATCH,
        INVALID_FON_CARD,
        INVALID_PASSWORD,
        INVALID_ZIP,
        AGE_RESTRICTION
    }

    sealed class Rules {
        /**
         * Every flag defaults to true, so a preset names only the classes it forbids. For example,
         * russianName() turns off English letters, numbers and special symbols, which leaves only
         * Russian letters allowed. Unlike CustomRules, it carries no ErrorReason.
         */
        data class GeneralRules(
                val allowEnLetters: Boolean = true,
                val allowRuLetters: Boolean = true,
                val allowSpecialSymbols: Boolean = true,
                val allowNumbers: Boolean = true
                ) : Rules(){
            companion object {
                fun russianName() =
                        GeneralRules(
                                allowSpecialSymbols = false,
                                allowNumbers = false,
                                allowEnLetters = false
                        )

                fun russianText() =
                        GeneralRules(
                                allowEnLetters = false
                        )

                /**
                 * Allows English letters and numbers but not Russian letters or special symbols.
                 * The explicit allowEnLetters = true only repeats the default.
                 */
                fun password() =
                        GeneralRules(
                                allowRuLetters = false,
                                allowSpecialSymbols = false,
                                allowEnLetters = true)

                fun email() =
                        GeneralRules(
                                allowRuLetters = false,
                                allowEnLetters = true)
                /**
                 * Only numbers and special symbols stay allowed.
                 */
                fun date() =
                        GeneralRules(
                                allowRuLetters = false,
                                allowEnLetters = false)

                fun number() =
                        GeneralRules(
                                allowSpecialSymbols = false,
                                allowEnLetters = false,
                                allowRuLetters = false)

                fun text() = GeneralRules()
            }
        }
        data class CustomRules(
                val regex: String,
                val reason: ErrorReason
                ) : Rules() {
            companion object {
                fun inn() =
                        CustomRules("\\d{12}",
                                ErrorReason.INVALID_INN)

                /**
                 * Four digits, exactly one whitespace character, then six digits, e.g. 1234
                 * 567890.
                 */
                fun passport() =
                        CustomRules("[0-9]{4}\\s{1}[0-9]{6}",
                                ErrorReason.INVALID_PASSPORT)

                fun passportIssuer() =
                        CustomRules("\\d{3}[-]\\d{3}",
                                ErrorReason.INVALID_PASSPORT_ISSUER)

                /**
                 * An optional plus, a digit group, a space, then three, three, two and two digits,
                 * e.g. +1 234 567-89-01.
                 */
                fun phone() =
                        CustomRules("[+]?\\d+\\s[0-9]{3}\\s[0-9]{3}\\-[0-9]{2}\\-[0-9]{2}",
                                ErrorReason.INVALID_PHONE)

                /**
                 * The classes hold only lowercase Latin and Cyrillic letters, digits and a few
                 * marks, so uppercase input fits only if matching ignores case. The final label
                 * takes 1 to 10 letters.
                 */
                fun email() =
                        CustomRules(
                                "[a-zа-яё0-9_.-]+@[a-zа-яё0-9-]+(\\.[a-zа-яё0-9-]+)*\\.[a-zа-яё]{1,10}",
                                ErrorReason.INVALID_EMAIL
                        )

                /**
                 * The star lets an empty value fit, as well as any run of Latin letters and
                 * digits.
                 */
                fun fonCard() =
                        CustomRules("[0-9a-zA-Z]*",
                                ErrorReason.INVALID_FON_CARD)

                /**
                 * Lookaheads require at least one lowercase Latin letter and one digit somewhere,
                 * then 8 to 32 characters of any kind. So abcdefg1 fits and ABCDEFG1 does not.
                 */
                fun password() = CustomRules(
                        "(?=.*[a-z])(?=.*\\d).{8,32}",
                        ErrorReason.INVALID_PASSWORD
                )

                fun zip() = CustomRules("\\d{6}", ErrorReason.INVALID_ZIP)

                /**
                 * Two digits, whitespace, then seven digits. It reports INVALID_PASSPORT, the same
                 * reason passport() uses.
                 */
                fun foreginPassport() = CustomRules("\\d{2}\\s\\d{7}", ErrorReason.INVALID_PASSPORT)
            }
        }
    }
}
