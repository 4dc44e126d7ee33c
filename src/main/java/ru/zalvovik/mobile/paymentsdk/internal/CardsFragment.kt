/*
 * Shows the cards payment screen as an MVIKotlin-bound fragment. A lazily built component graph,
 * keyed by the payment id from the arguments, supplies the stores, services and logger. The view
 * model merges the new-card and saved-card stores into one CardsStore. onViewCreated builds the
 * card view and binds it to the view model and its handlers. onActivityResult forwards scanner and
 * removal-dialog results to that view.
 */
package ru.zalvovik.mobile.paymentsdk.internal

import android.content.Intent
import android.os.Bundle
import android.view.View
import com.arkivanov.mvikotlin.core.binder.BinderLifecycleMode
import com.arkivanov.mvikotlin.extensions.coroutines.bind
import com.arkivanov.mvikotlin.rx.observer
import io.card.payment.CreditCard
import ru.zalvovik.mobile.paymentsdk.R

internal class CardsFragment : PaymentFragment2<PaymentView>(R.layout.cp_fragment_cards) {

    companion object

    /**
     * Built on the first read of binderLazy.value. The fragment arguments must carry a CardsParams
     * under INITIAL_PARAMS, otherwise the !! throws. Shared services come from
     * SingletonComponentRegistry, while the pockets module is looked up per paymentId.
     */
    private val binderLazy = lazy {
        val paymentId = paymentId
        val initialParams = requireArguments().getParcelable<CardsParams>("INITIAL_PARAMS")!!

        val coreComponent = AppComponent2.get()
        val serviceLocator = ServiceLocator2.createLocator()
        val reserveCardApi = SingletonComponentRegistry.getOrCreate(CardApiServiceHolder::class.java, SessionFactory)
        val smsCodeApi = SingletonComponentRegistry.getOrCreate(SmsCodeServiceHolder::class.java) {
            SmsCodeServiceHolder(NetworkModule.getInstance())
        }
        val cardModule = SingletonComponentRegistry.getOrCreate(CardModule::class.java) {
            CardModule(PaymentComponent4.createComponent(), coreComponent)
        }
        val dradadexApi = SingletonComponentRegistry.getOrCreate(DradadexApiProvider::class.java, PocketServiceFactory)
        val cardsSettings: FeatureComponent = PaymentComponent4.createComponent()
        val pocketsComponent = PaymentComponentRegistry.getOrCreate(
            paymentId,
            PocketsModule::class.java,
            PaymentKeyToPocketsModuleMapper(paymentId),
        )

        AppComponent(
            paymentId,
            initialParams,
            coreComponent,
            serviceLocator,
            reserveCardApi,
            smsCodeApi,
            cardModule,
            dradadexApi,
            pocketsComponent,
            cardsSettings,
        )
    }

    /**
     * Reading this also builds the whole component graph through binderLazy.
     */
    private val dependencyLazy = lazy {
        binderLazy.value.loggerFactory
    }

    /**
     * The factory wraps the summary feature's stores in one CardsStore and registers it with the
     * state keeper under cards_state. It then subscribes forwarders to the states and labels of
     * both the new-card and saved-card stores before building the view model around it.
     */
    private val binder: PaymentSummaryViewModel by viewModelDelegate {
        val component = binderLazy.value
        val cardsStores = component.summaryFeatureLazy.value
        val cardsFeature = CardsStore(cardsStores)
        cardsStores.stateKeeper.registerStore(cardsFeature, "cards_state", CardStoreStateSelector)
        cardsStores.newCardStore.states(observer(onNext = ScreenStateForwarder(cardsFeature)))
        cardsStores.newCardStore.labels(observer(onNext = LabelConsumer(cardsFeature)))
        cardsStores.savedCardsStore.states(observer(onNext = StateEventForwarder(cardsFeature)))
        cardsStores.savedCardsStore.labels(observer(onNext = LabelEventHandler(cardsFeature)))
        PaymentSummaryViewModel(
            cardsFeature,
            component.coreModule.timerSource,
            component.networkModule.networkApi,
        )
    }

    private val binding: CardsBinding by viewBinding(CardsBinding::bind)

    private val loggerLazy = lazy { dependencyLazy.value.createLogger("CardsFragment") }

    /**
     * Set only in onViewCreated, so onActivityResult relies on the view having been created first.
     */
    private lateinit var cardsView: PaymentView

    override fun createStore(): LifecycleViewModel<PaymentView> {
        return binder
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, intent: Intent?) {
        // result of the card.io card scanner
        if ((requestCode == 2652) && (intent != null)) {
            @Suppress("DEPRECATION") val scanResult = intent.getParcelableExtra<CreditCard?>("io.card.payment.scanResult")
            // A scan without card data leaves the screen unchanged.
            if (null != scanResult) {
                val cardNumber = scanResult.cardNumber
                cardsView.showMessage(cardNumber)
            }
        }

        // result of the remove card confirmation dialog
        if ((requestCode == 143)) {
            loggerLazy.value.logInfo { "Got positive result from RemoveCardConfirmation dialog" }

            @Suppress("DEPRECATION")
            val cardItem = intent?.getParcelableExtra<CardListItem.Card?>("REMOVE_CARD_CONFIRMATION_CARD_KEY")
            // A null intent or a missing extra is only logged.
            if (cardItem != null) {
                cardsView.showCard(cardItem)
            } else {
                loggerLazy.value.log(null) {
                    "cardItem is null"
                }
            }

        }

        // Every result is passed on to the superclass, including the two codes handled above.
        super.onActivityResult(requestCode, resultCode, intent)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // The new-card layout is given as a lambda, so binding.newCardInclude is read when the
        // delegate calls it, not at this point.
        val cardPaymentDelegate = CardPaymentDelegate { binding.newCardInclude }

        val savedCardsDelegate = SavedCardsViewDelegate(::binding)


        cardsView = CardsViewImpl(
            ::binding,
            cardPaymentDelegate,
            savedCardsDelegate,
            dependencyLazy.value,
        )

        val cardsBinder = binder

        // State bindings are active only between start and stop. The event bindings below stay
        // active from create to destroy. Each binding runs on the main dispatcher of its owner.
        bind(
            cardsBinder.lazyLifecycle,
            BinderLifecycleMode.START_STOP,
            cardsBinder.dispatchers.main,
            CardsViewBindings(cardsBinder, cardsView, this),
        )

        bind(
            cardsBinder.lazyLifecycle,
            BinderLifecycleMode.CREATE_DESTROY,
            cardsBinder.dispatchers.main,
            ViewEventsBinding(cardsView, cardsBinder),
        )

        // Card input events go to the action handler, and saved-card events go to the label
        // handler. Each runs on that handler's own main dispatcher.
        bind(
            cardsBinder.lazyLifecycle,
            BinderLifecycleMode.CREATE_DESTROY,
            cardsBinder.actionHandler.dispatchers.main,
            CardInputEventsBinding(cardPaymentDelegate, cardsBinder.actionHandler),
        )

        bind(
            cardsBinder.lazyLifecycle,
            BinderLifecycleMode.CREATE_DESTROY,
            cardsBinder.labelHandler.dispatchers.main,
            BindViewEvents(savedCardsDelegate, cardsBinder.labelHandler),
        )

    }

}
