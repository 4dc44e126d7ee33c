package ru.eltebex.chat_sdk.domain

interface IEltebexPreparation {
    /** Registers the client (or refreshes its data) and returns the client token. Blocking. */
    fun prepare(): String
}
