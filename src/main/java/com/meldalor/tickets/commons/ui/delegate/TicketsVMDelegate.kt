/*
 * Builds the support-tickets screen state. It loads tickets from the repository, sorts and filters
 * them by the selected filter, and publishes the list, filter items, a support alert and the
 * new-ticket button visibility through LiveData. Each load result goes into a BehaviorRelay, which
 * is combined with the selected-filter relay and the footer state. Every combined emission becomes
 * a TicketsInfo and goes to handleTickets, which chooses content, an empty state or an error
 * state. Tickets reload at construction, on locale change and when runtime flags for created or
 * read tickets are set.
 */
package com.meldalor.tickets.commons.ui.delegate

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.SavedStateHandle
import com.solrerix.ui.core.common.vo.ICharSequenceVO
import com.solrerix.ui.core.common.vo.ISizeVO
import com.solrerix.ui.core.common.vo.IStringVO
import com.solrerix.ui.footer.api.FooterState
import com.meldalor.core.api.async.IScopesProvider
import com.meldalor.core.api.data.FallibleInstance
import com.meldalor.core.api.data.IErrorData
import com.meldalor.core.api.data.RuntimeData
import com.meldalor.core.api.data.dateformat.IDateFormatFactory
import com.meldalor.core.api.ui.locale.ILocaleManager
import com.meldalor.core.api.ui.vo.IViewObject
import com.meldalor.core.api.ui.vo.LoadingVO
import com.meldalor.core.api.ui.vo.ProblemStateVO
import com.meldalor.core.commons.async.ISchedulerProvider
import com.meldalor.core.commons.async.livedata.SingleLiveEvent
import com.meldalor.core.commons.data.ErrorData
import com.meldalor.core.commons.ext.asFallibleInstance
import com.meldalor.core.commons.ext.instanceOrNull
import com.meldalor.core.commons.payload.TicketsPayload
import com.meldalor.core.commons.ui.delegate.BaseVMDelegate
import com.meldalor.core.commons.utils.filterTrue
import com.meldalor.core.config.api.domain.IAppFeatures
import com.meldalor.core.content.api.domain.IContentRepositoryRx
import com.meldalor.core.money.api.domain.ICurrencyFormatter
import com.meldalor.core.uikit.widgets.alert.AlertVO
import com.meldalor.core.uikit.widgets.divider.DividerVO
import com.meldalor.footer.api.ui.IFooterVMDelegate
import com.meldalor.footer.impl.fon.ext.toVoWithTopDivider
import com.meldalor.tickets.api.domain.Ticket
import com.meldalor.tickets.api.domain.TicketFilterItem
import com.meldalor.tickets.api.domain.TicketFilterPayload
import com.meldalor.tickets.api.domain.repository.ITicketsRepository
import com.meldalor.tickets.commons.R
import com.meldalor.tickets.commons.ui.data.TicketsProblemStateAction
import com.meldalor.tickets.commons.ui.delegate.internal.CouponInfoToBetHistoryVoMapper
import com.meldalor.tickets.commons.ui.delegate.internal.TicketsMapperDomainToUi
import com.gojuno.koptional.None
import com.gojuno.koptional.Optional
import com.gojuno.koptional.toOptional
import com.jakewharton.rxrelay2.BehaviorRelay
import com.jakewharton.rxrelay2.Relay
import io.reactivex.rxkotlin.Observables
import io.reactivex.rxkotlin.addTo
import javax.inject.Inject
import kotlin.UninitializedPropertyAccessException
import timber.log.Timber

/**
 * Implements ITicketsVMDelegate and takes the IFooterVMDelegate members from the injected
 * footerVMDelegate through Kotlin class delegation. All subscriptions made here are added to
 * scopesProvider.onClearDisposables, so they live until that scope is cleared.
 */
