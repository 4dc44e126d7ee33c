/*
 * Resolves the password recovery help link from a content settings entry. It first reads the
 * prepared entry. It calls the content repository's alias request only when that read fails or
 * finds no entry. The result is None when the chosen source gives no non-empty string.
 */
package com.solrerix.domain.password_recovery.impl

import com.solrerix.core.common.data.FResult
import com.solrerix.data.content.api.IContentRepository
import com.solrerix.domain.password_recovery.api.IPasswordRecoveryGetHelpUC
import com.meldalor.core.content.api.domain.data.ContentEntry
import com.gojuno.koptional.None
import com.gojuno.koptional.Optional
import com.gojuno.koptional.Some
import com.gojuno.koptional.toOptional

import javax.inject.Inject

class PasswordRecoveryGetHelpUC @Inject constructor(
    private val contentRepository: IContentRepository
) : IPasswordRecoveryGetHelpUC {
    override suspend operator fun invoke() : Optional<String> =
        when (val preparedEntryResult = readPreparedEntry()) {
            is FResult.Success -> getActualUrl(preparedEntryResult)
            is FResult.Error   -> getActualUrlFromNetwork()
        }

    private suspend fun readPreparedEntry() : FResult<Optional<ContentEntry>> =
        contentRepository.getPreparedEntryByAlias(
            FORGOT_URL_ALIAS,
            SETTINGS_GROUP
        )

    private suspend fun getActualUrl(
        preparedEntry: FResult.Success<Optional<ContentEntry>>
    ): Optional<String> {
        // A prepared entry that exists but has an empty or missing string yields None here, with
        // no network fallback.
        return if (preparedEntry.data is Some) readRelativeUrlFromEntry(preparedEntry.data)
        else getActualUrlFromNetwork()
    }

    /**
     * An absent entry, a null string and an empty string all map to None.
     */
    private fun readRelativeUrlFromEntry(contentEntry: Optional<ContentEntry>) : Optional<String> =
        contentEntry
            .toNullable()
            ?.getOptionalString()
            ?.takeIf { contentEntry -> contentEntry.isNotEmpty() }
            .toOptional()

    private suspend fun getActualUrlFromNetwork() : Optional<String> {
        return readRelativeUrlFromEntry(requestEntryByAlias())
    }

    private suspend fun requestEntryByAlias() : FResult<Optional<ContentEntry>> =
        contentRepository.getEntryByAlias(
            FORGOT_URL_ALIAS,
            SETTINGS_GROUP
        )

    /**
     * On a failed request this returns None, and the error itself is dropped.
     */
    private fun readRelativeUrlFromEntry(contentEntry: FResult<Optional<ContentEntry>>) : Optional<String> =
        when (contentEntry) {
            is FResult.Success -> readRelativeUrlFromEntry(contentEntry.data)
            is FResult.Error   -> None
        }

    /**
     * Both lookups use this alias and group, so they target the same setting.
     */
    private companion object {
        const val FORGOT_URL_ALIAS = "authorization.forgetPassPhoneUrl"
        const val SETTINGS_GROUP = "Content.Setting"
    }
}
