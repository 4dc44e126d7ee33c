/*
 * Provides the history site link and decides whether the history button is shown and what it says.
 * getSiteUrl reads a URL cached in RuntimeData, or otherwise requests it from the data source and
 * caches a successful non-blank result. The button is visible only when the profile's client id is
 * below 1000000 and the content repository holds the setting entry. That same entry's value
 * supplies the button title.
 */
package com.meldalor.operations.commons.domain.agent

import com.solrerix.ui.core.common.vo.IStringVO
import com.meldalor.core.api.data.FallibleInstance
import com.meldalor.core.api.data.RuntimeData
import com.meldalor.core.commons.ext.asFallibleInstance
import com.meldalor.core.content.api.domain.IContentRepositoryRx
import com.meldalor.core.content.api.domain.data.ContentEntry
import com.meldalor.core.profile.api.domain.IProfileController
import com.meldalor.core.session.api.ext.extractErrorData
import com.meldalor.operations.api.domain.agent.IBysonAgent
import com.meldalor.operations.commons.network.IBysonDataSource
import io.reactivex.Single
import javax.inject.Inject

/**
 * Implementation of [IBysonAgent]
 */
internal class BysonAgent @Inject constructor(
    private val bysonDataSource: IBysonDataSource,
    private val profileWatcher: IProfileController.Watcher,
    private val contentRepository: IContentRepositoryRx,
    private val runtimeData: RuntimeData

) : IBysonAgent {

    companion object {
        private const val KEY_BYSON_HISTORY_URL = "byson_history_url"
    }

    override fun getSiteUrl(): Single<FallibleInstance<String>> =
        if (runtimeData.containsKey(KEY_BYSON_HISTORY_URL)) {
            // On a cache hit the stored URL is wrapped as a success, and no request is made.
            Single.just(runtimeData.getString(KEY_BYSON_HISTORY_URL, "").asFallibleInstance())
        } else bysonDataSource.getOldAccountLink()
            .doAfterSuccess { data ->
                if (data.isSuccess() && data.url.isNotBlank()) {
                    // The URL is stored under the same test the map below applies, so failed or
                    // blank results are never cached and the next call asks again.
                    runtimeData[KEY_BYSON_HISTORY_URL] = data.url
                }
            }.map { data ->
                when {
                    // A success with a blank URL still becomes an Error built from the response's
                    // error data.
                    data.isSuccess() && data.url.isNotBlank() -> data.url.asFallibleInstance()
                    else -> FallibleInstance.Error(data.extractErrorData())
                }
            }


    /**
     * With a null client id the let yields null, which is not equal to true, so the button stays
     * hidden.
     */
    override fun shouldShowBysonHistoryButton(): Boolean =
        profileWatcher.clientId?.let { it < 1000000L } == true &&
            contentRepository.getPreparedEntryByAlias(
                "accountOperationsBizon",
                "Content.Setting"
            ) != null

    override fun getBysonHistoryButtonTitle(): IStringVO? =
        contentRepository.getPreparedEntryByAlias(
            "accountOperationsBizon",
            "Content.Setting"
        )?.getOptionalIStringVO(ContentEntry.KEY_VALUE)

}
