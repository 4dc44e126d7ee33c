/*
 * Contract for a banner strip: register the click callback first, then push entities to show.
 */
package com.meldalor.loyalty.ui.widget

import com.meldalor.android.ui.vo.IViewObject

interface IBannersWidget {

    fun init(onBannerClickedCallback: (url: String) -> Unit)

    fun updateLoyaltyEntities(entities: List<IViewObject>)
}
