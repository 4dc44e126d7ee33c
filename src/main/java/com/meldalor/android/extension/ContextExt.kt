package com.meldalor.android.extension

import android.annotation.TargetApi
import android.content.Context
import android.content.pm.PackageManager
import android.content.res.Resources
import android.graphics.drawable.Drawable
import android.os.Build
import android.util.TypedValue
import androidx.annotation.AnyThread
import androidx.annotation.AttrRes
import androidx.annotation.ColorRes
import androidx.annotation.DrawableRes
import androidx.core.content.ContextCompat
import com.meldalor.android.resource.ColorVO
import kotlin.math.roundToInt

/** Same as [ContextCompat.getColor]. */
fun Context.getColorCompat(@ColorRes resId: Int): Int =
        ContextCompat.getColor(this, resId)

/** Same as [ContextCompat.getDrawable]. */
@Suppress("Deprecation")
fun Context.getDrawableCompat(@DrawableRes resId: Int): Drawable? =
        ContextCompat.getDrawable(this, resId)

/**
 * Returns color for provided [attrResId] from app's theme.
 *
 * Similar to [ColorVO.Attribute] usage with a difference that it returns the color value instead of the color itself.
 */
@AnyThread
fun Context.getColorAttr(@AttrRes attrResId: Int): Int =
        ColorVO.Attribute(attrResId).get(this)

/** Returns drawable resource id for [attrResId] from app's theme. Result equals to [Resources.ID_NULL] if resource was not found. */
fun Context.getDrawableResIdFromAttr(@AttrRes attrResId: Int): Int {
    val typedValue = TypedValue()
    // Leaves resourceId at 0 when the attribute does not resolve or is not a resource reference.
    theme.resolveAttribute(attrResId, typedValue, true)
    return typedValue.resourceId
}

/** Same as [getDrawableCompat] with a difference that it throws [NullPointerException] if the drawable was not found. */
fun Context.getDrawableOrThrow(@DrawableRes resId: Int): Drawable =
        getDrawableCompat(resId) ?: throw NullPointerException("Drawable $resId not found")

/** Returns an actual toolbar size or null if theme doesn't have a pre-defined default action bar size. */
fun Context.getToolbarHeight(): Int? {
    val typedValue = TypedValue()
    // Converts the theme dimension to pixels for the current display metrics.
    return if (theme.resolveAttribute(android.R.attr.actionBarSize, typedValue, true)) {
        TypedValue.complexToDimensionPixelSize(typedValue.data, resources.displayMetrics)
    } else {
        null
    }
}

/** Converts dip units to pixels. */
fun Context.dip(value: Int): Int =
        (value * resources.displayMetrics.density).roundToInt()

/** Converts dip units to pixels. */
fun Context.dip(value: Float): Int =
        (value * resources.displayMetrics.density).roundToInt()

/** Converts sp units to pixels. */
fun Context.sp(value: Int): Int =
        (value * resources.displayMetrics.scaledDensity).roundToInt()

/** Converts sp units to pixels. */
fun Context.sp(value: Float): Int =
        (value * resources.displayMetrics.scaledDensity).roundToInt()

/** Whether Android's Picture-in-picture feature is supported by the app and the device. */
fun Context.supportsPictureInPicture(): Boolean =
        Build.VERSION.SDK_INT >= Build.VERSION_CODES.O && packageManager.hasSystemFeature(PackageManager.FEATURE_PICTURE_IN_PICTURE)

/** Whether Android's BiometricPrompt API feature is supported by the app and the device. */
@TargetApi(Build.VERSION_CODES.M)
fun Context.supportsFingerprintBiometricPrompt(): Boolean {
    // Reports only whether the fingerprint hardware feature exists, not whether any fingerprint is
    // enrolled.
    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
        val hasFeature = packageManager.hasSystemFeature(PackageManager.FEATURE_FINGERPRINT)

        return hasFeature
    } else {
        return false
    }
}
