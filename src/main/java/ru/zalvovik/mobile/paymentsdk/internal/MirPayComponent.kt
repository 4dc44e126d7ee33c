/*
 * Holds lazily created dependencies for one payment: a MirPayApi built from the shared Retrofit
 * instance, and a repository built from paymentId, that service and the dradadex holder.
 */
package ru.zalvovik.mobile.paymentsdk.internal

internal class MirPayComponent(
    private val paymentId: String,
    private val dradadexApiHolder: DradadexModule,
    private val paymentRepositoryHolder: NetworkDependencies,
) {

    /**
     * Created once, on first access. The repository's first access also forces it into existence.
     */
    val mirPayApiService: MirPayApi by lazy {
        paymentRepositoryHolder.retrofit.create(MirPayApi::class.java)
    }
    /**
     * The repository reads dradadexApiHolder.screen() only at its first access, not again afterwards.
     */
    val repository by lazy {
        MirPaySessionRepository(
            paymentId = paymentId,
            mirPayApiService = mirPayApiService,
            dradadexWrapper = dradadexApiHolder.screen()
        )
    }
}
