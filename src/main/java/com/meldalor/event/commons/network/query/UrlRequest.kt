package com.meldalor.event.commons.network.query

import com.meldalor.core.commons.device.IDeviceInfo

import java.io.Serializable

/**
 * Модель запроса информации о стриме трансляции
 * @param clientId идентификатор клиента
 * @param fsid идентификатор запущенной сессии
 * @param sysId идентификатор платформы
 */
internal class UrlRequest(
    clientId: Long?,
    val fsid: String?,
    deviceInfo: IDeviceInfo,
    val clientCode: Long? = clientId,
    val sysId: Int = deviceInfo.sysId
) : Serializable
