/*
 * Loads support tickets page by page, turns them into display items narrowed by the chosen filter,
 * and publishes them as a list stream and a diff stream for a RecyclerView. loadItems fires
 * loadingRequest, which subscribes ticketsSubscriber to customerSupportHandle.tickets() and calls
 * loadNext. The subscriber's callbacks push raw resources into rawRequestsRelay. combineLatest
 * joins those with the current filter and the inherited loading flag, and writes display resources
 * into ticketsRelay. operationsDiff turns each pair of consecutive successful lists into a
 * DiffUtil result.
 */
package com.meldalor.ui.viewmodel.impl

import androidx.recyclerview.widget.DiffUtil
import com.meldalor.data.controller.contract.IUserController
import com.meldalor.data.resource.Resource
import com.meldalor.data.util.RxEnvironment
import com.meldalor.data.vo.TicketVO
import com.meldalor.data.wrapper.DiffWrapper
import com.meldalor.sdk.CustomerSupportHandle
import com.meldalor.sdk.core.response.BaseJsAgentResponse
import com.meldalor.sdk.customer_support.model.Ticket
import com.meldalor.sdk.helper.TicketsSubscriber
import com.meldalor.ui.viewmodel.contract.ITicketsViewModel
import com.gojuno.koptional.None
import com.gojuno.koptional.Optional
import com.gojuno.koptional.toOptional
import com.jakewharton.rxrelay2.BehaviorRelay
import com.jakewharton.rxrelay2.PublishRelay
import io.reactivex.Observable
import io.reactivex.functions.Function3
import timber.log.Timber

