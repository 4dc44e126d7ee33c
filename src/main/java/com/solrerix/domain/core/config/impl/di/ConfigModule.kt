/*
 * Dagger module binding each config use case interface to its implementation, so consumers inject
 * the interfaces while Dagger builds the implementations through their @Inject constructors.
 */
package com.solrerix.domain.core.config.impl.di

import com.solrerix.domain.core.config.api.IGetAppConfigUC
import com.solrerix.domain.core.config.api.IGetExternalConfigUC
import com.solrerix.domain.core.config.api.ISaveManuallyDefinedConfigUC
import com.solrerix.domain.core.config.impl.GetAppConfigUC
import com.solrerix.domain.core.config.impl.GetExternalConfigUC
import com.solrerix.domain.core.config.impl.SaveManuallyDefinedConfigUC
import dagger.Binds
import dagger.Module

/**
 * Being internal, it is visible only inside this Kotlin module.
 */
@Module
internal abstract class ConfigModule {

    @Binds
    abstract fun bindGetConfigUC(impl: GetAppConfigUC): IGetAppConfigUC

    @Binds
    abstract fun bindSaveManuallyDefinedConfigUC(impl: SaveManuallyDefinedConfigUC): ISaveManuallyDefinedConfigUC

    @Binds
    abstract fun bingGetConfigForManualDefine(impl: GetExternalConfigUC): IGetExternalConfigUC
}
