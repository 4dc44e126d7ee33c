/*
 * Extension functions and properties on Activity, FragmentActivity and FragmentManager that run
 * fragment transactions, read screen and lifecycle state, toggle immersive mode, pick files, start
 * downloads, share a logcat dump and read intent extras lazily. The fragment helpers choose one of
 * four commit calls from an immediate flag and an allow-state-loss flag. pickFile and
 * downloadFileByUrl first ask for a storage permission through RxPermissions and go on only when
 * it is granted. pickFile then builds an intent with filePickerIntent, starts it through
 * RxActivityResult and turns the returned URIs into File objects off the main thread. Each
 * Rx-based helper returns its Disposable, so the caller owns disposal.
 */
package com.meldalor.utils

import android.Manifest
import android.annotation.SuppressLint
import android.app.Activity
import android.app.DownloadManager
import android.content.Intent
import android.net.Uri
import android.os.Build
import android.os.Environment
import android.util.DisplayMetrics
import android.util.Log
import android.view.View
import android.webkit.URLUtil
import android.widget.Toast
import androidx.annotation.IdRes
import androidx.annotation.RequiresApi
import androidx.appcompat.app.AppCompatActivity
import androidx.core.app.ShareCompat
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import androidx.fragment.app.FragmentManager
import androidx.fragment.app.FragmentTransaction
import androidx.lifecycle.Lifecycle
import com.meldalor.core.ui.view.helper.FragmentTransition
import com.solrerix.core.common.file.FileHelper
import com.solrerix.core.common.file.PendingDownloadContent
import com.gojuno.koptional.None
import com.gojuno.koptional.rxjava2.filterSome
import com.gojuno.koptional.toOptional
import com.tbruyelle.rxpermissions2.RxPermissions
import io.reactivex.Single
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.Disposable
import io.reactivex.schedulers.Schedulers
import java.io.File
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale
import java.util.UUID
import org.jetbrains.anko.downloadManager
import rx_activity_result2.RxActivityResult

/**
 * Applies procedure to a new transaction, then commits it. immediate selects commitNow over commit
 * and allowStateLoss selects the state-loss variant, so immediate=true with allowStateLoss=true
 * gives commitNowAllowingStateLoss. The returned transaction is already committed, so calling
 * commit on it again fails.
 */
inline fun FragmentManager.transact(
    immediate : Boolean = false,
    allowStateLoss : Boolean = false,
    procedure : FragmentTransaction.() -> Unit
) : FragmentTransaction {
    return beginTransaction()
        .apply(procedure)
        .apply {
            when {
                immediate && allowStateLoss -> commitNowAllowingStateLoss()
                immediate -> commitNow()
                allowStateLoss -> commitAllowingStateLoss()
                else -> commit()
            }
        }
}

/**
 * Same commit choice as FragmentManager.transact, run on the support fragment manager, except that
 * state loss is allowed by default.
 */
inline fun FragmentActivity.transact(
    immediate : Boolean = false,
    allowStateLoss : Boolean = true,
    procedure : FragmentTransaction.() -> Unit
) : FragmentTransaction {
    return supportFragmentManager.beginTransaction()
        .apply(procedure)
        .apply {
            when {
                immediate && allowStateLoss -> commitNowAllowingStateLoss()
                immediate -> commitNow()
                allowStateLoss -> commitAllowingStateLoss()
                else -> commit()
            }
        }
}

/**
 * Replaces whatever sits in the container with fragment and returns fragment. allowStateLoss
 * defaults to true while the activity is not finishing and to false once it is.
 */
