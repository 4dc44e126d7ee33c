package ru.zalvovik.mobile.paymentsdk.internal

/**
 * Exposes the store's current state as a plain function for selector-based consumers.
 */
internal object StateSelector : (AnnouncementContract) -> AnnouncementContractState {
    override fun invoke(store: AnnouncementContract): AnnouncementContractState = store.state
}

/**
 * Лямбда, достающая текущее состояние из стора регистрации.
 */
internal fun RegistrationStateSelector(): RegistrationStore.() -> RegistrationStore.RegistrationState = { state }
