/*
 * Runs a deposit or withdrawal payment screen. It publishes the toolbar content, the screen title
 * and the visibility of payment settings, and it turns payment results into in-app messages
 * followed by a routing event. Routing, data accumulation and parent communication are handed to
 * the constructor arguments through the "by" delegations, so calls such as acceptRoutingEvent go
 * to the router. The toolbar shows the split title from the use case whenever one is set, and
 * otherwise falls back to a balance stream built from the profile watcher. Subscriptions go either
 * into the scopes provider's on-clear disposables or through subscribeTo, and onCleared resets the
 * split title held by the use case.
 */
package com.meldalor.payments.impl.fon.ui.viewmodel

import androidx.lifecycle.MutableLiveData
import com.solrerix.core.common.data.None
import com.solrerix.core.common.data.Some
import com.solrerix.ui.core.common.ext.asVO
import com.solrerix.ui.core.common.vo.IStringVO
import com.meldalor.core.api.appinfo.AppVariant
import com.meldalor.core.api.appinfo.IAppMetaInfo
import com.meldalor.core.api.async.IScopesProvider
import com.meldalor.core.clock.api.IClock
import com.meldalor.core.commons.async.ISchedulerProvider
import com.meldalor.core.commons.async.livedata.SingleLiveEvent
import com.meldalor.core.commons.ui.view.viewmodel.BaseViewModel
import com.meldalor.core.config.api.domain.IAppFeatures
import com.meldalor.core.money.api.domain.Balance
import com.meldalor.core.money.api.domain.ICurrencyFormatter
import com.meldalor.core.profile.api.domain.IProfileController
import com.meldalor.core.session.api.domain.ISessionController
import com.meldalor.ident.api.domain.controller.IVerificationController
import com.meldalor.inappmessaging.api.domain.data.CompositeInAppMessageId
import com.meldalor.inappmessaging.api.domain.data.InAppMessage
import com.meldalor.inappmessaging.api.domain.data.InAppMessageKind
import com.meldalor.inappmessaging.api.domain.data.InAppMessageSource
import com.meldalor.inappmessaging.api.domain.usecase.IInAppMessagingPopupsUC
import com.meldalor.payments.api.ui.data.PaymentPayload
import com.meldalor.payments.api.ui.data.PaymentType
import com.meldalor.payments.commons.domain.usecase.IPaymentsToolbarSplitTitleUC
import com.meldalor.payments.commons.ui.routing.IPaymentRouter
import com.meldalor.payments.commons.ui.routing.PaymentRoutingEvent
import com.meldalor.payments.commons.ui.state.PaymentNotification
import com.meldalor.payments.commons.ui.util.IPaymentCommunicator
import com.meldalor.payments.commons.ui.util.IPaymentDataAccumulator
import com.meldalor.payments.impl.fon.R
import com.meldalor.payments.impl.fon.ui.widget.PaymentsToolbarState
import com.meldalor.payments.impl.fon.ui.widget.ToolbarBalanceState
import com.meldalor.paymentsettings.api.ui.usecase.IPaymentsSettingsAvailableUC
import com.meldalor.tickets.commons.network.support.ICustomerSupportDataSource
import com.meldalor.tickets.commons.network.support.data.TicketStatus
import com.meldalor.withdrawaltickets.api.ui.data.WithdrawalTicketPayload
import io.reactivex.Observable
import io.reactivex.rxkotlin.addTo
import java.util.concurrent.TimeUnit

