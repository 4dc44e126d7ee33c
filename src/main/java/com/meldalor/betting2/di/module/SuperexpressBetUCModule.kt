/*
 * Dagger module that supplies the superexpress bet use case, built from the bet controller, the
 * superexpress info agent, and the session and profile/preferences watchers.
 */
package com.meldalor.betting2.di.module

import com.meldalor.betting.domain.controller.IBetController
import com.meldalor.betting.domain.controller.IPreferencesController
import com.meldalor.betting2.domain.usecase.ISuperexpressBetUC
import com.meldalor.betting2.domain.usecase.SuperexpressBetUC
import com.meldalor.core.di.PerFragment
import com.meldalor.data.cache.contract.ICacheFactory
import com.meldalor.data.controller.contract.ICurrencyConverter
import com.meldalor.data.controller.contract.IProfileController
import com.meldalor.data.controller.contract.ISessionController
import com.meldalor.data.wrapper.AppFeatures
import com.meldalor.superexpress.domain.agent.ISuperexpressInfoAgent

import dagger.Module
import dagger.Provides

import java.util.Locale

@Module
class SuperexpressBetUCModule {

    /**
     * Scoped with PerFragment, so Dagger reuses one SuperexpressBetUC within a component that has
     * that scope instead of building one on every request.
     */
    @PerFragment
    @Provides
    fun provideSuperexpressBetUC(
        locale: Locale,
        betController: IBetController,
        superexpressInfoAgent: ISuperexpressInfoAgent,
        sessionWatcher: ISessionController.Watcher,
        sessionUpdater: ISessionController.Updater,
        profileWatcher: IProfileController.Watcher,
        preferencesWatcher: IPreferencesController.Watcher,
        currencyConverter: ICurrencyConverter,
        cacheFactory: ICacheFactory,
        appFeatures: AppFeatures
    ): ISuperexpressBetUC = SuperexpressBetUC(
        betController,
        superexpressInfoAgent,
        sessionWatcher,
        sessionUpdater,
        profileWatcher,
        preferencesWatcher
    )
}
