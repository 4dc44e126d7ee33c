/*
 * Describes how an event header exchanges data through RxJava. A Provider exposes observable
 * streams of event info, period, match-center data, main lineup, current time, subscription type
 * and media resources. A Receiver exposes Consumers for the same kinds of data. Child gives a
 * nested component access to the header's Provider, so it can subscribe to those streams.
 */
package com.meldalor.ui.view.contract

import com.meldalor.data.dto.PeriodInfoDTO
import com.meldalor.data.dto.SubscriptionTypeDTO
import com.meldalor.data.dto.TranslationInfoDTO
import com.meldalor.data.resource.AuthorizedResource
import com.meldalor.data.resource.Resource
import com.meldalor.data.vo.EventInfoVO
import com.meldalor.data.vo.LineupItemVO
import com.meldalor.data.vo.MatchCenterDataVO

import io.reactivex.Observable
import io.reactivex.functions.Consumer

import java.net.URI

interface IEventHeaderView {

    interface Provider {

        val eventInfoVoObservable: Observable<Resource<EventInfoVO>>
        val periodInfoObservable: Observable<PeriodInfoDTO>
        val matchCenterDataVoObservable: Observable<Resource<MatchCenterDataVO>>
        val mainLineupItemsObservable: Observable<Resource<List<LineupItemVO>>>
        val currentTimeMillisObservable: Observable<Long>
        val subscriptionTypeObservable: Observable<SubscriptionTypeDTO>
        val videoStreamResObservable: Observable<AuthorizedResource<URI>>
        val videoWebResObservable: Observable<AuthorizedResource<URI>>
        val audioStreamResObservable: Observable<AuthorizedResource<URI>>
        val matchCenterResObservable: Observable<AuthorizedResource<List<URI>>>
    }

    /**
     * Receiver has a translation info consumer with no matching Provider stream. It has no
     * consumers for the four AuthorizedResource media streams.
     */
    interface Receiver {

        val eventInfoVoConsumer: Consumer<Resource<EventInfoVO>>
        val periodInfoConsumer: Consumer<PeriodInfoDTO>
        val matchCenterDataVoConsumer: Consumer<Resource<MatchCenterDataVO>>
        val mainLineupItemsConsumer: Consumer<Resource<List<LineupItemVO>>>
        val currentTimeMillisConsumer: Consumer<Long>
        val translationInfoDtoConsumer: Consumer<Resource<TranslationInfoDTO>>
        val subscriptionTypeConsumer: Consumer<SubscriptionTypeDTO>
    }

    interface Child {
        val header: Provider
    }
}