class TicketsViewModel
(
    rx: RxEnvironment,
    userController: IUserController,
    private val customerSupportHandle: CustomerSupportHandle
) : BaseLoadableVerificationViewModel(rx, userController), ITicketsViewModel
{
    protected var accessibleWithoutVerification = false

    // Starts as Loading so combineLatest has a ticket value before any page arrives; while the
    // loading flag is false this shows as an empty Success.
    private val rawRequestsRelay = BehaviorRelay.createDefault<Resource<List<Ticket>>>(Resource.Loading())

    private val ticketsRelay = BehaviorRelay.create<Resource<List<TicketVO>>>()

    // combineLatest emits only after every source has emitted once, so the default filter, which
    // accepts every item, lets the list appear before applyFilters is called.
    private val filtersRelay = BehaviorRelay.createDefault<(TicketVO) -> Boolean> { _: TicketVO -> true }

    // A PublishRelay does not replay, so loading starts only on a loadItems call made after the
    // subscription in init.
    private val loadingRequest = PublishRelay.create<Any>()

    private val ticketsSubscriber = object : TicketsSubscriber()
    {
        override fun onResponseFailure(exception: Throwable?)
        {
            // A null exception is ignored and leaves rawRequestsRelay unchanged.
            exception?.let {
                Timber.e(it)
                rawRequestsRelay.accept(Resource.Failure(it))
            }
        }

        override fun onNext(data: List<Ticket>?)
        {
            data?.let {
                isLastPageRelay.accept(isCompleted)
                // An empty page while more remain asks for the next page instead of publishing;
                // for pages [] then [t1], only [t1] reaches rawRequestsRelay.
                if (data.isEmpty() && !isCompleted) {
                    loadNext()
                } else {
                    stopLoading()
                    rawRequestsRelay.accept(
                        Resource.Success(data, Resource.Source.ACTIVE)
                    )
                }
            }
        }

        override fun onResponseError(errorCode: Int, response: BaseJsAgentResponse?)
        {
            rawRequestsRelay.accept(
                Resource.Error(errorCode, response?.errorValue, response?.errorMessage)
            )
        }

        override fun onComplete()
        {
            super.onComplete()
            stopLoading()
        }
    }

    // buffer(2, 1) emits overlapping pairs, so lists A, B, C give [A, B] then [B, C], each diffed
    // from old to new. startWith(None) gives withLatestFrom a value before the second list
    // arrives.
    private val operationsDiff: Observable<Optional<DiffUtil.DiffResult>> = ticketsRelay
        .filter { it is Resource.Success }
        .map { (it as Resource.Success).data }
        .buffer(2, 1)
        .map { (prev, curr) ->
            composeLineupDiff(prev, curr)
                .toOptional()
        }
        .startWith(None)

    override val onPreLoad: () -> Unit = {
        ticketsSubscriber.requestNext()
    }

    // Once the subscriber has completed there is no further page, so loading is only stopped.
    override val onStartLoad: () -> Unit = {
        if (ticketsSubscriber.isCompleted())
        {
            stopLoading()
        } else {
            ticketsSubscriber.requestNext()
        }
    }

    init
    {
        val observable = Observable.combineLatest(
            filtersRelay, rawRequestsRelay, isLoadingRelay,
            Function3<(TicketVO) -> Boolean, Resource<List<Ticket>>, Boolean, Resource<List<TicketVO>>> { filter, tickets, loading ->
                when
                {
                    // Raw data still Loading with the loading flag off means no fetch is running,
                    // so an empty list is shown instead of a loading state.
                    tickets is Resource.Loading && !loading    ->
                        Resource.Success(emptyList(), Resource.Source.ACTIVE)

                    tickets is Resource.Success                -> {
                        val source = tickets.data.map { TicketVO.fromTicket(it) }
                            .filter { filter.invoke(it) }
                            .toMutableList<TicketVO>()

                        // While more pages remain and a load is running, a LoadingView is appended
                        // after the last ticket as a footer.
                        if (!ticketsSubscriber.isCompleted() && loading) {
                            source.add(source.size, TicketVO.LoadingView())
                        } else {
                            source.filter { it !is TicketVO.LoadingView }
                        }

                        // Keeps the source of the raw resource, so the filtered list carries the
                        // same origin as the fetched data.
                        Resource.Success(source, tickets.source)
                    }

                    tickets is Resource.Loading                ->
                        Resource.Loading()

                    tickets is Resource.Error                  ->
                        Resource.Error(tickets.errorCode, tickets.errorValue, tickets.errorMessage)

                    tickets is Resource.Failure                ->
                        Resource.Failure(tickets.throwable)

                    else -> throw NoWhenBranchMatchedException()
                }
            }
        )

        // Every combined result goes into ticketsRelay, which both public streams read.
        observable.runAsync({ ticketsRelay.accept(it) })

        // Each request subscribes the subscriber on the IO scheduler, then calls loadNext.
        loadingRequest.runAsync({
            customerSupportHandle.tickets()
                .subscribeOn(rx.ioScheduler)
                .subscribe(ticketsSubscriber)

            loadNext()
        })
    }

    // Each list emission is paired with the most recent diff, which is None until a second
    // successful list has arrived.
    override val withdrawalItemsDiff: Observable<Resource<DiffWrapper<TicketVO>>> get() =
        ticketsRelay.withLatestFrom(operationsDiff, TicketsViewModelWithdrawalItemsDiffClosure)

    override val withdrawalItems: Observable<Resource<List<TicketVO>>> get() =
        ticketsRelay

    override fun applyFilters(filter: ITicketsViewModel.Filter)
    {
        // Replacing the predicate makes combineLatest re-run on the last raw data, so the list is
        // filtered again without a new fetch.
        filtersRelay.accept(when (filter)
        {
            is ITicketsViewModel.Filter.Active     -> ({ item: TicketVO -> item is TicketVO.Active })
            is ITicketsViewModel.Filter.Draft      -> ({ item: TicketVO -> item is TicketVO.Draft })
            is ITicketsViewModel.Filter.Closed     -> ({ item: TicketVO -> item is TicketVO.Closed })
            is ITicketsViewModel.Filter.Processing -> ({ item: TicketVO -> item is TicketVO.Processing })
            is ITicketsViewModel.Filter.Any        -> ({ _: TicketVO -> true })
        })
    }

    override fun loadItems(accessibleWithoutVerification: Boolean)
    {
        // The flag is stored before the request fires, so it is already set when loading starts.
        this.accessibleWithoutVerification = accessibleWithoutVerification
        loadingRequest.accept(Any())
    }

    private fun composeLineupDiff(prevResource: List<TicketVO>, currResource: List<TicketVO>): DiffUtil.DiffResult
    {
        return DiffUtil.calculateDiff(TicketsDiffCallback(prevResource, currResource))
    }

    private inner class TicketsDiffCallback constructor(
        oldItems: List<TicketVO>,
        newItems: List<TicketVO>) : DiffUtil.Callback()
    {
        private val oldItems: List<TicketVO>
        private val newItems: List<TicketVO>

        init {
            this.oldItems = oldItems
            this.newItems = newItems
        }

        override fun getOldListSize():  Int { return oldItems.size }
        override fun getNewListSize():  Int { return newItems.size }

        /**
         * Only BaseStatus items are matched, by marker, so any other item, such as the LoadingView
         * footer, is treated as removed and inserted again.
         */
        override fun areItemsTheSame(oldItemPosition: Int, newItemPosition: Int): Boolean {
            val oldItem = oldItems[oldItemPosition]
            val newItem = newItems[newItemPosition]
            return if (oldItem is TicketVO.BaseStatus && newItem is TicketVO.BaseStatus)
                oldItem.marker == newItem.marker
            else
                false
        }

        /**
         * Always false, so every matched item is reported as changed and rebound.
         */
        override fun areContentsTheSame(oldItemPosition: Int, newItemPosition: Int): Boolean {
            return false
        }

        /**
         * Returns no payload, so a changed item is fully rebound rather than partially updated.
         */
        override fun getChangePayload(oldItemPosition: Int, newItemPosition: Int): Any? {
            return null
        }
    }
}
