package ru.eltebex.common_sdk.api

interface IEltebexApiFactory {
    fun <T> create(baseUrl: String, apiClass: Class<T>): T
}
