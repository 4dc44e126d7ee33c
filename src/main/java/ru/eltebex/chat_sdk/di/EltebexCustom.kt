package ru.eltebex.chat_sdk.di

/**
 * Something the app may put in place of the SDK's own implementation; value null keeps the SDK's.
 */
class EltebexCustom<T>(val value: T?)
