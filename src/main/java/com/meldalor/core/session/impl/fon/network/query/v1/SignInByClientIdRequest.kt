package com.meldalor.core.session.impl.fon.network.query.v1

import com.meldalor.core.commons.device.IDeviceInfo
import com.meldalor.core.session.api.network.request.BaseRequestBody

/**
 * Запрос авторизации по идентификатору клиента
 *
 *  @property authCode Код аутентификации клиента (опциональный параметр)
 *  @property advertInfo Строка с рекламной информацией (опциональный параметр)
 */
internal class SignInByClientIdRequest(
    clientId: Long,
    val authCode: String?,
    val advertInfo: String?,
    val jaibroken: Boolean,
    val emulator: Boolean,
    deviceInfo: IDeviceInfo) :
        BaseRequestBody(
            clientId = clientId,
            deviceInfo = deviceInfo) {

}