fun FragmentActivity.replaceFragment(
    @IdRes containerViewId : Int,
    fragment : Fragment,
    shouldAddToBackStack : Boolean = true,
    transactionTag : String? = null,
    expectResult : Boolean = false,
    immediate : Boolean = false,
    allowStateLoss : Boolean = isFinishing.not(),
    fragmentTransition : FragmentTransition? = null
) : Fragment = fragment.apply {
    // The check runs before anything else because FragmentManager does not allow commitNow on a
    // transaction that was added to the back stack.
    if (shouldAddToBackStack && immediate) {
        throw IllegalArgumentException(
            "You're not allowed to add to backstack when using commitNow()"
        )
    }

    // With expectResult, the fragment currently in the container becomes the new fragment's
    // target, and that fragment's id is used as the request code. Nothing is set when the
    // container is empty.
    if (expectResult) {
        supportFragmentManager.findFragmentById(containerViewId)?.apply {
            fragment.setTargetFragment(this, id)
        }
    }

    supportFragmentManager.beginTransaction().apply {
        // Custom animations apply only to operations added after them, so they must come before
        // replace.
        fragmentTransition?.apply {
            setCustomAnimations(this.enter, this.exit, this.popEnter, this.popExit)
        }

        replace(containerViewId, fragment)

        // A null tag still adds an entry, just an unnamed one.
        if (shouldAddToBackStack) addToBackStack(transactionTag)

        when {
            immediate && allowStateLoss -> commitNowAllowingStateLoss()
            immediate -> commitNow()
            allowStateLoss -> commitAllowingStateLoss()
            else -> commit()
        }
    }
}

/**
 * Same steps as replaceFragment, but it adds fragment on top of the container's content instead of
 * replacing it, so the previous fragment stays attached.
 */
fun FragmentActivity.addFragment(
    @IdRes containerViewId : Int,
    fragment : Fragment,
    shouldAddToBackStack : Boolean = true,
    transactionTag : String? = null,
    expectResult : Boolean = false,
    immediate : Boolean = false,
    allowStateLoss : Boolean = isFinishing.not(),
    fragmentTransition : FragmentTransition? = null
) : Fragment = fragment.apply {
    if (shouldAddToBackStack && immediate) {
        throw IllegalArgumentException(
            "You're not allowed to add to backstack when using commitNow()"
        )
    }

    if (expectResult) {
        supportFragmentManager.findFragmentById(containerViewId)?.apply {
            fragment.setTargetFragment(this, id)
        }
    }

    supportFragmentManager.beginTransaction().apply {
        fragmentTransition?.apply {
            setCustomAnimations(this.enter, this.exit, this.popEnter, this.popExit)
        }

        add(containerViewId, fragment)

        if (shouldAddToBackStack) addToBackStack(transactionTag)
        when {
            immediate && allowStateLoss -> commitNowAllowingStateLoss()
            immediate -> commitNow()
            allowStateLoss -> commitAllowingStateLoss()
            else -> commit()
        }
    }
}

fun FragmentActivity.removeFragment(
    fragment : Fragment,
    immediate : Boolean = false
) : Fragment = fragment.apply {
    // State loss is always allowed, as in the default of FragmentActivity.transact.
    this@removeFragment.transact(immediate = immediate) { remove(fragment) }
}

fun FragmentActivity.popBackStack() {
    supportFragmentManager.popBackStack()
}

fun FragmentActivity.popBackStack(
    name : String?,
    flags : Int
) {
    supportFragmentManager.popBackStack(name, flags)
}

/**
 * A null name with POP_BACK_STACK_INCLUSIVE pops every entry. The pop is asynchronous, so
 * isBackStackEmpty can still be false right after this call.
 */
fun FragmentActivity.clearBackStack() {
    popBackStack(null, FragmentManager.POP_BACK_STACK_INCLUSIVE)
}

/**
 * Both orientation checks read the current configuration, so when the orientation is undefined,
 * both are false.
 */
val Activity.isInPortraitMode: Boolean
    get() = resources.configuration.orientation ==
        android.content.res.Configuration.ORIENTATION_PORTRAIT

val Activity.isInLandscapeMode: Boolean
    get() = resources.configuration.orientation ==
        android.content.res.Configuration.ORIENTATION_LANDSCAPE

/**
 * Builds a new DisplayMetrics on each read and fills it from the default display.
 */
val Activity.screenDimensions: DisplayMetrics
    get() {
        val displayMetrics = DisplayMetrics()
        windowManager.defaultDisplay.getMetrics(displayMetrics)

        return displayMetrics
    }

/**
 * Or-ing the hide-navigation bit leaves the value unchanged only when that bit is already set. The
 * fullscreen and sticky flags are not checked.
 */
