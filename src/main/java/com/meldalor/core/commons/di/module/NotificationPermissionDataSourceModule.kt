/*
 * Dagger module that uses @Binds to expose NotificationPermissionDataSource wherever
 * INotificationPermissionDataSource is requested. The implementation must be obtainable from the
 * graph, and @Singleton keeps a single instance per component.
 */
package com.meldalor.core.commons.di.module

import com.meldalor.core.commons.domain.datasource.INotificationPermissionDataSource
import com.meldalor.core.commons.domain.datasource.NotificationPermissionDataSource
import dagger.Binds
import dagger.Module
import javax.inject.Singleton

/**
 * Dagger модуль, агрегирующий биндинги для [INotificationPermissionDataSource]
 */
@Module
abstract class NotificationPermissionDataSourceModule {

    @Singleton
    @Binds
    abstract fun provideSystemAppSettingsDataSource(
        dataSource: NotificationPermissionDataSource,
    ): INotificationPermissionDataSource
}
