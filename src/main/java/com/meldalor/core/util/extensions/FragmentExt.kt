package com.meldalor.core.util.extensions

import android.os.Parcelable
import androidx.fragment.app.Fragment
import kotlin.UninitializedPropertyAccessException

/**
 * Delegated property which contains value of fragment argument [Parcelable]
 * with name = [argumentName] and could be null (if such argument is not exist).
 *
 * @param argumentName parcel name in fragment arguments
 */
fun <T : Parcelable> Fragment.argOrNull(argumentName: String) = lazy {
    // Lazy, so the argument is read once on first access and later changes to arguments are not
    // seen. Null arguments or a missing key give null. The cast to T is unchecked because of
    // erasure, so a stored Parcelable of another type is not caught here. It fails with
    // ClassCastException where the value is used as T.
    arguments?.getParcelable(argumentName) as T?
}

/**
 * Delegated property which contains value of fragment argument [Parcelable]
 * with name = [argumentName] and could be null (if such argument is not exist).
 *
 * @param argumentName parcel name in fragment arguments
 * @param block block with actions which will be invoked when argument value is declared
 */
fun <T : Parcelable> Fragment.argOrNull(argumentName: String, block: ((T) -> Unit)? = null) = lazy {
    (arguments?.getParcelable(argumentName) as T?)?.also { block?.invoke(it) }
}

/**
 * Delegated property which contains value of fragment argument [Parcelable]
 * with name = [argumentName] or defaultValue if such value is not exist.
 *
 * @param argumentName parcel name in fragment arguments
 * @param defaultValue fallback argument value
 */
fun <T : Parcelable> Fragment.argOrDefault(argumentName: String, defaultValue: T) = lazy {
    (arguments?.getParcelable(argumentName) as T?) ?: defaultValue
}

/**
 * Delegated property which contains value of fragment argument [Parcelable]
 * with name = [argumentName] or throws [UninitializedPropertyAccessException] if such value is not exist.
 *
 * @param argumentName parcel name in fragment arguments
 * @param block block with actions which will be invoked when argument value is declared
 */
inline fun <reified T : Parcelable> Fragment.argOrThrow(argumentName: String, noinline block: ((T) -> Unit)? = null) = lazy {
    ((arguments?.getParcelable(argumentName) as T?)?.also { block?.invoke(it) }
            ?: throw UninitializedPropertyAccessException("${T::class.java.canonicalName} missing"))
}
