/*
 * Wraps already prepared rules data into an in-app web screen payload.
 */
package com.meldalor.drawer.impl.ui.internal

import com.meldalor.core.impl.fon.web.ui.view.data.WebPayload
import com.meldalor.drawer.api.DrawerMenuItem
import com.meldalor.drawer.api.DrawerMenuItemPolicy
import com.meldalor.drawer.impl.ui.data.RulesData
import com.meldalor.navigation.api.screen.BaseScreenPayload

/**
 * Создаёт [BaseScreenPayload] для перехода к ВЕБ экрану "Правила".
 *
 * @property rulesVO Данные для ВЕБ вьюхи.
 */
internal class RulesWebPayloadProvider(
    private val rulesVO: RulesData
) : () -> BaseScreenPayload {

    override fun invoke(): BaseScreenPayload {
        // Unlike the other web providers here, the title is taken as is from RulesData rather than
        // built in this class, and the policy marks Rules in the drawer.
        return WebPayload.internal(
            url = rulesVO.url,
            title = rulesVO.title,
            drawerMenuItemPolicy = DrawerMenuItemPolicy.PickNew(DrawerMenuItem.Feature.Rules)
        )
    }
}
