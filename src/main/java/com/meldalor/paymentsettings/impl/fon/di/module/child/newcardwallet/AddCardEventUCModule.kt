/*
 * Binds AddCardEventUC as the single IAddCardEventUC implementation inside whichever scoped
 * component installs this module.
 */
package com.meldalor.paymentsettings.impl.fon.di.module.child.newcardwallet

import com.meldalor.paymentsettings.api.ui.usecase.IAddCardEventUC
import com.meldalor.paymentsettings.commons.ui.usecase.AddCardEventUC

import dagger.Binds
import dagger.Module

import javax.inject.Singleton

@Module
internal abstract class AddCardEventUCModule {

    @Binds
    @Singleton
    abstract fun bindAddCarEventUC(uc: AddCardEventUC): IAddCardEventUC
}
