/*
 * Fetches line events by id from the mobile line data source and converts each returned event into
 * domain data through a quote group mapper. A failed fetch is turned into a failure resource
 * instead of an error.
 */
package com.meldalor.core.sportbook.commons.event.repository

import com.meldalor.core.api.data.Resource
import com.meldalor.core.api.data.dateformat.IDateFormatFactory
import com.meldalor.core.config.api.domain.IAppFeatures
import com.meldalor.core.session.api.ext.asResource
import com.meldalor.core.sportbook.api.event.LineEventData
import com.meldalor.core.sportbook.api.event.LineType
import com.meldalor.core.sportbook.commons.network.linemobile.ILineMobileDataSource
import com.meldalor.core.sportbook.commons.network.linemobile.query.LineEventResponse
import com.meldalor.core.sportbook.commons.ui.mapper.quotegroup.QuoteGroupMapperDtoToDomain
import io.reactivex.Single
import javax.inject.Inject

class LineEventRepository @Inject constructor(
        private val lineMobileDataSource: ILineMobileDataSource,
        dateFormatFactory: IDateFormatFactory,
        appFeatures: IAppFeatures
) : ILineEventRepository {

    /**
     * Built once from the injected date format factory and app features, and shared by every
     * mapping call.
     */
    private val mapper = QuoteGroupMapperDtoToDomain(dateFormatFactory, appFeatures)

    override fun getEventsByIds(
            lineType: LineType,
            eventIds: Collection<Int>,
            lang: String
    ): Single<Resource<List<LineEventData>>> =
        lineMobileDataSource.eventsByIds(lineType, eventIds, false, lang)
                .map { response ->
                    response.asResource {
                        map(it)
                    }
                }
                .onErrorReturn { cause ->
                    Resource.Failure(cause)
                }

    /**
     * A response whose events are null gives an empty list; otherwise each event is mapped in its
     * original order.
     */
    internal fun map(response: LineEventResponse): List<LineEventData> = response.events?.map {
        mapper.mapEventDtoToLineEventData(it)
    }.orEmpty()
}
