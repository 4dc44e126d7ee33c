/*
 * Dagger module that supplies WithdrawalTicketsRepository wherever IWithdrawalTicketsRepository is
 * injected.
 */
package com.meldalor.withdrawaltickets.impl.fon.di

import com.meldalor.withdrawaltickets.impl.fon.domain.IWithdrawalTicketsRepository
import com.meldalor.withdrawaltickets.impl.fon.domain.WithdrawalTicketsRepository

import dagger.Binds
import dagger.Module

@Module
internal abstract class WithdrawalTicketsRepositoryModule {

    @Binds
    abstract fun bind(repository: WithdrawalTicketsRepository): IWithdrawalTicketsRepository
}
