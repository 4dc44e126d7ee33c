/*
 * Dagger binding that supplies the @Inject-constructed AppMigrator wherever IAppMigrator is
 * requested.
 */
package com.meldalor.appmigrator.impl.di

import com.meldalor.appmigrator.api.IAppMigrator
import com.meldalor.appmigrator.impl.domain.AppMigrator

import dagger.Binds
import dagger.Module

@Module
abstract class AppMigratorModule {

    @Binds
    abstract fun provideAppMigrator(migrator: AppMigrator): IAppMigrator
}
