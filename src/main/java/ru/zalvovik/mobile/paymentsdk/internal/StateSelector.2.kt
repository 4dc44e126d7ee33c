package ru.zalvovik.mobile.paymentsdk.internal

/**
 * Лямбда, достающая текущее состояние из стора регистрации.
 */
fun StateSelector(): RegistrationStore.() -> RegistrationStore.RegistrationState = { state }
