/*
 * Drives a single withdrawal-ticket screen. The ticket payload comes from saved state. The latest
 * ticket result and the set of attachment ids being downloaded are kept in two relays, and these
 * are combined with the sign-in flag to fill the toolbar and list LiveData. fetchInfo loads
 * details into the ticket relay, closeTicket closes the ticket and then reloads its details, and
 * downloadAttachment marks an id as in progress while its download runs. One-off outcomes such as
 * opening a file, errors and global loading go out through externalEvents, and every subscription
 * is added to onClearDisposables.
 */
package com.meldalor.withdrawaltickets.impl.fon.ui.viewmodel

import android.app.Application

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.SavedStateHandle

import com.meldalor.core.api.appinfo.IAppMetaInfo
import com.meldalor.core.api.async.IScopesProvider
import com.meldalor.core.api.data.FallibleInstance
import com.meldalor.core.api.data.dateformat.IDateFormatFactory
import com.meldalor.core.api.ui.vo.IViewObject
import com.meldalor.core.commons.async.ISchedulerProvider
import com.meldalor.core.commons.ui.view.viewmodel.BaseViewModel
import com.meldalor.core.commons.utils.rx.SerializedBehaviorRelay
import com.meldalor.core.money.api.domain.ICurrencyFormatter
import com.meldalor.core.profile.api.domain.IProfileController
import com.meldalor.core.session.api.domain.ISessionController
import com.meldalor.core.sportbook.api.sponsorlogo.provider.ISponsorLogoProvider
import com.meldalor.core.sportbook.impl.fon.sponsorlogo.ui.SponsorLoadingVO
import com.meldalor.core.support.api.ui.preview.PreviewFileType
import com.meldalor.core.support.api.ui.preview.PreviewUtils
import com.meldalor.feature.favoriteteam.api.ui.data.IFavoriteFlagLoaderProvider
import com.meldalor.tickets.commons.ui.vo.TicketToolbarStateVO
import com.meldalor.withdrawaltickets.api.ui.data.WithdrawalTicketPayload
import com.meldalor.withdrawaltickets.impl.fon.domain.IWithdrawalTicketsRepository
import com.meldalor.withdrawaltickets.impl.fon.ui.event.ExternalTicketEvent
import com.meldalor.withdrawaltickets.impl.fon.ui.model.TicketData
import com.meldalor.withdrawaltickets.impl.fon.ui.utils.TicketViewModelUtil
import com.gojuno.koptional.Optional
import com.gojuno.koptional.toOptional
import com.jakewharton.rxrelay2.BehaviorRelay

import io.reactivex.Single
import io.reactivex.rxkotlin.Observables
import io.reactivex.rxkotlin.addTo

import java.io.File

import javax.inject.Inject

