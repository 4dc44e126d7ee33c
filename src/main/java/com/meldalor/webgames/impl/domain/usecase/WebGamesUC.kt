/*
 * Builds, as Rx streams, the web-game menu and the URLs of the casino, casino search, live casino,
 * virtual games and casino bonuses pages. Most streams combine client id, sign-in state, theme and
 * locale, and rebuild their output whenever that tuple changes. Each page URL starts from a value
 * configured in app features, which a content setting entry may replace. It then passes through
 * one of two private builders that add locale, theme, device, session and client query parameters.
 * The casino URL stream also stores its latest result in a relay, so a later subscriber first
 * receives the last known value.
 */
package com.meldalor.webgames.impl.domain.usecase

import android.net.Uri
import com.solrerix.core.common.ext.combineLatest
import com.meldalor.android.extension.appendOptionalQueryParameter
import com.meldalor.core.api.ui.locale.ILocaleManager
import com.meldalor.core.api.ui.theme.IThemeManager
import com.meldalor.core.commons.device.IDeviceInfo
import com.meldalor.core.commons.ext.instanceOrNull
import com.meldalor.core.config.api.domain.IAppFeatures
import com.meldalor.core.content.api.domain.IContentRepositoryRx
import com.meldalor.core.content.api.domain.data.ContentEntry
import com.meldalor.core.profile.api.domain.IProfileController
import com.meldalor.core.session.api.domain.ISessionController
import com.meldalor.webgames.api.domain.data.WebGame
import com.meldalor.webgames.api.domain.usecase.IWebGamesUC
import com.gojuno.koptional.None
import com.gojuno.koptional.Optional
import com.gojuno.koptional.toOptional
import com.jakewharton.rxrelay2.BehaviorRelay
import io.reactivex.Observable
import io.reactivex.rxkotlin.Observables
import javax.inject.Inject

/**
 * Every stream is a getter, so each read of a property builds a new, independent Observable chain.
 */
