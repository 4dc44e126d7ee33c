/*
 * Immutable data for one socials button: its id, its image and a url.
 */
package com.meldalor.feature.contacts.impl.ui.widget

import com.solrerix.ui.core.common.vo.IImageVO
import com.meldalor.core.api.ui.vo.IViewObject

data class SocialsButtonVO(
  val id: String,
  val image: IImageVO,
  val url: String
) : IViewObject
