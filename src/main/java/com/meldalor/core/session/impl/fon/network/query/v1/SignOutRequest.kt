package com.meldalor.core.session.impl.fon.network.query.v1

import com.meldalor.core.commons.device.IDeviceInfo
import com.meldalor.core.session.api.network.request.BaseRequestBody

/**
 * Зарпос выхода из учетной записи
 *
 *  @property fsid Идентификатор сессии, переданный сервером при успешной авторизации
 */
internal class SignOutRequest(
    clientId: Long,
    fsid: String,
    deviceInfo: IDeviceInfo) :
        BaseRequestBody(
            clientId = clientId,
            fsid = fsid,
            deviceInfo = deviceInfo)