class WithdrawalTicketViewModel @Inject constructor(
    savedStateHandle: SavedStateHandle,
    scopesProvider: IScopesProvider,
    schedulersProvider: ISchedulerProvider,
    sessionWatcher: ISessionController.Watcher,
    application: Application,
    currencyFormatter: ICurrencyFormatter,
    private val sponsorLogoProvider: ISponsorLogoProvider,
    private val favouriteTeamFlagLoaderProvider: IFavoriteFlagLoaderProvider,
    private val profileWatcher: IProfileController.Watcher,
    private val dateFormatFactory: IDateFormatFactory,
    private val withdrawalTicketsRepository: IWithdrawalTicketsRepository,
    private val appMetaInfo: IAppMetaInfo
) : BaseViewModel(scopesProvider, schedulersProvider), IWithdrawalTicketViewModel {

    /**
     * Construction fails at once if no WithdrawalTicketPayload is stored under "payload"; its
     * ticketId is used by every repository call.
     */
    private val payload = savedStateHandle.get<WithdrawalTicketPayload>("payload")
        ?: throw UninitializedPropertyAccessException("${WithdrawalTicketPayload::class.java.canonicalName} missing")
    /**
     * Captured once here and passed to the list mapping on every emission.
     */
    private val cacheDirAbsolutePath = application.cacheDir.absolutePath
    /**
     * This relay has no initial value, so the toolbar and list stay untouched until fetchInfo or
     * closeTicket delivers a first result; until then items keeps its loading placeholder.
     */
    private val rxTicketData = SerializedBehaviorRelay<FallibleInstance<TicketData>>(BehaviorRelay.create())
    /**
     * Seeded with an empty set so the combineLatest in init can emit as soon as ticket data and
     * the sign-in flag arrive.
     */
    private val rxInProgressAttachments = SerializedBehaviorRelay.createDefault<Set<String>>(emptySet())

    override val toolbarState: MutableLiveData<Optional<TicketToolbarStateVO>> = MutableLiveData()
    /**
     * Starts as a single sponsor loading placeholder, which is replaced by the first mapped list.
     */
    override val items: MutableLiveData<List<@JvmSuppressWildcards IViewObject>> = MutableLiveData(
        listOf(
            SponsorLoadingVO(
                sponsorLogo = sponsorLogoProvider.nextLogo,
                appVariant = appMetaInfo.appVariant,
                favouriteTeamLoaderVO = favouriteTeamFlagLoaderProvider.getNextFlagLoaderVO()
            )
        )
    )
    override val externalEvents: MutableLiveData<ExternalTicketEvent> = MutableLiveData()

    init {
        // Every ticket result, success or error, is mapped off the main thread to an optional
        // toolbar state.
        rxTicketData
            .observeOn(schedulersProvider.computationScheduler)
            .map { TicketViewModelUtil.map(it).toOptional() }
            .subscribeTo(toolbarState)

        // Rebuilds the whole list whenever the ticket, the in-progress set or the sign-in flag
        // changes, but only after each of the three has emitted at least once.
        Observables.combineLatest(
            rxTicketData,
            rxInProgressAttachments,
            sessionWatcher.rxIsSignedIn
        )
            .observeOn(schedulersProvider.computationScheduler)
            .map {
                TicketViewModelUtil.map(
                    fiTicketData = it.first,
                    inProgressAttachments = it.second,
                    isSignedIn = it.third,
                    cacheDirAbsolutePath = cacheDirAbsolutePath,
                    dateFormatFactory = dateFormatFactory,
                    currencyFormatter = currencyFormatter
                )
            }
            .subscribeTo(items)
    }

    override fun downloadAttachment(id: String) {
        withdrawalTicketsRepository.downloadContent(id)
            .subscribeOn(schedulersProvider.ioScheduler)
            .doOnSubscribe {
                // The read, copy and replace happen as one step under the lock, so two downloads
                // starting or finishing together cannot drop each other's id. For example, with
                // {a} in progress, starting b gives {a, b}.
                synchronized(rxInProgressAttachments) {
                    val inProgressIds = rxInProgressAttachments.value?.toMutableSet() ?: hashSetOf()
                    inProgressIds.add(id)
                    rxInProgressAttachments.accept(inProgressIds)
                }
            }
            .subscribe { it ->
                // remove attachment id from the ids that are being downloaded
                synchronized(rxInProgressAttachments) {
                    val inProgressIds = rxInProgressAttachments.value?.toMutableSet() ?: hashSetOf()
                    // Removing an id that is no longer in the set leaves the set unchanged.
                    inProgressIds.remove(id)
                    rxInProgressAttachments.accept(inProgressIds)
                }

                // update external events due to downloading status
                when (it) {
                    is FallibleInstance.Success<File> -> {
                        val fileType = PreviewUtils.getFileTypeByExtension(it.instance.extension)
                        // For image files the download only clears the in-progress mark; any other
                        // file type triggers an OpenFile event.
                        if (fileType != PreviewFileType.IMAGE) {
                            externalEvents.postValue(ExternalTicketEvent.OpenFile(it.instance))
                        }
                    }
                    is FallibleInstance.Error -> externalEvents.postValue(ExternalTicketEvent.ShowError(it.errorData))
                }
            }
            .addTo(scopesProvider.onClearDisposables)
    }

    override fun closeTicket() {
        // Without a client id no request is made and the call returns silently; fetchInfo follows
        // the same rule.
        val clientId = profileWatcher.clientId?.toString() ?: return

        withdrawalTicketsRepository.ticketClose(payload.ticketId)
            .subscribeOn(schedulersProvider.ioScheduler)
            .flatMap {
                // A successful close is followed by a fresh details request so the screen shows
                // the updated ticket. A close error is passed on without a second request.
                when (it) {
                    is FallibleInstance.Success -> withdrawalTicketsRepository.ticketDetails(payload.ticketId, clientId)
                    is FallibleInstance.Error -> Single.just(FallibleInstance.Error(it.errorData))
                }
            }
            .doOnSubscribe {
                externalEvents.postValue(ExternalTicketEvent.ShowGlobalLoading(true))
            }
            .doOnSuccess {
                // This runs for both Success and Error results, because both arrive as a
                // successful Single, so the global loading indicator is cleared either way.
                externalEvents.postValue(ExternalTicketEvent.ShowGlobalLoading(false))
            }
            .subscribe {
                when (it) {
                    is FallibleInstance.Success -> rxTicketData.accept(it)
                    is FallibleInstance.Error -> externalEvents.postValue(ExternalTicketEvent.ShowError(it.errorData))
                }
            }
            .addTo(scopesProvider.onClearDisposables)
    }

    override fun fetchInfo(withLoading: Boolean) {
        val clientId = profileWatcher.clientId?.toString() ?: return

        // The result, success or error, is pushed straight into rxTicketData, which updates both
        // the toolbar and the items.
        withdrawalTicketsRepository.ticketDetails(payload.ticketId, clientId)
            .doOnSubscribe {
                // A reload with loading resets the list to a fresh loading placeholder as soon as
                // the request is subscribed.
                if (withLoading) {
                    items.postValue(
                        listOf(
                            SponsorLoadingVO(
                                sponsorLogo = sponsorLogoProvider.nextLogo,
                                appVariant = appMetaInfo.appVariant,
                                favouriteTeamLoaderVO = favouriteTeamFlagLoaderProvider.getNextFlagLoaderVO()
                            )
                        )
                    )
                }
            }
            .subscribeOn(schedulersProvider.ioScheduler)
            .subscribe(rxTicketData)
            .addTo(scopesProvider.onClearDisposables)
    }
}
