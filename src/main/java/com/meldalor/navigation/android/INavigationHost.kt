package com.meldalor.navigation.android

import com.meldalor.navigation.android.cicerone.base.RoleBoundNavigator
import com.meldalor.navigation.android.screen.properties.ScreenFrameSpec
import com.meldalor.navigation.android.screen.properties.ScreenRole

interface INavigationHost {

    /**
     * Вспомогательный навигатор, задействуемый при переходе между экранами
     */
    val navigator: RoleBoundNavigator

    /**
     * Объект управления навигатором для различных ролей / [navigationRole]
     */
    val navigable: INavigable

    /**
     * Слушатель транзакций навигатора
     */
    val transactionListener: NavigatorTransactionListener?

    /**
     * Роль навигации, в рамках которой будет работать навигатор [navigator]
     */
    val navigationRole: ScreenRole

    val screenFrameSpec: ScreenFrameSpec

    /**
     * Слушать навигационные команды
     */
    fun setNavigator() {
        // The navigator is set before the listener is added so the listener only observes
        // transactions for an active role.
        navigable.setNavigator(navigationRole)
        transactionListener?.let { navigable.addTransactionListener(it) }
    }

    /**
     * Binds this host's own navigator and frame spec to its role.
     */
    fun bindNavigator() = navigable.bindNavigator(navigationRole, screenFrameSpec, navigator)

    fun removeNavigator() {
        // Removal mirrors setNavigator in reverse: the listener is detached before the role's
        // navigator is removed.
        transactionListener?.let { navigable.removeTransactionListener(it) }
        navigable.removeNavigator(navigationRole)
    }

    fun unbindNavigator() = navigable.unbindNavigator(navigationRole)
}
