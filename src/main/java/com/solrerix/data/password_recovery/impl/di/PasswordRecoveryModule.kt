/*
 * Dagger module binding the password-recovery interfaces to their implementations, so consumers
 * inject the interfaces and Dagger supplies the concrete local, remote and repository classes.
 */
package com.solrerix.data.password_recovery.impl.di

import com.solrerix.data.password_recovery.api.IPasswordRecoveryRepository
import com.solrerix.data.password_recovery.impl.IPasswordRecoveryLocalDataSource
import com.solrerix.data.password_recovery.impl.IPasswordRecoveryRemoteDataSourceRx
import com.solrerix.data.password_recovery.impl.PasswordRecoveryLocalDataSource
import com.solrerix.data.password_recovery.impl.PasswordRecoveryRemoteDataSourceRx
import com.solrerix.data.password_recovery.impl.PasswordRecoveryRepository
import dagger.Binds
import dagger.Module
import javax.inject.Singleton

@Module
internal interface PasswordRecoveryModule {

  /**
   * Singleton scope gives every injection point one shared local data source instance.
   */
  @Binds
  @Singleton
  fun bindPasswordRecoveryLocalDataSource(
    dataSource: PasswordRecoveryLocalDataSource
  ): IPasswordRecoveryLocalDataSource

  /**
   * This binding carries no scope, so whether instances are shared depends on the implementation
   * class itself.
   */
  @Binds
  fun bindPasswordRecoveryRemoteDataSource(
    dataSource: PasswordRecoveryRemoteDataSourceRx
  ): IPasswordRecoveryRemoteDataSourceRx

  /**
   * Singleton scope makes every consumer of the repository interface receive the same repository
   * instance.
   */
  @Binds
  @Singleton
  fun bindPasswordRecoveryRepository(
    repository: PasswordRecoveryRepository
  ): IPasswordRecoveryRepository
}
