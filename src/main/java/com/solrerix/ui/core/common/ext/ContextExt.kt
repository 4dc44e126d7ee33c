/*
 * Extension functions and properties on Context that cover several areas: launching an intent only
 * when it resolves, reading the app's version from PackageManager, measuring the display and its
 * system bars, and checking Google or Huawei mobile services. They also check permissions, resolve
 * themed resources, convert units, probe picture-in-picture and biometric features, fetch typed
 * system services, and dispatch work to the main thread. No state is kept between calls, so each
 * service getter calls getSystemService again on every access. getDisplayDimensions builds on
 * windowManager and the two bar-height helpers, and hasPictureInPicturePermission builds on
 * appOpsManager. The function forms near the end only delegate to the matching properties.
 */
package com.solrerix.ui.core.common.ext

import android.accounts.AccountManager
import android.annotation.TargetApi
import android.app.ActivityManager
import android.app.AlarmManager
import android.app.AppOpsManager
import android.app.DownloadManager
import android.app.KeyguardManager
import android.app.SearchManager
import android.app.UiModeManager
import android.app.WallpaperManager
import android.app.admin.DevicePolicyManager
import android.bluetooth.BluetoothManager
import android.content.ClipboardManager
import android.content.Context
import android.content.Intent
import android.content.pm.PackageManager
import android.content.pm.ResolveInfo
import android.content.res.ColorStateList
import android.graphics.Point
import android.graphics.drawable.Drawable
import android.hardware.ConsumerIrManager
import android.hardware.SensorManager
import android.hardware.display.DisplayManager
import android.hardware.input.InputManager
import android.hardware.usb.UsbManager
import android.location.LocationManager
import android.media.AudioManager
import android.net.ConnectivityManager
import android.net.nsd.NsdManager
import android.net.wifi.p2p.WifiP2pManager
import android.nfc.NfcManager
import android.os.Build
import android.os.Handler
import android.os.Looper
import android.os.PowerManager
import android.os.Process
import android.os.UserManager
import android.os.storage.StorageManager
import android.print.PrintManager
import android.telephony.TelephonyManager
import android.util.DisplayMetrics
import android.util.TypedValue
import android.view.WindowManager
import android.view.accessibility.AccessibilityManager
import android.view.accessibility.CaptioningManager
import android.view.inputmethod.InputMethodManager
import androidx.annotation.AttrRes
import androidx.annotation.ColorRes
import androidx.annotation.DrawableRes
import androidx.core.app.ActivityCompat
import androidx.core.app.NotificationManagerCompat
import androidx.core.content.ContextCompat
import com.solrerix.ui.core.common.vo.IColorVO
import com.google.android.gms.common.ConnectionResult
import com.google.android.gms.common.GoogleApiAvailability
import com.huawei.hms.api.HuaweiApiAvailability
import java.util.Locale
import kotlin.math.roundToInt
import timber.log.Timber

/**
 * Starts the activity only when resolveActivity finds a handler and then returns true; a null
 * resolution falls through the elvis to false without calling startActivity.
 */
fun Context.startActivityIfExists(intent: Intent) = intent.resolveActivity(packageManager)?.let {
    startActivity(intent)
    true
} ?: false

/**
 * Returns an empty string both when the package lookup throws NameNotFoundException, which is
 * logged through Timber, and when versionName itself is null.
 */
fun Context.applicationVersionName(): String = try {
    packageManager.getPackageInfo(packageName, 0).versionName ?: ""
} catch (e: PackageManager.NameNotFoundException) {
    Timber.e(e)
    ""
}

/**
 * Keeps the text before the first hyphen, so "2.4.1-beta" becomes "2.4.1" and a name with no
 * hyphen comes back whole; an empty version name yields "".
 */
fun Context.applicationVersionNameShort(): String =
    applicationVersionName().split('-').firstOrNull() ?: applicationVersionName()

/**
 * A failed lookup yields Int.MAX_VALUE instead of 0, and unlike the name lookup it is not logged.
 */
fun Context.applicationVersionCode(): Int = try {
    packageManager.getPackageInfo(packageName, 0).versionCode
} catch (e: PackageManager.NameNotFoundException) {
    Int.MAX_VALUE
}

/**
 * Width comes from the usable metrics, while height is corrected by comparing usable and real
 * heights against the status and navigation bar sizes.
 */
