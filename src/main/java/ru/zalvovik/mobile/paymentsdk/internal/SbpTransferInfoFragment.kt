/*
 * Shows the details of an SBP transfer as a list of info rows, with the SBP logo appended, and a
 * transfer button. The SbpTransferInfo from the fragment arguments, together with components from
 * several locators, feeds the view model. The view model's state flow drives the title, the list,
 * the button text and the progress. Closing through the app bar or the system back press asks the
 * view model to show the cancel dialog instead of leaving at once.
 */
package ru.zalvovik.mobile.paymentsdk.internal

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import androidx.lifecycle.lifecycleScope
import com.hannesdorfmann.adapterdelegates4.AsyncListDifferDelegationAdapter
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach
import ru.zalvovik.mobile.paymentsdk.R

internal class SbpTransferInfoFragment : BaseBindingFragment<SbpTransferInfoBinding>() {

    override fun createBinding(): (LayoutInflater) -> SbpTransferInfoBinding =
        SbpTransferInfoBinding::inflate

    /**
     * This is lazy so the arguments are read on first use, after they are attached; a missing
     * SbpTransferInfo argument throws a NullPointerException here.
     */
    private val viewModelParams: SbpTransferInfoViewModelFactory by lazy {
        val sbpTransferInfo: SbpTransferInfo =
            requireArguments().getParcelable<SbpTransferInfo>(ARG_SBP_TRANSFER_INFO)!!

        SbpTransferInfoViewModelFactory(
            sbpTransferInfo = sbpTransferInfo,
            holder = SingletonComponentRegistry.getOrCreate(SmsCodeServiceHolder::class.java) { SmsCodeServiceHolder(NetworkModule.getInstance()) },
            component = ServiceLocator2.createLocator(),
            appComponent = AppComponent2.get(),
            paymentComponent = PaymentComponent4.createComponent()
        )
    }

    /**
     * Every constructor argument comes from viewModelParams, so building the view model also
     * triggers the argument read above.
     */
    private val viewModel: SbpTransferViewModel by viewModelDelegate({
        SbpTransferViewModel(
            sbpTransferInfo = viewModelParams.sbpTransferInfo,
            smsCodeServiceApi = viewModelParams.holder.smsCodeServiceApi,
            appRouter = viewModelParams.component.networkApi,
            phoneFormatter = viewModelParams.appComponent.paymentDataSource,
            errorHandler = viewModelParams.appComponent.analyticsSource,
            loggerFactory = viewModelParams.paymentComponent.analytics
        )
    })

    /**
     * One adapter per fragment instance, created on first access in onViewCreated and reused by
     * each state update.
     */
    private val adapterLazy = lazy {
        AsyncListDifferDelegationAdapter(
            ItemDiffCallback(),
            createDelegate(),
            LogoAdapterDelegateFactory.createAdapterDelegate()
        )
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        binding.appbarInclude.appbar.setBackNavigation {
            viewModel.showCancelDialog()
        }
        binding.appbarInclude.appbar.setNavigationIcon(R.drawable.cp_ic_close)
        binding.recyclerView.adapter = adapterLazy.value
        // With no item animator, each list replacement from a state update is drawn without change
        // animations.
        binding.recyclerView.itemAnimator = null
        binding.transferButton.setOnClickListener(::onTransferButtonClick)
        // Collected in the view lifecycle scope, so collection stops when the view is destroyed
        // and starts again with the next onViewCreated.
        viewModel.getStateFlow()
            .onEach { viewState ->
                binding.appbarInclude.appbar.setTitle(viewState.title)
                // The SBP logo is always shown below the payment info items
                adapterLazy.value.setItems(
                    viewState.paymentInfoItems + LogoItem(R.drawable.cp_ic_sbp_logo)
                )
                binding.transferButton.isInProgress = viewState.isProgress
                binding.transferButton.setText(viewState.mainButtonTitle)
            }
            .launchIn(viewLifecycleOwner.lifecycleScope)
        // The system back press follows the same path as the app bar close icon: the cancel
        // dialog, not an immediate exit.
        registerBackPressAction {
            viewModel.showCancelDialog()
        }
    }

    private fun onTransferButtonClick(view: View) {
        viewModel.onTransferButtonClick()
    }

    companion object {

        /**
         * Key under which the fragment expects its SbpTransferInfo parcelable.
         */
        private const val ARG_SBP_TRANSFER_INFO = "ARG_SBP_TRANSFER_INFO"

    }

}
