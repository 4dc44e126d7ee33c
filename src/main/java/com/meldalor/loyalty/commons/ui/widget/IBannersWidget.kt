/*
 * Declares what a banners widget must support: wiring banner click and close callbacks once, then
 * taking auto-scroll state and the view objects to show.
 */
package com.meldalor.loyalty.commons.ui.widget

import com.meldalor.core.api.ui.vo.IViewObject
import com.meldalor.loyalty.commons.ui.vo.BannersState

interface IBannersWidget {
    fun init(onBannerClickedCallback: (bannerId: String, buttonId: String, buttonUrl: String) -> Unit,
             onBannerCloseClickedCallback: (bannerId: String) -> Unit)

    fun acceptScrollingState(autoScrollState: BannersState.BannersAutoScrollState)

    fun updateLoyaltyEntities(entities: List<IViewObject>)
}