class TicketsVMDelegate @Inject constructor(
    savedStateHandle: SavedStateHandle,
    schedulerProvider: ISchedulerProvider,
    scopesProvider: IScopesProvider,
    private val ticketsRepository: ITicketsRepository,
    private val contentRepository: IContentRepositoryRx,
    dateFormatFactory: IDateFormatFactory,
    currencyFormatter: ICurrencyFormatter,
    runtimeData: RuntimeData,
    private val appFeatures: IAppFeatures,
    localeManager: ILocaleManager,
    private val footerVMDelegate: IFooterVMDelegate,
    private val betHistoryItemMapper: CouponInfoToBetHistoryVoMapper,
) : BaseVMDelegate(schedulerProvider, scopesProvider),
    ITicketsVMDelegate,
    IFooterVMDelegate by footerVMDelegate
{
    // Set once a non-empty list has been posted and never reset in this class. While it is true,
    // reloads keep the current list instead of showing the loading placeholder, and errors go to
    // the one-shot error event instead of replacing the list.
    private var hasNonEmptyTicketsList = false
    // Construction fails with UninitializedPropertyAccessException when the saved state has no
    // "payload" entry; the payload supplies the screen name passed to setScreen.
    private val payload = savedStateHandle.get<TicketsPayload>("payload")
        ?: throw UninitializedPropertyAccessException(TicketsPayload::class.java.canonicalName + " missing")
    val mapper = TicketsMapperDomainToUi(
        dateFormatFactory = dateFormatFactory,
        currencyFormatter = currencyFormatter,
        appFeatures = appFeatures,
        betHistoryItemMapper = betHistoryItemMapper
    )

    override val tickets = MutableLiveData<List<IViewObject>>()
    override val alert = MutableLiveData<Optional<AlertVO>>()
    override val ticketFilters = MutableLiveData<Optional<List<IViewObject>>>()
    override val isNewTicketButtonShown = MutableLiveData(false)
    // One-shot event, used only for errors that arrive while a ticket list is already on screen.
    override val error = SingleLiveEvent<IErrorData>()

    // Holds the latest load result, success or error, and replays it to combineLatest. Errors are
    // stored as FallibleInstance.Error values, never as stream errors, because requestTickets
    // converts them with onErrorReturn.
    private val rxTickets: Relay<FallibleInstance<List<Ticket>>> = BehaviorRelay.create()
    // Starts as All, so the first load result can render without the user picking a filter.
    private val rxSelectedFilter = BehaviorRelay.createDefault<TicketFilterItem>(TicketFilterItem.All())

    init {
        setScreen(payload.screenName)

        // distinctUntilChanged skips repeated equal locales; each new locale refetches the support
        // alert and reloads tickets with noCaches = true.
        localeManager.rxLocale.distinctUntilChanged()
            .subscribe {
                retrieveSupportAlert()
                requestTickets(noCaches = true)
            }
            .addTo(scopesProvider.onClearDisposables)

        // Rebuilds the whole list whenever the tickets, the selected filter or the footer state
        // changes. combineLatest emits nothing until each of the three sources has a value.
        Observables.combineLatest(rxTickets, rxSelectedFilter, rxFooterState)
            .map { (instance, selectedFilter, footerState) ->
                when(instance) {
                    is FallibleInstance.Success -> {
                        val ticketsList = instance.instance
                        val vos = ArrayList<IViewObject>()

                        // Ordered by state, most recent activity first within the same state
                        val statesComparator = compareBy<Ticket> {
                            it.state
                        }
                        val ticketsVoComparator = statesComparator.thenByDescending {
                            it.lastActivityDate
                        }

                        // Sorting happens before filtering, and tickets for which mapTicket
                        // returns null are dropped, so shownVos can be shorter than the filtered
                        // ticket list.
                        val shownVos = ticketsList.sortedWith(ticketsVoComparator).asSequence()
                            .filter { t -> selectedFilter.isSatisfied(t) }
                            .mapNotNull { ticket -> mapper.mapTicket(ticket) }
                            .toList()
                        // Adds spacers around the tickets. For three tickets A, B and C the list
                        // becomes: 16dp spacer, A, 8dp spacer, B, 8dp spacer, C, with no spacer
                        // after the last ticket. Spacer ids include the ticket VO id.
                        shownVos.forEachIndexed { index, vo ->
                                if(index == 0) run {
                                    vos += DividerVO.Horizontal(
                                        id = "space_top_${vo.id}",
                                        height = ISizeVO.Dip(16)
                                    )
                                }
                                vos += vo
                                if(index != shownVos.lastIndex) run {
                                    vos += DividerVO.Horizontal(
                                        id = "space_bottom_${vo.id}",
                                        height = ISizeVO.Dip(8)
                                    )
                                }
                            }

                        // The footer is added only when at least one ticket is shown. An empty
                        // result therefore stays empty, and handleTickets can detect it with
                        // vos.isEmpty().
                        if(vos.isNotEmpty() && footerState is FooterState.Enabled) {
                            vos.addAll(footerState.toVoWithTopDivider())
                        }

                        // TicketsInfo keeps the unfiltered ticket list, because mapFilters builds
                        // the filter items from all loaded tickets, not only the shown ones.
                        FallibleInstance.Success(
                            TicketsInfo(
                                tickets = ticketsList,
                                selectedFilter = selectedFilter,
                                vos = vos
                            )
                        )
                    }
                    is FallibleInstance.Error -> {
                        // Rewraps the same errorData with the TicketsInfo type parameter.
                        FallibleInstance.Error<TicketsInfo>(instance.errorData)
                    }
                }
            }
            .subscribe({
                handleTickets(it)
            }, {
                // A failure inside the combined chain is converted with asFallibleInstance and
                // shown like a repository error. After onError, though, this subscription receives
                // no further updates.
                handleTickets(it.asFallibleInstance())
            })
            .addTo(scopesProvider.onClearDisposables)

        // Turns the runtime flag into a Boolean, where an absent or non-Boolean value counts as
        // false, and passes only true. The key is removed before reloading, so the stored flag
        // does not stay set.
        runtimeData.observe("ticket_created")
            .map { it.toNullable() as? Boolean ?: false }
            .filterTrue()
            .subscribe {
                runtimeData.remove("ticket_created")
                requestTickets()
            }
            .addTo(scopesProvider.onClearDisposables)

        runtimeData.observe("ticket_created")
            .map { it.toNullable() as? Boolean ?: false }
            .filterTrue()
            .subscribe {
                runtimeData.remove("ticket_created")
                requestTickets()
            }
            .addTo(scopesProvider.onClearDisposables)

        runtimeData.observe("ticket_created")
            .map { it.toNullable() as? Boolean ?: false }
            .filterTrue()
            .subscribe {
                runtimeData.remove("ticket_created")
                requestTickets()
            }
            .addTo(scopesProvider.onClearDisposables)

        // Same consumption pattern for the "ticket_read" flag.
        runtimeData.observe("ticket_read")
            .map { it.toNullable() as? Boolean ?: false }
            .filterTrue()
            .subscribe {
                runtimeData.remove("ticket_read")
                requestTickets()
            }
            .addTo(scopesProvider.onClearDisposables)

        // Initial load at construction, after all observers are set up, so its result reaches the
        // combined stream.
        requestTickets()
    }

    // Each call starts a new subscription and pushes its result into rxTickets. If calls overlap,
    // their results arrive in completion order.
    override fun requestTickets(noCaches: Boolean) {

        ticketsRepository.getTickets(noCache = noCaches)
            .doOnSubscribe {
                // The loading placeholder replaces the list only when no content has been shown
                // yet; during a refresh the current list stays visible.
                if (!hasNonEmptyTicketsList) {
                    tickets.postValue(listOf(LoadingVO))
                }
            }
            .onErrorReturn { it.asFallibleInstance() }
            .doOnSuccess { result ->
                result.instanceOrNull?.let { tickets ->
                    if (tickets.none { rxSelectedFilter.value!!.isSatisfied(it) }) {
                        rxSelectedFilter.accept(TicketFilterItem.All())
                    }
                }
            }
            .subscribe(rxTickets)
            .addTo(scopesProvider.onClearDisposables)
    }

    private fun handleTickets(instance: FallibleInstance<TicketsInfo>) {
        when (instance) {
            is FallibleInstance.Success -> {
                val vos = instance.instance.vos

                when {
                    // Empty output with a narrower filter posts nothing. Switching to All emits a
                    // new combined value, and handleTickets runs again with every ticket.
                    vos.isEmpty() && rxSelectedFilter.value !is TicketFilterItem.All -> {

                        val filter = TicketFilterItem.All()
                        if (rxSelectedFilter.value != filter) {
                            rxSelectedFilter.accept(filter)
                        }
                    }
                    // Empty output under All shows the empty problem state. Its button is tagged
                    // ACTION_NEW_REQUEST, and its description depends on whether the help center
                    // feature is enabled.
                    vos.isEmpty() && rxSelectedFilter.value is TicketFilterItem.All -> {
                        tickets.postValue(
                            listOf(
                                ProblemStateVO(
                                    title = IStringVO.Resource(R.string.tickets_empty_title),
                                    description = if (appFeatures.helpCenter.isEnabled) IStringVO.Resource(R.string.tickets_empty_description)
                                            else IStringVO.Resource(R.string.tickets_empty_description_2),
                                    retryButtonEnabled = true,
                                    retryButtonText = IStringVO.Resource(R.string.support_tickets_new_request),
                                    tag = TicketsProblemStateAction.ACTION_NEW_REQUEST
                                )
                            )
                        )
                        // Filters and the new-ticket button are hidden, because the empty state
                        // carries its own new-request button.
                        ticketFilters.postValue(None)

                        isNewTicketButtonShown.postValue(false)
                    }
                    else -> {
                        // Non-empty content: posts the list with its filter items and marks that
                        // content has been shown.
                        this.tickets.postValue(vos)
                        ticketFilters.postValue(
                            mapper.mapFilters(
                                instance.instance.tickets,
                                instance.instance.selectedFilter
                            ).toOptional()
                        )
                        hasNonEmptyTicketsList = true
                        isNewTicketButtonShown.postValue(true)
                    }
                }
            }
            is FallibleInstance.Error -> {
                (instance.errorData as? ErrorData.Exception)?.throwable?.let(Timber::e)
                // With content already on screen, the error goes to the one-shot event and the
                // list stays. Otherwise the list is replaced by a retry problem state whose title
                // is resolved from errorData when a Context is available.
                if (hasNonEmptyTicketsList) {
                    error.postValue(instance.errorData)
                } else {
                    this.tickets.postValue(listOf(
                        ProblemStateVO(
                            title = IStringVO.Callback { context ->
                                instance.errorData.getUiDescription(context)
                            },
                            retryButtonEnabled = true,
                            retryButtonText = IStringVO.Resource(R.string.action_retry)
                        )
                    ))
                    ticketFilters.postValue(None)
                    isNewTicketButtonShown.postValue(false)
                }
            }
        }
    }

    // Replacing the selection makes the combined stream rebuild the list with the new filter.
    override fun selectFilter(payload: TicketFilterPayload) {
        rxSelectedFilter.accept(mapper.createFilterFromPayload(payload))
    }

    // Reads the "supportAlert" content setting. The alert is built only when "published" and
    // "actual" are both true and the text is non-empty. In any other case None is posted, which
    // clears a previously shown alert.
    private fun retrieveSupportAlert() {
        val supportAlert = contentRepository
            .getPreparedEntryByAlias(
                className = "Content.Setting",
                alias = "supportAlert"
            )
            .takeIf { it?.getOptionalBoolean("published") == true && it.getOptionalBoolean("actual") == true }
            ?.let { entry -> entry.getOptionalString()?.takeIf { it.isNotEmpty() } }
            ?.let { text ->
                AlertVO.Default(
                    id = "supportAlert",
                    mainText = ICharSequenceVO.Callback { text }
                )
            }
        this.alert.postValue(supportAlert.toOptional())
    }

    // Output of the combined stream, bundling the unfiltered tickets, the filter that produced the
    // list and the view objects to show.
    private class TicketsInfo(
        val tickets: List<Ticket>,
        val selectedFilter: TicketFilterItem,
        val vos: List<IViewObject>
    )
}
