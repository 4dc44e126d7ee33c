/*
 * Declares what a banner pager must support: wiring click and close callbacks once, taking banner
 * state, turning looping on or off by visibility and clearing pending scroll callbacks.
 */
package com.meldalor.loyalty.commons.ui.widget.banners

import com.meldalor.loyalty.commons.ui.vo.BannersState

interface IBannersViewPager {
    fun init(onBannerClickedCallback: (bannerId: String, buttonId: String, buttonUrl: String?) -> Unit,
             onBannerCloseClickedCallback: (bannerId: String) -> Unit)

    fun acceptBannersState(bannersState: BannersState)

    fun handleLoop(isVisible: Boolean)

    fun removeScrollingCallbacks()
}
