/*
 * Flattens a request body into a string-keyed map. The four base properties are written first.
 * Each non-static field declared on the runtime class is then added by reflection, keyed by its
 * @SerializedName value, or by its field name if it has none.
 */
package com.meldalor.tickets.commons.network.ext

import com.solrerix.core.common.annotation.BodyPart
import com.solrerix.core.common.annotation.Exclude
import com.meldalor.core.session.api.network.request.BaseRequestBody
import com.google.gson.annotations.SerializedName
import java.lang.reflect.Modifier
import timber.log.Timber

fun <T : BaseRequestBody> T.toMap(serializeNulls: Boolean = false): Map<String, Any?> {
    val map = HashMap<String, Any?>()
    map[KEY_CLIENT_ID] = clientId
    map[KEY_FSID] = fsid
    map[KEY_SYS_ID] = sysId
    map[KEY_LANG] = lang

    (this::class.java.declaredFields).forEach { field ->
        if (!Modifier.isStatic(field.modifiers)) {
            field.isAccessible = true

            try {
                // Fields marked @Exclude or @BodyPart are not sent as map entries
                if (field.getAnnotation(Exclude::class.java) == null && field.getAnnotation(BodyPart::class.java) == null) {
                    val fieldValue = field[this]

                    if (fieldValue != null || serializeNulls) {
                        val serializedName = field.getAnnotation(SerializedName::class.java)?.value
                        map[serializedName ?: field.name] = fieldValue
                    }
                }
            } catch (e: IllegalAccessException) {
                Timber.e(e)
            }
        }
    }
    return map
}

private const val KEY_CLIENT_ID = "clientId"
private const val KEY_FSID = "fsid"
private const val KEY_SYS_ID = "sysId"
private const val KEY_LANG = "lang"
