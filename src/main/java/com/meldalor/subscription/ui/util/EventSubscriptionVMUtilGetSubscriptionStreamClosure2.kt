/*
 * Takes the tuple built by the first closure and loads live events, upcoming events and team logos
 * for it, then joins them with the unchanged subscription list into one Single. A load whose id
 * collection is empty is replaced by an immediate Success holding an empty list or map, so the
 * repository is not called for nothing. The zipped Single emits only after all four sources have
 * emitted, and subscribeOn moves the subscription to all of them onto the IO scheduler.
 */
package com.meldalor.subscription.ui.util

import com.meldalor.android.async.ISchedulerProvider
import com.meldalor.core.util.extensions.Tuple4
import com.meldalor.data.resource.Resource
import com.meldalor.line.domain.data.LineEventData
import com.meldalor.line.domain.repository.ILineEventRepository
import com.meldalor.line.domain.repository.logos.ILogoRepository
import com.meldalor.sdk.line.logos.TeamLogo
import com.meldalor.sdk.line.model.LineType
import com.meldalor.subscription.domain.model.EventSubscription
import io.reactivex.Single
import io.reactivex.functions.Function
import io.reactivex.rxkotlin.Singles

internal class EventSubscriptionVMUtilGetSubscriptionStreamClosure2(
    private val lineEventRepository: ILineEventRepository,
    private val logoRepository: ILogoRepository,
    private val schedulersProvider: ISchedulerProvider
) :  Function<
        Tuple4<ArrayList<Int>, ArrayList<Int>, HashSet<Int>, List<EventSubscription>>,
        Single<Tuple4<
                Resource<List<LineEventData>>,
                Resource<List<LineEventData>>,
                Resource<Map<Int, TeamLogo>>,
                List<EventSubscription>
                >>
        > {

    override fun apply(tuple: Tuple4<ArrayList<Int>, ArrayList<Int>, HashSet<Int>, List<EventSubscription>>):
            Single<Tuple4<
                    Resource<List<LineEventData>>,
                    Resource<List<LineEventData>>,
                    Resource<Map<Int, TeamLogo>>,
                    List<EventSubscription>
                    >> {

        val (liveEvents, lineEvents, teamsIds, subscriptions) = tuple

        val getLiveEvents =
            if (liveEvents.isNotEmpty())
                lineEventRepository.getEventsByIds(LineType.LIVE, liveEvents)
            else
                Single.just(Resource.Success(emptyList<LineEventData>(), Resource.Source.ACTIVE))

        val getUpcomingEvents =
            if (lineEvents.isNotEmpty())
                // Every id that was not LIVE in the first step is requested here as UPCOMING,
                // whatever other line type its subscription had.
                lineEventRepository.getEventsByIds(LineType.UPCOMING, lineEvents)
            else
                Single.just(Resource.Success(emptyList<LineEventData>(), Resource.Source.ACTIVE))

        val getLogos =
            if (teamsIds.isNotEmpty())
                logoRepository.getLogosByTeamIds(teamsIds)
            else
                Single.just(Resource.Success(emptyMap<Int, TeamLogo>(), Resource.Source.ACTIVE))

        // An error signalled by any source ends the whole zip with that error, while Error or
        // Failure states carried inside a Resource pass through as ordinary values.
        return Singles.zip(
            getLiveEvents,
            getUpcomingEvents,
            getLogos,
            Single.just(subscriptions)
            ) { liveEventsRes, upcomingEventsRes, logosRes, subscently ->

            Tuple4(liveEventsRes, upcomingEventsRes, logosRes, subscently)

        }.subscribeOn(schedulersProvider.ioScheduler)
    }
}
