package ru.zalvovik.mobile.paymentsdk.internal

import android.os.Bundle
import android.os.Parcelable
import android.view.LayoutInflater
import android.view.View
import androidx.lifecycle.lifecycleScope
import com.google.android.gms.tasks.Task
import com.google.android.gms.wallet.AutoResolveHelper
import com.google.android.gms.wallet.PaymentData
import com.google.android.gms.wallet.PaymentDataRequest
import com.google.android.gms.wallet.Wallet
import kotlinx.coroutines.flow.collect
import kotlinx.coroutines.flow.onEach
import kotlinx.coroutines.launch
import kotlinx.serialization.encodeToString
import ru.zalvovik.mobile.paymentsdk.R
import ru.zalvovik.mobile.paymentsdk.internal.feature.googlepay.request.BillingAddressParameters
import ru.zalvovik.mobile.paymentsdk.internal.feature.googlepay.request.CardPaymentMethodParameters
import ru.zalvovik.mobile.paymentsdk.internal.feature.googlepay.request.DirectTokenizationParameters
import ru.zalvovik.mobile.paymentsdk.internal.feature.googlepay.request.MerchantInfo
import ru.zalvovik.mobile.paymentsdk.internal.feature.googlepay.request.PaymentDataRequestDto
import ru.zalvovik.mobile.paymentsdk.internal.feature.googlepay.request.PaymentMethod
import ru.zalvovik.mobile.paymentsdk.internal.feature.googlepay.request.ShippingAddressParameters
import ru.zalvovik.mobile.paymentsdk.internal.feature.googlepay.request.TokenizationSpecification
import ru.zalvovik.mobile.paymentsdk.internal.feature.googlepay.request.TransactionInfo

internal class GooglePayFragment : BaseBindingFragment<GooglePayBinding>() {

    override val bindingInflater: (LayoutInflater) -> GooglePayBinding = GooglePayBindingInflater

    private val presenter: ComponentParams by lazy {
        // The fragment cannot work without "INITIAL_PARAMS". If the argument is absent, the `!!`
        // throws, and if it holds any other Parcelable type, the cast throws. Either failure
        // happens on first access to presenter.
        val googlePayParams = requireArguments().getParcelable<Parcelable>("INITIAL_PARAMS")!! as PaymentParams
        ComponentParams(
            googlePayParams = googlePayParams,
            paymentApi = PaymentComponent.instance,
            options = AppComponent.instance,
            componentFactory = SingletonComponentRegistry.getOrCreate(ComponentFactory::class.java, ComponentFactory.factory),
        )
    }

    /**
     * Component lookups go through presenter, so building the view model also triggers the
     * argument check above.
     */
    private val viewModel: GooglePayViewModel by viewModelDelegate {
        GooglePayViewModel(
            presenter.paymentApi.router,
            presenter.googlePayParams.announcementsResponse,
            presenter.googlePayParams.summary,
            Wallet.getPaymentsClient(
                presenter.options.context,
                PaymentConfig.walletOptions
            ),
            presenter.componentFactory.loggerFactory,
        )
    }

