// Stand-in for the Anko library (org.jetbrains.anko, anko-commons), which no reachable registry
// serves: the dimension, view-property, system-service, toast and doAsync helpers the app calls.
@file:Suppress("unused")

package org.jetbrains.anko

import android.app.ActivityManager
import android.app.AlarmManager
import android.app.DownloadManager
import android.app.NotificationManager
import android.content.Context
import android.graphics.drawable.Drawable
import android.location.LocationManager
import android.net.ConnectivityManager
import android.os.Handler
import android.os.Looper
import android.view.View
import android.view.ViewGroup
import android.view.WindowManager
import android.widget.ImageView
import android.widget.TextView
import android.widget.Toast
import java.lang.ref.WeakReference
import java.util.concurrent.ExecutorService
import java.util.concurrent.Executors
import java.util.concurrent.Future

// Dimensions

fun Context.dip(value: Int): Int = (value * resources.displayMetrics.density).toInt()
fun Context.dip(value: Float): Int = (value * resources.displayMetrics.density).toInt()
fun Context.dimen(resource: Int): Int = resources.getDimensionPixelSize(resource)
fun View.dip(value: Int): Int = context.dip(value)
fun View.dimen(resource: Int): Int = context.dimen(resource)

const val matchParent: Int = ViewGroup.LayoutParams.MATCH_PARENT
const val wrapContent: Int = ViewGroup.LayoutParams.WRAP_CONTENT

private const val NO_GETTER = "Property does not have a getter"

private fun noGetter(): Nothing = throw UnsupportedOperationException(NO_GETTER)

// View properties (write-only, as in Anko)

var TextView.textColor: Int
    @Deprecated(NO_GETTER, level = DeprecationLevel.ERROR) get() = noGetter()
    set(v) = setTextColor(v)

var TextView.textColorResource: Int
    @Deprecated(NO_GETTER, level = DeprecationLevel.ERROR) get() = noGetter()
    set(v) = setTextColor(context.resources.getColor(v, context.theme))

var TextView.textSizeDimen: Int
    @Deprecated(NO_GETTER, level = DeprecationLevel.ERROR) get() = noGetter()
    set(v) = setTextSize(android.util.TypedValue.COMPLEX_UNIT_PX, context.resources.getDimension(v))

fun TextView.setTextResource(textResource: Int) = setText(textResource)

var View.backgroundColor: Int
    @Deprecated(NO_GETTER, level = DeprecationLevel.ERROR) get() = noGetter()
    set(v) = setBackgroundColor(v)

var View.backgroundResource: Int
    @Deprecated(NO_GETTER, level = DeprecationLevel.ERROR) get() = noGetter()
    set(v) = setBackgroundResource(v)

var View.backgroundColorResource: Int
    @Deprecated(NO_GETTER, level = DeprecationLevel.ERROR) get() = noGetter()
    set(v) = setBackgroundColor(context.resources.getColor(v, context.theme))

@JvmName("applyBackgroundColorResource")
fun View.setBackgroundColorResource(colorId: Int) =
    setBackgroundColor(context.resources.getColor(colorId, context.theme))

var View.backgroundDrawable: Drawable?
    get() = background
    set(v) { background = v }

var ImageView.imageResource: Int
    @Deprecated(NO_GETTER, level = DeprecationLevel.ERROR) get() = noGetter()
    set(v) = setImageResource(v)

var View.leftPadding: Int
    get() = paddingLeft
    set(v) = setPadding(v, paddingTop, paddingRight, paddingBottom)

var View.rightPadding: Int
    get() = paddingRight
    set(v) = setPadding(paddingLeft, paddingTop, v, paddingBottom)

@JvmName("applyBottomPadding")
fun View.setBottomPadding(value: Int) = setPadding(paddingLeft, paddingTop, paddingRight, value)

fun ViewGroup.childrenSequence(): Sequence<View> = (0 until childCount).asSequence().map { getChildAt(it) }

// Toasts

fun Context.toast(message: CharSequence): Toast = Toast.makeText(this, message, Toast.LENGTH_SHORT).apply { show() }

// System services

val Context.activityManager: ActivityManager get() = getSystemService(Context.ACTIVITY_SERVICE) as ActivityManager
val Context.alarmManager: AlarmManager get() = getSystemService(Context.ALARM_SERVICE) as AlarmManager
val Context.connectivityManager: ConnectivityManager get() = getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager
val Context.downloadManager: DownloadManager get() = getSystemService(Context.DOWNLOAD_SERVICE) as DownloadManager
val Context.locationManager: LocationManager get() = getSystemService(Context.LOCATION_SERVICE) as LocationManager
val Context.notificationManager: NotificationManager get() = getSystemService(Context.NOTIFICATION_SERVICE) as NotificationManager
val Context.windowManager: WindowManager get() = getSystemService(Context.WINDOW_SERVICE) as WindowManager

// Async

class AnkoAsyncContext<T>(val weakRef: WeakReference<T>)

private val mainHandler by lazy { Handler(Looper.getMainLooper()) }

/** Runs [f] on the main thread with the receiver, unless the receiver is gone; false then. */
fun <T> AnkoAsyncContext<T>.uiThread(f: (T) -> Unit): Boolean {
    val ref = weakRef.get() ?: return false
    if (Looper.getMainLooper() == Looper.myLooper()) f(ref) else mainHandler.post { f(ref) }
    return true
}

private object BackgroundExecutor {
    val executor: ExecutorService = Executors.newScheduledThreadPool(2 * Runtime.getRuntime().availableProcessors())
}

private fun <T> T.runAsync(
    exceptionHandler: ((Throwable) -> Unit)?,
    executorService: ExecutorService,
    task: AnkoAsyncContext<T>.() -> Unit
): Future<Unit> {
    val context = AnkoAsyncContext(WeakReference(this))
    return executorService.submit<Unit> {
        try {
            context.task()
        } catch (thr: Throwable) {
            exceptionHandler?.invoke(thr) ?: throw thr
        }
    }
}

fun <T> T.doAsync(
    exceptionHandler: ((Throwable) -> Unit)? = null,
    task: AnkoAsyncContext<T>.() -> Unit
): Future<Unit> = runAsync(exceptionHandler, BackgroundExecutor.executor, task)

fun <T> T.doAsync(
    exceptionHandler: ((Throwable) -> Unit)? = null,
    executorService: ExecutorService,
    task: AnkoAsyncContext<T>.() -> Unit
): Future<Unit> = runAsync(exceptionHandler, executorService, task)
