/*
 * Dagger module that binds LogoMapper to ILogoMapper.
 */
package com.meldalor.core.sportbook.commons.di

import com.meldalor.core.sportbook.api.logo.ILogoMapper
import com.meldalor.core.sportbook.commons.logo.LogoMapper
import dagger.Binds
import dagger.Module

@Module
abstract class LogoMapperModule {

    /**
     * Unscoped, so each injection gets a new mapper unless LogoMapper is scoped itself.
     */
    @Binds
    abstract fun bind(logoMapper: LogoMapper): ILogoMapper
}
