package com.meldalor.tickets.commons.domain.usecase

import com.gojuno.koptional.None
import com.gojuno.koptional.Optional
import com.gojuno.koptional.toOptional
import com.jakewharton.rxrelay2.BehaviorRelay
import com.meldalor.core.api.data.FallibleInstance
import com.meldalor.tickets.api.domain.repository.ITicketsRepository
import com.meldalor.tickets.api.domain.usecase.IUnreadTicketsCountUC
import io.reactivex.Completable
import io.reactivex.Observable
import javax.inject.Inject

/**
 * The number of tickets with unread messages, refreshed on updateUnreadTicketsCountStream; a failed
 * refresh keeps the last known count.
 */
class UnreadTicketsCountUC @Inject constructor(
    private val ticketsRepository: ITicketsRepository
) : IUnreadTicketsCountUC {

    private val rxUnreadTicketsCount = BehaviorRelay.createDefault<Optional<Int>>(None)

    override fun getRxUnreadTicketsCount(): Observable<Optional<Int>> =
        rxUnreadTicketsCount.distinctUntilChanged()

    override fun updateUnreadTicketsCountStream(): Completable =
        ticketsRepository.getUnreadTicketIds()
            .doOnSuccess { instance ->
                if (instance is FallibleInstance.Success) {
                    rxUnreadTicketsCount.accept(instance.instance.count.toOptional())
                }
            }
            .ignoreElement()
}
