/*
 * A Dagger module that provides one shared locale settings repository. The repository reads and
 * writes a private SharedPreferences file named LocaleManager.
 */
package com.meldalor.feature.settings.impl.fon.di

import android.content.Context
import com.meldalor.core.api.appinfo.IAppMetaInfo
import com.meldalor.feature.settings.impl.fon.domain.repository.LocaleSettingsRepository
import com.meldalor.settings.api.repository.ILocaleSettingsRepository
import dagger.Module
import dagger.Provides
import javax.inject.Singleton

@Module
class SettingsModule {

    /**
     * Kotlin normally mangles the JVM name of an internal function with its module name. JvmName
     * fixes that name explicitly.
     */
    @Provides
    @Singleton
    @JvmName("provideLocaleSettingsRepository\$feature_settings_impl_fon_release")
    internal fun provideLocaleSettingsRepository(
        context: Context,
        appMetaInfo: IAppMetaInfo
    ): ILocaleSettingsRepository {
        val sharedPref = context.getSharedPreferences("LocaleManager", Context.MODE_PRIVATE)
        return LocaleSettingsRepository(sharedPref, appMetaInfo)
    }
}