class WebGamesUC @Inject constructor(
    private val appFeatures: IAppFeatures,
    private val profileWatcher: IProfileController.Watcher,
    private val sessionWatcher: ISessionController.Watcher,
    private val contentRepository: IContentRepositoryRx,
    private val themeManager: IThemeManager,
    private val deviceInfo: IDeviceInfo,
    private val localeManager: ILocaleManager
) : IWebGamesUC {

    /**
     * Seeded with None so it always has a value, and it is written only as a side effect of
     * rxCasinoUrl emitting.
     */
    override val rxCasinoLastUrl: BehaviorRelay<Optional<String>> = BehaviorRelay.createDefault<Optional<String>>(None)

    /**
     * Sign-in state and locale are ignored in the body but still start a fresh menu fetch when
     * they change. flatMapSingle carries client id and theme alongside the fetched entries.
     * Entries are sorted by the sortOrder string, with a missing value first, and the order is
     * lexicographic, so "10" sorts before "2".
     */
    override val rxWebGames: Observable<List<WebGame>>
        get() = Observables.combineLatest(
            profileWatcher.rxClientId,
            sessionWatcher.rxIsSignedIn,
            themeManager.rxThemeId,
            localeManager.rxLocale
        )
            .distinctUntilChanged()
            .flatMapSingle { (optionalId, _, theme, _) ->
                contentRepository.getEntries("Content.Menu", "casinoMenu")
                    .map { Triple(optionalId, theme, it) }
            }
            .map { (optionalId, theme, entriesInstance) ->
                entriesInstance.instanceOrNull.orEmpty()
                    .sortedWith(compareBy { entry: ContentEntry ->
                        entry.getOptionalString("sortOrder")
                    })
                    .mapNotNull { contentEntry ->
                        val alias = contentEntry.alias
                        val title = contentEntry.getOptionalIStringVO("caption")
                        // The entry's url is joined to siteBaseUrl by plain string concatenation,
                        // so a relative path such as "/slots" becomes the base followed by
                        // "/slots". A missing url leaves this null.
                        val url = contentEntry.getOptionalString("url")?.let {
                            handleWithParams(
                                appFeatures.siteBaseUrl + it,
                                optionalId,
                                theme
                            )
                        }
                        // An entry becomes a game only if it is valid and has an alias, a caption
                        // and a url. Otherwise mapNotNull drops it, so an empty or missing menu
                        // yields an empty list.
                        if (contentEntry.isValid() && alias != null && url != null && title != null) WebGame(
                            alias = alias,
                            title = title,
                            url = url
                        ) else null

                    }
            }
    override val rxCasinoUrl: Observable<Optional<String>>
        get() = Observables.combineLatest(
            profileWatcher.rxClientId,
            sessionWatcher.rxIsSignedIn,
            themeManager.rxThemeId,
            localeManager.rxLocale
        )
            .distinctUntilChanged()
            .map { (optionalId, _, theme, _) ->
                // A content setting, when present, overrides the configured URL
                var url = appFeatures.casinoUrl
                // The content setting is looked up synchronously on each emission. When it is
                // found and has a string, it replaces the configured casinoUrl.
                contentRepository.getPreparedEntryByAlias(
                    alias = "casino.url",
                    className = "Content.Setting"
                )?.getString()?.let {
                    url = it
                }
                // If neither the setting nor the configured value exists, casinoUrl stays null and
                // the stream emits None.
                val casinoUrl = url?.let {
                    handleWithParams(it, optionalId, theme)
                }
                rxCasinoLastUrl.accept(casinoUrl.toOptional())
                // The relay is updated before the value is emitted. startWith reads the relay
                // once, when the property is read, so a new subscriber gets the last cached URL
                // first. The trailing distinctUntilChanged then drops the fresh value if it equals
                // that cached one.
                casinoUrl.toOptional()
            }
            .startWith(rxCasinoLastUrl.value)
            .distinctUntilChanged()

    /**
     * Follows the same override-then-decorate pattern as rxCasinoUrl, using the casino.search.url
     * setting, but caches nothing.
     */
    override val rxCasinoSearchUrl: Observable<Optional<String>>
        get() = Observables.combineLatest(
            profileWatcher.rxClientId,
            sessionWatcher.rxIsSignedIn,
            themeManager.rxThemeId,
            localeManager.rxLocale
        )
            .distinctUntilChanged()
            .map { (optionalId, _, theme, _) ->
                var url = appFeatures.casinoSearchUrl
                contentRepository.getPreparedEntryByAlias(
                    alias = "casino.search.url",
                    className = "Content.Setting"
                )?.getString()?.let {
                    url = it
                }
                // A null URL becomes None, and a present one is always decorated with query
                // parameters.
                url?.let {
                    handleWithParams(
                        it,
                        optionalId,
                        theme
                    )
                }.toOptional()
            }

    /**
     * Works like rxCasinoSearchUrl but reads the livecasino.url setting and the configured
     * liveCasinoUrl.
     */
    override val rxLiveCasinoUrl: Observable<Optional<String>>
        get() = Observables.combineLatest(
            profileWatcher.rxClientId,
            sessionWatcher.rxIsSignedIn,
            themeManager.rxThemeId,
            localeManager.rxLocale
        )
            .distinctUntilChanged()
            .map { (optionalId, _, theme, _) ->
                var url = appFeatures.liveCasinoUrl
                contentRepository.getPreparedEntryByAlias(
                    alias = "livecasino.url",
                    className = "Content.Setting"
                )?.getString()?.let {
                    url = it
                }
                url?.let {
                    handleWithParams(
                        it,
                        optionalId,
                        theme
                    )
                }.toOptional()
            }

    /**
     * Works like rxCasinoSearchUrl but reads the virtuals.url setting and the configured
     * virtualGamesUrl.
     */
    override val rxVirtualGamesUrl: Observable<Optional<String>>
        get() = Observables.combineLatest(
            profileWatcher.rxClientId,
            sessionWatcher.rxIsSignedIn,
            themeManager.rxThemeId,
            localeManager.rxLocale
        )
            .distinctUntilChanged()
            .map { (optionalId, _, theme, _) ->
                var url = appFeatures.virtualGamesUrl
                contentRepository.getPreparedEntryByAlias(
                    alias = "virtuals.url",
                    className = "Content.Setting"
                )?.getString()?.let {
                    url = it
                }
                url?.let {
                    handleWithParams(
                        it,
                        optionalId,
                        theme
                    )
                }.toOptional()
            }

    /**
     * Reacts only to client id and theme, with no content override. Because the path is fixed on
     * siteBaseUrl and the builder returns a non-null string, every emission is present.
     */
    override val rxCasinoBonusesUrl: Observable<Optional<String>>
        get() = Observables.combineLatest(
            profileWatcher.rxClientId,
            themeManager.rxThemeId
        )
            .distinctUntilChanged()
            .map { (optionalId, theme) ->
                val url = appFeatures.siteBaseUrl + "/casino/bonuses"
                handleWithParamsBonuses(url = url, optionalId, theme).toOptional()
            }

    /**
     * The locale and lang parameters both come from deviceInfo.localeISO2, not from the locale
     * stream, and fsid is read from the session watcher at build time. appendQueryParameter adds
     * to any query the input URL already has rather than replacing it.
     */
    private fun handleWithParams(url: String, optionalId: Optional<Long>, themeID: String): String {
        val uriBuilder = Uri
            .parse(url)
            .buildUpon()
            .appendQueryParameter("locale", deviceInfo.localeISO2)
            .appendQueryParameter("lang", deviceInfo.localeISO2)
            .appendQueryParameter("theme", themeID)
            .appendQueryParameter("sysId", deviceInfo.sysId.toString())
            .appendQueryParameter("platform", deviceInfo.requestPlatform)
            .appendQueryParameter("webview", true.toString())

        // clientId is handed over as null when optionalId is None.
        return uriBuilder.appendOptionalQueryParameter("fsid", sessionWatcher.fsid)
            .appendOptionalQueryParameter("clientId", optionalId.toNullable()?.toString())
            .build()
            .toString()
    }

    /**
     * Adds the same parameters as handleWithParams, plus noMobileRedirect=1 and hiddenHeader=1
     * before webview.
     */
    private fun handleWithParamsBonuses(
        url: String,
        optionalId: Optional<Long>,
        themeID: String
    ): String {
        val uriBuilder = Uri
            .parse(url)
            .buildUpon()
            .appendQueryParameter("locale", deviceInfo.localeISO2)
            .appendQueryParameter("lang", deviceInfo.localeISO2)
            .appendQueryParameter("theme", themeID)
            .appendQueryParameter("sysId", deviceInfo.sysId.toString())
            .appendQueryParameter("platform", deviceInfo.requestPlatform)
            .appendQueryParameter("noMobileRedirect", "1")
            .appendQueryParameter("hiddenHeader", "1")
            .appendQueryParameter("webview", true.toString())

        // The session fsid and the client id are attached last, exactly as in handleWithParams.
        return uriBuilder.appendOptionalQueryParameter("fsid", sessionWatcher.fsid)
            .appendOptionalQueryParameter("clientId", optionalId.toNullable()?.toString())
            .build()
            .toString()
    }
}
