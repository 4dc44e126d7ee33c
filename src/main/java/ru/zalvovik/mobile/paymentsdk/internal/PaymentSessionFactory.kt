package ru.zalvovik.mobile.paymentsdk.internal

internal class PaymentSessionFactory(
    private val paymentId: String,
) : (String) -> MirPayComponent {
    /**
     * The Dradadex provider is shared through the registry, keyed by class, so every session
     * reuses one instance.
     */
    override fun invoke(sessionId: String): MirPayComponent = MirPayComponent(
        paymentId = paymentId,
        dradadexApiHolder = SingletonComponentRegistry.getOrCreate(
            DradadexApiProvider::class.java,
            factory = PocketServiceFactory,
        ),
        paymentRepositoryHolder = NetworkModule.getInstance()
    )
}
