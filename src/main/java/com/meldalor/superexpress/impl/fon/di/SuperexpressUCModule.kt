package com.meldalor.superexpress.impl.fon.di

import com.meldalor.superexpress.api.domain.usecase.ISuperexpressUC
import com.meldalor.superexpress.impl.fon.domain.usecase.ISuperexpressBetStateUC
import com.meldalor.superexpress.impl.fon.domain.usecase.ISuperexpressBetUC
import com.meldalor.superexpress.impl.fon.domain.usecase.SuperexpressBetStateUC
import com.meldalor.superexpress.impl.fon.domain.usecase.SuperexpressBetUC
import com.meldalor.superexpress.impl.fon.domain.usecase.SuperexpressUC
import dagger.Binds
import dagger.Module
import dagger.hilt.android.scopes.ViewModelScoped

/**
 * Use-case bindings; the superexpress use case is one per view model, so the draw that the screen
 * loads is the one that its bet sheet's use case reads.
 */
@Module
abstract class SuperexpressUCModule {

    @Binds
    @ViewModelScoped
    abstract fun bindSuperexpressUC(uc: SuperexpressUC): ISuperexpressUC

    @Binds
    abstract fun bindSuperexpressBetUC(uc: SuperexpressBetUC): ISuperexpressBetUC

    @Binds
    abstract fun bindSuperexpressBetStateUC(uc: SuperexpressBetStateUC): ISuperexpressBetStateUC
}
