/*
 * Builds the optional footer model from the app config, the current locale and the first
 * "Content.Footer" content entry. invoke reads the config and locale first and returns an empty
 * result without querying content when the footer is disabled. Otherwise it maps the repository
 * result through createFooter. createFooter keeps only the logos whose captions match the config's
 * icon names for the language and parses two link columns. It also runs the text fields through
 * replaceSpecialSymbols, which inserts the year, wraps URLs as link markup and pads blank lines.
 */
package com.solrerix.domain.footer.impl

import android.util.Patterns
import com.solrerix.core.common.data.FResult
import com.solrerix.core.common.data.None
import com.solrerix.core.common.data.Optional
import com.solrerix.core.common.ext.asFResult
import com.solrerix.core.common.ext.toOptional
import com.solrerix.data.content.api.IContentRepository
import com.solrerix.data.locale.api.ILocaleRepository
import com.solrerix.domain.core.config.api.IGetAppConfigUC
import com.solrerix.domain.core.config.model.AppConfig
import com.solrerix.domain.footer.api.IGetFooterUC
import com.solrerix.domain.footer.model.Footer
import com.solrerix.domain.footer.model.FooterLink
import com.meldalor.core.content.api.domain.data.ContentEntry
import java.util.Calendar
import javax.inject.Inject

class GetFooterUC @Inject constructor(
    private val contentRepository: IContentRepository,
    private val getAppConfigUC: IGetAppConfigUC,
    private val localeRepository: ILocaleRepository
) : IGetFooterUC {

    override suspend fun invoke(): FResult<Optional<Footer>> {
        val config = getAppConfigUC.invoke()
        val locale = localeRepository.getLocale()
        return when {
            // A disabled footer gives an empty Optional as a result, so no content request is
            // made.
            !config.footer.isEnabled -> None.asFResult()

            else -> contentRepository
                .getEntries(
                    className = "Content.Footer"
                )
                .map { entries ->
                    val contentEntry = entries.firstOrNull()

                    createFooter(
                        contentEntry = contentEntry,
                        lang = locale.language,
                        appConfig = config
                    ).toOptional()
                }
        }
    }

    internal fun createFooter(
        contentEntry: ContentEntry?,
        lang: String,
        appConfig: AppConfig
    ): Footer? {
        // Both a missing entry and one failing isValid produce no footer rather than a partly
        // filled one.
        return when {
            contentEntry == null -> null
            !contentEntry.isValid() -> null
            else -> {
                // Each icons element contributes its name for "el", "en" or "ru"; any other
                // language, such as "de", yields an empty list, so every logo is filtered out
                // below.
                val footerIconNames = appConfig.footer.icons?.mapNotNull { icons ->
                    when (lang) {
                        "el" -> icons.el
                        "en" -> icons.en
                        "ru" -> icons.ru
                        else -> null
                    }
                }.orEmpty()
                // Absent slots, or slots that are not maps, are skipped, so the result keeps the
                // logo1 to logo4 order with gaps removed.
                val footerLogos = listOf("logo1", "logo2", "logo3", "logo4").mapNotNull {
                    // Logo data is nested under "object"
                    (contentEntry.get(it) as? Map<*, *>)?.get("object") as? Map<*, *>
                }.filter {
                    // The caption is compared as a string, so a logo without a caption never
                    // matches.
                    footerIconNames.contains(it["caption"]?.toString())
                }
                // A matched logo without an iconUrl is dropped, so the URL list can be shorter
                // than footerLogos.
                val footerIconUrls = footerLogos.mapNotNull { it["iconUrl"]?.toString() }

                Footer(
                    phone = contentEntry.getString("supportPhone"),
                    email = contentEntry.getString("email"),
                    contactsInfo = replaceSpecialSymbols(contentEntry.getString("callCenterInfo")),
                    column1Links = contentEntry.get("topMenuLinks1").parseTopMenuLinks(),
                    column2Links = contentEntry.get("topMenuLinks2").parseTopMenuLinks(),
                    age = replaceSpecialSymbols(contentEntry.getString("text1")),
                    infoAge = replaceSpecialSymbols(contentEntry.getString("text2")),
                    licenseInfo = replaceSpecialSymbols(contentEntry.getString("text3")),
                    logoUrlList = footerIconUrls
                )
            }
        }
    }

    /**
     * Anything that is not a List gives null rather than an empty list. Each element is cast to a
     * map and its "object" value is taken.
     */
    private fun Any?.parseTopMenuLinks(): List<FooterLink>? = (this as? List<*>)
        ?.mapNotNull { (it as Map<*, *>)["object"] }
        ?.mapNotNull {
            val map = (it as Map<*, *>?)
            val caption = map?.get("caption") as? String
            val url = map?.get("url") as? String

            // A link is kept only if both caption and url are non-blank strings.
            if (caption.isNullOrBlank() || url.isNullOrBlank()) {
                null
            } else {
                FooterLink(caption, url)
            }
        }

    /**
     * "%year" is matched ignoring case, so "%YEAR" is replaced with the current calendar year too.
     */
    private fun replaceSpecialSymbols(text: String) = text
        .replace("%year", Calendar.getInstance().get(Calendar.YEAR).toString(), true)
        .replace(Patterns.WEB_URL.toRegex()) {
            val group = it.groupValues.getOrNull(1)

            // When the match has no first capture group, the text stays as is; otherwise "x"
            // becomes "[x](x)".
            when {
                group.isNullOrEmpty() -> it.value
                else -> "[${it.value}](${it.value})"
            }
        }
        .replace("\n\n", "\n\u00A0\n")
}
