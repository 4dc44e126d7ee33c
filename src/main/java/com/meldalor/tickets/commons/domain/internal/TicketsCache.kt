/*
 * Keeps support-ticket template groups in a per-client cache obtained from ICacheFactory under the
 * subject "tickets2". Writes carry an expiry taken from the app's support settings. Failed reads
 * come back as an empty Optional instead of an error.
 */
package com.meldalor.tickets.commons.domain.internal

import com.meldalor.core.api.data.cashe.ICache
import com.meldalor.core.api.data.cashe.ICacheFactory
import com.meldalor.core.commons.utils.toOptionalSingle
import com.meldalor.core.config.api.domain.IAppFeatures
import com.meldalor.core.profile.api.domain.IProfileController
import com.meldalor.tickets.commons.network.dto.TemplateGroupDTO
import com.gojuno.koptional.None
import com.gojuno.koptional.Optional
import io.reactivex.Completable
import io.reactivex.Single
import java.util.concurrent.TimeUnit
import javax.inject.Inject

class TicketsCache @Inject constructor(
    private val cacheFactory: ICacheFactory,
    private val profileWatcher: IProfileController.Watcher,
    private val appFeatures: IAppFeatures,
) : ITicketsCache {

    // Templates are cached separately for each client
    private val templatesCache: ICache<List<TemplateGroupDTO>>
        get() = cacheFactory.getCache(CACHE_SUBJECT, "templates_" + profileWatcher.clientId)

    /**
     * The TTL setting is in minutes and is converted to milliseconds, so 30 becomes 1,800,000.
     * ignoreElement drops the write's result, so callers see only completion.
     */
    override fun writeTemplates(templates: List<TemplateGroupDTO>): Completable =
        templatesCache.write(
            templates,
            TimeUnit.MILLISECONDS.convert(
                appFeatures.supportSettings.templatesCacheTTLMinutes,
                TimeUnit.MINUTES
            )
        )
            .ignoreElement()

    /**
     * Any read error becomes None, not just a missing entry, so callers cannot tell a failure from
     * a miss.
     */
    override fun readTemplates(): Single<Optional<List<TemplateGroupDTO>>> =
        templatesCache.read()
            .toOptionalSingle()
            .onErrorReturnItem(None)

    /**
     * Deletes only the entry of the client current at call time, for example "templates_42".
     */
    override fun clearTemplates(): Completable = templatesCache.delete()

    companion object {

        private const val CACHE_SUBJECT = "tickets2"
    }
}
