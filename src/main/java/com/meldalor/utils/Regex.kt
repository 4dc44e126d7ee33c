/*
 * Regex helpers that check text against validation rules and collect the failed checks as
 * ViewErrorVO errors.
 */
package com.meldalor.utils

import com.meldalor.data.vo.ViewErrorVO
import java.util.regex.Pattern

/**
 * Whole-string match, while matchString only needs one hit anywhere: "\\d" against "ab1" is false
 * here but true there.
 */
fun fullMatchString(regex: String, value: String): Boolean {
    return Pattern.compile(regex).matcher(value).matches()
}

fun matchString(regex: String, value: String): Boolean {
    return Pattern.compile(regex).matcher(value).find()
}

fun findErrors(text: String, rules: ViewErrorVO.Rules): List<ViewErrorVO> {
    val errors = arrayListOf<ViewErrorVO>()

    //make checks
    if(text.isNotEmpty()) {
        // Empty text produces no errors under either rule type.
        when(rules) {
            is ViewErrorVO.Rules.CustomRules -> {
                if(!fullMatchString(rules.regex, text)) errors.add(ViewErrorVO.fromReason(rules.reason))
            }
            is ViewErrorVO.Rules.GeneralRules -> {
                // Each forbidden character class adds at most one error, so "Ab1" with nothing
                // allowed yields ENGLISH_LETTERS, then HAS_NUMBERS.
                if(!rules.allowEnLetters && matchString("[a-zA-Z]+", text)) errors.add(ViewErrorVO.fromReason(ViewErrorVO.ErrorReason.ENGLISH_LETTERS))
                if(!rules.allowNumbers && matchString("\\d", text)) errors.add(ViewErrorVO.fromReason(ViewErrorVO.ErrorReason.HAS_NUMBERS))
                if(!rules.allowRuLetters && matchString("[а-яА-Я]+", text)) errors.add(ViewErrorVO.fromReason(ViewErrorVO.ErrorReason.RUSSIAN_LETTERS))
            }
        }
    }

    //return result
    return errors
}
