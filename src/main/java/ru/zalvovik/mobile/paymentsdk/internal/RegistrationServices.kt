/*
 * Holds a registration API created from Retrofit and a ConstraintsState, each built lazily on
 * first access and reused after that.
 */
package ru.zalvovik.mobile.paymentsdk.internal

import retrofit2.create

internal class RegistrationServices(
    private val retrofitProvider: NetworkDependencies
) {

    val registrationApiService = lazy {
        retrofitProvider.retrofit.create<AuthRegistrationApi>()
    }
    public val registrationHelper: ConstraintsState by lazy(ConstraintsStateFactory)
    /**
     * This reads the same lazy as the public property, so both return one shared instance.
     */
    public fun getRegistrationApiService(): AuthRegistrationApi {
        return registrationApiService.value
    }

    private object ConstraintsStateFactory : () -> ConstraintsState {
        override fun invoke(): ConstraintsState = ConstraintsState()
    }
}
