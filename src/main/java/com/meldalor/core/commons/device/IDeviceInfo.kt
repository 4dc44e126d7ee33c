package com.meldalor.core.commons.device

/**
 * Содержит метаинформацию об устройстве и мобильном приложении.
 */
interface IDeviceInfo {

    /**
     * Wire values for sysId; DeviceInfo picks one of them from its isTablet flag.
     */
    companion object {
        const val SYS_ID_SMARTPHONE = 4
        const val SYS_ID_TABLET = 10
    }

    /**
     * Производитель устройства
     */
    val deviceManufacturer: String

    /**
     * Модель устройства
     */
    val deviceModel: String

    /**
     * Уникальный идентификатор устройства.
     */
    val deviceId: String

    /** Название версии приложения */
    val appVersionName: String

    /** Код версии приложения */
    val appVersionCode: Int

    /**
     * Версия Android
     */
    val osVersion: String

    /**
     * Версия Android SDK.
     */
    val sdkVersion: Int

    /**
     * 4-смартфон, 10-планшет
     */
    val sysId: Int

    /** Платформа на которой работает мобильный клиент */
    val requestPlatform: String

    /** Есть ли подключение к интеренету */
    val hasInternetConnection: Boolean

    /** Код языка в формате ISO-639-1 (например, ru, hy, en) */
    val localeISO2: String

    /** Код языка в формате ISO-639-2 (например, rus, hye, eng) */
    val localeISO3: String

    /** Возвращает оператора сети. */
    val carrier: String

    /** Установлено ли приложение Сбербанк-онлайн на устройстве */
    val sberbankOnlineInstalled: Boolean
}
