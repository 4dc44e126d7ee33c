/*
 * Serves as a no-argument handler that calls the click callback with the WithTemplate entityId, an
 * empty url and its imageFileName.
 */
package com.meldalor.loyalty.impl.fon.ui.widget.banners

import com.meldalor.loyalty.commons.ui.vo.InfoEntityVO

internal class InfoBannerWithTemplate7Listener(
    private val onBannerClickedCallback: (id: String, url: String, fileName: String?) -> Unit,
    private val viewObject: InfoEntityVO.WithTemplate
) : () -> Unit {
    override fun invoke() {
        onBannerClickedCallback.invoke(viewObject.entityId, "", viewObject.imageFileName)
    }
}
