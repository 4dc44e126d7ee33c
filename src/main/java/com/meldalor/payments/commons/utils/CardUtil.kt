/*
 * Picks a card brand icon for a masked card number by matching the whole mask against three
 * patterns.
 */
package com.meldalor.payments.commons.utils

import com.solrerix.ui.core.common.vo.IImageVO
import com.meldalor.payments.commons.R

import java.util.regex.Pattern

object CardUtil {

  private val masterCardPattern: Pattern = "^5[1-5][0-9X\u0425]{5,}$".toPattern()
  private val visaPattern: Pattern = "^4[0-9X\u0425]{6,}$".toPattern()
  private val mirPattern: Pattern = "^2[0-9X\u0425]{6,}$".toPattern()

  /**
   * The first digit tells the patterns apart, so their order does not change the result; for
   * example "5512XXXXXX1234" gives the MasterCard icon, while "5012XXXXXX1234" or an empty mask
   * gives null.
   */
  fun getServiceIcon(mask: String): IImageVO? {
    return when {
      masterCardPattern.matcher(mask).matches() -> IImageVO.Resource(R.drawable.ic_master_card)
      visaPattern.matcher(mask).matches() -> IImageVO.Resource(R.drawable.ic_visa)
      mirPattern.matcher(mask).matches() -> IImageVO.Resource(R.drawable.ic_mir)
      else -> null
    }
  }
}
