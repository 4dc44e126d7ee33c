package ru.eltebex.common_sdk.api

import okhttp3.OkHttpClient

interface IEltebexOkHttpClientFactory {
    fun create(): OkHttpClient
}
