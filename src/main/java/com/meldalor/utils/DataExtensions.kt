/*
 * Extension helpers for the data and UI layers: conversion into the user's currency, styled text,
 * file-name and timestamp checks, and small conversions for strings, optionals, booleans, agent
 * responses and line events. Both toUserCurrency overloads run the same convert, ceiling-rounding
 * and io-scheduler chain, and the watcher overload first reads the currency and fraction size from
 * the profile. The date checks create fresh Calendar instances on each call, so they compare
 * against the current moment in the device's default time zone. Each span helper wraps the text in
 * a span descriptor and lets SpanManager build the SpannableString.
 */
package com.meldalor.utils

import android.content.Context
import android.net.Uri
import android.text.SpannableString
import com.solrerix.ui.core.common.ext.getUriCompat
import com.solrerix.ui.core.common.spanmanager.BoldSpan
import com.solrerix.ui.core.common.spanmanager.ColorSpan
import com.solrerix.ui.core.common.spanmanager.RelativeSizeSpan
import com.solrerix.ui.core.common.spanmanager.SpanManager
import com.solrerix.ui.core.common.spanmanager.TextClickSpan
import com.solrerix.ui.core.common.spanmanager.UnderlineSpan
import com.meldalor.core.api.data.Resource
import com.meldalor.core.commons.ui.view.viewmodel.IViewModel
import com.meldalor.core.currency.api.domain.ICurrency
import com.meldalor.core.currency.api.domain.ICurrencyConverter
import com.meldalor.core.fragment.base.BaseFragment
import com.meldalor.core.money.api.domain.Amount
import com.meldalor.core.profile.api.domain.IProfileController
import com.meldalor.data.util.DateFormatFactory
import com.meldalor.sdk.superexpress.response.SuperexpressResponse
import com.meldalor.sdk.core.response.BaseJsAgentResponse
import com.meldalor.sdk.line.model.Event
import com.gojuno.koptional.None
import com.gojuno.koptional.Optional
import com.gojuno.koptional.Some
import com.gojuno.koptional.toOptional
import io.reactivex.Observable
import io.reactivex.Single
import io.reactivex.schedulers.Schedulers
import java.io.File
import java.math.BigDecimal
import java.math.RoundingMode
import java.util.Calendar

/**
 * Wraps any value as a successful Resource, tagged ACTIVE unless another source is passed.
 */
@Deprecated("Use cfrom om.meldalor.core.commons.ext")
fun <T> T.wrapIntoResource(
    source: Resource.Source = Resource.Source.ACTIVE
): Resource<T> = Resource.Success(this, source)

fun ICurrencyConverter.toUserCurrency(
    amount: Amount,
    profileWatcher: IProfileController.Watcher
): Single<BigDecimal> {
    // Currency and fraction size are read when the Single is built, not on subscription, so a
    // later profile change does not reach an already created Single.
    val userCurrency = profileWatcher.currency
    val fracSize = profileWatcher.fracSize

    // CEILING rounds toward positive infinity: at fracSize 2, 10.001 becomes 10.01 and -10.009
    // becomes -10.00; subscribeOn makes the conversion subscribe on the io scheduler.
    return convert(amount.value, amount.currency, userCurrency)
        .map { it.setScale(fracSize, RoundingMode.CEILING) }
        .subscribeOn(Schedulers.io())
}

// same function as above but takes the currency and fraction size directly instead of IProfileController.Watcher
fun ICurrencyConverter.toUserCurrency(amount: Amount, userCurrency: ICurrency, fracSize: Int): Single<BigDecimal> {
    return convert(amount.value, amount.currency, userCurrency)
        .map { it.setScale(fracSize, RoundingMode.CEILING) }
        .subscribeOn(Schedulers.io())
}

/**
 * Calls converter only for Some and rewraps its non-null result; any other Optional becomes None
 * without calling it.
 */
inline fun <T : Any, U : Any> Optional<T>.map(converter: (T) -> U): Optional<U> = when (this) {
    is Some -> converter(this.value).toOptional()
    else -> None
}

fun CharSequence.bold(): SpannableString = SpanManager.getSpannedText(BoldSpan(this))

fun CharSequence.underline(): SpannableString = SpanManager.getSpannedText(UnderlineSpan(this))

fun CharSequence.clickableText(clickAction: () -> Unit): SpannableString = SpanManager.getSpannedText(
    TextClickSpan(
        text = this,
        clickAction = clickAction
    )
)

fun CharSequence.relativeSize(relativeSize: Float): SpannableString = SpanManager.getSpannedText(
    RelativeSizeSpan(
        text = this,
        relativeSize = relativeSize
    )
)

@Deprecated("Moved to core-commons module",
    replaceWith = ReplaceWith("com.meldalor.core.commons.ext.color"))
