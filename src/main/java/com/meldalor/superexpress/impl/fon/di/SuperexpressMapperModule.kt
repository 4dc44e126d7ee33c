/*
 * Dagger module that binds the superexpress screen mapper and the bet-state mapper to their
 * interfaces. These bindings add no scope, unlike the singleton data source and repository
 * bindings.
 */
package com.meldalor.superexpress.impl.fon.di

import com.meldalor.superexpress.impl.fon.ui.mapper.ISuperexpressBetStateMapper
import com.meldalor.superexpress.impl.fon.ui.mapper.ISuperexpressMapper
import com.meldalor.superexpress.impl.fon.ui.mapper.SuperexpressBetStateMapper
import com.meldalor.superexpress.impl.fon.ui.mapper.SuperexpressMapper
import dagger.Binds
import dagger.Module

@Module
abstract class SuperexpressMapperModule {

    @Binds
    abstract fun bindSuperexpressMapper(mapper: SuperexpressMapper): ISuperexpressMapper

    @Binds
    abstract fun bindSuperexpressBetStateMapper(mapper: SuperexpressBetStateMapper): ISuperexpressBetStateMapper
}
