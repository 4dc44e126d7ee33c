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
     * Built once on first access and then shared by the view model factory; argument parsing and
     * provider lookup happen only when the view model is first needed.
     */
    private val stateLazy = lazy {
        val sessionId = sessionId
        // The fragment must be created with TinkoffPayParams under this key; a missing argument
        // fails here with a NullPointerException rather than later.
        val params = requireArguments().getParcelable<TinkoffPayParams>("ARG_TINKOFF_PAY_PARAMS")!!
        val announcementsResponse = params.announcementsResponse
        val paymentSummary = params.paymentSummary
        val paymentComponent = PaymentModule.paymentComponent
        val serviceDependencies = AppComponent.screenDependencies
        // Each provider is fetched by class from SingletonComponentProvider, so the lambda runs
        // only when no instance is registered yet.
        val analyticsApiProvider = SingletonComponentProvider.getInstance(AnalyticsApiProviderImpl::class.java) {
            AnalyticsApiProviderImpl()
        }
        val dradadexApiProvider = SingletonComponentProvider.getInstance(DradadexApiProvider::class.java) {
            DradadexApiProvider()
        }
        val storageProvider = SingletonComponentProvider.getInstance(WebPaymentUrlStorageProviderImpl::class.java) {
            WebPaymentUrlStorageProviderImpl()
        }
        TinkoffPayViewState(
            paymentId = sessionId,
            paymentSummary = paymentSummary,
            announcementsResponse = announcementsResponse,
            serviceDependencies = serviceDependencies,
            paymentComponent = paymentComponent,
            analyticsApiProvider = analyticsApiProvider,
            dradadexApiProvider = dradadexApiProvider,
            storageProvider = storageProvider,
        )
    }

    /**
     * The view model is constructed from the shared state, so fragment arguments are read at most
     * once per fragment instance.
     */
    private val viewModel by viewModelDelegate {
        with(stateLazy.value) {
            TinkoffPayViewModel(
                paymentId = paymentId,
                paymentSummary = paymentSummary,
                announcementsResponse = announcementsResponse,
                appRouter = serviceDependencies.appRouter,
                exceptionMapper = paymentComponent.exceptionMapper(),
                storage = storageProvider.getStorage(),
                dradadexApi = dradadexApiProvider.getDradadexApiProvider(),
                logger = analyticsApiProvider.getLogger(),
            )
        }
    }

    override fun createBinding(): (LayoutInflater) -> TinkoffPayBinding = TinkoffPayBindingInflater

    @Suppress("LongMethod")
    override fun onViewCreated(view: View, savedInstanceState: Bundle?): Unit = with(binding) {
        super.onViewCreated(view, savedInstanceState)
        appbarInclude.appbar.run {
            setNavigationIcon(R.drawable.cp_ic_arrow_back)
            setTitle(R.string.cp_title_payment)
        }

        // The back handler logs OnBackClickLabel and the announcements handler logs
        // BackClickLabel; changing either changes the analytics events sent.
        setupAnnouncementsToolbar(
            toolbar = appbarInclude.appbar,
            onBackPressed = {
                viewModel.logger.log(label = OnBackClickLabel)
                viewModel.appRouter.exit()
            },
            announcementsPressed = {
                viewModel.logger.log(label = BackClickLabel)
                viewModel.appRouter.navigateTo(
                    AnnouncementsScreen(viewModel.announcements!!.joinAnnouncementTexts())
                )
            }
        )

        paymentInfo.setOnInfoIconClickListener {
            viewModel.logger.log(label = PaymentInfoClickLabel)
            ActionHelper.dispatchAction(null, 1, null, viewModel.appRouter)
        }

        mainButton.setOnClickListener { onMainButtonClick(it) }

        // Collection is tied to the view lifecycle and paused below STARTED, so rendering never
        // touches a destroyed binding.
        viewLifecycleOwner.lifecycleScope.launchWhenStarted {
            viewModel.stateFlow.onEach { state ->
                with(binding) {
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
            logger.log(label = TinkoffPayClickMessage)
            // Failures from startPayment go to onError through the handler instead of crashing the
            // view model scope.
            viewModelScope.launch(CoroutineExceptionHandler { _, throwable -> onError(throwable) }) {
                startPayment()
            }
        }
    }
}
