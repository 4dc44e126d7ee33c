/*
 * Serves as a (String) -> Unit that passes each URL to the click callback, along with the Simple
 * view object's entityId and imageFileName.
 */
package com.meldalor.loyalty.impl.fon.ui.widget.banners

import com.meldalor.loyalty.commons.ui.vo.InfoEntityVO

internal class InfoBannerSimpleUrlListener(
    private val onBannerClickedCallback: (id: String, url: String, fileName: String?) -> Unit,
    private val viewObject: InfoEntityVO.Simple
) : (String) -> Unit {
    override fun invoke(url: String) {
        onBannerClickedCallback.invoke(viewObject.entityId, url, viewObject.imageFileName)
    }
}
