/*
 * Loads the user's support tickets and publishes them as a list of view objects. fetchData asks
 * the SDK handle for active, closed and processing tickets from the last 180 days and sorts them
 * newest first. It then joins them with the sign-in state and maps both into view objects. The
 * result, or a single problem-state item on error, is posted into items.
 */
package com.meldalor.tickets.ui.viewmodel

import androidx.lifecycle.MutableLiveData
import com.meldalor.R
import com.meldalor.android.async.ISchedulerProvider
import com.meldalor.android.ui.vo.IViewObject
import com.meldalor.core.ui.holder.LoadingVO
import com.meldalor.core.ui.holder.ProblemStateVO
import com.meldalor.core.ui.viewmodel.impl.BaseViewModel
import com.meldalor.core.ui.vo.ImageVO
import com.meldalor.core.vo.StringVO
import com.meldalor.data.controller.contract.IClock
import com.meldalor.data.controller.contract.ISessionController
import com.meldalor.data.util.DateFormatFactory
import com.meldalor.data.util.scopes.IScopesProvider
import com.meldalor.data.wrapper.ErrorData
import com.meldalor.sdk.CustomerSupportHandle
import com.meldalor.sdk.customer_support.model.TicketStatus
import com.meldalor.tickets.ui.utils.TicketsViewModelUtil
import io.reactivex.rxkotlin.Observables
import io.reactivex.rxkotlin.addTo
import java.util.concurrent.TimeUnit

class TicketsViewModel(
    scopesProvider: IScopesProvider,
    schedulerProvider: ISchedulerProvider,
    private val customerSupportHandle: CustomerSupportHandle,
    private val sessionWatcher: ISessionController.Watcher,
    private val clock: IClock,
    private val dateFormatFactory: DateFormatFactory,
) :
    BaseViewModel(scopesProvider, schedulerProvider),
    ITicketsViewModel {

    /**
     * Starts as a single loading item, so observers show loading before the first fetch returns.
     */
    override val items = MutableLiveData<List<IViewObject>>(listOf(LoadingVO))

    override fun fetchData(withLoading: Boolean) {
        // The query window is in seconds. For example, 1_700_000_000_500 ms gives 1_700_000_000 s,
        // and 180 days takes off 15_552_000 s.
        val nowSeconds = clock.currentTimeMillis / 1000
        val month6_ago = nowSeconds - TimeUnit.DAYS.toSeconds(180)
        val requiredStatuses = listOf(TicketStatus.ACTIVE, TicketStatus.CLOSED, TicketStatus.PROCESSING)
        val tickets = customerSupportHandle.tickets(
            requiredStatuses,
            month6_ago,
            nowSeconds,
        ).toObservable()
            .map { it.tickets.sortedByDescending { ticket -> ticket.timestampMillis } }

        // combineLatest emits only after both the ticket list and the sign-in state have a value,
        // and again each time either one changes.
        val disposable = Observables.combineLatest(tickets, sessionWatcher.rxIsSignedIn)
            .map { (tickets, isSignedIn) ->
                TicketsViewModelUtil.map(isSignedIn, tickets, dateFormatFactory)
            }
    .onErrorReturn { error ->
        val errorVO = ProblemStateVO(
            ImageVO.Attribute(R.attr.empty_state_binoculars),
            StringVO.Callback { context -> ErrorData.fromException(error).getUiDescription(context) },
            true
        )

        // Any upstream error ends the stream with this single problem-state item. Its text is
        // resolved from the error only when a context is supplied.
        listOf(errorVO)
    }
            .doOnSubscribe { if (withLoading) items.postValue(listOf(LoadingVO)) }
            .subscribeOn(schedulersProvider.ioScheduler)
            .subscribe(items::postValue)
        // Ties the subscription to the on-pause disposables. Results are posted with postValue
        // because the work runs on the io scheduler.
        disposable.addTo(scopesProvider.onPauseDisposables)
    }
}