fun CharSequence.color(color: Int): SpannableString = SpanManager.getSpannedText(
    ColorSpan(
        text = this,
        color = color
    )
)

fun String.replaceSpecialSymbols(): String {
    // Keeps only digits, '$', '.' and ','; signs, spaces and other currency marks are dropped, so
    // "-1 234,50 ₽" becomes "1234,50".
    return this.replace(Regex("[^0-9$.,]"), "")
}

fun <F, S> androidx.core.util.Pair<F, S>.asKotlinPair(): Pair<F, S> = Pair(first, second)

/**
 * Takes the text after the last dot of the file name: "report.tar.gz" gives "gz" and ".gitignore"
 * gives "gitignore", while "README" and "file." give null.
 */
val File.extension: String?
    get() {
        val name = name
        return when {
            !name.contains('.') -> null
            name.endsWith(".") -> null
            else -> name.substring(name.lastIndexOf(".") + 1)
        }
    }

/**
 * Both the year and the day of the year must match in the default time zone, so 23:59 yesterday
 * gives false even when it was only minutes ago.
 */
fun Long.isToday(): Boolean {
    val today = Calendar.getInstance()
    val date = Calendar.getInstance()
    date.timeInMillis = this
    return today.get(Calendar.YEAR) == date.get(Calendar.YEAR) &&
            today.get(Calendar.DAY_OF_YEAR) == date.get(Calendar.DAY_OF_YEAR)
}

/**
 * The year is checked along with the month, so the same month a year ago gives false.
 */
fun Long.isThisMonth(): Boolean {
    val thisMonth = Calendar.getInstance()
    val date = Calendar.getInstance()
    date.timeInMillis = this
    return thisMonth.get(Calendar.YEAR) == date.get(Calendar.YEAR) &&
            thisMonth.get(Calendar.MONTH) == date.get(Calendar.MONTH)
}

fun Long.isThisYear(): Boolean {
    val thisYear = Calendar.getInstance()
    val date = Calendar.getInstance()
    date.timeInMillis = this
    return thisYear.get(Calendar.YEAR) == date.get(Calendar.YEAR)
}

/**
 * Stops at the first list element found inside the string; an empty list gives false.
 */
fun String.containsAny(data: List<String>): Boolean {
    data.forEach {
        if (this.contains(it)) return true
    }
    return false
}

fun String.safeSubstring(range: IntRange): String {
    // Cuts only when the string reaches index range.last: "abcdef" with 1..3 gives "bcd", while
    // "ab" with 1..3 comes back whole.
    return if (this.length > range.last) this.substring(range) else this
}

/**
 * null and false both give 0; only true gives 1.
 */
fun Boolean?.toInt(): Int = if (this == true) 1 else 0

/**
 * Keeps the timing and number of emissions while dropping their values.
 */
fun <T> Observable<T>.mapToUnit(): Observable<Unit> = map { Unit }

// no-op
fun <VM: IViewModel> BaseFragment<VM>.debug(tag: String? = null, message: String) {
}

val String.Companion.empty: String get() = ""

/**
 * Fits indexOf-style results: -1 for "not found" gives false, while 0 and above give true.
 */
val Int.indexExists: Boolean get() = this >= 0

/**
 * An agent answer is ok when it carries no error code (BaseJsAgentResponse.OK).
 */
val BaseJsAgentResponse.isOk: Boolean
    get() = errorCode == BaseJsAgentResponse.OK

/**
 * Runs procedure after subscribers got an ok answer; an answer with an error code passes untouched.
 */
fun <T : BaseJsAgentResponse> Single<T>.doOnSuccessfulResponse(procedure: (T) -> Unit): Single<T> =
    doAfterSuccess { response ->
        if (response.isOk) procedure(response)
    }

/**
 * The event's start as the verbal date and time without the year; no start time gives "".
 */
fun Event.startTimeVerbal(dateFormatFactory: DateFormatFactory): String =
    startTimestampMillis
        ?.let { dateFormatFactory.getDateTimeWithoutYearVerbal().format(it) }
        .orEmpty()

/**
 * The superexpress game's start as the verbal date and time without the year.
 */
fun SuperexpressResponse.Game.startTimeVerbal(dateFormatFactory: DateFormatFactory): String =
    dateFormatFactory.getDateTimeWithoutYearVerbal().format(startTimestampMillis)

/**
 * A parentId of 0 marks a top-level event; any other value counts as having a parent, and
 * getActualId then uses rootParentId.
 */
fun Event.hasParent(): Boolean = parentId != 0

/**
 * The id that subscriptions are kept under: a top-level event's own id, a child's root event id.
 */
fun Event.getActualId(): Int = if (hasParent()) rootParentId else id

/**
 * A URI other apps can read the file by: the app's FileProvider (authority: the application id).
 */
fun File.getUriCompat(context: Context): Uri = getUriCompat(context, context.packageName)
