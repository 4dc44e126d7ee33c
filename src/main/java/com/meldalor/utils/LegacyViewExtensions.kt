package com.meldalor.utils

import android.graphics.Color
import android.text.SpannableString
import android.text.Spanned
import android.view.View
import android.view.ViewGroup
import androidx.annotation.ColorInt
import com.jakewharton.rxbinding2.view.RxView
import com.meldalor.data.controller.contract.IBetController
import com.meldalor.sdk.features.coupon_sell.response.CouponSellResponse
import com.meldalor.sdk.history.model.Operation
import com.solrerix.ui.core.common.spanmanager.SpanManager
import com.solrerix.ui.core.common.spanmanager.TypefaceSpan
import io.reactivex.Observable
import io.reactivex.disposables.Disposable
import java.lang.ref.WeakReference
import java.util.concurrent.TimeUnit
import kotlin.math.roundToInt

/**
 * Calls [onPresent] with the value, or [onAbsent] when there is none.
 */
fun <T : Any> T?.probe(onPresent: (T) -> Unit, onAbsent: () -> Unit) {
    if (this != null) onPresent(this) else onAbsent()
}

/**
 * The colour with its alpha scaled by [factor] (0 transparent .. 1 as it is).
 */
@ColorInt
fun Int.adjustTransparency(factor: Float): Int =
    Color.argb((Color.alpha(this) * factor).roundToInt().coerceIn(0, 255), Color.red(this), Color.green(this), Color.blue(this))

@ColorInt
@JvmName("adjustTransparencyOf")
fun adjustTransparency(@ColorInt color: Int, factor: Float): Int = color.adjustTransparency(factor)

/**
 * The opaque colour that the colour shows at alpha [factor] over white.
 */
@ColorInt
fun Int.adjustTransparencyRGB(factor: Float): Int {
    fun channel(value: Int) = (255 - (255 - value) * factor).roundToInt().coerceIn(0, 255)
    return Color.rgb(channel(Color.red(this)), channel(Color.green(this)), channel(Color.blue(this)))
}

/**
 * The colour with its brightness (HSV value) scaled by [factor]; by default a little darker.
 */
@ColorInt
fun Int.adjustBrightness(factor: Float = 0.8f): Int {
    val hsv = FloatArray(3)
    Color.colorToHSV(this, hsv)
    hsv[2] = (hsv[2] * factor).coerceIn(0f, 1f)
    return Color.HSVToColor(Color.alpha(this), hsv)
}

/**
 * The text with the font family (e.g. "sans-serif") applied to it.
 */
fun CharSequence.typeface(family: String): SpannableString = SpanManager.getSpannedText(TypefaceSpan(this, family))

/**
 * The text with [span] set on the first occurrence of [substring]; the text as it is when it does
 * not hold the substring or the substring is null or empty.
 */
fun CharSequence.spanSubstring(substring: String?, span: Any): SpannableString {
    val result = SpannableString(this)
    val start = if (substring.isNullOrEmpty()) -1 else indexOf(substring)
    if (start >= 0 && substring != null) {
        result.setSpan(span, start, start + substring.length, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
    }
    return result
}

/**
 * The children of the group, in order.
 */
fun ViewGroup.iterator(): Iterable<View> = (0 until childCount).map { getChildAt(it) }

/**
 * The clicks on the view, each carrying the view itself; with [throttleMs] above 0, clicks closer
 * together than that after a taken one are dropped.
 */
fun View.viewClicks(throttleMs: Long = 0): Observable<View> =
    RxView.clicks(this)
        .let { clicks -> if (throttleMs > 0) clicks.throttleFirst(throttleMs, TimeUnit.MILLISECONDS) else clicks }
        .map { this }

/**
 * Calls [action] on the view's clicks, taking one per [throttleMillis]; the returned subscription is
 * disposed by the caller with its scope.
 */
fun View.setOnClickListenerWithThrottle(throttleMillis: Long = 600L, action: (View) -> Unit): Disposable =
    viewClicks(throttleMillis).subscribe { action(it) }

/**
 * Calls [action] with the view's focus whenever it changes.
 */
fun View.onFocusChange(action: (Boolean) -> Unit) {
    setOnFocusChangeListener { _, hasFocus -> action(hasFocus) }
}

/**
 * A weak reference to the receiver.
 */
fun <T> T.weak(): WeakReference<T> = WeakReference(this)

/**
 * Whether the operation is a bet (an ordinary or a superexpress one).
 */
fun Operation.isBet(): Boolean = isOrdinaryBet || isSuperexpressBet

/**
 * The phone number as the server takes it: only its digits, with a leading plus kept.
 */
fun replacePhoneNumberSpecials(phoneNumber: String): String =
    (if (phoneNumber.trimStart().startsWith("+")) "+" else "") + phoneNumber.filter { it.isDigit() }

/**
 * The reason why a coupon may not be sold, as the analytics name it.
 */
fun deinalReasonAsText(status: IBetController.SellStatus.Denied): String = when (status.denialReason) {
    CouponSellResponse.DENIAL_NOT_SELLABLE_PERMANENTLY -> "not_sellable_permanently"
    CouponSellResponse.DENIAL_NOT_SELLABLE_TEMPORARILY -> "not_sellable_temporarily"
    CouponSellResponse.DENIAL_PRICE_CHANGED -> "price_changed"
    else -> status.response?.denialReasonText ?: status.denialReason.toString()
}
