/*
 * Builds navigation Router instances that join a screen config manager, a CiceroneRoutersManager
 * and a DialogCreatorFactory. The two variants differ only in the primary-role router: simple uses
 * SimpleCiceroneRouter, while masterDetail uses MasterDetailCiceroneRouter with the given matcher;
 * modal roles get SimpleCiceroneRouter in both. Bundles are requested through getBundleForRole and
 * created lazily by a private caching factory, one for the primary role and one per modal
 * priority. Priority 0 belongs to the primary role; modals sit at 1 plus their container level.
 */
package com.meldalor.navigation

import android.content.Context
import com.meldalor.core.ui.dialog.creator.DialogCreatorFactory
import com.meldalor.navigation.ui.cicerone.MasterDetailCiceroneRouter
import com.meldalor.navigation.ui.cicerone.SimpleCiceroneRouter
import com.meldalor.navigation.ui.cicerone.internal.CiceroneBundle
import com.meldalor.navigation.ui.cicerone.internal.CiceroneRoutersManager
import com.meldalor.navigation.ui.cicerone.internal.ICiceroneBundleFactory
import com.meldalor.navigation.ui.screen.manager.IMasterDetailMatcher
import com.meldalor.navigation.ui.screen.manager.IScreenConfigManager
import com.meldalor.navigation.ui.screen.manager.IScreensManager
import com.meldalor.navigation.android.screen.properties.ScreenRole
import com.meldalor.navigation.android.screen.properties.ScreenRole.Modal
import com.meldalor.navigation.android.screen.properties.ScreenRole.Primary
import com.meldalor.ui.view.dialog.contract.IDialogFactory

object RoutersFactory {

    /**
     * Each call builds a new anonymous bundle factory, so the bundle cache belongs to the returned
     * Router and is not shared between routers.
     */
    fun simple(
        context: Context,
        isTablet: Boolean,
        dialogFactory: IDialogFactory,
        screenManager: IScreensManager,
        screenConfigManager: IScreenConfigManager,
    ): Router = Router(
        screenConfigManager = screenConfigManager,
        ciceroneRoutersManager = CiceroneRoutersManager(
            ciceroneBundleFactory = object : CiceroneBundleFactory() {

                override fun createPrimaryRoleBundle(role: Primary): CiceroneBundle =
                    CiceroneBundle(
                        priority = 0,
                        role = role,
                        router = SimpleCiceroneRouter(screenManager = screenManager),
                    )

                // Must produce the same priority that getModalRoleBundle uses as its cache key; an
                // InContainer spec with level 2 gives 3, any other spec gives 1.
                override fun createModalRoleBundle(role: Modal): CiceroneBundle =
                    CiceroneBundle(
                        priority = 1 + ((role.spec as? Modal.Spec.InContainer)?.level ?: 0),
                        role = role,
                        router = SimpleCiceroneRouter(screenManager = screenManager),
                    )

            },
        ),
        dialogCreatorFactory = DialogCreatorFactory(
            appContext = context,
            isTablet = isTablet,
            dialogFactory = dialogFactory,
        ),
    )

    /**
     * Same wiring as simple, except that primary-role navigation goes through the master-detail
     * router, which consults masterDetailMatcher.
     */
    fun masterDetail(
        context: Context,
        isTablet: Boolean,
        dialogFactory: IDialogFactory,
        screenManager: IScreensManager,
        screenConfigManager: IScreenConfigManager,
        masterDetailMatcher: IMasterDetailMatcher,
    ): Router = Router(
        screenConfigManager = screenConfigManager,
        ciceroneRoutersManager = CiceroneRoutersManager(
            ciceroneBundleFactory = object : CiceroneBundleFactory() {

                override fun createPrimaryRoleBundle(role: Primary): CiceroneBundle =
                    CiceroneBundle(
                        priority = 0,
                        role = role,
                        router = MasterDetailCiceroneRouter(
                            screenManager = screenManager,
                            masterDetailMatcher = masterDetailMatcher,
                        ),
                    )

                override fun createModalRoleBundle(role: Modal): CiceroneBundle =
                    CiceroneBundle(
                        priority = 1 + ((role.spec as? Modal.Spec.InContainer)?.level ?: 0),
                        role = role,
                        router = SimpleCiceroneRouter(screenManager = screenManager),
                    )

            },
        ),
        dialogCreatorFactory = DialogCreatorFactory(
            appContext = context,
            isTablet = isTablet,
            dialogFactory = dialogFactory,
        ),
    )

    /**
     * Subclasses supply only construction; this class decides when a bundle is created and reuses
     * it afterwards.
     */
    private abstract class CiceroneBundleFactory : ICiceroneBundleFactory {

        // Created on the first primary request and returned for every later one, whatever Primary
        // role is passed then.
        private var primaryBundle: CiceroneBundle? = null
        // Keyed by the computed modal priority, so modals with equal priority share one bundle and
        // keep the role of the first request.
        private val modalBundleByPriority: MutableMap<Int, CiceroneBundle> = HashMap()

        // Final so that subclasses cannot bypass the cache by overriding the dispatch.
        final override fun getBundleForRole(role: ScreenRole): CiceroneBundle =
            when (role) {
                is Primary -> getPrimaryRoleBundle(role)
                is Modal -> getModalRoleBundle(role)
            }

        // Synchronized on the factory so that concurrent first calls cannot create two primary
        // bundles.
        @Synchronized
        private fun getPrimaryRoleBundle(role: Primary): CiceroneBundle =
            primaryBundle ?: createPrimaryRoleBundle(role).also {
                primaryBundle = it
            }

        // Shares the factory lock with getPrimaryRoleBundle, so each check-then-create runs
        // atomically.
        @Synchronized
        private fun getModalRoleBundle(role: Modal): CiceroneBundle {
            // Modal bundles are cached per container level, shifted above the primary priority
            val priority = 1 + ((role.spec as? Modal.Spec.InContainer)?.level ?: 0)

            var bundle = modalBundleByPriority[priority]
            if (bundle == null) {
                bundle = createModalRoleBundle(role)
                modalBundleByPriority[priority] = bundle
            }

            return bundle
        }

        abstract fun createPrimaryRoleBundle(role: Primary): CiceroneBundle

        abstract fun createModalRoleBundle(role: Modal): CiceroneBundle

    }

}
