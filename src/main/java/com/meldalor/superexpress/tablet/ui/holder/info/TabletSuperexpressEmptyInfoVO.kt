/*
 * Carries the link that the empty-info row passes to its click callback.
 */
package com.meldalor.superexpress.tablet.ui.holder.info

import com.meldalor.android.ui.vo.IViewObject

data class TabletSuperexpressEmptyInfoVO(val infoUrl: String): IViewObject
