/*
 * Loads the first-deposit promo banner for a user who has not yet deposited, reading back-office
 * content items of the setting type as a Single. Each item's value map is indexed by its "alias"
 * entry, and only aliases that start with firstDepositQuest are kept. createDepositPromo then
 * reads fixed aliases for the title, rules link and link text. It also reads per-currency aliases,
 * whose "text" values become strings or Amounts keyed by ICurrency.
 */
package com.meldalor.payments.domain.repository

import com.meldalor.core.currency.CurrencyFactory
import com.meldalor.core.currency.ICurrency
import com.meldalor.core.domain.Amount
import com.meldalor.data.controller.contract.ISessionController
import com.meldalor.payments.domain.model.FirstDepositPromo
import com.meldalor.sdk.ContentHandle
import com.meldalor.sdk.content.model.ContentFilter
import com.gojuno.koptional.None
import com.gojuno.koptional.Optional
import com.gojuno.koptional.toOptional
import io.reactivex.Single
import java.math.BigDecimal
import java.util.Locale
import java.util.regex.Pattern

internal class DepositPromoBackOfficeDataSource(private val contentHandle: ContentHandle,
                                                private val sessionWatcher: ISessionController.Watcher) : IDepositPromoBackOfficeDataSource {

    companion object {
        private const val CONTENT_KEY_SETTING = "Content.Setting"
    }


    /**
     * Emits None straight away when there is no session info or the user has already deposited,
     * without fetching any content. It also emits None when the filter returns no items or no item
     * alias matches the prefix.
     */
    override fun getFirstDepositPromo(): Single<Optional<FirstDepositPromo>> {
        sessionWatcher.sessionInfo?.takeIf { it.hasHadNoDeposits() }?.let {
            val contentFilter = ContentFilter(CONTENT_KEY_SETTING)
            return contentHandle.getContent(contentFilter).map { contents ->
                val keysValueMaps = contents[contentFilter]?.items ?: return@map emptyMap<String, Map<String, Any>>()
                // associateBy keeps the last item when two items share an alias. The cast only
                // checks that the result is a Map, because generic type arguments are erased.
                keysValueMaps.map { item ->
                    item.values
                }.associateBy { keysValueMap ->
                    keysValueMap["alias"]
                }.castTo<Map<String, Map<String, Any>>>()
                        .filterKeys { alias ->
                            alias.startsWith("firstDepositQuest")
                        }
            }
                    .map {
                        if (it.isEmpty()) None
                        else createDepositPromo(it).toOptional()
                    }
        } ?: return Single.just(None)
    }

    /**
     * Aliases missing from the content, or whose "text" entry is not a String, leave that field
     * null. A blank title, link text or rule URL is also passed on as null.
     */
    private fun createDepositPromo(values: Map<String, Map<String, Any>>): FirstDepositPromo {

        val title = values.get("firstDepositQuest.motivationBanner.title")?.let {
            it.get("text") as? String
        }

        val ruleUrl = values.get("firstDepositQuest.motivationBanner.rulesLink")?.let {
            it.get("text") as? String
        }

        val linkText = values.get("firstDepositQuest.motivationBanner.linkText")?.let {
            it.get("text") as? String
        }

        // The group captures the lowercase currency segment. For example,
        // firstDepositQuest.motivationBanner.usd.alert maps USD to that alias's text.
        val currencyToAlert = createCurrencyToStringMap(values, "^firstDepositQuest\\.motivationBanner\\.([a-z]+)\\.alert$")
        val currencyToAlertRejectMinSum = createCurrencyToStringMap(values, "^firstDepositQuest\\.motivationBanner\\.([a-z]+)\\.alertRejectMinSum$")
        val currencyToText = createCurrencyToStringMap(values, "^firstDepositQuest\\.motivationBanner\\.([a-z]+)\\.text$")
        val currencyToTextExpression = createCurrencyToStringMap(values, "^firstDepositQuest\\.motivationBanner\\.([a-z]+)\\.expression$")
        val currencyToMInSum = createCurrencyToAmountMap(values, "^firstDepositQuest\\.motivationBanner\\.([a-z]+)\\.minSum$")
        val currencyToMaxSum = createCurrencyToAmountMap(values, "^firstDepositQuest\\.motivationBanner\\.([a-z]+)\\.maxSum$")


        return FirstDepositPromo(title?.takeIf { it.isNotBlank() },
                linkText?.takeIf { it.isNotBlank() },
                ruleUrl?.takeIf { it.isNotBlank() },
                currencyToAlert, currencyToAlertRejectMinSum, currencyToText, currencyToTextExpression, currencyToMInSum, currencyToMaxSum)
    }

    /**
     * Aliases that do not match the pattern are skipped. A matching alias without a "text" String
     * makes castTo throw, and so does the whole promo build.
     */
    private fun createCurrencyToStringMap(values: Map<String, Map<String, Any>>, regex: String): Map<ICurrency, String> {
        val pattern = Pattern.compile(regex)
        val map = values.mapNotNull { (key, value) ->
            val matcher = pattern.matcher(key)
            if (matcher.matches()) {
                val currId: String = matcher.group(1)
                // The capture is upper-cased and RUR is rewritten as RUB before lookup. For
                // example, rur becomes RUR and then RUB.
                val currencyCode = currId.toUpperCase(Locale.US).replace("RUR", "RUB")
                val currency: ICurrency = CurrencyFactory.getInstance(currencyCode)
                currency to value["text"].castTo<String>()
            } else {
                null
            }
        }.toMap()
        return map
    }

    /**
     * Parses each matching "text" as a BigDecimal in that same currency. For example, a rur.minSum
     * alias with text 500 gives Amount(500, RUB). Non-numeric text makes the BigDecimal
     * constructor throw NumberFormatException.
     */
    private fun createCurrencyToAmountMap(values: Map<String, Map<String, Any>>, regex: String): Map<ICurrency, Amount> {
        val pattern = Pattern.compile(regex)
        val map = values.mapNotNull { (key, value) ->
            val matcher = pattern.matcher(key)
            if (matcher.matches()) {
                val currId: String = matcher.group(1)
                val currencyCode = currId.toUpperCase(Locale.US).replace("RUR", "RUB")
                val currency: ICurrency = CurrencyFactory.getInstance(currencyCode)
                val string = value["text"].castTo<String>()
                currency to Amount(BigDecimal(string), currency)
            } else {
                null
            }
        }.toMap()
        return map
    }


    /**
     * Same alias matching and currency mapping as the two builders above, but the caller's
     * extractor turns the currency and the raw value map into the stored value.
     */
    private fun <T> createMapByCurrency(values: Map<String, Map<String, Any>>, regex: String,
                                        valueExtractor: (ICurrency, Map<String, Any>) -> T): Map<ICurrency, T> {
        val pattern = Pattern.compile(regex)
        val map = values.mapNotNull { (key, value) ->
            val matcher = pattern.matcher(key)
            if (matcher.matches()) {
                val currId: String = matcher.group(1)
                val currencyCode = currId.toUpperCase(Locale.US).replace("RUR", "RUB")
                val currency: ICurrency = CurrencyFactory.getInstance(currencyCode)
                currency to valueExtractor(currency, value)
            } else {
                null
            }
        }.toMap()
        return map
    }

}

// Casts to [T]; a null or mistyped value fails with a message naming the expected and the actual type.
@Suppress("UNCHECKED_CAST")
private inline fun <reified T> Any?.castTo(): T {
    if (this == null) {
        throw NullPointerException("\"${T::class.java.canonicalName} expected but was \"null\"")
    }
    // When T is generic, only its erased class is checked, so any Map passes whatever its key and
    // value types are.
    return this as? T
            ?: throw ClassCastException("${T::class.java.canonicalName} expected but was ${this.javaClass.canonicalName}")
}
