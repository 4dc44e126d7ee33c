/*
 * Turns one loyalty menu entry into an in-app web screen payload, copying its URL and title and
 * tagging the drawer with that entry's promo id.
 */
package com.meldalor.drawer.impl.ui.internal

import com.solrerix.ui.core.common.vo.IStringVO
import com.meldalor.core.impl.fon.web.ui.view.data.WebPayload
import com.meldalor.drawer.api.DrawerMenuItem
import com.meldalor.drawer.api.DrawerMenuItemPolicy
import com.meldalor.loyalty.api.ui.vo.LoyaltyEntityVO
import com.meldalor.navigation.api.screen.BaseScreenPayload

/**
 * Создаёт [BaseScreenPayload] для перехода к ВЕБ экрану "Лояльность".
 *
 * @property loyaltyMenuItem Данные для ВЕБ вьюхи "Лояльность".
 */
internal class LoyaltyWebPayloadProvider(
    private val loyaltyMenuItem: LoyaltyEntityVO.MenuItem
) : () -> BaseScreenPayload {

    override fun invoke(): BaseScreenPayload {
        // The title is passed as plain text because it arrives as data in the entry, and the
        // drawer policy carries this entry's promoId inside a LoyaltyItem.
        return WebPayload.internal(
            url = loyaltyMenuItem.url,
            title = IStringVO.Plain(loyaltyMenuItem.title),
            drawerMenuItemPolicy = DrawerMenuItemPolicy.PickNew(DrawerMenuItem.LoyaltyItem(loyaltyMenuItem.promoId))
        )
    }
}
