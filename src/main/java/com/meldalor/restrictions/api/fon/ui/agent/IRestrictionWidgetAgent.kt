package com.meldalor.restrictions.api.fon.ui.agent

import com.meldalor.navigation.api.IRouter
import com.meldalor.navigation.api.screen.properties.ScreenRole
import com.meldalor.restrictions.api.fon.domain.data.LimitationVO
import com.meldalor.restrictions.api.fon.domain.data.RestrictionWidgetInfo
import com.meldalor.restrictions.api.fon.ui.widget.IRestrictionWidgetContainerHost
import com.meldalor.restrictions.api.fon.ui.widget.RestrictionWidgetContainer

/** Обработка событий пользовательского интерфейса виджета ограничений.
 * Настраивается через [setupRestrictionWidget] и [setup]
 */
interface IRestrictionWidgetAgent {
    /** @see [IRestrictionWidgetContainerHost.restrictionWidgetContainer] */
    fun setupRestrictionWidget(
        restrictionWidgetContainerHost: IRestrictionWidgetContainerHost,
        limitationStateFilter: (LimitationVO<*, *>) -> Boolean,
        shouldShowRestriction: () -> Boolean,
        internalRestrictionUiCallback: () -> Unit = {}
    )

    /** @see [RestrictionWidgetContainer]
     * @param container [RestrictionWidgetContainer] для отображения ограничения
     * @param limitationStateFilter фильтр ограничений
     * @param shouldShowRestriction нужно ли показывать виджет
     * @param internalRestrictionUiCallback функция обратного вызова при взаимодействии с виджетом ограничения
     */
    fun setupRestrictionWidget(
        container: RestrictionWidgetContainer,
        limitationStateFilter: (LimitationVO<*, *>) -> Boolean,
        shouldShowRestriction: () -> Boolean,
        internalRestrictionUiCallback: () -> Unit = {}
    )

    /** Обработка ограничения
     * @param restriction ограничение для обработки */
    fun handleRestriction(restriction: RestrictionWidgetInfo?)

    /**
     * Second setup path, alongside setupRestrictionWidget: takes the restriction predicate, router
     * and screen role; restrictionCallback gets a Boolean and does nothing by default.
     */
    fun setup(
        restrictionPredicate: (LimitationVO<*, *>) -> Boolean,
        router: IRouter,
        role: ScreenRole,
        restrictionCallback: (Boolean) -> Unit = {}
    )
}
