/*
 * Immutable data for one support button: its id, its image, its display text and a url.
 */
package com.meldalor.feature.contacts.impl.ui.widget

import com.solrerix.ui.core.common.vo.IImageVO
import com.solrerix.ui.core.common.vo.IStringVO
import com.meldalor.core.api.ui.vo.IViewObject

data class SupportButtonVO(
  val id: String,
  val image: IImageVO,
  val text: IStringVO,
  val url: String
) : IViewObject
