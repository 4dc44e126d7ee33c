/*
 * Dagger module that binds FreeBetsUC as a singleton IFreeBetsUC. Sharing matters because the
 * instance holds the free-bet relay state.
 */
package com.meldalor.bonuses.impl.di

import com.meldalor.bonuses.api.domain.IFreeBetsUC
import com.meldalor.bonuses.impl.domain.FreeBetsUC
import dagger.Binds
import dagger.Module
import javax.inject.Singleton

@Module
internal abstract class FreeBetsSumUCModule {

    @Binds
    @Singleton
    abstract fun bindFreeBetsSumUC(uc: FreeBetsUC): IFreeBetsUC
}
