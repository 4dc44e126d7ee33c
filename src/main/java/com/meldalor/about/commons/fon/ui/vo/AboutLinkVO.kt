/*
 * Holds one About link's caption, target URL and derived identifier.
 */
package com.meldalor.about.commons.fon.ui.vo

import com.meldalor.core.api.ui.vo.IViewObject

data class AboutLinkVO(
  val id: String,
  val caption: String,
  val url: String
) : IViewObject
