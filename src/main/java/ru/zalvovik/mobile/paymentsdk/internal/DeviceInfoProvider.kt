/*
 * Reports device and OS details to callers of DeviceDataProvider. Each getter reads Build
 * constants, display metrics, secure settings or the default time zone afresh on every call. The
 * root check is the only cached value.
 */
package ru.zalvovik.mobile.paymentsdk.internal

import android.content.Context
import android.os.Build
import android.provider.Settings
import com.scottyab.rootbeer.RootBeer
import java.util.TimeZone

internal class DeviceInfoProvider(private val context: Context) : DeviceDataProvider {
    /**
     * The RootBeer scan runs lazily on first access, and every later isRooted call reuses that
     * result.
     */
    private val rootCheck: Boolean by lazy {
        RootBeer(context).isRooted()
    }

    // Looks up the version code constant name by its value in Build.VERSION_CODES
    override fun getOsVersion(): String =
        "Android " + (Build.VERSION_CODES::class.java.fields
            .firstOrNull { it.getInt(null) == Build.VERSION.SDK_INT }?.name
            ?: Build.VERSION.SDK_INT.toString())

    override fun isRooted(): Boolean = rootCheck

    /**
     * Pixel sizes come from the current display metrics, so they can differ between calls.
     */
    override fun getScreenWidth(): String =
        context.resources.displayMetrics.widthPixels.toString()

    /**
     * Returns "Unknown" when the secure setting lookup gives null.
     */
    override fun getAndroidId(): String =
        Settings.Secure.getString(context.contentResolver, Settings.Secure.ANDROID_ID) ?: "Unknown"

    override fun getScreenHeight(): String =
        context.resources.displayMetrics.heightPixels.toString()

    override fun getDeviceModel(): String =
        "${Build.MANUFACTURER} ${Build.MODEL}"

    override fun getTimeZoneId(): String =
        TimeZone.getDefault().id

    override fun getOsRelease(): String =
        Build.VERSION.RELEASE ?: "Unknown"
}