fun Context.getDisplayDimensions(): Point {
    val displayMetrics = DisplayMetrics()
    val display = windowManager.defaultDisplay

    display.getMetrics(displayMetrics)

    var withDisplay = displayMetrics.widthPixels
    var heightDisplay = displayMetrics.heightPixels

    // getRealMetrics overwrites the same DisplayMetrics object, so the usable width and height
    // must be copied into locals before this call.
    display.getRealMetrics(displayMetrics)

    val heightDiff = displayMetrics.heightPixels - heightDisplay
    val statusBarSize = getStatusBarHeight()
    val navigationBarSize = getNavigationBarHeight()

    // Example: real 2400 and usable 2400 give a diff of 0, so the status bar (say 80) is removed:
    // 2400 - 80 = 2320. With a navigation bar of 126 and usable 2274, the diff is 126, giving 2274
    // - 80 + 126 = 2320. Any other diff leaves the usable height untouched.
    if (heightDiff == 0 || heightDiff == navigationBarSize) {
        heightDisplay -= statusBarSize
        if (heightDiff == navigationBarSize) {
            heightDisplay += navigationBarSize
        }
    }

    return Point(withDisplay, heightDisplay)
}

/**
 * Looks up the platform dimen by name. getIdentifier returns 0 when the name is unknown, and that
 * case returns 0 instead of letting getDimensionPixelSize throw.
 */
fun Context.getStatusBarHeight(): Int {
    val resourceId = resources.getIdentifier("status_bar_height", "dimen", "android")
    return if (resourceId > 0) {
        resources.getDimensionPixelSize(resourceId)
    } else {
        0
    }
}

/**
 * Same by-name lookup as the status bar helper; getDisplayDimensions compares this value with the
 * height difference.
 */
fun Context.getNavigationBarHeight(): Int{
    val resourceId: Int = resources.getIdentifier("navigation_bar_height", "dimen", "android")
    return if (resourceId > 0) {
        resources.getDimensionPixelSize(resourceId)
    } else {
        0
    }
}

/**
 * Resolves the intent with no flags but never starts it; true means at least one activity matched.
 */
fun Context.hasActivityForIntent(intent: Intent): Boolean {
    val activity: ResolveInfo? = packageManager.resolveActivity(intent, 0)
    return activity != null
}

/**
 * Only ConnectionResult.SUCCESS counts as available; every other status, including ones the user
 * could resolve, returns false.
 */
fun Context.isGooglePlayServicesAvailable(): Boolean {
    val code = GoogleApiAvailability.getInstance()
        .isGooglePlayServicesAvailable(this)
    return code == ConnectionResult.SUCCESS
}

/**
 * Only a result of exactly 0 counts as available; any other code returns false.
 */
fun Context.isHuaweiServicesAvailable(): Boolean {
    val code = HuaweiApiAvailability.getInstance()
        .isHuaweiMobileServicesAvailable(this)
    return code == 0
}

/**
 * Google is checked first and Huawei only when Google fails. The Huawei query still runs before
 * the flag is read, even when isHmsFlagEnabled is false.
 */
fun Context.isMobileServicesAvailable(isHmsFlagEnabled: Boolean): Boolean = isGooglePlayServicesAvailable() || (isHuaweiServicesAvailable() && isHmsFlagEnabled)

/**
 * Every permission is checked, because map does not short-circuit, and the result is true when
 * none is denied; an empty vararg gives true.
 */
fun Context.isGrantedPermissions(vararg permissions: String) =
    permissions
        .map { ActivityCompat.checkSelfPermission(this, it) }
        .none { it == PackageManager.PERMISSION_DENIED }

/**
 * True when at least one permission is denied; with no permissions passed it is false.
 */
fun Context.isNotGrantedPermissions(vararg permissions: String) =
    !this.isGrantedPermissions(*permissions)

fun Context.getColorCompat(@ColorRes resId: Int): Int {
    return ContextCompat.getColor(this, resId)
}

/**
 * Wraps the resolved attribute colour in a single-colour list, so every state gets the same
 * colour.
 */
fun Context.getColorStateListCompat(@AttrRes attrResId: Int): ColorStateList {
    return ColorStateList.valueOf(IColorVO.Attribute(attrResId).get(this))
}

fun Context.getDrawableCompat(@DrawableRes resId: Int): Drawable? {
    return ContextCompat.getDrawable(this, resId)
}

fun Context.getColorAttr(@AttrRes attrResId: Int): Int =
    IColorVO.Attribute(attrResId).get(this)

/**
 * resolveAttribute's boolean result is ignored; if the attribute is missing, resourceId keeps its
 * default of 0, which is what the caller receives.
 */
fun Context.getDrawableResIdFromAttr(@AttrRes attrResId: Int): Int {
    val value = TypedValue()
    theme.resolveAttribute(attrResId, value, true)
    return value.resourceId
}

/**
 * Turns a null drawable into a NullPointerException whose message carries the numeric resource id.
 */
fun Context.getDrawableOrThrow(@DrawableRes resId: Int): Drawable = getDrawableCompat(resId)
    ?: throw NullPointerException("Drawable $resId not found")

