/*
 * Hosts the Tinkoff Pay screen. It builds its view model from fragment arguments and from API
 * providers taken from the singleton registry. Toolbar, payment-info and main-button clicks first
 * log an analytics event and then navigate or start payment. The view model's state flow is
 * rendered into the bound views while the view lifecycle is at least started.
 */
package ru.zalvovik.mobile.paymentsdk.internal

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.viewModelScope
import kotlinx.coroutines.CoroutineExceptionHandler
import kotlinx.coroutines.flow.collect
import kotlinx.coroutines.flow.onEach
import kotlinx.coroutines.launch
import ru.zalvovik.mobile.paymentsdk.R

internal class TinkoffPayFragment : BaseBindingFragment<TinkoffPayBinding>() {

    companion object

    /**
     * This is lazy, so arguments and registry lookups happen only when the view model delegate
     * first asks for it. requireArguments throws if no arguments are set, and the !! throws if
     * ARG_TINKOFF_PAY_PARAMS is absent.
     */
    private val stateLazy = lazy {
        val sessionId = sessionId
        val params = requireArguments().getParcelable<TinkoffPayParams>("ARG_TINKOFF_PAY_PARAMS")!!
        val announcementsResponse = params.announcementsResponse
        val paymentSummary = params.paymentSummary
        // Each provider is fetched by class from SingletonComponentRegistry, so the factory runs
        // only when no instance is registered yet.
        val webPaymentApiProvider = SingletonComponentRegistry.getOrCreate(WebPaymentApiProvider::class.java, ApiServiceFactory)
        val dradadexApiProvider = SingletonComponentRegistry.getOrCreate(DradadexApiProvider::class.java, PocketServiceFactory)
        WebPaymentViewModel(
            paymentId = sessionId,
            paymentSummary = paymentSummary,
            announcements = announcementsResponse,
            appRouter = ServiceLocator2.createLocator().networkApi,
            errorHandler = AppComponent2.get().analyticsSource,
            webPaymentApiService = webPaymentApiProvider.getStore(),
            dradadexWrapper = dradadexApiProvider.screen(),
            loggerFactory = PaymentComponent4.createComponent().analytics,
        )
    }

    /**
     * The view model is the one built above, so fragment arguments are read at most once per
     * fragment instance.
     */
    private val viewModel by viewModelDelegate {
        stateLazy.value
    }

    /**
     * The inflater object itself serves as the binding factory.
     */
    override fun createBinding(): (LayoutInflater) -> TinkoffPayBinding = TinkoffPayBindingInflater

    @Suppress("LongMethod")
    override fun onViewCreated(view: View, savedInstanceState: Bundle?): Unit = with(binding) {
        super.onViewCreated(view, savedInstanceState)
        // The icon and title are set first, and the announcements toolbar setup then attaches the
        // click handlers.
        appbarInclude.appbar.run {
            setNavigationIcon(R.drawable.cp_ic_arrow_back)
            setTitle(R.string.cp_title_payment)
        }

        // The back handler logs OnBackClickLabel and the announcements handler logs
        // BackClickName; changing either changes the analytics events sent.
        appbarInclude.appbar.setupAnnouncementsToolbar(
            onBackClickedAction = {
                viewModel.logger.log(log = OnBackClickLabel)
                viewModel.appRouter.exit()
            },
            onAnnouncementClickedAction = {
                viewModel.logger.log(log = BackClickName)
                viewModel.appRouter.navigateTo(
                    AnnouncementDialogItem(viewModel.announcements!!.joinAnnouncementTexts())
                )
            }
        )

        paymentInfo.setOnInfoIconClickListener {
            viewModel.logger.log(log = PaymentInfoClickLabel)
            ActionHelper.dispatchAction(viewModel.appRouter)
        }

        mainButton.setOnClickListener { onMainButtonClick(it) }

        // Collection is suspended while the view lifecycle is below STARTED and is cancelled when
        // the view is destroyed. Views are therefore not touched after onDestroyView.
        viewLifecycleOwner.lifecycleScope.launchWhenStarted {
            viewModel.getStateFlow().onEach { state ->
                with(binding) {
                    // findItem returns null if the menu lacks this item, and the safe call then
                    // skips the visibility update.
                    appbarInclude.appbar.menu.findItem(R.id.menu_item_announcements)
                        ?.isVisible = state.hasAnnouncements
                    loader.render(state.loaderViewState)
                    paymentInfo.render(state.paymentInfoViewState)
                }
            }.collect()
        }
    }

    private fun onMainButtonClick(view: View) {
        with(viewModel) {
            logger.log(log = TinkoffPayClickMessage)
            // The coroutine runs in the view model's scope, so payment keeps going if the view is
            // destroyed. Exceptions thrown by startPayment go to onError instead of crashing the
            // app; cancellation does not reach the handler.
            viewModelScope.launch(CoroutineExceptionHandler { _, throwable -> onError(throwable) }) {
                startPayment()
            }
        }
    }
}
