/*
 * Dagger module that builds the superexpress info use case, wiring in the info agent, the
 * repository, profile data, currency conversion and formatting, date formatting, feature flags and
 * a named runtime map.
 */
package com.meldalor.superexpress.di.module.info

import com.meldalor.android.async.ISchedulerProvider
import com.meldalor.data.controller.contract.ICurrencyConverter
import com.meldalor.data.controller.contract.IProfileController
import com.meldalor.data.util.CurrencyFormatter
import com.meldalor.data.util.DateFormatFactory
import com.meldalor.data.wrapper.AppFeatures
import com.meldalor.superexpress.domain.agent.ISuperexpressInfoAgent
import com.meldalor.superexpress.domain.info.repository.ISuperexpressInfoRepository
import com.meldalor.superexpress.domain.info.uc.ISuperexpressInfoUC
import com.meldalor.superexpress.domain.info.uc.SuperexpressInfoUC
import dagger.Module
import dagger.Provides
import javax.inject.Named

@Module
class SuperexpressInfoUcModule {

    @Provides
    fun provideSuperexpressInfoUC(
        schedulersProvider: ISchedulerProvider,
        superexpressInfoAgent: ISuperexpressInfoAgent,
        superexpressInfoRepository: ISuperexpressInfoRepository,
        profileController: IProfileController,
        currencyConverter: ICurrencyConverter,
        currencyFormatter: CurrencyFormatter,
        dateFormatFactory: DateFormatFactory,
        appFeatures: AppFeatures,
        @Named("RUNTIME_KEEPER") runtimeMap: @JvmSuppressWildcards MutableMap<String, Any>): ISuperexpressInfoUC {
        // Only the profile controller's watcher is passed on, not the controller itself.
        return SuperexpressInfoUC(schedulersProvider, superexpressInfoAgent, superexpressInfoRepository, profileController.watcher, runtimeMap, appFeatures, currencyFormatter, dateFormatFactory, currencyConverter)
    }
}
