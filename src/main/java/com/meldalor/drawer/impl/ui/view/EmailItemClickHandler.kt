/*
 * Handles clicks on the drawer's email item: the fragment's generic click handling runs first,
 * then an analytics event is picked by the item's type.
 */
package com.meldalor.drawer.impl.ui.view

import com.meldalor.analytics.api.domain.ProductAnalyticEvent
import com.meldalor.drawer.impl.ui.holder.DrawerEmailItemType
import com.meldalor.drawer.impl.ui.holder.DrawerEmailItemVO

internal class EmailItemClickHandler(private val fragment: DrawerFragment) : (DrawerEmailItemVO) -> Unit {

    override fun invoke(vo: DrawerEmailItemVO) {
        fragment.onDrawerItemClick(vo)
        // Only ADDING and CONFIRMING are reported; each sends one event name to both the
        // click-stream and product channels, and any other type sends nothing.
        when (vo.type) {
            DrawerEmailItemType.ADDING -> {
                fragment.analyticsController.sendClickStreamEvent("email_add_click")
                fragment.analyticsController.sendProductEvent(ProductAnalyticEvent("email_add_click"))
            }
            DrawerEmailItemType.CONFIRMING -> {
                fragment.analyticsController.sendClickStreamEvent("email_confirm_click")
                fragment.analyticsController.sendProductEvent(ProductAnalyticEvent("email_confirm_click"))
            }
            else -> Unit
        }
    }
}
