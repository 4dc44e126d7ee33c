/*
 * Serves line data from local caches: each method asks the cache factory for a cache chosen by its
 * arguments, reads it, and wraps any hit in a Resource.Success tagged Resource.Source.EXPIRED. The
 * Maybe returned by each read is mapped, so an empty read stays an empty Maybe and no Resource is
 * emitted. Only the event list read by disciplines is changed before wrapping.
 */
package com.meldalor.data.provider.impl

import com.meldalor.data.cache.announcementEventsCache
import com.meldalor.data.cache.disciplinesCache
import com.meldalor.data.cache.eventsByDisciplinesCache
import com.meldalor.data.cache.eventsByTournamentsCache
import com.meldalor.data.cache.topEventsCache
import com.meldalor.data.cache.tournamentsCache
import com.meldalor.data.cache.contract.ICacheFactory
import com.meldalor.data.provider.contract.ILineMobileProvider
import com.meldalor.data.resource.Resource
import com.meldalor.data.vo.EventLineupVO
import com.meldalor.data.vo.LineDisciplineVO
import com.meldalor.data.vo.LineEventVO
import com.meldalor.data.vo.LineTournamentVO
import com.meldalor.sdk.line.model.LineType
import io.reactivex.Maybe
import io.reactivex.Single

/**
 * The factory goes to AbstractCacheProvider and is then reached through the cacheFactory property
 * in each method.
 */
class LineMobileCacheProvider(cacheFactory: ICacheFactory) : AbstractCacheProvider(cacheFactory),
        ILineMobileProvider {

    override fun disciplines(lineType: LineType): Maybe<Resource<List<LineDisciplineVO>>> {
        // The map body runs only when the cache read emits a list, and that list is wrapped as it
        // is.
        return cacheFactory.disciplinesCache(lineType).read().map {
            Resource.Success(it, Resource.Source.EXPIRED)
        }
    }

    override fun tournaments(lineType: LineType, disciplinesIds: Collection<Int>): Maybe<Resource<List<LineTournamentVO>>> {
        // The discipline ids go to the factory together with the line type to select the cache
        // that is read.
        return cacheFactory.tournamentsCache(lineType, disciplinesIds).read().map {
            Resource.Success(it, Resource.Source.EXPIRED)
        }
    }

    override fun eventsByDisciplines(lineType: LineType, disciplinesIds: Collection<Int>): Maybe<Resource<List<LineEventVO>>> {
        return cacheFactory.eventsByDisciplinesCache(lineType, disciplinesIds).read().map {
            // Each event in the cached list gets isStale set to true before wrapping, and an empty
            // list passes through untouched.
            it.forEach { event ->
                event.isStale = true
            }
            Resource.Success(it, Resource.Source.EXPIRED)
        }
    }

    override fun eventsByTournaments(lineType: LineType, tournamentsIds: Collection<Int>): Maybe<Resource<List<LineEventVO>>> {
        return cacheFactory.eventsByTournamentsCache(lineType, tournamentsIds).read().map {
            Resource.Success(it, Resource.Source.EXPIRED)
        }
    }

    override fun announcementEvents(): Maybe<Resource<List<LineEventVO>>> {
        // This is the only cache here that is selected without a line type.
        return cacheFactory.announcementEventsCache().read().map {
            Resource.Success(it, Resource.Source.EXPIRED)
        }
    }

    override fun topEvents(lineType: LineType): Maybe<Resource<List<LineEventVO>>> {
        return cacheFactory.topEventsCache(lineType).read().map {
            Resource.Success(it, Resource.Source.EXPIRED)
        }
    }

    override fun eventLineup(eventId: Int, version: Long): Maybe<Resource<EventLineupVO>> {
        TODO()
    }

    override fun filteredEvents(query: String, lineType: LineType?): Single<Resource<List<LineEventVO>>> {
        TODO()
    }

}
