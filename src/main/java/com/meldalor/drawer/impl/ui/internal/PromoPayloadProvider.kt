/*
 * Chooses the promo destination from the app feature config: a configured custom URL opens an
 * in-app web screen, otherwise the native promo screen opens.
 */
package com.meldalor.drawer.impl.ui.internal

import com.solrerix.ui.core.common.vo.IStringVO
import com.meldalor.core.config.api.domain.IAppFeatures
import com.meldalor.core.impl.fon.web.ui.view.data.WebPayload
import com.meldalor.drawer.api.DrawerMenuItem
import com.meldalor.drawer.api.DrawerMenuItemPolicy
import com.meldalor.drawer.impl.R
import com.meldalor.navigation.api.screen.BaseScreenPayload
import com.meldalor.promo.api.ui.data.PromoPayload

/**
 * Создаёт [BaseScreenPayload] для перехода к экрану "Промо".
 *
 * @property appFeatures Получает список доступных функций приложения.
 */
internal class PromoPayloadProvider(
    private val appFeatures: IAppFeatures
) : () -> BaseScreenPayload {

    override fun invoke(): BaseScreenPayload {
        // appFeatures.promo is read on every call rather than at construction. With a URL, the web
        // screen gets a fixed title resource and marks Promo in the drawer. A null URL falls
        // through the elvis to PromoPayload.
        return appFeatures.promo.customUrl?.let { promoUrl ->
            WebPayload.internal(
                url = promoUrl,
                title = IStringVO.Resource(R.string.section_quests),
                drawerMenuItemPolicy = DrawerMenuItemPolicy.PickNew(DrawerMenuItem.Feature.Promo)
            )
        } ?: PromoPayload()
    }
}
