/*
 * Small Context helpers for intent resolution, compat resource loading, Play Services availability
 * and runtime permission checks.
 */
package com.meldalor.utils

import android.content.Context
import android.content.Intent
import android.content.pm.PackageManager
import android.graphics.drawable.Drawable
import androidx.annotation.ColorRes
import androidx.annotation.DrawableRes
import androidx.core.app.ActivityCompat
import androidx.core.content.ContextCompat
import com.google.android.gms.common.ConnectionResult
import com.google.android.gms.common.GoogleApiAvailability

/**
 * Flags 0 means a default resolve. A non-null result means at least one activity can handle the
 * intent.
 */
fun Context.hasActivityForIntent(intent: Intent) =
        packageManager.resolveActivity(intent, 0) != null

fun Context.getColorCompat(@ColorRes resId: Int) =
        ContextCompat.getColor(this, resId)

fun Context.getDrawableCompat(@DrawableRes resId: Int): Drawable? =
        ContextCompat.getDrawable(this, resId)

/**
 * Turns a null drawable into a NullPointerException that names the resource id.
 */
fun Context.getDrawableOrThrow(@DrawableRes resId: Int) =
        getDrawableCompat(resId) ?: throw NullPointerException("Drawable $resId not found")

/**
 * Only SUCCESS counts; any other status, including one the user could resolve, returns false.
 */
fun Context.isGooglePlayServicesAvailable() =
        GoogleApiAvailability.getInstance().isGooglePlayServicesAvailable(this) == ConnectionResult.SUCCESS

/**
 * True when no permission is denied. An empty argument list gives true, and a single denial among
 * two permissions gives false.
 */
fun Context.isGrantedPermissions(vararg permissions: String) =
        permissions
                .map { ActivityCompat.checkSelfPermission(this, it) }
                .none { it == PackageManager.PERMISSION_DENIED }

/**
 * Plain negation, so an empty argument list gives false.
 */
fun Context.isNotGrantedPermissions(vararg permissions: String) =
        !isGrantedPermissions(*permissions)
