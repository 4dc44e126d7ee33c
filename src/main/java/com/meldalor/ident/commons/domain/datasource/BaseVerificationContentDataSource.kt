/*
 * Builds typed verification content from a content repository. The loyalty text comes from one
 * aliased entry of the "Content.Setting" section. createContentIdentLevels turns every
 * "Content.IdentificationStatus" entry into a parcelable level, keyed by its alias, together with
 * its restrictions. It uses a strict cast helper that throws on a missing or mistyped field.
 * prepareActualVerificationStatus asks the repository to prepare that same section, and
 * createContentIdentLevels yields an empty map when no prepared entries come back.
 */
package com.meldalor.ident.commons.domain.datasource

import android.os.Parcelable
import com.meldalor.core.content.api.domain.IContentRepositoryRx
import com.meldalor.core.content.api.domain.data.ContentEntry
import com.meldalor.core.content.api.domain.data.associateByAlias
import com.meldalor.ident.api.domain.ContentVerificationCompleteLoyaltyText
import com.meldalor.ident.api.domain.IVerificationStatus
import com.meldalor.ident.api.domain.IVerificationStatusDescription
import com.meldalor.ident.api.domain.VerificationContentRestriction
import com.meldalor.ident.api.domain.datasource.IVerificationContentDataSource
import io.reactivex.Completable
import kotlinx.parcelize.Parcelize

/**
 * Приводит значение к типу [T], бросая исключение, если значения нет или оно другого типа
 */
private inline fun <reified T : Any> Any?.requireAs(): T {
    // Null is checked on its own, so a missing field raises a NullPointerException naming the
    // expected type, not a failed cast.
    if (this == null) {
        throw NullPointerException("\"${T::class.java.canonicalName} expected but was \"null\"")
    }
    // With a reified generic type such as List<Map<*, *>>, only the erased class is checked, so
    // any List passes here. A wrong element then fails later, where it is used as a Map.
    return this as? T
        ?: throw ClassCastException("${T::class.java.canonicalName} expected but was ${this.javaClass.canonicalName}")
}

/**
 * База для хранилища данных для подготовки верификации
 */
abstract class BaseVerificationContentDataSource<VS: IVerificationStatus, VSD: IVerificationStatusDescription>(
    private val contentRepository: IContentRepositoryRx
) : IVerificationContentDataSource<VS, VSD> {

    /**
     * Gives null when the aliased entry is absent or its string is null; otherwise it wraps the
     * string. It is final, so subclasses share this lookup.
     */
    final override fun getContentVerificationCompleteLoyaltyText(): ContentVerificationCompleteLoyaltyText? =
        contentRepository.getPreparedEntryByAlias("identCompleteLoyaltyText", "Content.Setting")
            ?.getString()?.let { ContentVerificationCompleteLoyaltyText(it) }


    /**
     * Собирает все уровни верификации внутри контента к определенному виду
     */
    protected fun createContentIdentLevels() = (contentRepository
        .getPreparedEntries("Content.IdentificationStatus")
        ?.associateByAlias()
        ?: emptyMap())
        .entries
        .map { entry ->
            entry.key to entry.value.let { entryValue ->
                ContentVerificationLevel(
                    entry.key,
                    entryValue["caption"].requireAs<String>(),
                    entryValue["iconCaption"].requireAs<String>(),
                    entryValue["description"].requireAs<String>(),
                    entryValue["infoText"] as? String,
                    entryValue["restrictions"].requireAs<List<Map<*, *>>>()
                        .map { restrictionEntry -> restrictionEntry["object"].requireAs<Map<*, *>>() }
                        .map { restrictionObject ->
                            VerificationContentRestriction(
                                restrictionObject["caption"].requireAs<String>(),
                                restrictionObject["description"].requireAs<String>()
                            )
                        }
                )
            }
        }.toMap()

    /**
     * The Completable only signals completion or error; it carries no data of its own.
     */
    protected fun prepareActualVerificationStatus(): Completable =
        contentRepository.prepare("Content.IdentificationStatus")

    /**
     * Уровень верификации внутри контента
     */
    @Parcelize
    data class ContentVerificationLevel(
        val alias: String,
        val caption: String,
        val iconCaption: String,
        val description: String,
        val infoText: String?,
        val restrictions: List<VerificationContentRestriction>
    ) : Parcelable
}
