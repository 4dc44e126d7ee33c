/*
 * Builds an optional first-deposit promo from back-office "Content.Setting" entries, but only for
 * a session whose user has had no deposits. getFirstDepositPromo keeps entries whose alias starts
 * with "firstDepositQuest", keys each entry's content map by its alias and passes the result to
 * createDepositPromo. That method reads three plain texts and six per-currency maps. Each map
 * comes from createMapByCurrency, which matches a regex against every alias, turns the captured
 * code into a currency and applies a string or amount extractor. No state is kept between calls.
 */
package com.meldalor.payments.commons.domain.repository

import com.meldalor.core.api.appinfo.IAppMetaInfo
import com.meldalor.core.content.api.domain.IContentRepositoryRx
import com.meldalor.core.content.api.domain.data.associateByAlias
import com.meldalor.core.currency.api.domain.CurrencyUtils
import com.meldalor.core.currency.api.domain.ICurrency
import com.meldalor.core.currency.api.domain.ICurrencyFactory
import com.meldalor.core.money.api.domain.Amount
import com.meldalor.core.session.api.domain.ISessionController
import com.meldalor.payments.commons.domain.model.FirstDepositPromo
import java.util.Locale
import java.util.regex.Pattern
import javax.inject.Inject

class DepositPromoBackOfficeDataSource @Inject constructor(
    private val contentRepository: IContentRepositoryRx,
    private val sessionWatcher: ISessionController.Watcher,
    private val currencyFactory: ICurrencyFactory,
    private val appMetaInfo: IAppMetaInfo
) : IDepositPromoBackOfficeDataSource {

    /**
     * Returns null when there is no session, when the user has deposited, when the repository
     * yields no entries, or when no alias matches the prefix (the empty map is rejected by
     * createDepositPromo).
     */
    override fun getFirstDepositPromo(): FirstDepositPromo? {
        val sessionInfo = sessionWatcher.sessionInfo ?: return null
        if (!sessionInfo.hasHadNoDeposits) return null

        return contentRepository.getPreparedEntries("Content.Setting")
            ?.filter { it.alias?.startsWith("firstDepositQuest") == true }
            ?.associateByAlias()?.mapValues { it.value.content }
            ?.let { createDepositPromo(it) }
    }

    private fun createDepositPromo(content: Map<String, Map<String, Any?>>?): FirstDepositPromo? {
        if (content.isNullOrEmpty()) return null

        // The three banner texts come from each entry's "text" field; a missing or blank value is
        // passed on as null.
        val bannerTitle = content["firstDepositQuest.motivationBanner.title"]?.get("text") as? String
        val rulesLink = content["firstDepositQuest.motivationBanner.rulesLink"]?.get("text") as? String
        val linkText = content["firstDepositQuest.motivationBanner.linkText"]?.get("text") as? String
        // Each regex captures the lowercase letters between "motivationBanner." and the suffix, so
        // "firstDepositQuest.motivationBanner.usd.alert" lands under the USD currency.
        val alerts = createCurrencyToStringMap(content, "^firstDepositQuest\\.motivationBanner\\.([a-z]+)\\.alert$")
        val alertRejectMinSums = createCurrencyToStringMap(content, "^firstDepositQuest\\.motivationBanner\\.([a-z]+)\\.alertRejectMinSum$")
        val texts = createCurrencyToStringMap(content, "^firstDepositQuest\\.motivationBanner\\.([a-z]+)\\.text$")
        val expressions = createCurrencyToStringMap(content, "^firstDepositQuest\\.motivationBanner\\.([a-z]+)\\.expression$")
        val minSums = createCurrencyToAmountMap(content, "^firstDepositQuest\\.motivationBanner\\.([a-z]+)\\.minSum$")
        val maxSums = createCurrencyToAmountMap(content, "^firstDepositQuest\\.motivationBanner\\.([a-z]+)\\.maxSum$")

        return FirstDepositPromo(
            bannerTitle.takeIf { !it.isNullOrBlank() },
            linkText.takeIf { !it.isNullOrBlank() },
            rulesLink.takeIf { !it.isNullOrBlank() },
            alerts,
            alertRejectMinSums,
            texts,
            expressions,
            minSums,
            maxSums
        )
    }

    /**
     * A matching entry whose "text" is absent or not a String throws here, and the exception
     * escapes getFirstDepositPromo, so one malformed entry fails the whole promo.
     */
    private fun createCurrencyToStringMap(
        content: Map<String, Map<String, Any?>>,
        pattern: String
    ) = createMapByCurrency(content, pattern) { _: ICurrency, values ->
        val text = values["text"]
            ?: throw NullPointerException("\"" + String::class.java.canonicalName + " expected but was \"null\"")
        text as? String
            ?: throw ClassCastException(String::class.java.canonicalName + " expected but was " + text.javaClass.canonicalName)
    }

    private fun createCurrencyToAmountMap(
        content: Map<String, Map<String, Any?>>,
        pattern: String
    ) = createMapByCurrency(content, pattern) { currency: ICurrency, values ->
        val text = values["text"]
            ?: throw NullPointerException("\"" + String::class.java.canonicalName + " expected but was \"null\"")
        val value = text as? String
            ?: throw ClassCastException(String::class.java.canonicalName + " expected but was " + text.javaClass.canonicalName)

        // Spaces are removed and a comma becomes a decimal point, so "1 000,50" parses as 1000.50;
        // any other non-numeric text throws NumberFormatException.
        Amount(value.replace(" ", "").replace(",", ".").toBigDecimal(), currency)
    }

    private fun <T> createMapByCurrency(
        content: Map<String, Map<String, Any?>>,
        pattern: String,
        valueExtractor: (ICurrency, Map<String, Any?>) -> T
    ): Map<ICurrency, T> {
        val matcher = Pattern.compile(pattern)
        return content.mapNotNull {
            val matcherInstance = matcher.matcher(it.key)
            if (!matcherInstance.matches()) return@mapNotNull null

            // The code is uppercased with Locale.US so the result does not depend on the device
            // locale, and "RUR" is rewritten to "RUB" before the lookup.
            val currencyName = matcherInstance.group(1)
                ?.uppercase(Locale.US)
                ?.replace("RUR", "RUB")
                ?: CurrencyUtils.defaultCurrencyCode(currencyFactory, appMetaInfo.appVariant)
            val currency = currencyFactory.getInstance(currencyName)

            // If two aliases resolve to the same currency, such as "rur" and "rub", toMap keeps
            // whichever comes later in the content map's iteration order.
            currency to valueExtractor(currency, it.value)
        }.toMap()
    }

}
