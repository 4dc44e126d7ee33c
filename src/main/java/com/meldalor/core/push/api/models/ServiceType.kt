package com.meldalor.core.push.api.models

enum class ServiceType {
    /**
     * Нельзя ничего узнать в виду feature-flag-a
     */
    GMS_DEFAULT,
    /**
     * Huawei Mobile Service
     */
    HMS,
    /**
     * Gooogle Mobile Service Firebase
     */
    GMS,
    /**
     * Ни одного сервиса не найдено
     */
    None
}
