/*
 * Dagger module that supplies one shared ICurrencyFormatter, backed by CurrencyFormatter and built
 * from the locale manager, app resources, profile watcher and app variant info.
 */
package com.meldalor.core.money.impl.di

import android.content.Context
import com.meldalor.core.api.appinfo.IAppMetaInfo
import com.meldalor.core.api.ui.locale.ILocaleManager
import com.meldalor.core.money.api.domain.ICurrencyFormatter
import com.meldalor.core.money.impl.domain.CurrencyFormatter
import com.meldalor.core.money.impl.fon.R
import com.meldalor.core.profile.api.domain.IProfileController
import dagger.Module
import dagger.Provides
import javax.inject.Singleton

@Module
class MoneyModule {

    @Singleton
    @Provides
    fun provideCurrencyFormatter(
        localeManager: ILocaleManager,
        context: Context,
        profileWatcher: IProfileController.Watcher,
        appMetaInfo: IAppMetaInfo
    ): ICurrencyFormatter = CurrencyFormatter(
        localeManager = localeManager,
        resources = context.resources,
        profileWatcher = profileWatcher,
        currencyStringRes = CurrencyFormatter.CurrencyStringRes(
            limitsFromTo = R.string.limits_from_to,
            limitsFrom = R.string.limits_from
        ),
        appMetaInfo = appMetaInfo
    )
}
