/*
 * Hosts the Google Pay step. A click builds a request DTO, encodes it to JSON, starts
 * loadPaymentData and pushes the returned Task onto the view model's eventFlow. While the view is
 * at least started, one coroutine renders PaymentInfoState into the toolbar, payment info view and
 * loader, and a second hands each emitted Task to AutoResolveHelper. presenter is read from
 * fragment arguments on first use and must resolve before viewModel, whose factory reads it. The
 * system back press and the toolbar back button both log and exit through the same router.
 */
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

    override fun createBinding(): (LayoutInflater) -> GooglePayBinding = GooglePayBindingInflater

    /**
     * Built on first access from the "INITIAL_PARAMS" argument. The !! and the cast throw if that
     * argument is absent or of another type, so the fragment must be created with it.
     */
    private val presenter: ComponentParams by lazy {
        val googlePayParams = requireArguments().getParcelable<Parcelable>("INITIAL_PARAMS")!! as PaymentParams
        ComponentParams(
            googlePayParams,
            ServiceLocator2.createLocator(),
            AppComponent2.get(),
            PaymentComponent4.createComponent(),
        )
    }

    /**
     * The factory reads presenter, so the first use of viewModel also forces the arguments to be
     * parsed. The payments client is built here from presenter.settings.context and
     * PaymentConfig.walletOptions.
     */
    private val viewModel: GooglePayViewModel by viewModelDelegate {
        GooglePayViewModel(
            presenter.params.networkApi,
            presenter.state.announcementsResponse,
            presenter.state.summary,
            Wallet.getPaymentsClient(
                presenter.settings.context,
                PaymentConfig.walletOptions
            ),
            presenter.options.analytics,
        )
    }

    private fun onPayClick(view: View) {
        // The click is logged before any request is built, so it is recorded even if building or
        // encoding the request throws.
        viewModel.logger.log(log = GooglePayClickLabel)

        val paymentsClient = viewModel.paymentsClient
        val paymentSummary = viewModel.paymentSummary

        // The amount with fee is preferred when present, so the sheet shows the total the client
        // pays. The plain amount is the fallback.
        val priceString = paymentSummary.amountWithFee ?: paymentSummary.amount
        // The request uses API version 2.0 with a single CARD method that requires a FULL billing
        // address and an email but no shipping address. With DIRECT tokenization and protocol
        // ECv2, the token is encrypted with the public key given here. totalPrice is the chosen
        // amount's toString with status FINAL, in RUB for country RU.
        val paymentDataRequestDto = PaymentDataRequestDto(
            apiVersion = 2,
            apiVersionMinor = 0,
            allowedPaymentMethods = listOf(
                PaymentMethod(
                    type = "CARD",
                    parameters = CardPaymentMethodParameters(
                        allowedAuthMethods = PaymentConfig.authMethods,
                        allowedCardNetworks = PaymentConfig.cardNetworks,
                        billingAddressRequired = true,
                        billingAddressParameters = BillingAddressParameters(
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
            shippingAddressRequired = false,
            emailRequired = true
        )
        // The DTO is encoded with PaymentConfig.json, and PaymentDataRequest.fromJson parses that
        // string again, so the DTO's serialized field names must match the Google Pay request
        // JSON.
        val paymentDataRequestJson =
            PaymentConfig.json.encodeToString(paymentDataRequestDto)

        // loadPaymentData returns a Task right away. The payment sheet appears only when that Task
        // is resolved against an activity, which the eventFlow collector below does.
        val task: Task<PaymentData> = paymentsClient.loadPaymentData(
            PaymentDataRequest.fromJson(paymentDataRequestJson)
        )
        // tryEmit never suspends and its result is ignored here, so a Task the flow cannot accept
        // is dropped without notice.
        viewModel.eventFlow.tryEmit(task)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // The system back press repeats the toolbar back action, logging BackClickName and then
        // exiting, so both paths behave the same.
        registerBackPressAction {
            viewModel.logger.log(log = BackClickName)
            viewModel.appRouter.exit()
        }
        val toolbar = binding.appbarInclude.appbar
        // Both toolbar actions log before they navigate. The announcement action asserts that
        // announcements is non-null and joins its texts into one dialog item.
        toolbar.setupAnnouncementsToolbar(
            onBackClickedAction = {
                viewModel.logger.log(log = BackClickName)
                viewModel.appRouter.exit()
            },
            onAnnouncementClickedAction = {
                viewModel.logger.log(log = AnnouncementClickLogMessage)
                viewModel.appRouter.openScreen(
                    AnnouncementDialogItem(viewModel.announcements!!.joinAnnouncementTexts())
                )
            }
        )
        binding.paymentInfo.setOnInfoIconClickListener {
            viewModel.logger.log(log = LegalInfoClickEventName)
            ActionHelper.dispatchAction(viewModel.appRouter)
        }
        // onPayClick ignores the View it receives, so only the button's click, not the view
        // itself, matters.
        binding.googlePayButton.root.setOnClickListener(::onPayClick)

        // launchWhenStarted is tied to viewLifecycleOwner, so collection pauses below STARTED and
        // ends when the view is destroyed. Each collector gets its own child launch because
        // collect never returns, and one after the other in the same block would keep the second
        // from ever starting.
        viewLifecycleOwner.lifecycleScope.launchWhenStarted {
            launch {
                viewModel.getStateFlow().onEach { state: PaymentInfoState ->
                    toolbar.setTitle(state.titleResId)
                    toolbar.setNavigationIcon(R.drawable.cp_ic_arrow_back)
                    // The announcements menu item follows state.saveWalletEnabled on every
                    // emission, not the presence of announcements.
                    toolbar.menu.findItem(R.id.menu_item_announcements).isVisible =
                        state.saveWalletEnabled
                    binding.paymentInfo.render(state.paymentInfoViewState)
                    // With isCompleted true the loader is shown and the keyboard is hidden. With
                    // false the loader is GONE and the keyboard is left as it is.
                    binding.loader.visibility =
                        if (state.isCompleted) {
                            View.VISIBLE
                        } else {
                            View.GONE
                        }
                    if (state.isCompleted) binding.root.hideKeyboard()
                }.collect()
            }
            launch {
                // Each Task is resolved against requireActivity(), so its result comes back to the
                // activity under this request code, not to this fragment. requireActivity throws
                // if the fragment is detached.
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
