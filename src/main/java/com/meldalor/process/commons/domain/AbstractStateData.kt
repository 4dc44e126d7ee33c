/*
 * Serializable base for request data that turns each field annotated with BodyPart into one entry
 * of a multipart map. Keys come from a format pattern filled with a running index. When a listener
 * is given, trackable bodies are attached to one progress tracker, which is registered after every
 * part has been collected. The signKey field is marked Exclude.
 */
package com.meldalor.process.commons.domain

import android.util.Log
import com.solrerix.core.common.annotation.BodyPart
import com.solrerix.core.common.annotation.Exclude
import com.meldalor.core.commons.network.okhttp.RequestBodyProgressTracker
import com.meldalor.core.commons.network.okhttp.TrackableRequestBody
import okhttp3.RequestBody
import java.io.Serializable
import java.lang.reflect.Modifier

open class AbstractStateData(@field:Exclude
                             var signKey: String? = null) : Serializable {

    companion object {
        @JvmStatic
        fun createEmpty() = AbstractStateData()
    }

    fun composePartMap(
        pattern: String,
        startWithIndex: Int,
        progressListener: RequestBodyProgressTracker.OnProgressChangedListener? = null
    ): MutableMap<String, RequestBody> {
        val progressTracker = progressListener?.let { RequestBodyProgressTracker(it) }
        val partsMap: MutableMap<String, RequestBody> = HashMap()
        var index = startWithIndex
        // Only fields declared on the runtime subclass are read, not those inherited from
        // superclasses.
        val fields = javaClass.declaredFields
        var body: RequestBody
        for (field in fields) {
            if (Modifier.isStatic(field.modifiers)) {
                continue
            }
            // Lets private fields be read by reflection.
            field.isAccessible = true
            try {
                if (field.getAnnotation(BodyPart::class.java) != null) {
                    val fieldValue = field[this]
                    if (fieldValue != null) {
                        // Every BodyPart field must hold a RequestBody, because only
                        // IllegalAccessException is caught below.
                        body = fieldValue as RequestBody
                        if (progressTracker != null) {
                            if (fieldValue is TrackableRequestBody) {
                                progressTracker.addBody(fieldValue)
                            } else {
                                Log.w(
                                    AbstractStateData::class.java.simpleName,
                                    "Using untrackable request body in conjunction with progress listener"
                                )
                            }
                        }
                        // With pattern "file[%d]" and startWithIndex 1, two non-null parts get the
                        // keys "file[1]" and "file[2]".
                        val key = String.format(pattern, index)
                        partsMap[key] = body
                    }
                    // every annotated field takes an index, even when its value is absent
                    ++index
                }
            } catch (e: IllegalAccessException) {
                Log.e(AbstractStateData::class.java.simpleName, "Failed to compose part map", e)
            }
        }
        // Called only after all bodies have been added, so the tracker covers every trackable
        // part.
        progressTracker?.register()
        return partsMap
    }
}
