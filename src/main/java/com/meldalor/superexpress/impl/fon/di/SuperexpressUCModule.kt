package com.meldalor.superexpress.impl.fon.di

import com.meldalor.superexpress.api.domain.usecase.ISuperexpressUC
import com.meldalor.superexpress.impl.fon.domain.usecase.ISuperexpressBetStateUC
import com.meldalor.superexpress.impl.fon.domain.usecase.ISuperexpressBetUC
import com.meldalor.superexpress.impl.fon.domain.usecase.SuperexpressBetStateUC
import com.meldalor.superexpress.impl.fon.domain.usecase.SuperexpressBetUC
import com.meldalor.superexpress.impl.fon.domain.usecase.SuperexpressUC
import dagger.Binds
import dagger.Module

/**
 * Use-case bindings are unscoped; any state they hold is not shared between injection points.
 */
@Module
abstract class SuperexpressUCModule {

    @Binds
    abstract fun bindSuperexpressUC(uc: SuperexpressUC): ISuperexpressUC

    @Binds
    abstract fun bindSuperexpressBetUC(uc: SuperexpressBetUC): ISuperexpressBetUC

    @Binds
    abstract fun bindSuperexpressBetStateUC(uc: SuperexpressBetStateUC): ISuperexpressBetStateUC
}
