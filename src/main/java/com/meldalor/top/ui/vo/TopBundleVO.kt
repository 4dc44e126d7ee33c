/*
 * Carries section and entity view objects together with a scroll-reset flag and integer toolbar
 * scroll flags.
 */
package com.meldalor.top.ui.vo

import com.meldalor.android.ui.vo.IViewObject

class TopBundleVO(val sections: List<IViewObject>,
                  val entities: List<IViewObject>,
                  val shouldResetEntitiesScrollPosition: Boolean,
                  val toolbarScrollFlags: Int)
