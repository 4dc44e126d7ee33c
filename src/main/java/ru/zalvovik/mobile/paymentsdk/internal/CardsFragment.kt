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
     * Built once on first use and shared by the view model, the logger and the views, so every
     * consumer sees the same component graph for this payment.
     */
    private val binderLazy = lazy {
        val paymentId = paymentId
        // Throws if the fragment was created without "INITIAL_PARAMS"; the fragment cannot work
        // without them.
        val initialParams = requireArguments().getParcelable<CardsParams>("INITIAL_PARAMS")!!

        val coreComponent = CoreComponentProvider.get()
        val serviceLocator = ServiceLocatorProvider.get()
        val reserveCardApi = DependencyProvider.get(ReserveCardApi::class.java, ReserveCardApiFactory)
        val smsCodeApi = DependencyProvider.get(SmsCodeApi::class.java, SmsCodeApiFactory)
        val cardModule = DependencyProvider.get(CardModule::class.java, CardModuleFactory)
        val dradadexApi = DependencyProvider.get(DradadexApi::class.java, DradadexApiFactory)
        val cardsSettings: CardsSettings =
            DependencyProvider.get(CardsSettingsImpl::class.java, CardsSettingsImpl.Provider.Default)
        // Keyed by payment id, so fragments of the same payment reuse one pockets component.
        val pocketsComponent = PaymentComponents.getOrCreate(
            paymentId,
            PocketsComponent::class.java,
            PocketsComponentFactory(paymentId),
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

    private val dependencyLazy = lazy {
        binderLazy.value.loggerFactory
    }

    private val binder: CardsBinder by viewModel {
        val component = binderLazy.value
        val cardsStores = component.cardsStores.value
        val cardsFeature = CardsFeature(cardsStores)
        // Registered before the store observers below, so saved "cards_state" is tied to this
        // feature.
        cardsStores.stateKeeper.registerStore(cardsFeature, "cards_state", CardsStateSerializer)
        cardsStores.newCardStore.states(observer(onNext = NewCardStateObserver(cardsFeature)))
        cardsStores.newCardStore.labels(observer(onNext = NewCardLabelObserver(cardsFeature)))
        cardsStores.savedCardsStore.states(observer(onNext = SavedCardsStateObserver(cardsFeature)))
        cardsStores.savedCardsStore.labels(observer(onNext = SavedCardsLabelObserver(cardsFeature)))
        CardsBinder(
            cardsFeature,
            component.coreComponent.resourceProvider(),
            component.serviceLocator.dispatchers(),
        )
    }

    private val binding: CpFragmentCardsBinding by viewBinding(CpFragmentCardsBinding::bind)

    private val loggerLazy = lazy { dependencyLazy.value.createLogger("CardsFragment") }

    /**
     * Assigned in onViewCreated; activity results arriving before that would hit an uninitialized
     * property.
     */
    private lateinit var cardsView: PaymentView

    override fun createStore(): LifecycleViewModel<PaymentView> {
        return binder
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, intent: Intent?) {
        // result of the card.io card scanner
        if ((requestCode == 2652) && (intent != null)) {
            @Suppress("DEPRECATION") val scanResult = intent.getParcelableExtra<CreditCard?>("io.card.payment.scanResult")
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
            if (cardItem != null) {
                cardsView.render(cardItem)
            } else {
                // A null item is logged, not rendered, so nothing changes on screen.
                loggerLazy.value.log(null) {
                    "cardItem is null"
                }
            }

        }

        // Called for every request code, so results meant for the parent still reach it.
        super.onActivityResult(requestCode, resultCode, intent)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // The lambda reads the binding lazily, so the delegate always sees the current view's
        // binding.
        val cardPaymentDelegate = CardPaymentDelegate { binding.newCardInclude }

        val savedCardsDelegate = SavedCardsViewDelegate(::binding)


        cardsView = CardsViewImpl(
            ::binding,
            cardPaymentDelegate,
            savedCardsDelegate,
            dependencyLazy.value,
        )

        val cardsBinder = binder

        // View state flows only between start and stop; the event and delegate bindings below stay
        // active from create to destroy.
        bind(
            cardsBinder.lifecycle,
            BinderLifecycleMode.START_STOP,
            cardsBinder.dispatchers.main(),
            CardsViewBindings(cardsBinder, cardsView, this),
        )

        bind(
            cardsBinder.lifecycle,
            BinderLifecycleMode.CREATE_DESTROY,
            cardsBinder.dispatchers.main(),
            ViewEventsBinding(cardsView, cardsBinder),
        )

        bind(
            cardsBinder.lifecycle,
            BinderLifecycleMode.CREATE_DESTROY,
            cardsBinder.newCardBinder.dispatchers.main(),
            NewCardViewBindings(cardPaymentDelegate, cardsBinder.newCardBinder),
        )

        bind(
            cardsBinder.lifecycle,
            BinderLifecycleMode.CREATE_DESTROY,
            cardsBinder.savedCardsBinder.dispatchers.main(),
            SavedCardsViewBindings(savedCardsDelegate, cardsBinder.savedCardsBinder),
        )

    }

}
