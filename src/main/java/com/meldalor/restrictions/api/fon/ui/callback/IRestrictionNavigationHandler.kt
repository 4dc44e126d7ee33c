package com.meldalor.restrictions.api.fon.ui.callback

import com.meldalor.navigation.api.IRouter
import com.meldalor.navigation.api.screen.properties.ScreenRole
import com.meldalor.restrictions.api.fon.domain.IRestrictionNavigationEvent

/**
 * Контракт для обработки навигационных событий ограничений
 */
interface IRestrictionNavigationHandler<RNE : IRestrictionNavigationEvent> {
    /**
     * Выполнение события навигации
     * @param event событие навигации
     * @param router маршрутизатор для навигации
     */
    fun performNavigation(role: ScreenRole, event: RNE, router: IRouter)
}
