package ru.zalvovik.mobile.paymentsdk.internal

internal object StateCreatorLambda : (String) -> ClientRequest {
    override fun invoke(it: String): ClientRequest {
        // The argument is ignored; every call builds a new request from AppComponent.client().
        return ClientRequest(AppComponent.client())
    }
}