    private fun onPayClick(view: View) {
        viewModel.logger.log(event = GooglePayClickLabel)

        val paymentsClient = viewModel.paymentsClient
        val paymentSummary = viewModel.paymentSummary

        // The rouble amount is preferred when present, so the sheet always shows the RUB total
        // that currencyCode declares. The raw price is the fallback.
        val priceString = paymentSummary.priceRub ?: paymentSummary.price
        val paymentDataRequestDto = PaymentDataRequestDto(
            apiVersion = 2,
            apiVersionMinor = 0,
            allowedPaymentMethods = listOf(
                PaymentMethod(
                    type = "CARD",
                    parameters = CardPaymentMethodParameters(
                        allowedAuthMethods = PaymentConfig.authMethods,
                        allowedCardNetworks = PaymentConfig.cardNetworks,
                        allowPrepaidCards = true,
                        BillingAddressParameters(
                            format = "FULL"
                        )
                    ),
                    tokenizationSpecification = TokenizationSpecification(
                        type = "DIRECT",
                        parameters = DirectTokenizationParameters(
                            protocolVersion = "ECv2",
                            publicKey = "BN2juVLJEOBeAszuIO2V45cP+m6M2AWkJejR4mn0Lp+5CYSfBg1ZsMPMHl60P+uX09ueTi1tGoDNmaOAFzGSgxk="
                        )
                    )
                )
            ),
            transactionInfo = TransactionInfo(
                totalPrice = priceString.toString(),
                totalPriceStatus = "FINAL",
                countryCode = "RU",
                currencyCode = "RUB"
            ),
            merchantInfo = MerchantInfo(
                merchantName = "examplemerchant"
            ),
            shippingAddressParameters = ShippingAddressParameters(
                phoneNumberRequired = false,
                allowedCountryCodes = listOf("RU")
            ),
            emailRequired = true
        )
        // Google Pay takes the request as JSON, so the DTO is serialized and then parsed back by
        // PaymentDataRequest.fromJson. A field the API rejects fails at this parse or in
        // loadPaymentData.
        val paymentDataRequestJson =
            PaymentConfig.json.encodeToString(paymentDataRequestDto)

        val task: Task<PaymentData> = paymentsClient.loadPaymentData(
            PaymentDataRequest.fromJson(paymentDataRequestJson)
        )
        // The task is only emitted here. It is resolved in the eventFlow collector, which holds
        // the activity needed by AutoResolveHelper and runs only while the view is at least
        // STARTED.
        viewModel.eventFlow.tryEmit(task)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // The system back press and the toolbar close button log the same event and both call
        // goBack, so the two exits behave the same.
        registerBackPressAction {
            viewModel.logger.log(event = BackClickName)
            viewModel.appRouter.goBack()
        }
        val toolbar = binding.appbarInclude.appbar
        setupAnnouncementsToolbar(
            toolbar = toolbar,
            closeAction = {
                viewModel.logger.log(event = BackClickName)
                viewModel.appRouter.goBack()
            },
            announcementAction = {
                viewModel.logger.log(event = AnnouncementClickLogMessage)
                viewModel.appRouter.navigate(
                    NavigateToScreenCommand(viewModel.announcements!!.joinAnnouncementTexts())
                )
            }
        )
        binding.paymentInfo.setOnInfoIconClickListener {
            viewModel.logger.log(event = LegalInfoClickEventName)
            openLegalInfo(null, 1, null, viewModel.appRouter)
        }
        binding.googlePayButton.root.setOnClickListener(::onPayClick)

        // launchWhenStarted suspends both collectors below STARTED. UI updates and task resolution
        // never touch the view or activity while the fragment is in the background.
        viewLifecycleOwner.lifecycleScope.launchWhenStarted {
            launch {
                viewModel.stateFlow.onEach { state: GooglePayViewState ->
                    toolbar.setTitle(state.titleResId)
                    toolbar.setNavigationIcon(R.drawable.cp_ic_arrow_back)
                    toolbar.menu.findItem(R.id.menu_item_announcements).isVisible =
                        state.saveWalletEnabled
                    binding.paymentInfo.render(state.paymentInfoViewState)
                    // The loader covers the screen once the state is completed. The keyboard is
                    // hidden at the same moment so it does not sit over the loader.
                    binding.loader.visibility =
                        if (state.isCompleted) {
                            View.VISIBLE
                        } else {
                            View.GONE
                        }
                    if (state.isCompleted) hideKeyboard(binding.root)
                }.collect()
            }
            launch {
                viewModel.eventFlow.onEach { task ->
                    AutoResolveHelper.resolveTask(
                        task,
                        requireActivity(),
                        // request code of the Google Pay result
                        1281
                    )
                }.collect()
            }
        }
    }

    companion object
}
