/*
 * Wraps the domain info that the tablet info row shows and reads its link from on taps.
 */
package com.meldalor.superexpress.tablet.ui.holder.info

import com.meldalor.android.ui.vo.IViewObject
import com.meldalor.superexpress.domain.info.model.SuperexpressInfo

data class TabletSuperexpressInfoVO(val info: SuperexpressInfo) : IViewObject
