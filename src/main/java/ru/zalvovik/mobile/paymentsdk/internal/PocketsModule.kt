/*
 * Lazily builds the pockets repository on top of a Retrofit-created PocketsApi, each created once
 * on first access.
 */
package ru.zalvovik.mobile.paymentsdk.internal

internal class PocketsModule(private val storeName: String, private val retrofitFactory: NetworkDependencies) {

    val pocketsStore: PocketsRepository by lazy {
        PocketsRepository(
            storeName,
            pocketsApiService
        )
    }

    private val pocketsApiService: PocketsApi by lazy {
        retrofitFactory.retrofit.create(PocketsApi::class.java)
    }

    /**
     * Renamed for the JVM because the property already generates a getPocketsStore getter.
     */
    @JvmName("pocketsStoreOf")
    fun getPocketsStore(): PocketsRepository = pocketsStore
}
