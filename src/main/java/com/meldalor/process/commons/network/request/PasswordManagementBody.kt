/*
 * Builds a request body as an insertion-ordered map of device fields, optional process, client and
 * fsid values, and form fields; if the form has a sign key, HmacSigner signs the map after every
 * entry is added.
 */
package com.meldalor.process.commons.network.request

import com.solrerix.core.common.ext.serializeToMap
import com.meldalor.core.commons.device.IDeviceInfo
import com.meldalor.core.commons.helper.HmacSigner
import com.meldalor.process.commons.domain.AbstractStateData

/**
 * Тело запроса. Подписывается, если задан ключ подписи.
 */
class PasswordManagementBody(
      processId: String?,
      clientId: Long?,
      fsid: String?,
      formData: AbstractStateData?,
      deviceInfo: IDeviceInfo,
      serializeNulls: Boolean) : LinkedHashMap<String, Any?>() {
    init {
        put("sysId", deviceInfo.sysId)
        put("platform", deviceInfo.requestPlatform)
        put("lang", deviceInfo.localeISO2)
        put("deviceId", deviceInfo.deviceId)

        // Null or empty identifiers are left out rather than sent blank.
        if (!processId.isNullOrEmpty()) {
            put("processId", processId)
        }

        if (clientId != null) {
            put("clientId", clientId)
        }
        if (!fsid.isNullOrEmpty()) {
            put("fsid", fsid)
        }

        formData?.let {
            // A form key equal to an earlier key overwrites that entry's value.
            putAll(it.serializeToMap(serializeNulls))
        }

        val signKey = formData?.signKey

        if (!signKey.isNullOrEmpty()) {
            HmacSigner.sign(this, signKey.toCharArray())
        }
    }
}
