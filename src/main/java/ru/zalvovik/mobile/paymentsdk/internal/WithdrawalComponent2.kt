package ru.zalvovik.mobile.paymentsdk.internal

internal class WithdrawalComponent(
    val sessionId: String,
    val apiFactory: ApiFactory,
    val settings: SettingsComponent,
    val profileProvider: WithdrawalOptionsProvider,
    val storage: StorageComponent
) {

    /**
     * Created on first access, so the Retrofit service is built only once a withdrawal call needs
     * it.
     */
    val mobileWithdrawalServiceApi: Lazy<WithdrawalApi> = lazy {
        apiFactory.retrofitService.create(WithdrawalApi::class.java)
    }

    /**
     * Accessing this also forces the lazy API above; the options provider is queried once, when
     * the controller is first built.
     */
    val withdrawalController: Lazy<WithdrawalController> = lazy {
        WithdrawalController(
            sessionId,
            mobileWithdrawalServiceApi.value,
            settings.sessionTokenStore,
            storage.withdrawalEntityDao(),
            profileProvider.provideWithdrawalOptions()
        )
    }
}
