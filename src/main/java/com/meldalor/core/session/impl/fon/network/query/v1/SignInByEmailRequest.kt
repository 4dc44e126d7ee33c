package com.meldalor.core.session.impl.fon.network.query.v1

import com.meldalor.core.commons.device.IDeviceInfo
import com.meldalor.core.session.api.network.request.BaseRequestBody

/**
 * Запрос авторизации по e-mail
 *
 *  @property mail E-mail клиента.
 *  @property authCode Код аутентификации клиента. Опциональный параметр
 *  @property advertInfo Строка с рекламной информацией. Опциональный параметр
 *  @property deviceInfo Информация об устройстве
 *  @property jaibroken Признак взлома устройства
 */
internal class SignInByEmailRequest(
    val mail: String,
    val authCode: String?,
    val advertInfo: String?,
    val jaibroken: Boolean,
    val emulator: Boolean,
    deviceInfo: IDeviceInfo) :
    BaseRequestBody(
        clientId = null,
        deviceInfo = deviceInfo) {

}
