package ru.zalvovik.mobile.paymentsdk.internal

internal object StateCreatorLambda : (String) -> NetworkServiceProvider {
    override fun invoke(it: String): NetworkServiceProvider {
        // The argument is ignored; every call builds a new provider on NetworkModule's instance.
        return NetworkServiceProvider(NetworkModule.getInstance())
    }
}
