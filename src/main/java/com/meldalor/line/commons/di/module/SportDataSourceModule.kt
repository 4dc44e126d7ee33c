/*
 * Dagger module that supplies SportDataSource wherever ISportDataSource is injected.
 */
package com.meldalor.line.commons.di.module

import com.meldalor.line.commons.network.datasource.ISportDataSource
import com.meldalor.line.commons.network.datasource.SportDataSource

import dagger.Binds
import dagger.Module

@Module
internal abstract class SportDataSourceModule {

    /**
     * This binding has no scope, so Dagger builds a new instance per injection unless
     * SportDataSource declares a scope itself.
     */
    @Binds
    abstract fun bindDataSource(dataSource: SportDataSource): ISportDataSource

}
