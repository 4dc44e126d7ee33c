/*
 * Test helpers that load a classpath resource, read all of it as UTF-8 text and deserialize it
 * with JSONConverter. They return null when the resource can't be found.
 */
package com.meldalor.core.commons.test.utils

import com.meldalor.core.commons.converter.JSONConverter

import java.lang.reflect.Type

object ResourceExtractorUtil {

    inline fun <reified T> deserializeFromFile(fileName: String): T? {
        val jsonConverter = JSONConverter()
        return javaClass.classLoader?.getResourceAsStream(fileName)?.use { inputStream ->
            jsonConverter.deserialize(T::class.java, inputStream.readBytes().toString(Charsets.UTF_8))
        }

    }

    /**
     * This overload takes an explicit Type so that generic targets, such as parameterized lists,
     * keep their type arguments, which T::class.java in the reified overload erases.
     */
    fun <T> deserializeFromFile(fileName: String, type: Type): T? {
        val jsonConverter = JSONConverter()
        return javaClass.classLoader?.getResourceAsStream(fileName)?.use { inputStream ->
            jsonConverter.deserialize(type, inputStream.readBytes().toString(Charsets.UTF_8))
        }
    }

}
