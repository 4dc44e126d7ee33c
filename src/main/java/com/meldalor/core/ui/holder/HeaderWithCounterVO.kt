package com.meldalor.core.ui.holder

import com.solrerix.ui.core.common.vo.IStringVO
import com.meldalor.core.api.ui.vo.IViewObject

class HeaderWithCounterVO(val title: IStringVO,
                          val count: String? = null,
                          val textSizeSp: Int = 12) : IViewObject, com.meldalor.android.ui.vo.IViewObject {

  /**
   * textSizeSp is included, so two VOs that differ only in size compare unequal and a size change
   * alone triggers a rebind.
   */
  override fun equals(other: Any?): Boolean {
    if (this === other) return true

    if (javaClass != other?.javaClass) return false

    other as HeaderWithCounterVO
    if (title != other.title) return false
    if (count != other.count) return false
    if (textSizeSp != other.textSizeSp) return false
    return true
  }

  /**
   * Hashing only title keeps equal objects' hashes equal, since equality also requires the same
   * title.
   */
  override fun hashCode(): Int {
    return title.hashCode()
  }
}
