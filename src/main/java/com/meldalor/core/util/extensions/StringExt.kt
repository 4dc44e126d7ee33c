/*
 * Wraps strings as plain StringVO values and strips accents via NFD decomposition, e.g. "é"
 * becomes "e".
 */
package com.meldalor.core.util.extensions

import com.meldalor.core.vo.StringVO
import java.text.Normalizer

fun String.asVO() : StringVO = StringVO.Plain(this)

fun String.undiacritic() : String {
    val temp = Normalizer.normalize(this, Normalizer.Form.NFD)
    return temp.replace("\\p{InCombiningDiacriticalMarks}+".toRegex(), "")
}