val Activity.isInImmersiveMode: Boolean
    get() {
        val currentVis = window.decorView.systemUiVisibility

        return (currentVis or View.SYSTEM_UI_FLAG_HIDE_NAVIGATION) == currentVis
    }

fun Activity.setImmersiveMode(enable: Boolean) {
    val isEnabled = isInImmersiveMode

    // Returns early when the requested state already holds. The XOR toggle below depends on this,
    // because it flips the bit rather than set or clear it.
    if ((enable && isEnabled) || (!enable && !isEnabled)) return

    var flags = window.decorView.systemUiVisibility

    // Example: with hide-navigation clear and enable=true, the xor sets the bit; with it set and
    // enable=false, the xor clears it.
    flags = flags xor View.SYSTEM_UI_FLAG_HIDE_NAVIGATION

    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN) {
        // The fullscreen and sticky flags are set or cleared together with navigation, whatever
        // state they were in before.
        flags = if (enable) flags or View.SYSTEM_UI_FLAG_FULLSCREEN else flags and View.SYSTEM_UI_FLAG_FULLSCREEN.inv()

        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
            flags = if (enable) flags or View.SYSTEM_UI_FLAG_IMMERSIVE_STICKY else flags and View.SYSTEM_UI_FLAG_IMMERSIVE_STICKY.inv()
        }
    }

    // Nothing on the window changes until the combined flags are written back here.
    window.decorView.systemUiVisibility = flags
}

fun FragmentActivity.isBackStackEmpty() = supportFragmentManager.backStackEntryCount == 0

/**
 * Prefers ACTION_OPEN_DOCUMENT for any openable type, with multiple selection when asked. If
 * hasActivityForIntent rejects it, it tries the PICK_DATA action instead. It returns null when
 * neither is accepted, and a found intent is wrapped in a chooser.
 */
@RequiresApi(Build.VERSION_CODES.JELLY_BEAN_MR2)
@Suppress("DEPRECATION")
private fun Activity.filePickerIntent(isMultipickEnabled: Boolean): Intent? =
    Intent(Intent.ACTION_OPEN_DOCUMENT).apply {
        type = "*/*"
        addCategory(Intent.CATEGORY_OPENABLE)
        putExtra(Intent.EXTRA_ALLOW_MULTIPLE, isMultipickEnabled)
        flags = Intent.FLAG_GRANT_READ_URI_PERMISSION
    }.takeIf { hasActivityForIntent(it) }?.let { intent ->
        Intent.createChooser(intent, "Open file")
    } ?: Intent("com.sec.android.app.myfiles.PICK_DATA").apply {
        putExtra("CONTENT_TYPE", "*/*")
        addCategory(Intent.CATEGORY_DEFAULT)
        flags = Intent.FLAG_GRANT_READ_URI_PERMISSION
    }.takeIf { hasActivityForIntent(it) }?.let { intent ->
        Intent.createChooser(intent, "Open file")
    }

/**
 * CREATED, INITIALIZED and DESTROYED all read as false.
 */
val AppCompatActivity.isStartedOrResumed: Boolean
    get() {
        val currentState = lifecycle.currentState

        return currentState == Lifecycle.State.RESUMED || currentState == Lifecycle.State.STARTED
    }