/**
 * Returns null when the theme has no actionBarSize. Otherwise the complex value is converted with
 * the current metrics, so 56dp at density 3 gives 168 px.
 */
fun Context.getToolbarHeight(): Int? {
    val tv = TypedValue()
    return if (theme.resolveAttribute(android.R.attr.actionBarSize, tv, true))
        TypedValue.complexToDimensionPixelSize(tv.data, resources.displayMetrics)
    else null
}

/**
 * Scales by density and rounds to the nearest pixel, so 10 dp at density 2.75 gives 27.5, which
 * rounds to 28.
 */
fun Context.dip(value: Int): Int = (value * resources.displayMetrics.density).roundToInt()

fun Context.dip(value: Float): Int = (value * resources.displayMetrics.density).roundToInt()

/**
 * Uses scaledDensity, so the result also follows the user's font-size setting, not just the screen
 * density.
 */
fun Context.sp(value: Int): Int = (value * resources.displayMetrics.scaledDensity).roundToInt()

fun Context.sp(value: Float): Int = (value * resources.displayMetrics.scaledDensity).roundToInt()

/**
 * Inverse of dip: 100 px at density 3 gives 33.33, which rounds to 33, so a round trip through dip
 * can differ by a pixel.
 */
fun Context.pxToDip(value: Int): Int = (value / resources.displayMetrics.density).roundToInt()

/**
 * Needs both API level O or higher and the picture-in-picture system feature; on older versions
 * the feature check is skipped.
 */
fun Context.supportsPictureInPicture() = Build.VERSION.SDK_INT >= Build.VERSION_CODES.O &&
        packageManager.hasSystemFeature(PackageManager.FEATURE_PICTURE_IN_PICTURE)

/**
 * Below O this is false. Q and later use unsafeCheckOpNoThrow, while O through P use
 * checkOpNoThrow. Only MODE_ALLOWED passes, so modes such as MODE_DEFAULT count as not granted.
 */
fun Context.hasPictureInPicturePermission() =
    Build.VERSION.SDK_INT >= Build.VERSION_CODES.O && (
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q)
                appOpsManager.unsafeCheckOpNoThrow(
                    AppOpsManager.OPSTR_PICTURE_IN_PICTURE,
                    Process.myUid(),
                    packageName
                ) == AppOpsManager.MODE_ALLOWED else
                appOpsManager.checkOpNoThrow(
                    AppOpsManager.OPSTR_PICTURE_IN_PICTURE,
                    Process.myUid(),
                    packageName
                ) == AppOpsManager.MODE_ALLOWED
            )

/**
 * True when the device declares a fingerprint sensor (M and later) or face hardware (Q and later);
 * enrolment is not checked.
 */
fun Context.supportsBiometricPrompt(): Boolean {
    val sinceAndroidM = Build.VERSION.SDK_INT >= Build.VERSION_CODES.M &&
            packageManager.hasSystemFeature(PackageManager.FEATURE_FINGERPRINT)
    val sinceAndroidQ = Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q &&
            packageManager.hasSystemFeature(PackageManager.FEATURE_FACE)
    return sinceAndroidM || sinceAndroidQ
}

/**
 * Each property calls getSystemService on every access. If that returns null, the non-null cast
 * throws instead of yielding null.
 */
val Context.accessibilityManager
    get() = getSystemService(Context.ACCESSIBILITY_SERVICE)
        as AccessibilityManager

val Context.accountManager
    get() = getSystemService(Context.ACCOUNT_SERVICE) as AccountManager

val Context.activityManager
    get() = getSystemService(Context.ACTIVITY_SERVICE) as ActivityManager

val Context.alarmManager get() = getSystemService(Context.ALARM_SERVICE) as AlarmManager

val Context.appOpsManager get() = getSystemService(Context.APP_OPS_SERVICE) as AppOpsManager

val Context.audioManager
    get() = getSystemService(Context.AUDIO_SERVICE) as AudioManager

val Context.bluetoothManager
    get() = getSystemService(Context.BLUETOOTH_SERVICE) as BluetoothManager

/**
 * TargetApi only silences lint; the getter itself does no runtime version check.
 */
val Context.captioningManager
    @TargetApi(Build.VERSION_CODES.KITKAT)
    get() = getSystemService(Context.CAPTIONING_SERVICE) as CaptioningManager

val Context.clipboardManager
    get() = getSystemService(Context.CLIPBOARD_SERVICE) as ClipboardManager

val Context.connectivityManager
    get() = getSystemService(Context.CONNECTIVITY_SERVICE)
        as ConnectivityManager

