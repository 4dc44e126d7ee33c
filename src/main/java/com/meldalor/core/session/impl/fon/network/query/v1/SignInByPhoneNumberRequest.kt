package com.meldalor.core.session.impl.fon.network.query.v1

import com.meldalor.core.commons.device.IDeviceInfo
import com.meldalor.core.session.api.network.request.BaseRequestBody

/**
 * Запрос авторизации по телефону
 *
 *  @property phoneNumber Номер телефона клиента.
 *  @property authCode Код аутентификации клиента. Опциональный параметр
 *  @property advertInfo Строка с рекламной информацией. Опциональный параметр
 *  @property jaibroken Признак взлома устройства
 */
internal class SignInByPhoneNumberRequest(
    val phoneNumber: String,
    val authCode: String?,
    val advertInfo: String?,
    val jaibroken: Boolean,
    val emulator: Boolean,
    deviceInfo: IDeviceInfo) :
    BaseRequestBody(
        clientId = null,
        deviceInfo = deviceInfo) {

}
