/*
 * Serves as a (String) -> Unit that passes each URL to the click callback, using the Banner's
 * promoId as id and null as file name.
 */
package com.meldalor.loyalty.impl.fon.ui.widget.banners

import com.meldalor.loyalty.api.ui.vo.LoyaltyEntityVO

internal class LoyaltyBannerUrlListener(
    private val onBannerClickedCallback: (id: String, url: String, fileName: String?) -> Unit,
    private val viewObject: LoyaltyEntityVO.Banner
) : (String) -> Unit {
    override fun invoke(url: String) {
        onBannerClickedCallback.invoke(viewObject.promoId, url, null)
    }
}
