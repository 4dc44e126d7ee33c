/*
 * Dagger module that tells the dependency graph which concrete classes to supply for the security
 * data source and repository interfaces; both are scoped singletons, so one instance is shared per
 * component.
 */
package com.solrerix.data.core.security.impl.di

import com.solrerix.data.core.security.api.ISecurityRepository
import com.solrerix.data.core.security.impl.SecurityRepository
import com.solrerix.data.core.security.impl.datasource.ISecurityLocalDataSource
import com.solrerix.data.core.security.impl.datasource.SecurityLocalDataSource

import dagger.Binds
import dagger.Module

import javax.inject.Singleton

@Module
internal interface SecurityModule {

    /**
     * Requests for ISecurityLocalDataSource resolve to SecurityLocalDataSource, which Dagger must
     * be able to construct.
     */
    @Binds
    @Singleton
    fun bindSecurityLocalDataSource(
        dataSource: SecurityLocalDataSource
    ): ISecurityLocalDataSource

    @Binds
    @Singleton
    fun bindSecurityRepository(
        repository: SecurityRepository
    ): ISecurityRepository
}
