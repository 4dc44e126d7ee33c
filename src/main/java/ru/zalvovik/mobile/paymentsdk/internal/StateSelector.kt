/*
 * Selectors that read current store state: one from an announcement store, one as a receiver
 * lambda over SmsCodeStore.
 */
package ru.zalvovik.mobile.paymentsdk.internal

internal object StateSelector : (AnnouncementContract) -> AnnouncementContract.State {
    override fun invoke(store: AnnouncementContract): AnnouncementContract.State = store.state
}

/**
 * Лямбда, достающая текущее состояние из стора регистрации.
 */
internal fun RegistrationStateSelector(): SmsCodeStore.() -> SmsCodeStore.State = { state }
