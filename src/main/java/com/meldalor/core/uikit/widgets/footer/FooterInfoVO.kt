/*
 * Holds the age notice, age info, licence text and base URLs for one footer info block. The id
 * defaults to a fixed string.
 */
package com.meldalor.core.uikit.widgets.footer

import com.solrerix.ui.core.common.vo.IStringVO
import com.meldalor.core.api.ui.vo.IViewObject

data class FooterInfoVO(
  val id: String = "FooterInfoVO",
  val age: IStringVO,
  val infoAge: IStringVO,
  val licenseInfo: IStringVO,
  val domainBaseUrl: String,
  val originBaseUrl: String,
) : IViewObject