@RequiresApi(Build.VERSION_CODES.JELLY_BEAN_MR2)
@SuppressLint("InlinedApi")
fun FragmentActivity.pickFile(
    onFilePicked : (List<File>) -> Unit,
    onError : (Throwable) -> Unit,
    onShowRationale : (() -> Unit)? = null,
    onFilePickerUnavailable : (() -> Unit)? = null,
    onSwitchLoading : (Boolean) -> Unit = {},
    isMultipickEnabled: Boolean = false
) : Disposable {
    // The rationale callback runs whenever the permission result asks for a rationale. The chain
    // goes on only for a granted permission, so a denial ends it without calling any callback.
    return RxPermissions(this)
        .requestEach(Manifest.permission.READ_EXTERNAL_STORAGE)
        .doOnNext { permission ->
            if (permission.shouldShowRequestPermissionRationale) {
                onShowRationale?.invoke()
            }
        }
        .filter { it.granted }
        .map { filePickerIntent(isMultipickEnabled).toOptional() }
        .doOnNext { optionalIntent ->
            if (optionalIntent is None) {
                // A null picker intent reports unavailability, and filterSome then drops the
                // emission, so no activity is started.
                onFilePickerUnavailable?.invoke()
            }
        }
        .filterSome()
        .flatMap { intent -> RxActivityResult.on(this).startIntent(intent) }
        .doAfterNext { result ->
            if (result.resultCode() == Activity.RESULT_OK) {
                // Loading is switched on only after a successful pick. doOnTerminate switches it
                // off again when the stream completes or fails.
                onSwitchLoading(true)
            }
        }
        .map { result ->
            val list: MutableList<Any> = mutableListOf()

            // A cancelled pick passes on its result code with an empty list. The subscriber skips
            // empty lists, so onFilePicked is not called.
            if (result.resultCode() == Activity.RESULT_OK) {
                val data = result.data()
                val clipData = data.clipData

                // A single selection arrives in the intent's data URI, and a multiple selection
                // arrives in clipData.
                when(clipData) {
                    null -> {
                        // A single pick that FileHelper.getPath cannot resolve fails the whole
                        // stream, which reaches onError.
                        result.data()
                            .let { intent -> FileHelper.getPath(this, intent.data) }
                            ?.let { list.add(it) } ?: run { throw IllegalArgumentException("Content provider not found.") }
                    }

                    else -> {
                        // Items whose path cannot be resolved are skipped, and the stream fails
                        // only when none resolves. Picking three files of which one resolves
                        // yields one file.
                        for (i in 0 until clipData.itemCount) {
                            val item = clipData.getItemAt(i)
                            val path = FileHelper.getPath(this, item.uri)
                            if (path != null) {
                                list.add(path)
                            }
                        }

                        if (list.isEmpty()) {
                            throw IllegalArgumentException("Content provider not found.")
                        }
                    }
                }
            }

            // Entries are held as Any because the next step handles both PendingDownloadContent
            // and String results from getPath.
            return@map result.resultCode() to list.toList()
        }
        .observeOn(Schedulers.computation())
        .map { resultCodeWithFiles ->
            resultCodeWithFiles.second.mapNotNull { maybeFile ->
                when (maybeFile) {
                    is PendingDownloadContent -> {
                        // Content without a plain path is copied to a new file on the computation
                        // scheduler. The random UUID prefix keeps two copies with the same file
                        // name apart.
                        FileHelper.copyUriToFile(
                            this,
                            maybeFile.uri,
                            "${UUID.randomUUID()}${maybeFile.fileName}"
                        )
                    }

                    is String -> {
                        File(maybeFile)
                    }

                    else -> {
                        // Results of any other type are dropped from the list.
                        null
                    }
                }
            }
        }
        .subscribeOn(AndroidSchedulers.mainThread())
        .observeOn(AndroidSchedulers.mainThread())
        .doOnTerminate { onSwitchLoading(false) }
        .subscribe(
            { files ->
                if (files.isNotEmpty()) {
                    onFilePicked(files)
                }
            },
            { error ->
                onError(error)
            }
        )
}

/**
 * Asks for write-storage permission, then enqueues a download into the app's external Downloads
 * directory under the name URLUtil.guessFileName derives. It shows a notification that stays after
 * completion and passes the DownloadManager id to onEnqueueIdAssigned so the caller can track it.
 */
