/*
 * Builds the footer's display state from the locale, the current screen, a selected footer type
 * and the "Content.Footer" content entry, and publishes it to both an Rx relay and LiveData. The
 * init pipeline recomputes whenever the locale or screen changes, and it reloads content only when
 * the footer feature is on. Each result is then re-mapped on every footer type change, on the IO
 * scheduler, and delivered on the UI scheduler. Nothing is emitted until setScreen has been called
 * once.
 */
package com.meldalor.footer.impl.fon.ui

import android.util.Patterns
import androidx.lifecycle.MutableLiveData
import com.solrerix.domain.footer.model.FooterLink
import com.solrerix.ui.core.common.formatter.IImageUrlFormatter
import com.solrerix.ui.core.common.formatter.IUrlFormatter
import com.solrerix.ui.footer.api.FooterState
import com.solrerix.ui.footer.api.FooterType
import com.meldalor.core.api.async.IScopesProvider
import com.meldalor.core.api.ui.ScreenKind
import com.meldalor.core.api.ui.locale.ILocaleManager
import com.meldalor.core.commons.async.ISchedulerProvider
import com.meldalor.core.commons.ext.instanceOrNull
import com.meldalor.core.commons.ui.delegate.BaseVMDelegate
import com.meldalor.core.config.api.domain.IAppFeatures
import com.meldalor.core.content.api.domain.IContentRepositoryRx
import com.meldalor.core.content.api.domain.data.ContentEntry
import com.meldalor.footer.api.ui.IFooterVMDelegate
import com.gojuno.koptional.None
import com.gojuno.koptional.Optional
import com.gojuno.koptional.toOptional
import com.jakewharton.rxrelay2.BehaviorRelay
import io.reactivex.Observable
import io.reactivex.rxkotlin.Observables
import io.reactivex.rxkotlin.addTo
import java.util.Calendar
import java.util.Locale
import javax.inject.Inject

