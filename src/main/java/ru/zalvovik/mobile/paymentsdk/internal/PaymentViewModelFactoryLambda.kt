/*
 * Each call assembles a new view model from several sources: the payment repository and card
 * provider come from their holders, the interactor and pocket repository are fetched or created
 * through SingletonComponentRegistry, and the stored config is passed last.
 */
package ru.zalvovik.mobile.paymentsdk.internal

/**
 * Factory lambda that builds a [PaymentViewModel] from the shared dependencies and the
 * [ZalvovikPaymentSdkContract.Payment.Config] captured at construction time.
 */
internal class PaymentViewModelFactoryLambda(
    private val config: ZalvovikPaymentSdkContract.Payment.Config,
) : (String) -> PaymentViewModel {

    /**
     * The key argument is not used, so the result depends only on the captured config and the
     * shared components.
     */
    override fun invoke(key: String): PaymentViewModel {
        val paymentRepository = PaymentRepositoryProvider.get()
        val cardProvider = UserCardProviderHolder.get()
        val paymentInteractor = SingletonComponentRegistry.getOrCreate(
            PaymentInteractorImpl::class.java,
            PaymentInteractorImpl.Companion.Factory,
        )
        val pocketRepository = SingletonComponentRegistry.getOrCreate(
            PocketRepositoryImpl::class.java,
            PocketRepositoryFactory,
        )
        return PaymentViewModel(
            paymentRepository,
            paymentInteractor,
            cardProvider,
            pocketRepository,
            config,
        )
    }
}
