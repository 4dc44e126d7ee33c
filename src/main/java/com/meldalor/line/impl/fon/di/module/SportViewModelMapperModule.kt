/*
 * Binds each of the four sport view model mapper interfaces to its implementation class, so any
 * injection site that asks for an interface receives that class.
 */
package com.meldalor.line.impl.fon.di.module

import com.meldalor.line.impl.fon.ui.internal.ISportViewModelClassicMapper
import com.meldalor.line.impl.fon.ui.internal.ISportViewModelCommonMapper
import com.meldalor.line.impl.fon.ui.internal.ISportViewModelTableMapper
import com.meldalor.line.impl.fon.ui.internal.ISportViewModelTableQuoteStateMapper
import com.meldalor.line.impl.fon.ui.internal.SportViewModelClassicMapper
import com.meldalor.line.impl.fon.ui.internal.SportViewModelCommonMapper
import com.meldalor.line.impl.fon.ui.internal.SportViewModelTableMapper
import com.meldalor.line.impl.fon.ui.internal.SportViewModelTableQuoteStateMapper

import dagger.Binds
import dagger.Module

@Module
abstract class SportViewModelMapperModule {

    /**
     * Dagger supplies the parameter from the graph and hands it out typed as the interface; no
     * scope is declared here, so whether instances are shared depends on the implementation class.
     */
    @Binds
    abstract fun bindSportClassicMapper(mapper: SportViewModelClassicMapper): ISportViewModelClassicMapper

    @Binds
    abstract fun bindSportCommonMapper(mapper: SportViewModelCommonMapper): ISportViewModelCommonMapper

    @Binds
    abstract fun bindSportTableMapper(mapper: SportViewModelTableMapper): ISportViewModelTableMapper

    @Binds
    abstract fun bindSportTableQuoteStateMapper(
        mapper: SportViewModelTableQuoteStateMapper
    ): ISportViewModelTableQuoteStateMapper
}
