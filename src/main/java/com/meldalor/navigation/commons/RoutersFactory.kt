/*
 * Assembles a Router whose routers manager gets its per-role bundles from an anonymous
 * CiceroneBundleFactory. The abstract factory caches one bundle for the primary role and one per
 * modal priority, so repeated lookups return the same SimpleCiceroneRouter. The anonymous subclass
 * only says how to build each bundle on first request.
 */
package com.meldalor.navigation.commons

import com.meldalor.dialog.android.api.IDialogCreatorFactory
import com.meldalor.navigation.api.screen.properties.ScreenRole
import com.meldalor.navigation.commons.cicerone.SimpleCiceroneRouter
import com.meldalor.navigation.commons.cicerone.internal.CiceroneBundle
import com.meldalor.navigation.commons.cicerone.internal.CiceroneRoutersManager
import com.meldalor.navigation.commons.cicerone.internal.ICiceroneBundleFactory
import com.meldalor.navigation.commons.screen.manager.IScreenConfigManager
import com.meldalor.navigation.commons.screen.manager.IScreensManager

object RoutersFactory {

    fun simple(
        screenManager: IScreensManager,
        screenConfigManager: IScreenConfigManager,
        dialogCreatorFactory: IDialogCreatorFactory
    ): Router = Router(
        screenConfigManager = screenConfigManager,
        routersManager = CiceroneRoutersManager(
            object : CiceroneBundleFactory() {
                // Primary gets priority 0, while modal bundles get 1 or more.
                override fun createPrimaryRoleBundle(role: ScreenRole.Primary): CiceroneBundle =
                    CiceroneBundle(
                        priority = 0,
                        role = role,
                        router = SimpleCiceroneRouter(screenManager),
                    )

                override fun createModalRoleBundle(role: ScreenRole.Modal): CiceroneBundle {
                    // For example, InContainer level 2 gives priority 3, and a non-InContainer
                    // modal counts as level 0, giving priority 1.
                    val levelFromParent =
                        (role.spec as? ScreenRole.Modal.Spec.InContainer)?.level ?: 0
                    val priority = 1 + levelFromParent
                    return CiceroneBundle(
                        priority = priority,
                        role = role,
                        router = SimpleCiceroneRouter(screenManager),
                    )
                }
            }
        ),
        dialogCreatorFactory = dialogCreatorFactory
    )

    private abstract class CiceroneBundleFactory : ICiceroneBundleFactory {

        // Должен быть только один экземпляр главной фичи на приложении
        private var primaryBundle: CiceroneBundle? = null

        // Модалки поверх главной фичи с разными приоритетами
        private val modalBundleByPriority: MutableMap<Int, CiceroneBundle> = mutableMapOf()

        // Declared final so that subclasses cannot bypass the caching, and the when covers both
        // Primary and Modal without an else.
        final override fun getBundleForRole(role: ScreenRole): CiceroneBundle = when (role) {
            is ScreenRole.Primary -> getPrimaryRoleBundle(role)
            is ScreenRole.Modal -> getModalRoleBundle(role)
        }

        abstract fun createPrimaryRoleBundle(role: ScreenRole.Primary): CiceroneBundle
        abstract fun createModalRoleBundle(role: ScreenRole.Modal): CiceroneBundle

        // Both getters lock the same factory instance, so concurrent first calls build only one
        // bundle. The first Primary role passed is stored, and later Primary roles get that same
        // bundle.
        @Synchronized
        private fun getPrimaryRoleBundle(role: ScreenRole.Primary): CiceroneBundle =
            primaryBundle
                ?: createPrimaryRoleBundle(role).also {
                    primaryBundle = it
                }

        @Synchronized
        private fun getModalRoleBundle(role: ScreenRole.Modal): CiceroneBundle {
            // This must compute the same priority as createModalRoleBundle, or the map key and the
            // bundle's own priority disagree.
            val level = (role.spec as? ScreenRole.Modal.Spec.InContainer)?.level ?: 0
            val priority = 1 + level
            // Modal roles with equal priority share one bundle. For example, a Dialog modal and an
            // InContainer level-0 modal both map to priority 1, and that bundle is built from
            // whichever role arrived first.
            return modalBundleByPriority.getOrPut(priority) {
                createModalRoleBundle(role)
            }
        }
    }
}