class PaymentViewModel(
	private val payload: PaymentPayload,
	router: IPaymentRouter,
	dataAccumulator: IPaymentDataAccumulator,
	paymentCommunicator: IPaymentCommunicator,
	private val profileWatcher: IProfileController.Watcher,
	private val verificationWatcher: IVerificationController.Watcher<*, *>,
	private val sessionUpdater: ISessionController.Updater,
	private val verificationUpdater: IVerificationController.Updater<*, *>,
	currencyFormatter: ICurrencyFormatter,
	scopesProvider: IScopesProvider,
	schedulersProvider: ISchedulerProvider,
	private val appFeatures: IAppFeatures,
	private val appMetaInfo: IAppMetaInfo,
	private val paymentsSettingsAvailableUC: IPaymentsSettingsAvailableUC,
	private val paymentsToolbarSplitTitleUC: IPaymentsToolbarSplitTitleUC,
	private val inAppMessagingPopupsUC: IInAppMessagingPopupsUC,
	private val customerSupportDataSource: ICustomerSupportDataSource,
	private val clock: IClock
) : BaseViewModel(scopesProvider, schedulersProvider),
	IPaymentViewModel,
	IPaymentRouter by router,
	IPaymentDataAccumulator by dataAccumulator,
	IPaymentCommunicator.Parent by paymentCommunicator.parent {

	override val toolbarState = MutableLiveData<PaymentsToolbarState>()
	/**
	 * The title is computed once, at construction, from the payload type and the betting-terms
	 * flag. Nothing in this class changes it afterwards.
	 */
	override val title = MutableLiveData<IStringVO>(extractTitle(payload, appFeatures))
	override val depositSettingsVisible = MutableLiveData<Boolean>()
	override val depositSettingsEvent: SingleLiveEvent<DepositSettingsEvent> =
		SingleLiveEvent()

	/**
	 * Each balance emission is mapped to a fresh toolbar state. The title here depends only on the
	 * payload type, and an unavailable balance hides the balance area entirely.
	 */
	private val rxBalanceState: Observable<PaymentsToolbarState.Balance> = profileWatcher
		.rxBalance
		.subscribeOn(schedulersProvider.computationScheduler)
		.map { balance ->
			PaymentsToolbarState.Balance(
				title = when (payload.type) {
					PaymentType.DEPOSIT -> IStringVO.Resource(R.string.section_deposit)
					PaymentType.WITHDRAWAL -> IStringVO.Resource(R.string.section_withdrawal)
				},
				balanceState = when (balance) {
					is Balance.Unavailable -> ToolbarBalanceState.Hidden
					is Balance.Available -> {
						// For the FON_RU variant, the monetary amount is placed into a format
						// resource. For any other variant, the formatted string is shown as is.
						// Hold and bonus stay null when the balance has no such amount.
						ToolbarBalanceState.Shown(
							monetaryBalance = if (appMetaInfo.appVariant == AppVariant.FON_RU)
								IStringVO.Resource(
									R.string.payments_toolbar_balance_title_format,
									currencyFormatter.balanceFormat(balance.monetary)
								)
							else
								currencyFormatter.balanceFormat(balance.monetary).asVO(),
							holdBalance = balance.onHold
								?.let(currencyFormatter::balanceFormat)
								?.let(IStringVO::Plain),
							bonusBalance = balance.sportBonus
								?.let(currencyFormatter::balanceFormat)
								?.let(IStringVO::Plain)
						)
					}
				}
			)
		}

	/**
	 * Kotlin runs property initializers and init blocks from top to bottom. Because rxBalanceState
	 * is declared above this block, it is already assigned before the toolbar subscription that
	 * may read it starts.
	 */
	init {
		subscribeToToolbarStateChanges()
		subscribeToPaymentsSettingsAvailableUC(scopesProvider, schedulersProvider)
	}

	private fun subscribeToToolbarStateChanges() {
		// switchMap drops the previous inner stream on every split-title emission. For example,
		// Some followed by None first shows the split title once, then subscribes to
		// rxBalanceState, so balance updates reach the toolbar only while no split title is set.
		paymentsToolbarSplitTitleUC.rxSplitTitle
			.switchMap { optionalSplitTitle ->
				when (optionalSplitTitle) {
					is Some -> with(optionalSplitTitle.value) {
						Observable.just(
							PaymentsToolbarState.SplitTitle(
								title = title.asVO(),
								subTitle = subtitle.asVO()
							)
						)
					}

					is None -> rxBalanceState
				}
			}
			.let { subscribeTo(it, toolbarState) }
	}

	private fun subscribeToPaymentsSettingsAvailableUC(
		scopesProvider: IScopesProvider,
		schedulersProvider: ISchedulerProvider
	) {
		// The stream is subscribed on the computation scheduler but observed on the UI scheduler,
		// because the LiveData value setter must be called on the main thread.
		paymentsSettingsAvailableUC
			.rxIsPaymentsSettingsAvailable
			.subscribeOn(schedulersProvider.computationScheduler)
			.observeOn(schedulersProvider.uiScheduler)
			.subscribe { available -> depositSettingsVisible.value = available }
			.addTo(scopesProvider.onClearDisposables)
	}

	/**
	 * Starts two independent fire-and-forget requests on the IO scheduler. Neither waits for the
	 * other, and neither result nor error is handled here. Both are disposed when the view model
	 * is cleared.
	 */
	override fun updateSession() {
		sessionUpdater
			.updateSession()
			.subscribeOn(schedulersProvider.ioScheduler)
			.subscribe()
			.addTo(scopesProvider.onClearDisposables)

		verificationUpdater.loadProcessStateInfo()
			.subscribeOn(schedulersProvider.ioScheduler)
			.subscribe()
			.addTo(scopesProvider.onClearDisposables)
	}

	/**
	 * Every branch sends an internal in-app message and then emits ShowNotification with the
	 * caller's navigateBack. The one exception is a withdrawal with no known ticket id, where both
	 * steps happen later inside checkActiveWithdrawTicket.
	 */
	override fun sendNotification(message: PaymentNotification, navigateBack: Boolean) {
		when (message) {
			is PaymentNotification.Deposit -> {
				InAppMessage.Reaction(
					compositeId = CompositeInAppMessageId(
						source = InAppMessageSource.INTERNAL,
						id = DEPOSIT_NOTIFICATION_ID
					),
					kind = InAppMessageKind.PAYMENTS,
					title = if (appFeatures.useBettingTermsV2) {
						IStringVO.Resource(R.string.deposit_success_notification_2)
					} else {
						IStringVO.Resource(R.string.deposit_success_notification)
					},
					payload = null
				)
					.let(::sendNotification)

				acceptRoutingEvent(event = PaymentRoutingEvent.ShowNotification(navigateBack = navigateBack))
			}

			is PaymentNotification.Message -> {
				InAppMessage.Reaction(
					compositeId = CompositeInAppMessageId(
						source = InAppMessageSource.INTERNAL,
						id = MESSAGE_NOTIFICATION_ID
					),
					kind = InAppMessageKind.PAYMENTS,
					title = IStringVO.Plain(message.text),
					payload = null
				)
					.let(::sendNotification)

				acceptRoutingEvent(event = PaymentRoutingEvent.ShowNotification(navigateBack = navigateBack))
			}

			is PaymentNotification.Withdraw -> {
				val ticketId = message.ticketId
				val isZalvovikSdkWithdraw = message.isZalvovikSdkWithdraw

				// Only a ZALVOVIK SDK withdrawal without a ticket id gets the message with no id in
				// it. A missing id on any other withdrawal falls through to the server lookup in
				// checkActiveWithdrawTicket.
				if (ticketId == null && isZalvovikSdkWithdraw) {
					InAppMessage.Reaction(
						compositeId = CompositeInAppMessageId(
							source = InAppMessageSource.INTERNAL,
							id = WITHDRAW_NOTIFICATION_ID
						),
						kind = InAppMessageKind.PAYMENTS,
						title = if (appFeatures.useBettingTermsV2) {
							IStringVO.Resource(R.string.withdrawal_success_notification_without_ticket_id_2)
						} else {
							IStringVO.Resource(R.string.withdrawal_success_notification_without_ticket_id)
						},
						payload = null
					)
						.let(::sendNotification)

					acceptRoutingEvent(event = PaymentRoutingEvent.ShowNotification(navigateBack = navigateBack))
				} else {
					// At this point a null ticketId means this is not a ZALVOVIK SDK withdrawal, so
					// the id must come from the active-ticket lookup. A known id is put into the
					// text and into the screen payload, so the message can open that ticket.
					when (ticketId) {
						// This call returns at once. The message and routing event come from the
						// request's callbacks, so on this path routing is asynchronous, unlike in
						// the other branches.
						null -> checkActiveWithdrawTicket(navigateBack)
						else -> InAppMessage.Reaction(
							compositeId = CompositeInAppMessageId(
								source = InAppMessageSource.INTERNAL,
								id = WITHDRAW_NOTIFICATION_ID
							),
							kind = InAppMessageKind.PAYMENTS,
							title = if (appFeatures.useBettingTermsV2) {
								IStringVO.Resource(R.string.withdrawal_success_notification_2, ticketId)
							} else {
								IStringVO.Resource(R.string.withdrawal_success_notification, ticketId)
							},
							payload = WithdrawalTicketPayload(ticketId)
						)
							.let(::sendNotification)
							.also { acceptRoutingEvent(event = PaymentRoutingEvent.ShowNotification(navigateBack = navigateBack)) }
					}
				}
			}
		}
	}

	/**
	 * Maps whether card operations are available into a one-shot DepositSettingsEvent. Each call
	 * passes a new stream to subscribeTo.
	 */
	override fun checkAvailableDepositSettings() {
		paymentsSettingsAvailableUC
			.rxIsCardsOperationsAvailable
			.map(::DepositSettingsEvent)
			.let { subscribeTo(it, depositSettingsEvent) }
	}

	/**
	 * Clears the split title stored in the shared use case, which is the same source the toolbar
	 * stream reads.
	 */
	override fun clearToolbarState() {
		paymentsToolbarSplitTitleUC.setSplitTitle(null)
	}

	/**
	 * Runs after the base cleanup so that a split title set for this screen is not left behind in
	 * the use case.
	 */
	override fun onCleared() {
		super.onCleared()

		clearToolbarState()
	}

	/**
	 * Looks up active support tickets from the last 24 hours and uses the first one as the
	 * withdrawal ticket. Any outcome of the request ends in exactly one ShowNotification.
	 */
	private fun checkActiveWithdrawTicket(navigateBack: Boolean) {
		// Integer division drops the milliseconds. For example, 90_000_500 ms gives 90_000 s, so
		// the query covers seconds 3_600 through 90_000.
		val currentTimeSeconds = clock.currentTimeMillis / 1000

		customerSupportDataSource.tickets(
			statuses = listOf(TicketStatus.ACTIVE),
			secondsFrom = currentTimeSeconds - TimeUnit.DAYS.toSeconds(1),
			secondsTo = currentTimeSeconds
		)
			.observeOn(schedulersProvider.uiScheduler)
			.subscribeOn(schedulersProvider.ioScheduler)
			.subscribe({ response ->
				response.tickets
					.firstOrNull()
					?.also { ticket ->
						InAppMessage.Reaction(
							compositeId = CompositeInAppMessageId(
								source = InAppMessageSource.INTERNAL,
								id = WITHDRAW_NOTIFICATION_ID
							),
							kind = InAppMessageKind.PAYMENTS,
							title = if (appFeatures.useBettingTermsV2) {
								IStringVO.Resource(R.string.withdrawal_success_notification_2, ticket.id)
							} else {
								IStringVO.Resource(R.string.withdrawal_success_notification, ticket.id)
							},
							payload = WithdrawalTicketPayload(ticket.id)
						)
							.let(::sendNotification)
					}

				// Fires whether or not a ticket was found, so the caller's navigateBack is always
				// honoured once the response arrives. If the request fails, the error handler
				// fires the same routing event without a message.
				acceptRoutingEvent(event = PaymentRoutingEvent.ShowNotification(navigateBack = navigateBack))
			}, {
				acceptRoutingEvent(event = PaymentRoutingEvent.ShowNotification(navigateBack = navigateBack))
			})
			.addTo(scopesProvider.onClearDisposables)
	}

	/**
	 * The ::sendNotification references above resolve to this overload because they pass an
	 * InAppMessage.Reaction, not a PaymentNotification.
	 */
	private fun sendNotification(message: InAppMessage) {
		inAppMessagingPopupsUC.sendInternalMessage(message)
	}

	companion object {
		/**
		 * Every withdrawal message uses this same id, whether or not it includes a ticket id.
		 */
		private const val DEPOSIT_NOTIFICATION_ID = "deposit_notification"
		private const val WITHDRAW_NOTIFICATION_ID = "withdraw_notification"
		private const val MESSAGE_NOTIFICATION_ID = "payment_message_notification"

		/**
		 * The resource is chosen by payload type and the betting-terms flag. Because this when is
		 * used as an expression, it must cover every PaymentType, so a new type will not compile
		 * until a branch is added here.
		 */
		private fun extractTitle(payload: PaymentPayload, appFeatures: IAppFeatures): IStringVO = when (payload.type) {
			PaymentType.DEPOSIT -> {
				if (appFeatures.useBettingTermsV2) {
					IStringVO.Resource(R.string.section_deposit_2)
				} else {
					IStringVO.Resource(R.string.section_deposit)
				}
			}
			PaymentType.WITHDRAWAL -> {
				if (appFeatures.useBettingTermsV2) {
					IStringVO.Resource(R.string.section_withdrawal_2)
				} else {
					IStringVO.Resource(R.string.section_withdrawal)
				}
			}
		}
	}
}