val Context.consumerIrManager
    get() = getSystemService(Context.CONSUMER_IR_SERVICE) as ConsumerIrManager

val Context.devicePolicyManager: DevicePolicyManager
    get() =
        getSystemService(Context.DEVICE_POLICY_SERVICE) as DevicePolicyManager

val Context.displayManager
    @TargetApi(Build.VERSION_CODES.JELLY_BEAN_MR1)
    get() = getSystemService(Context.DISPLAY_SERVICE)
        as DisplayManager

val Context.downloadManager
    get() = getSystemService(Context.DOWNLOAD_SERVICE) as DownloadManager

val Context.inputManager
    get() = getSystemService(Context.INPUT_SERVICE) as InputManager

val Context.inputMethodManager
    get() =
        getSystemService(Context.INPUT_METHOD_SERVICE)
            as InputMethodManager

val Context.keyguardManager
    get() = getSystemService(Context.KEYGUARD_SERVICE) as KeyguardManager

val Context.locationManager get() = getSystemService(Context.LOCATION_SERVICE) as LocationManager

val Context.nfcManager
    @TargetApi(Build.VERSION_CODES.KITKAT)
    get() = getSystemService(Context.NFC_SERVICE) as NfcManager

/**
 * Returns a NotificationManagerCompat wrapper created per access, not the platform
 * NotificationManager service.
 */
val Context.notificationManager: NotificationManagerCompat
    get() = NotificationManagerCompat.from(this)

val Context.nsdManager
    @TargetApi(Build.VERSION_CODES.JELLY_BEAN)
    get() =
        getSystemService(Context.NSD_SERVICE) as NsdManager

val Context.powerManager get() = getSystemService(Context.POWER_SERVICE) as PowerManager

val Context.printManager
    @TargetApi(Build.VERSION_CODES.KITKAT)
    get() = getSystemService(Context.PRINT_SERVICE) as PrintManager

val Context.searchManager get() = getSystemService(Context.SEARCH_SERVICE) as SearchManager

val Context.sensorManager
    get() = getSystemService(Context.SENSOR_SERVICE) as SensorManager

val Context.storageManager
    @TargetApi(Build.VERSION_CODES.JELLY_BEAN)
    get() = getSystemService(Context.STORAGE_SERVICE) as StorageManager

val Context.telephonyManager
    get() = getSystemService(Context.TELEPHONY_SERVICE) as TelephonyManager

val Context.uiModeManager
    get() = getSystemService(Context.UI_MODE_SERVICE) as UiModeManager

val Context.usbManager
    @TargetApi(Build.VERSION_CODES.HONEYCOMB_MR1)
    get() = getSystemService(Context.USB_SERVICE) as UsbManager

val Context.userManager
    @TargetApi(Build.VERSION_CODES.JELLY_BEAN_MR1)
    get() = getSystemService(Context.USER_SERVICE) as UserManager

val Context.wallpaperManager
    get() = getSystemService(Context.WALLPAPER_SERVICE) as WallpaperManager

val Context.wifiP2pManager
    get() = getSystemService(Context.WIFI_P2P_SERVICE) as WifiP2pManager

val Context.windowManager
    get() = getSystemService(Context.WINDOW_SERVICE) as WindowManager

/**
 * Reads the locale field of the current resources' configuration, so it follows whatever
 * configuration this context carries.
 */
val Context.locale: Locale
    get() = resources.configuration.locale

// Function forms of the service getters above, as some callers spell them.
@JvmName("connectivityManagerOf")
fun Context.getConnectivityManager(): ConnectivityManager = connectivityManager

/**
 * The explicit JvmName is needed because the property's compiled getter already takes the name
 * getXxx(Context). Without it, each function here would clash with that getter on the JVM.
 */
@JvmName("locationManagerOf")
fun Context.getLocationManager(): LocationManager = locationManager

@JvmName("telephonyManagerOf")
fun Context.getTelephonyManager(): TelephonyManager = telephonyManager

@JvmName("clipboardManagerOf")
fun Context.getClipboardManager(): ClipboardManager = clipboardManager

@JvmName("notificationManagerOf")
fun Context.getNotificationManager(): NotificationManagerCompat = notificationManager

@JvmName("downloadManagerOf")
fun Context.getDownloadManager(): DownloadManager = downloadManager

/**
 * Runs block at once on the main thread, otherwise posts it to the main looper.
 */
fun Context.runOnUiThread(block: Context.() -> Unit) {
    // On the main thread the block runs synchronously before returning; otherwise a new Handler is
    // created per call and the block runs later in main-queue order, with this Context as
    // receiver.
    if (Looper.myLooper() == Looper.getMainLooper()) block() else Handler(Looper.getMainLooper()).post { block() }
}