fun FragmentActivity.downloadFileByUrl(
    url : String,
    contentDisposition : String? = null,
    mimetype : String? = null,
    name : String? = null,
    finishImmediately : Boolean = false,
    wifiOnly : Boolean = false,
    onEnqueueIdAssigned : ((Long) -> Unit)? = null
) : Disposable {
    val downloadManager = this.applicationContext.downloadManager

    return RxPermissions(this)
        .requestEach(Manifest.permission.WRITE_EXTERNAL_STORAGE)
        .doOnNext { permission ->
            if (permission.shouldShowRequestPermissionRationale) {
            }

            // finish runs on each permission result, granted or not, and before the download is
            // enqueued.
            if (finishImmediately) finish()
        }
        .filter { it.granted }
        .subscribe {
            val request = DownloadManager.Request(Uri.parse(url))

            request.allowScanningByMediaScanner()

            val enqueueId = downloadManager.enqueue(
                request
                    .setDestinationInExternalFilesDir(
                        this,
                        Environment.DIRECTORY_DOWNLOADS,
                        URLUtil.guessFileName(url, contentDisposition, mimetype)
                    )
                    .setVisibleInDownloadsUi(true)
                    .setNotificationVisibility(DownloadManager.Request.VISIBILITY_VISIBLE_NOTIFY_COMPLETED)
                    .apply {
                        // mimetype and name are applied only when given; otherwise DownloadManager
                        // keeps its own defaults.
                        if (null != mimetype) {
                            setMimeType(mimetype)
                        }

                        if (null != name) {
                            setTitle(name)
                        }

                        if (wifiOnly) {
                            // wifiOnly blocks only metered networks, so any unmetered network may
                            // still carry the download.
                            setAllowedOverMetered(false)
                        }
                    }
            )

            onEnqueueIdAssigned?.invoke(enqueueId)
        }
}

/**
 * Dumps the log buffer to a timestamped file in the external cache on an IO thread, then opens a
 * share sheet for it on the main thread. Any failure is logged and shown as a toast.
 */
fun Activity.shareLogcat() : Disposable {
    return Single.create<Uri> { emitter ->
        val timestamp = SimpleDateFormat("ddMMM_HH:mm:ss", Locale.US).format(Date())
        val filename = "logcat_$timestamp.txt"
        val outputFile = File(externalCacheDir, filename)

        // -d dumps the buffer and exits instead of streaming, and -f writes the dump to the file.
        // The filters keep OkHttp at verbose and everything else at error level.
        val process = Runtime.getRuntime().exec(
            arrayOf(
                "logcat",
                "-d",
                "-f",
                outputFile.absolutePath,
                "OkHttp:V",
                "*:E"
            )
        )
        // Waiting for exit before emitting means the file is complete when shared. The finally
        // block closes the streams and destroys the process even if the wait is interrupted.
        try {
            process.waitFor()
        } finally {
            process.inputStream.close()
            process.errorStream.close()
            process.outputStream.close()
            process.destroy()
        }

        emitter.onSuccess(outputFile.getUriCompat(this))
    }
        .subscribeOn(Schedulers.io())
        .observeOn(AndroidSchedulers.mainThread())
        .subscribe(
            { logcatUri ->
                val sendIntent = ShareCompat.IntentBuilder.from(this)
                    .setStream(logcatUri)
                    .setType("text/plain")

                // FLAG_GRANT_READ_URI_PERMISSION lets the receiving app read the shared URI.
                startActivity(
                    sendIntent.intent
                        .setAction(Intent.ACTION_SEND)
                        .addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION)
                )
            },
            { error ->
                Log.e("Logcat", "Error saving logs", error)
                Toast.makeText(this, "Error saving logs", Toast.LENGTH_SHORT).show()
            }
        )
}

// Lazily reads the intent extra with the given name, failing if it is absent or of another type
inline fun <reified T : Any> Activity.argOrThrow(
    argumentName: String,
    noinline block: ((T) -> Unit)? = null
) : Lazy<T> = lazy {
    // block runs once, on first access, with the value read; later reads return the cached value.
    val value = intent?.extras?.get(argumentName) as? T
        ?: throw IllegalArgumentException("Missing argument: $argumentName")
    block?.invoke(value)
    value
}

// Lazily reads the intent extra with the given name, falling back to the default value
inline fun <reified T : Any> Activity.argOrDefault(
    argumentName: String,
    defaultValue: T,
    noinline block: ((T) -> Unit)? = null
) : Lazy<T> = lazy {
    // A missing extra and an extra of another type both yield defaultValue. Because the lazy
    // caches its result, later changes to the intent are not seen.
    val value = intent?.extras?.get(argumentName) as? T ?: defaultValue
    block?.invoke(value)
    value
}
