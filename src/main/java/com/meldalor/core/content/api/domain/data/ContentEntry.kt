package com.meldalor.core.content.api.domain.data

import com.solrerix.ui.core.common.vo.IStringVO

/**
 * One content item: its id and its key/value content. Text content without a key is stored under
 * "value".
 */
data class ContentEntry(
    val id: String,
    val content: Map<String, Any?>
) {
    val alias: String?
        get() = content[KEY_ALIAS] as? String

    /** An entry is valid when it carries any content and is not switched off by its "enabled" flag. */
    val isValid: Boolean
        get() = content.isNotEmpty() && content[KEY_ENABLED] != false

    @JvmName("isValidFun")
    fun isValid(): Boolean = isValid

    operator fun get(key: String): Any? = content[key]

    fun getOptionalString(key: String = KEY_VALUE): String? = content[key]?.toString()

    fun getString(key: String = KEY_VALUE): String = getOptionalString(key) ?: ""

    /**
     * A Boolean, or the text "true"/"false"; anything else gives null.
     */
    fun getOptionalBoolean(key: String): Boolean? = when (val value = content[key]) {
        is Boolean -> value
        is String -> value.toBooleanStrictOrNull()
        else -> null
    }

    fun getBoolean(key: String): Boolean = getOptionalBoolean(key) ?: false

    /**
     * A Number or numeric text; anything else gives default.
     */
    fun getOptionalLong(key: String, default: Long? = null): Long? = when (val value = content[key]) {
        is Number -> value.toLong()
        is String -> value.toLongOrNull() ?: default
        else -> default
    }

    fun containsString(key: String): Boolean = content[key] is String

    fun getLong(key: String, default: Long): Long = when (val value = content[key]) {
        is Number -> value.toLong()
        is String -> value.toLongOrNull() ?: default
        else -> default
    }

    fun getDouble(key: String, default: Double = 0.0): Double = when (val value = content[key]) {
        is Number -> value.toDouble()
        is String -> value.toDoubleOrNull() ?: default
        else -> default
    }

    fun getOptionalIStringVO(key: String): IStringVO? = getOptionalString(key)?.let { IStringVO.Plain(it) }

    fun getIStringVO(key: String): IStringVO = IStringVO.Plain(getString(key))

    companion object {
        const val KEY_VALUE = "value"
        const val KEY_ALIAS = "alias"
        const val KEY_ENABLED = "enabled"
    }
}

/**
 * The entries keyed by alias; entries without an alias are left out, and for a repeated alias the
 * last entry wins.
 */
fun List<ContentEntry>.associateByAlias(): Map<String, ContentEntry> =
    mapNotNull { entry -> entry.alias?.let { it to entry } }.toMap()
