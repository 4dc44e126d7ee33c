package ru.zalvovik.mobile.paymentsdk.internal

import kotlinx.serialization.json.JsonBuilder

internal object JsonSettings : (JsonBuilder) -> Unit {
    override fun invoke(builder: JsonBuilder) {
        builder.apply {
            // Server may add fields the DTOs lack; without this decoding such a response would
            // throw.
            ignoreUnknownKeys = true
            encodeDefaults = true // WARNING! Когда поле в Kotlin-DTO имеет значение по умолчанию и encodeDefaults == false, то оно не будет указано в сериализованном Json
        }
    }
}
