/*
 * Dagger module that binds ISystemAppSettingsUC to SystemAppSettingsUC. The binding adds no scope,
 * so whether instances are reused depends on how SystemAppSettingsUC itself is provided.
 */
package com.meldalor.core.commons.di.module

import com.meldalor.core.commons.domain.uc.ISystemAppSettingsUC
import com.meldalor.core.commons.domain.uc.SystemAppSettingsUC
import dagger.Binds
import dagger.Module

@Module
abstract class SystemAppSettingsUCModule {

    @Binds
    abstract fun bindSystemAppSettingsUC(
        systemAppSettingsUC: SystemAppSettingsUC
    ): ISystemAppSettingsUC
}