class FooterVMDelegate @Inject constructor(
    schedulerProvider: ISchedulerProvider,
    scopesProvider: IScopesProvider,
    private val appFeatures: IAppFeatures,
    private val urlFormatter: IUrlFormatter,
    localeManager: ILocaleManager,
    private val contentRepository: IContentRepositoryRx,
    private val imageUrlFormatter: IImageUrlFormatter,
) : BaseVMDelegate(schedulerProvider, scopesProvider),
    IFooterVMDelegate {

    /**
     * Created with no initial value, so combineLatest stays silent until setScreen supplies a
     * screen.
     */
    private val rxScreen: BehaviorRelay<ScreenKind> = BehaviorRelay.create()
    /**
     * Starts as None, meaning no user-selected type, so map falls back to the configured type.
     */
    private val rxFooterType = BehaviorRelay.createDefault<Optional<FooterType>>(None)

    override val rxFooterState: BehaviorRelay<FooterState> = BehaviorRelay.create()

    override val footerState: MutableLiveData<FooterState> = MutableLiveData()

    init {
        // switchMap drops an in-flight content load when the locale or screen changes, so a stale
        // load never emits.
        Observables
            .combineLatest(localeManager.rxLocale, rxScreen)
            .switchMap { (locale, screen) ->
                if (appFeatures.footer.isEnabled) {
                    // Only the first entry of the returned list is used; an empty or missing list
                    // becomes None.
                    contentRepository
                        .getEntries("Content.Footer")
                        .map { entry ->
                            Triple(
                                entry.instanceOrNull?.firstOrNull().toOptional(),
                                locale,
                                screen,
                            )
                        }
                        .toObservable()
                } else {
                    // A None entry makes map return Disabled.
                    Observable.just(Triple(None, locale, screen))
                }
            }
            .switchMap { (optionalContentEntry, locale, screen) ->
                rxFooterType.map { optionalFooterType ->
                    map(
                        footer = optionalContentEntry.toNullable(),
                        lang = locale.language,
                        selectedFooterType = optionalFooterType.toNullable(),
                        screenKind = screen,
                    )
                }
            }
            .subscribeOn(schedulerProvider.ioScheduler)
            .observeOn(schedulerProvider.uiScheduler)
            .subscribe(rxFooterState)
            .addTo(scopesProvider.onClearDisposables)

        // Mirrors every relay emission into footerState for LiveData observers.
        rxFooterState.subscribeTo(footerState)
    }

    override fun setScreen(screen: ScreenKind) {
        val rxScreen = rxScreen
        // Skips repeated screens so the content request is not restarted.
        if (rxScreen.value != screen) {
            rxScreen.accept(screen)
        }
    }

    override fun changeFooterType(type: FooterType) {
        rxFooterType.run {
            val newValue = type.toOptional()
            // Equal values are ignored, so the same state is not mapped and emitted twice.
            if (value != newValue) {
                accept(newValue)
            }
        }
    }

    private fun map(
        footer: ContentEntry?,
        lang: String,
        selectedFooterType: FooterType?,
        screenKind: ScreenKind,
    ): FooterState {
        // A missing or invalid entry disables the footer.
        if (footer == null || !footer.isValid) return FooterState.Disabled

        // Keeps the icon captions for the language only; an unknown language such as "de" gives an
        // empty list, so no payment icon passes the caption filter below.
        val paymentIconsConfig: List<String> = appFeatures.footer.icons?.flatMap {
            listOfNotNull(
                when (lang) {
                    "ru" -> it.ru
                    "en" -> it.en
                    "el" -> it.el
                    else -> null
                },
            )
        } ?: emptyList()

        // Reads each logoN field's nested "object" map and skips fields that are absent or not
        // maps.
        val paymentIcons = listOf("logo1", "logo2", "logo3", "logo4")
            .mapNotNull {
                (footer[it] as? Map<*, *>)?.get("object") as? Map<*, *>
            }
            .filter {
                // An icon is kept only if its caption matches a configured caption.
                it["caption"]?.toString() in paymentIconsConfig
            }
            .map {
                it["iconUrl"]?.toString()
            }.mapNotNull {
                // Icons whose URL is missing or cannot be formatted against staticUrl are dropped.
                it?.let { url -> imageUrlFormatter.format(appFeatures.staticUrl, url)?.fullUrl }
            }

        // A per-screen override is matched without regard to case, so a screen named MAIN matches
        // "main"; with no match, the global type applies.
        val footerType = appFeatures.footer.customFooters?.find {
            it.screen.lowercase(Locale.ROOT) == screenKind.name.lowercase(Locale.ROOT)
        }?.type ?: appFeatures.footer.type

        // A configured value that no FooterType has disables the footer.
        val typeError = footerType !in FooterType.values().map { it.value }
        if (typeError) return FooterState.Disabled

        val supportPhone = footer.getString("supportPhone")
        val email = footer.getString("email")
        val callCenterInfo = replaceSpecialSymbols(footer.getString("callCenterInfo"))
        val topMenuLinks1 = links(footer["topMenuLinks1"])
        val topMenuLinks2 = links(footer["topMenuLinks2"])
        val text1 = replaceSpecialSymbols(footer.getString("text1"))
        val text2 = replaceSpecialSymbols(footer.getString("text2"))
        val text3 = replaceSpecialSymbols(footer.getString("text3"))

        // callCenterInfo is not part of this check, so that text alone does not enable the footer.
        val areAllElementsNullOrEmpty = supportPhone.isBlank() &&
            email.isBlank() &&
            topMenuLinks1.isNullOrEmpty() &&
            topMenuLinks2.isNullOrEmpty() &&
            text1.isBlank() &&
            text2.isBlank() &&
            text3.isBlank() &&
            paymentIcons.isEmpty()

        if (areAllElementsNullOrEmpty) return FooterState.Disabled

        // A type chosen through changeFooterType overrides the configured one.
        val finalFooterType = selectedFooterType ?: FooterType.fromValue(footerType)

        return FooterState.Enabled(
            footerType = finalFooterType,
            phone = supportPhone,
            email = email,
            contactsInfo = callCenterInfo,
            column1Links = topMenuLinks1,
            column2Links = topMenuLinks2,
            age = text1,
            infoAge = text2,
            licenseInfo = text3,
            domainBaseUrl = appFeatures.siteBaseUrl,
            originBaseUrl = appFeatures.staticUrl,
            logoUrlList = paymentIcons,
        )
    }

    /**
     * Returns null when menu is not a list, and an empty list when no link survives.
     */
    @Suppress("UNCHECKED_CAST")
    private fun links(menu: Any?): List<FooterLink>? {
        return ((menu as? List<Map<String, *>>)?.mapNotNull {
            it["object"]
        } ?: return null).mapNotNull {
            // Unchecked cast: an "object" value that is not a map throws a ClassCastException
            // here.
            it as Map<String, *>

            val caption = it["caption"] as? String
            val url = (it["url"] as? String)?.let {
                urlFormatter.format(appFeatures.siteBaseUrl, it)?.fullUrl
            }

            // A link needs both a non-blank caption and a URL that formats successfully.
            if (caption.isNullOrBlank() || url.isNullOrBlank()) return@mapNotNull null

            FooterLink(
                caption,
                url,
            )
        }
    }

    /**
     * Replaces %year in any letter case with the current year, and wraps each matched URL as
     * [url](url) only when its first capture group is non-empty.
     */
    private fun replaceSpecialSymbols(text: String): String {
        return text
            .replace("%year", Calendar.getInstance().get(Calendar.YEAR).toString(), ignoreCase = true)
            .replace(Patterns.WEB_URL.toRegex()) {
                if (it.groupValues.getOrNull(1)?.isNotEmpty() == true) {
                    "[${it.value}](${it.value})"
                } else {
                    it.value
                }
            }
            .replace("\n\n", "\n\u00A0\n")
    }
}
