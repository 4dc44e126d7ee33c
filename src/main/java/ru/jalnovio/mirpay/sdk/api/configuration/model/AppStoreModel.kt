package ru.jalnovio.mirpay.sdk.api.configuration.model

/** Аппстор, установленный на устройстве */
public data class AppStoreModel(
    public val id: AppStoreId,
)
