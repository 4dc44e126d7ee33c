/*
 * Fetches identification-level descriptions, a loyalty text shown on completed identification, and
 * settings content from a content service, and caches each as JSON in private SharedPreferences so
 * the last fetched values survive restarts. The constructor reads all three cached values back
 * from prefs. updateResources requests two content filters in one call; on success it rebuilds,
 * persists and swaps in each value. The getters read only the in-memory fields, so they return
 * whatever was last loaded or fetched.
 */
package com.meldalor.process.ident.identbackoffice.domain

import android.content.Context
import android.content.SharedPreferences
import android.graphics.Color

import com.meldalor.core.util.JsonSerializer
import com.meldalor.process.ident.data.IdentLevel
import com.meldalor.process.ident.data.IdentLevelDescription
import com.meldalor.process.ident.identbackoffice.domain.data.ContentIdentCompleteLoyaltyText
import com.meldalor.process.ident.identbackoffice.domain.data.ContentIdentLevel
import com.meldalor.process.ident.identbackoffice.domain.data.ContentIdentRestriction
import com.meldalor.sdk.ContentHandle
import com.meldalor.sdk.content.model.Content
import com.meldalor.sdk.content.model.ContentFilter

import io.reactivex.Completable

internal class IdentBackOfficeDataSource(
    context: Context,
    private val contentHandle: ContentHandle
) : IIdentBackOfficeDataSource {

    /**
     * This must stay declared above the cached fields, because their initializers read from prefs
     * and Kotlin runs property initializers in declaration order.
     */
    val prefs: SharedPreferences =
        context.getSharedPreferences(PREFS_NAME, Context.MODE_PRIVATE)

    /**
     * Holds null until a first successful fetch has ever been saved.
     */
    private var identLevels: VersionedContentIdentLevels? = loadVersionedContentIdentLevels()

    private var identCompleteLoyaltyText: VersionedIndetCompleteLoyaltyText? =
        loadVersionedIndentCompleteLoyaltyText()

    private var settingsContent: VersionedContent? = loadVersionedContent()

    override fun updateResources(): Completable {
        val identStatusFilter =
            ContentFilter(CONTENT_KEY_IDENT_STATUS)
        val settingFilter =
            ContentFilter(CONTENT_KEY_SETTING)

        // Any error is swallowed by onErrorComplete, including cast failures thrown inside
        // doOnSuccess, and the previous cached values stay in place. Ident status is handled
        // first, so a parse failure there also skips the settings update.
        return contentHandle
            .getContent(identStatusFilter, settingFilter)
            .doOnSuccess { response ->
                handleIdentStatusContent(response[identStatusFilter])
                handleSettingContent(response[settingFilter])
            }
            .ignoreElement()
            .onErrorComplete()
    }

    /**
     * Returns the first match, so if two content items map to the same level, the earlier one
     * wins.
     */
    override fun getIdentLevelDescription(identLevel: IdentLevel): IdentLevelDescription? =
        getAllIdentLevelDescriptions().find { it.level == identLevel }

    override fun getIdentLevelDescriptions(vararg identLevels: IdentLevel): List<IdentLevelDescription> =
        getAllIdentLevelDescriptions().filter { identLevels.contains(it.level) }

    /**
     * Items whose alias maps to no IdentLevel are dropped. With no cache, the result is an empty
     * list. Colour parsing happens here on every call, not when the content is stored.
     */
    override fun getAllIdentLevelDescriptions(): List<IdentLevelDescription> =
        identLevels?.levels?.mapNotNull { it.toDescription() } ?: emptyList()

    override fun getContentIdentCompleteLoyaltyText(): ContentIdentCompleteLoyaltyText? =
        identCompleteLoyaltyText?.text

    /**
     * Matches on the item's alias value. A missing, non-String or empty text yields null, so an
     * item with alias "x" and text "" returns null.
     */
    override fun getSettingByAlias(alias: String): String? =
        settingsContent
            ?.content
            ?.items
            ?.find { it.values["alias"] == alias }
            ?.values
            ?.let { (it["text"] as? String)?.takeIf { text -> text.isNotEmpty() } }

    private fun handleIdentStatusContent(content: Content?) {
        // A filter missing from the response leaves the existing cache untouched.
        content ?: return

        // Persists first and then replaces the field. If building the levels throws, neither prefs
        // nor the field changes.
        createVersionedContentIdentLevels(content)
            .also { saveVersionedContentIdentLevels(it) }
            .also { identLevels = it }
    }

    private fun createVersionedContentIdentLevels(newContent: Content): VersionedContentIdentLevels =
        VersionedContentIdentLevels(
            version = newContent.version,
            levels = newContent.items
                .map { it.values }
                .map {
                    // Every field is required: a missing or mistyped value throws from castTo and
                    // aborts the whole list. Each restriction is read from the map nested under
                    // its "object" key.
                    ContentIdentLevel(
                        alias = it["alias"].castTo<String>(),
                        caption = it["caption"].castTo<String>(),
                        iconCaption = it["iconCaption"].castTo<String>(),
                        description = it["description"].castTo<String>(),
                        colorHex = it["color"].castTo<String>(),
                        restrictions = it["restrictions"].castTo<List<Map<String, Any>>>()
                            .map { restriction -> restriction["object"].castTo<Map<String, Any>>() }
                            .map { restrictionData ->
                                ContentIdentRestriction(
                                    caption = restrictionData["caption"].castTo<String>(),
                                    description = restrictionData["description"].castTo<String>()
                                )
                            }
                    )
                }
        )

    // Casts a content value, reporting the expected and the actual type on failure
    private inline fun <reified T : Any> Any?.castTo(): T {
        // The explicit null check makes the message name the expected type. `as? T` alone would
        // turn null into the generic ClassCastException branch.
        if (this == null) {
            throw NullPointerException("\"${T::class.java.canonicalName} expected but was \"null\"")
        }
        return this as? T
            ?: throw ClassCastException("${T::class.java.canonicalName} expected but was ${this.javaClass.canonicalName}")
    }

    /**
     * apply() writes to disk asynchronously, while the in-memory field is updated at once by the
     * caller.
     */
    private fun saveVersionedContentIdentLevels(levels: VersionedContentIdentLevels) =
        prefs.edit()
            .putString(PREF_STATUSES_KEY, JsonSerializer.serialize(levels))
            .apply()

    /**
     * Returns null when nothing has been stored under this key yet.
     */
    private fun loadVersionedContentIdentLevels(): VersionedContentIdentLevels? =
        prefs.getString(PREF_STATUSES_KEY, null)?.let {
            JsonSerializer.deserialize(VersionedContentIdentLevels::class.java, it, null)
        }

    private fun handleSettingContent(content: Content?) {
        content ?: return

        createVersionedContent(content)
            .also { saveVersionedContent(it) }
            .also { settingsContent = it }

        // The loyalty text is taken from the same settings content. It is replaced only when an
        // item with that alias exists; otherwise the earlier text is kept. A non-String text
        // throws after the settings content has already been saved.
        createVersionedIdentCompleteLoyaltyText(content)
            ?.also { saveVersionedIndentCompleteLoyaltyText(it) }
            ?.also { identCompleteLoyaltyText = it }
    }

    private fun createVersionedContent(content: Content): VersionedContent =
        VersionedContent(
            version = content.version,
            content = content
        )

    private fun saveVersionedContent(versionedContent: VersionedContent) =
        prefs.edit()
            .putString(PREF_IDENT_SETTINGS_CONTENT_KEY, JsonSerializer.serialize(versionedContent))
            .apply()

    private fun loadVersionedContent(): VersionedContent? =
        prefs.getString(PREF_IDENT_SETTINGS_CONTENT_KEY, null)?.let {
            JsonSerializer.deserialize(VersionedContent::class.java, it, null)
        }

    private fun createVersionedIdentCompleteLoyaltyText(content: Content): VersionedIndetCompleteLoyaltyText? {
        return content.items
            .find { it.values["alias"] == "identCompleteLoyaltyText" }
            ?.values
            ?.let {
                VersionedIndetCompleteLoyaltyText(
                    version = content.version,
                    text = ContentIdentCompleteLoyaltyText(it["text"] as String)
                )
            }
    }

    private fun saveVersionedIndentCompleteLoyaltyText(levels: VersionedIndetCompleteLoyaltyText) =
        prefs.edit()
            .putString(PREF_IDENT_COMPLETE_LOYALTY_TEXT_KEY, JsonSerializer.serialize(levels))
            .apply()

    private fun loadVersionedIndentCompleteLoyaltyText(): VersionedIndetCompleteLoyaltyText? =
        prefs.getString(PREF_IDENT_COMPLETE_LOYALTY_TEXT_KEY, null)?.let {
            JsonSerializer.deserialize(VersionedIndetCompleteLoyaltyText::class.java, it, null)
        }

    private fun ContentIdentLevel.toDescription(): IdentLevelDescription? {
        // For example, "initialNotFullPassportData" becomes PartialSimple(hasPassportData =
        // false), while an unknown alias gives null, and the caller drops that level.
        val level = when (alias) {
            "no-ident" -> IdentLevel.None
            "initial" -> IdentLevel.PartialSimple(hasPassportData = true)
            "initialNotFullPassportData" -> IdentLevel.PartialSimple(hasPassportData = false)
            "basic" -> IdentLevel.BasicFull
            "medium" -> IdentLevel.MediumRemote
            else -> null
        }

        return level?.let {
            // Color.parseColor throws IllegalArgumentException for a string such as "red1", so a
            // bad cached colour makes the description read fail.
            IdentLevelDescription(
                level = level,
                name = caption,
                shortDescription = iconCaption,
                description = description,
                color = Color.parseColor(colorHex),
                restrictions = restrictions
            )
        }
    }

    /**
     * This version and level-list pair is the unit that is serialized under PREF_STATUSES_KEY.
     */
    private data class VersionedContentIdentLevels(
        val version: String,
        val levels: List<ContentIdentLevel>
    )

    private data class VersionedContent(
        val version: String,
        val content: Content
    )

    private data class VersionedIndetCompleteLoyaltyText(
        val version: String,
        val text: ContentIdentCompleteLoyaltyText
    )

    /**
     * The prefs keys must stay stable, since renaming one orphans the values already cached under
     * the old name.
     */
    companion object {
        private const val PREFS_NAME = "ident_backoffice"

        private const val CONTENT_KEY_IDENT_STATUS = "Content.IdentificationStatus"
        private const val CONTENT_KEY_SETTING = "Content.Setting"

        private const val PREF_STATUSES_KEY = "ident_statuses"
        private const val PREF_IDENT_COMPLETE_LOYALTY_TEXT_KEY = "ident_complete_loyalty_text"
        private const val PREF_IDENT_SETTINGS_CONTENT_KEY = "ident_settings"
    }
}
