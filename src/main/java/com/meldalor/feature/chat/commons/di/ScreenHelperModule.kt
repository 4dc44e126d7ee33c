/*
 * Dagger module that builds ScreenByTypeHelper by hand from four injected dependencies. The
 * provider has no scope, so each injection creates a new helper.
 */
package com.meldalor.feature.chat.commons.di

import com.meldalor.core.api.appinfo.IAppMetaInfo
import com.meldalor.core.api.ui.theme.IThemeManager
import com.meldalor.core.commons.device.IDeviceInfo
import com.meldalor.core.commons.domain.datasource.IInfoPageDataSource
import com.meldalor.core.impl.fon.helper.ScreenByTypeHelper

import dagger.Module
import dagger.Provides

@Module
class ScreenHelperModule {

    @Provides
    fun provideScreenByTypeHelper(
        infoPageDataSource: IInfoPageDataSource,
        themeManager: IThemeManager,
        appInfo: IAppMetaInfo,
        deviceInfo: IDeviceInfo
    ): ScreenByTypeHelper {
        // Named arguments map appInfo onto the helper's appMetaInfo parameter, and they keep the
        // order of the call from mattering.
        return ScreenByTypeHelper(
            appMetaInfo = appInfo,
            infoPageDataSource = infoPageDataSource,
            themeManager = themeManager,
            deviceInfo = deviceInfo
        )
    }
}
