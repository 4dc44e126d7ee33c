/*
 * Builds Router instances whose routers manager creates a CiceroneBundle for a role on first
 * request and caches it. simple and masterDetail differ only in the primary role's router:
 * SimpleCiceroneRouter versus MasterDetailCiceroneRouter with the matcher. In both factories,
 * modal roles get a SimpleCiceroneRouter. The primary bundle has priority 0, and each modal bundle
 * has its container level plus one, which is also its cache key.
 */
package com.meldalor.navigation.android

import android.content.Context
import com.meldalor.core.ui.dialog.DialogCreatorFactory
import com.meldalor.core.ui.dialog.IDialogFactory
import com.meldalor.navigation.android.cicerone.MasterDetailCiceroneRouter
import com.meldalor.navigation.android.cicerone.SimpleCiceroneRouter
import com.meldalor.navigation.android.cicerone.internal.CiceroneBundle
import com.meldalor.navigation.android.cicerone.internal.CiceroneRoutersManager
import com.meldalor.navigation.android.cicerone.internal.ICiceroneBundleFactory
import com.meldalor.navigation.android.screen.manager.IMasterDetailMatcher
import com.meldalor.navigation.android.screen.manager.IScreenConfigManager
import com.meldalor.navigation.android.screen.manager.IScreensManager
import com.meldalor.navigation.android.screen.properties.ScreenRole

object RoutersFactory {

    /**
     * Primary screens here navigate through a plain SimpleCiceroneRouter.
     */
    fun simple(
        context: Context,
        isTablet: Boolean,
        dialogFactory: IDialogFactory,
        screenManager: IScreensManager,
        screenConfigManager: IScreenConfigManager
    ) = Router(
        screenConfigManager = screenConfigManager,
        routersManager = CiceroneRoutersManager(
            bundleFactory = object : CiceroneBundleFactory() {

                override fun createPrimaryRoleBundle(role: ScreenRole.Primary): CiceroneBundle {
                    return CiceroneBundle(
                        priority = 0,
                        role = role,
                        router = SimpleCiceroneRouter(screenManager),
                    )
                }

                override fun createModalRoleBundle(role: ScreenRole.Modal): CiceroneBundle {
                    return CiceroneBundle(
                        priority = (((role.spec as? ScreenRole.Modal.Spec.InContainer)?.level) ?: 0) + 1,
                        role = role,
                        router = SimpleCiceroneRouter(screenManager),
                    )
                }
            }
        ),
        dialogCreatorFactory = DialogCreatorFactory(
            context = context,
            isTablet = isTablet,
            dialogFactory = dialogFactory
        )
    )

    /**
     * Same wiring as simple, except that the primary role's router also takes the master-detail
     * matcher.
     */
    fun masterDetail(
        context: Context,
        isTablet: Boolean,
        dialogFactory: IDialogFactory,
        screenManager: IScreensManager,
        screenConfigManager: IScreenConfigManager,
        masterDetailMatcher: IMasterDetailMatcher,
    ) = Router(
        screenConfigManager = screenConfigManager,
        routersManager = CiceroneRoutersManager(
            bundleFactory = object : CiceroneBundleFactory() {

                override fun createPrimaryRoleBundle(role: ScreenRole.Primary): CiceroneBundle {
                    return CiceroneBundle(
                        priority = 0,
                        role = role,
                        router = MasterDetailCiceroneRouter(screenManager, masterDetailMatcher),
                    )
                }

                override fun createModalRoleBundle(role: ScreenRole.Modal): CiceroneBundle {
                    return CiceroneBundle(
                        priority = (((role.spec as? ScreenRole.Modal.Spec.InContainer)?.level) ?: 0) + 1,
                        role = role,
                        router = SimpleCiceroneRouter(screenManager),
                    )
                }
            }
        ),
        dialogCreatorFactory = DialogCreatorFactory(
            context = context,
            isTablet = isTablet,
            dialogFactory = dialogFactory
        )
    )

    /**
     * Caches bundles so that repeated lookups return the same bundle; subclasses only decide how a
     * bundle is built.
     */
    private abstract class CiceroneBundleFactory : ICiceroneBundleFactory {

        // Holds a single primary bundle: the first Primary role seen creates it, and later Primary
        // roles, whatever their fields, get that same bundle.
        private var primaryBundle: CiceroneBundle? = null
        // Keyed by modal priority rather than by role, so a Dialog-spec modal and an InContainer
        // level 0 modal both map to 1 and share one bundle.
        private val modalBundleByPriority = mutableMapOf<Int, CiceroneBundle>()

        override fun getBundleForRole(role: ScreenRole): CiceroneBundle {
            return when (role) {
                is ScreenRole.Primary -> getPrimaryRoleBundle(role)
                is ScreenRole.Modal -> getModalRoleBundle(role)
            }
        }

        // Both getters lock the same factory instance, so concurrent lookups for one key cannot
        // create two bundles.
        @Synchronized
        private fun getPrimaryRoleBundle(role: ScreenRole.Primary): CiceroneBundle {
            return primaryBundle ?: createPrimaryRoleBundle(role).also {
                primaryBundle = it
            }
        }

        @Synchronized
        private fun getModalRoleBundle(role: ScreenRole.Modal): CiceroneBundle {
            // For example, InContainer level 1 gives key 2, and any other spec gives key 1.
            val priority = (((role.spec as? ScreenRole.Modal.Spec.InContainer)?.level) ?: 0) + 1
            return modalBundleByPriority[priority] ?: createModalRoleBundle(role).also {
                modalBundleByPriority[priority] = it
            }
        }

        // Called only on a cache miss, while the lock is held.
        abstract fun createPrimaryRoleBundle(role: ScreenRole.Primary): CiceroneBundle

        abstract fun createModalRoleBundle(role: ScreenRole.Modal): CiceroneBundle
    }
}
