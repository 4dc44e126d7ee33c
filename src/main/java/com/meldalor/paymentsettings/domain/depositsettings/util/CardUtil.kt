/*
 * Picks a payment system icon for a masked card number by matching it against three patterns,
 * returning null when none match.
 */
package com.meldalor.paymentsettings.domain.depositsettings.util

import com.meldalor.R
import com.meldalor.core.ui.vo.ImageVO
import java.util.regex.Pattern

object CardUtil {

    /**
     * Each pattern fixes the leading digits, then allows digits, X or the escaped character, with
     * at least seven characters in total.
     */
    private val masterCardPattern = Pattern.compile("^5[1-5][0-9X\u0425]{5,}$")
    private val visaPattern = Pattern.compile("^4[0-9X\u0425]{6,}$")
    private val mirPattern = Pattern.compile("^2[0-9X\u0425]{6,}$")


    fun getServiceIcon(mask: String): ImageVO? {
        return when {
            masterCardPattern.matcher(mask).matches() -> ImageVO.Resource(R.drawable.ic_master_card)
            visaPattern.matcher(mask).matches() -> ImageVO.Resource(R.drawable.ic_visa)
            mirPattern.matcher(mask).matches() -> ImageVO.Resource(R.drawable.ic_mir)
            else -> null
        }
    }

}
