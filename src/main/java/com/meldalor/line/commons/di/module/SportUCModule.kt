/*
 * Dagger module that wires the sport use case, seven mappers and the special-table extractor to
 * the interfaces their consumers inject. @Binds methods have no body, so Dagger must be able to
 * construct each concrete class on its own, for example through an @Inject constructor, or the
 * graph fails to compile. None of these bindings is scoped.
 */
package com.meldalor.line.commons.di.module

import com.meldalor.line.commons.domain.extractor.ISportSpecialTableExtractor
import com.meldalor.line.commons.domain.extractor.SportSpecialTableExtractor
import com.meldalor.line.commons.domain.mapper.ISportUCEventsMapper
import com.meldalor.line.commons.domain.mapper.ISportUCMapper
import com.meldalor.line.commons.domain.mapper.ISportUCMarketsMapper
import com.meldalor.line.commons.domain.mapper.ISportUCQuotesMapper
import com.meldalor.line.commons.domain.mapper.ISportUCScoresMapper
import com.meldalor.line.commons.domain.mapper.ISportUCSubEventsMapper
import com.meldalor.line.commons.domain.mapper.ISportUCTournamentsMapper
import com.meldalor.line.commons.domain.mapper.SportUCEventsMapper
import com.meldalor.line.commons.domain.mapper.SportUCMapper
import com.meldalor.line.commons.domain.mapper.SportUCMarketsMapper
import com.meldalor.line.commons.domain.mapper.SportUCQuotesMapper
import com.meldalor.line.commons.domain.mapper.SportUCScoresMapper
import com.meldalor.line.commons.domain.mapper.SportUCSubEventsMapper
import com.meldalor.line.commons.domain.mapper.SportUCTournamentsMapper
import com.meldalor.line.commons.domain.usecase.ISportUC
import com.meldalor.line.commons.domain.usecase.SportUC

import dagger.Binds
import dagger.Module

@Module
internal abstract class SportUCModule {

    /**
     * The method name says repository, but Dagger only reads the parameter and return types, so
     * this binds the use case SportUC to ISportUC.
     */
    @Binds
    abstract fun bindRepository(sportUC: SportUC): ISportUC

    @Binds
    abstract fun bindMapper(mapper: SportUCMapper): ISportUCMapper

    /**
     * Each per-entity mapper (tournaments, events, markets, quotes, sub-events, scores) has its
     * own interface binding, so any one can be swapped in a test module without touching the
     * others.
     */
    @Binds
    abstract fun bindTournamentsMapper(mapper: SportUCTournamentsMapper): ISportUCTournamentsMapper

    @Binds
    abstract fun bindEventsMapper(mapper: SportUCEventsMapper): ISportUCEventsMapper

    @Binds
    abstract fun bindMarketsMapper(mapper: SportUCMarketsMapper): ISportUCMarketsMapper

    @Binds
    abstract fun bindQuotesMapper(mapper: SportUCQuotesMapper): ISportUCQuotesMapper

    @Binds
    abstract fun bindSubEventsMapper(mapper: SportUCSubEventsMapper): ISportUCSubEventsMapper

    @Binds
    abstract fun bindScoresMapper(mapper: SportUCScoresMapper): ISportUCScoresMapper

    /**
     * The parameter is called mapper, but the types bind the extractor to
     * ISportSpecialTableExtractor.
     */
    @Binds
    abstract fun bindSpecialTableExtractor(mapper: SportSpecialTableExtractor): ISportSpecialTableExtractor

}
