/*
 * Extension functions that let an activity download files through DownloadManager, run fragment
 * transactions, toggle system UI flags, capture photos, pick files, share a logcat dump and turn
 * picker results into local files. The permission-driven functions build RxJava chains on
 * RxPermissions: the request result first triggers caller callbacks, then gates the real work, and
 * the caller holds the returned Disposable or subscribes to the returned Observable. pickFile
 * opens the chooser built by filePickerIntent through an ActivityResultLauncher. resolveFiles
 * takes an ActivityResult, such as one from that launcher, and copies or wraps what was picked
 * into File objects. The fragment helpers all choose among commit, commitNow and their
 * AllowingStateLoss variants from the same two flags.
 */
package com.solrerix.ui.core.common.ext

import android.Manifest
import android.app.Activity
import android.app.DownloadManager
import android.content.ActivityNotFoundException
import android.content.Intent
import android.content.res.Configuration
import android.net.Uri
import android.os.Build
import android.os.Environment
import android.provider.MediaStore
import android.provider.OpenableColumns
import android.util.DisplayMetrics
import android.util.Log
import android.view.View
import android.webkit.MimeTypeMap
import android.webkit.URLUtil
import android.widget.Toast
import androidx.activity.result.ActivityResult
import androidx.activity.result.ActivityResultLauncher
import androidx.appcompat.app.AppCompatActivity
import androidx.core.app.ShareCompat
import androidx.core.content.FileProvider
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import androidx.fragment.app.FragmentManager
import androidx.fragment.app.FragmentTransaction
import androidx.lifecycle.Lifecycle
import com.solrerix.core.common.ext.filterTrue
import com.solrerix.core.common.file.FileHelper
import com.solrerix.core.common.file.PendingDownloadContent
import com.gojuno.koptional.Optional
import com.gojuno.koptional.toOptional
import com.tbruyelle.rxpermissions2.RxPermissions
import io.reactivex.Observable
import io.reactivex.Single
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.Disposable
import io.reactivex.schedulers.Schedulers
import java.io.File
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale
import java.util.UUID

/**
 * Requests the storage permission and enqueues the download of [url] into the app's external downloads dir.
 */
fun FragmentActivity.downloadFileByUrl(
  url: String,
  contentDisposition: String? = null,
  mimetype: String? = null,
  name: String? = null,
  finishImmediately: Boolean = false,
  wifiOnly: Boolean = false,
  onEnqueueIdAssigned: ((Long) -> Unit)? = null
): Disposable {
  val downloadManager = applicationContext.downloadManager
  // requestEach emits one Permission result per requested permission, and the subscriber below
  // runs once per granted result; disposing the returned Disposable drops a pending result.
  return RxPermissions(this)
    .requestEach(Manifest.permission.WRITE_EXTERNAL_STORAGE)
    .doOnNext {
      // finish runs as soon as a permission result arrives, before the granted check, so the
      // activity closes whether or not the permission was granted.
      if (finishImmediately) {
        finish()
      }
    }
    .filter { permission -> permission.granted }
    .subscribe {
      val request = DownloadManager.Request(Uri.parse(url))
      request.allowScanningByMediaScanner()
      // URLUtil.guessFileName builds the file name from the url, the Content-Disposition value and
      // the mime type. The file is placed in the Downloads folder under the app's own external
      // files dir.
      val configuredRequest = request
        .setDestinationInExternalFilesDir(
          this,
          Environment.DIRECTORY_DOWNLOADS,
          URLUtil.guessFileName(url, contentDisposition, mimetype)
        )
        .setVisibleInDownloadsUi(true)
        .setNotificationVisibility(DownloadManager.Request.VISIBILITY_VISIBLE_NOTIFY_COMPLETED)
      // Mime type and title are only set when given; otherwise DownloadManager keeps its own
      // values for them.
      if (mimetype != null) {
        configuredRequest.setMimeType(mimetype)
      }
      if (name != null) {
        configuredRequest.setTitle(name)
      }
      // setAllowedOverMetered(false) keeps the download off metered networks such as mobile data;
      // without it any network may be used.
      if (wifiOnly) {
        configuredRequest.setAllowedOverMetered(false)
      }
      // enqueue returns the id by which DownloadManager identifies this download, and that id is
      // passed to the optional callback.
      val enqueueId = downloadManager.enqueue(configuredRequest)
      onEnqueueIdAssigned?.invoke(enqueueId)
    }
}

/**
 * Same as [downloadFileByUrl], but emits the id of the enqueued download.
 * On API levels above 29 no storage permission is requested.
 */
fun FragmentActivity.rxDownloadFileByUrl(
  url: String,
  contentDisposition: String? = null,
  mimetype: String? = null,
  name: String? = null,
  finishImmediately: Boolean = false,
  wifiOnly: Boolean = false
): Observable<Optional<Long>> {
  val downloadManager = applicationContext.downloadManager
  // Above API 29 the stream is a single true value, so no permission prompt appears and
  // finishImmediately takes effect at once. From 29 down, the same grant flow as downloadFileByUrl
  // runs, with each result reduced to its granted flag before filterTrue.
  val stream: Observable<Boolean> = if (Build.VERSION.SDK_INT > Build.VERSION_CODES.Q) {
    Observable.just(true)
      .doOnNext {
        if (finishImmediately) {
          finish()
        }
      }
  } else {
    RxPermissions(this)
      .requestEach(Manifest.permission.WRITE_EXTERNAL_STORAGE)
      .doOnNext {
        if (finishImmediately) {
          finish()
        }
      }
      .map { it.granted }
      .filterTrue()
  }
  // The chain is cold, so nothing is requested or enqueued until the caller subscribes. Each value
  // that reaches map enqueues one download and emits its id wrapped in Optional.
  return stream
    .map {
      val request = DownloadManager.Request(Uri.parse(url))
      request.allowScanningByMediaScanner()
      val configuredRequest = request
        .setDestinationInExternalFilesDir(
          this,
          Environment.DIRECTORY_DOWNLOADS,
          URLUtil.guessFileName(url, contentDisposition, mimetype)
        )
        .setVisibleInDownloadsUi(true)
        .setNotificationVisibility(DownloadManager.Request.VISIBILITY_VISIBLE_NOTIFY_COMPLETED)
      if (mimetype != null) {
        configuredRequest.setMimeType(mimetype)
      }
      if (name != null) {
        configuredRequest.setTitle(name)
      }
      if (wifiOnly) {
        configuredRequest.setAllowedOverMetered(false)
      }
      downloadManager.enqueue(configuredRequest).toOptional()
    }
}

/**
 * Both checks read the current configuration, so an undefined orientation makes both return false.
 */
fun Activity.isInPortraitMode(): Boolean =
  resources.configuration.orientation == Configuration.ORIENTATION_PORTRAIT

fun Activity.isInLandscapeMode(): Boolean =
  resources.configuration.orientation == Configuration.ORIENTATION_LANDSCAPE

/**
 * Returns the device's screen dimensions and display metrics which include its
 * density and font properties
 */
val Activity.screenDimensions: DisplayMetrics
  get() = DisplayMetrics().also(windowManager.defaultDisplay::getMetrics)

/**
 * Checks if the fragment manager has no backstack entries
 */
val FragmentActivity.isBackStackEmpty get() = supportFragmentManager.backStackEntryCount == 0

/**
 * Creates a temp jpg in cacheDir and exposes it through FileProvider with applicationId as the
 * authority. Returns a camera chooser paired with the file's absolute path, or null when
 * hasActivityForIntent is false; in that case the temp file is left in the cache.
 */
private fun Activity.photoCaptureIntent(applicationId: String): Pair<Intent, String>? {
    val photoFile = File.createTempFile("tempFile", ".jpg", cacheDir)
    val photoURI = FileProvider.getUriForFile(this, applicationId, photoFile)

    val takePictureIntent = Intent(MediaStore.ACTION_IMAGE_CAPTURE)
    takePictureIntent.putExtra(MediaStore.EXTRA_OUTPUT, photoURI)

    return if (hasActivityForIntent(takePictureIntent))
        Intent.createChooser(takePictureIntent, "Take capture") to photoFile.absolutePath else null
}

private fun Activity.filePickerIntent(
    isMultipickEnabled: Boolean,
    fileType: String,
    mimetypes: Array<String>?
): Intent? {
    val intent = Intent(Intent.ACTION_OPEN_DOCUMENT).apply {
        type = fileType
        if (mimetypes != null) putExtra(Intent.EXTRA_MIME_TYPES, mimetypes)
        addCategory(Intent.CATEGORY_OPENABLE)
        putExtra(Intent.EXTRA_ALLOW_MULTIPLE, isMultipickEnabled)
        // The persistable and read grant flags go with the picked uri, which resolveFiles later
        // keeps with takePersistableUriPermission.
        addFlags(Intent.FLAG_GRANT_PERSISTABLE_URI_PERMISSION)
        addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION)
    }
    try {
        return Intent.createChooser(intent, "Open file")
    } catch (ex: ActivityNotFoundException) {
        // Fallback to the Samsung file manager picker
        val samsungIntent = Intent("com.sec.android.app.myfiles.PICK_DATA").apply {
            putExtra("CONTENT_TYPE", "*/*")
            addCategory(Intent.CATEGORY_DEFAULT)
            addFlags(Intent.FLAG_GRANT_PERSISTABLE_URI_PERMISSION)
            addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION)
        }
        // If the fallback chooser also throws ActivityNotFoundException, null is returned.
        try {
            return Intent.createChooser(samsungIntent, "Open file")
        } catch (ex: ActivityNotFoundException) {
            return null
        }
    }
}

/**
 * Runs procedure on a fresh transaction and commits it according to the two flags: immediate
 * selects commitNow over commit, and allowStateLoss selects the AllowingStateLoss form. State loss
 * is off by default here, unlike the activity variant.
 */
inline fun FragmentManager.transact(
  immediate: Boolean = false,
  allowStateLoss: Boolean = false,
  procedure: FragmentTransaction.() -> Unit
): FragmentTransaction {
  val transaction = beginTransaction()
  procedure(transaction)
  when {
    immediate && allowStateLoss -> transaction.commitNowAllowingStateLoss()
    immediate -> transaction.commitNow()
    allowStateLoss -> transaction.commitAllowingStateLoss()
    else -> transaction.commit()
  }
  return transaction
}

/**
 * Same dispatch on supportFragmentManager, but allowStateLoss defaults to true, so a commit after
 * the state is saved does not throw.
 */
inline fun FragmentActivity.transact(
  immediate: Boolean = false,
  allowStateLoss: Boolean = true,
  procedure: FragmentTransaction.() -> Unit
): FragmentTransaction {
  val transaction = supportFragmentManager.beginTransaction()
  procedure(transaction)
  when {
    immediate && allowStateLoss -> transaction.commitNowAllowingStateLoss()
    immediate -> transaction.commitNow()
    allowStateLoss -> transaction.commitAllowingStateLoss()
    else -> transaction.commit()
  }
  return transaction
}

/**
 * True only when HIDE_NAVIGATION is already set, because OR-ing the bit in changes nothing only
 * then. E.g. with flags 0x2, 0x2 or 0x2 equals 0x2 and gives true; with 0x0, the result 0x2
 * differs and gives false. FULLSCREEN and IMMERSIVE_STICKY are not checked.
 */
fun Activity.isInImmersiveMode(): Boolean =
  (window.decorView.systemUiVisibility or View.SYSTEM_UI_FLAG_HIDE_NAVIGATION) == window.decorView.systemUiVisibility

/**
 * This method will hide/show the activity's system bars.
 */
@Suppress("DEPRECATION")
fun Activity.setImmersiveMode(enable: Boolean) {
  // Only HIDE_NAVIGATION decides the current state, so a window with FULLSCREEN set but navigation
  // shown counts as not immersive.
  val isInImmersiveMode = isInImmersiveMode()

  // The early returns skip the update when the state already matches.
  if (enable && isInImmersiveMode) return
  if (! enable && ! isInImmersiveMode) return

  var systemUiFlags = window.decorView.systemUiVisibility
  systemUiFlags = if (enable) systemUiFlags or View.SYSTEM_UI_FLAG_HIDE_NAVIGATION else systemUiFlags and View.SYSTEM_UI_FLAG_HIDE_NAVIGATION.inv()

  // FULLSCREEN and IMMERSIVE_STICKY are set or cleared together with HIDE_NAVIGATION so that all
  // three move in the same direction on each call.
  if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN) {
    systemUiFlags = if (enable) systemUiFlags or View.SYSTEM_UI_FLAG_FULLSCREEN else systemUiFlags and View.SYSTEM_UI_FLAG_FULLSCREEN.inv()

    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
      systemUiFlags = if (enable) systemUiFlags or View.SYSTEM_UI_FLAG_IMMERSIVE_STICKY else systemUiFlags and View.SYSTEM_UI_FLAG_IMMERSIVE_STICKY.inv()
    }
  }

  // The whole flag set is written back, so system UI bits other than the three toggled ones keep
  // their values.
  window.decorView.systemUiVisibility = systemUiFlags
}

/**
 * Replaces whatever fragment sits in containerViewId. The allowStateLoss default is computed from
 * isFinishing at each call, so an activity that is finishing commits with plain commit or
 * commitNow.
 */
fun FragmentActivity.replaceFragment(
  containerViewId: Int,
  fragment: Fragment,
  shouldAddToBackStack: Boolean = true,
  transactionTag: String? = null,
  expectResult: Boolean = false,
  immediate: Boolean = false,
  allowStateLoss: Boolean = !isFinishing,
  fragmentTransition: FragmentTransition? = null
): Fragment {
  // FragmentManager does not allow addToBackStack with commitNow, so this combination is rejected
  // up front. Because shouldAddToBackStack defaults to true, callers that pass immediate must also
  // pass false for it.
  if (shouldAddToBackStack && immediate) {
    throw IllegalArgumentException(
      "You're not allowed to add to backstack when using commitNow()"
    )
  }

  // With expectResult, the fragment now in the container becomes the new fragment's target, with
  // that fragment's own id as the request code; an empty container sets no target.
  if (expectResult) {
    val target = supportFragmentManager.findFragmentById(containerViewId)
    target?.let { fragment.setTargetFragment(it, it.id) }
  }

  val fragmentTransaction = supportFragmentManager.beginTransaction()
    .apply {
      fragmentTransition?.let {
        setCustomAnimations(it.enter, it.exit, it.popEnter, it.popExit)
      }
    }
    .replace(containerViewId, fragment)

  // transactionTag names the back stack entry, and popBackStack(name, flags) can later look that
  // name up.
  if (shouldAddToBackStack) {
    fragmentTransaction.addToBackStack(transactionTag)
  }
  when {
    immediate && allowStateLoss -> fragmentTransaction.commitNowAllowingStateLoss()
    immediate -> fragmentTransaction.commitNow()
    allowStateLoss -> fragmentTransaction.commitAllowingStateLoss()
    else -> fragmentTransaction.commit()
  }

  return fragment
}

/**
 * Same checks, target handling and commit choice as replaceFragment, but the new fragment is added
 * beside any fragment already in the container instead of replacing it.
 */
fun FragmentActivity.addFragment(
  containerViewId: Int,
  fragment: Fragment,
  shouldAddToBackStack: Boolean = true,
  transactionTag: String? = null,
  expectResult: Boolean = false,
  immediate: Boolean = false,
  allowStateLoss: Boolean = !isFinishing,
  fragmentTransition: FragmentTransition? = null
): Fragment {
  if (shouldAddToBackStack && immediate) {
    throw IllegalArgumentException(
      "You're not allowed to add to backstack when using commitNow()"
    )
  }

  if (expectResult) {
    val target = supportFragmentManager.findFragmentById(containerViewId)
    target?.let { fragment.setTargetFragment(it, it.id) }
  }

  val fragmentTransaction = supportFragmentManager.beginTransaction()
    .apply {
      fragmentTransition?.let {
        setCustomAnimations(it.enter, it.exit, it.popEnter, it.popExit)
      }
    }
    .add(containerViewId, fragment)

  if (shouldAddToBackStack) {
    fragmentTransaction.addToBackStack(transactionTag)
  }
  when {
    immediate && allowStateLoss -> fragmentTransaction.commitNowAllowingStateLoss()
    immediate -> fragmentTransaction.commitNow()
    allowStateLoss -> fragmentTransaction.commitAllowingStateLoss()
    else -> fragmentTransaction.commit()
  }

  return fragment
}

fun FragmentActivity.removeFragment(
  fragment: Fragment,
  immediate: Boolean = false
): Fragment {
  // State loss is always allowed, as in transact's default.
  transact(immediate = immediate) { remove(fragment) }
  return fragment
}

fun FragmentActivity.popBackStack() {
  // The pop is asynchronous and applies when the FragmentManager runs its pending operations.
  supportFragmentManager.popBackStack()
}

fun FragmentActivity.popBackStack(name: String?, flags: Int) {
  supportFragmentManager.popBackStack(name, flags)
}

fun FragmentActivity.clearBackStack() {
  // A null name with POP_BACK_STACK_INCLUSIVE pops every back stack entry.
  popBackStack(null, FragmentManager.POP_BACK_STACK_INCLUSIVE)
}

/**
 * Only the STARTED and RESUMED lifecycle states give true; CREATED, INITIALIZED and DESTROYED give
 * false.
 */
val AppCompatActivity.isStartedOrResumed get() = lifecycle.currentState.let { it == Lifecycle.State.RESUMED || it == Lifecycle.State.STARTED }

typealias CapturePhotoSwitchLoading = (Boolean) -> Unit

/**
 * Asks for the camera permission and, once it is granted, launches getPhotoContract with a
 * FileProvider uri for file under the applicationId authority. onSwitchLoading receives false
 * after each launch and on error, and this function never passes true.
 */
fun FragmentActivity.capturePhoto(
    file: File,
    getPhotoContract: ActivityResultLauncher<Uri>,
    onError: (Throwable) -> Unit,
    onShowRationale: (() -> Unit)? = null,
    onPhotoCaptureUnavailable: (() -> Unit)? = null,
    onSwitchLoading: CapturePhotoSwitchLoading = {},
    applicationId : String
): Disposable {
    return RxPermissions(this)
        .requestEach(Manifest.permission.CAMERA)
        .doOnNext { permission ->
            when {
                // A denial that still allows a rationale calls onShowRationale, and a denial
                // without one calls onPhotoCaptureUnavailable. A grant calls neither.
                permission.shouldShowRequestPermissionRationale -> {
                    onShowRationale?.invoke()
                }
                (! permission.shouldShowRequestPermissionRationale && permission.granted.not()) -> {
                    onPhotoCaptureUnavailable?.invoke()
                }
            }
        }
        .filter { permission ->
            permission.granted
        }
        .map {
            // getUriForFile throws IllegalArgumentException for a file outside the provider's
            // configured paths, and that error reaches onError.
            val uri = FileProvider.getUriForFile(this, applicationId, file)
            getPhotoContract.launch(uri)
        }
        .doOnError(onError)
        .subscribe({
            onSwitchLoading.invoke(false)
        }, {
            onSwitchLoading.invoke(false)
        })
}

typealias PickFileSwitchLoading = (Boolean) -> Unit

/**
 * Requests the read permissions for the running API level. It then either launches the chooser
 * from filePickerIntent through getFilesContract or reports through the callbacks why it did not.
 */
fun FragmentActivity.pickFile(
    getFilesContract: ActivityResultLauncher<Intent>,
    onError: (Throwable) -> Unit,
    onNothingPicked: (() -> Unit)? = null,
    onShowRationale: (() -> Unit)? = null,
    onFilePickerUnavailable: (() -> Unit)? = null,
    onSwitchLoading: PickFileSwitchLoading = {},
    isMultipickEnabled: Boolean = false,
    fileType: String = "*/*",
    mimetypes: Array<String>? = null,
): Disposable {
    return RxPermissions(this)
        .requestEach(
            *when {
                // From API 33 two media permissions are requested, and READ_EXTERNAL_STORAGE below
                // that.
                Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU -> {
                    arrayOf(
                        Manifest.permission.READ_MEDIA_IMAGES,
                        Manifest.permission.READ_MEDIA_VIDEO,
                    )
                }
                else -> {
                    arrayOf(
                        Manifest.permission.READ_EXTERNAL_STORAGE,
                    )
                }
            }
        )
        .doOnNext { permission ->
            if (permission.shouldShowRequestPermissionRationale) {
                // This fires for each result that allows a rationale, before the results are
                // collected.
                onShowRationale?.invoke()
            }
        }
        .toList()
        .filter { it.any() }
        .map {
            // Only the first result decides, which is READ_MEDIA_IMAGES from API 33 and
            // READ_EXTERNAL_STORAGE below. A grant opens the picker, a denial with a rationale
            // calls onShowRationale, and every other case calls onFilePickerUnavailable.
            when {
                (it.firstOrNull()?.granted == true) -> {
                    getFilesContract.launch(filePickerIntent(isMultipickEnabled, fileType, mimetypes))
                }
                (it.firstOrNull()?.granted == false && it.firstOrNull()?.shouldShowRequestPermissionRationale == true) -> {
                    onShowRationale?.invoke()
                }
                else -> onFilePickerUnavailable?.invoke()
            }
        }
        .doOnError { onError(it) }
        .subscribeOn(AndroidSchedulers.mainThread())
        .observeOn(AndroidSchedulers.mainThread())
        .doOnTerminate {
            // doOnTerminate runs on success, on empty completion and on error, so loading is
            // switched off in each of these outcomes.
            onSwitchLoading.invoke(false)
        }
        .subscribe()
}


/**
 * Dumps the log buffer into a timestamped text file in externalCacheDir on the io scheduler. Then,
 * on the main thread, it starts an ACTION_SEND share of the file's uri with read permission
 * granted. Failures are logged and shown as a short toast.
 */
fun Activity.shareLogcat(appId: String): Disposable {
    return Single.create<Uri> { emitter ->
        val formatter = SimpleDateFormat("ddMMM_HH:mm:ss", Locale.US)
        val currentTime = formatter.format(Date())
        val outputFile = File(externalCacheDir,"logcat_${currentTime}.txt")
        // The dump holds OkHttp at every level plus errors from all other tags; the call runs on
        // the io scheduler and emits the uri once the process has finished.
        Runtime.getRuntime().exec(arrayOf("logcat", "-d", "-f", outputFile.absolutePath, "OkHttp:V", "*:E")).apply { waitFor(); destroy() }
        emitter.onSuccess(outputFile.getUriCompat(this, appId))
    }
        .subscribeOn(Schedulers.io())
        .observeOn(AndroidSchedulers.mainThread())
        .subscribe({
            // ShareCompat builds a send intent carrying the uri as its stream. The action and
            // grant flags are then set on that intent before it starts.
            val intent =
                ShareCompat.IntentBuilder.from(this).setStream(it)
                    .setType("text/plain").intent.setAction(Intent.ACTION_SEND)
                    .addFlags(Intent.FLAG_GRANT_PERSISTABLE_URI_PERMISSION).addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION)
            startActivity(intent)
        }, { t -> Log.e("Logcat", "Error saving logs", t)
            Toast.makeText(this,"Error saving logs",Toast.LENGTH_SHORT).show()}
        )
}

/**
 * Turns the picker result into local files, copying content uris into [destFile] or a temp file in the cache dir.
 */
fun Activity.resolveFiles(result: ActivityResult, destFile: File? = null, shouldRenameDestFile: Boolean = true): List<File>  {
    // A result other than RESULT_OK gives an empty list. For RESULT_OK, several picks come from
    // clipData and a single pick from data. Each entry is FileHelper.getPath's value, or the raw
    // uri when that is null.
    val resultAndFiles = if (result.resultCode == Activity.RESULT_OK) {
        // Keeps read access to the single picked uri beyond this session; this throws
        // SecurityException when the provider gave no persistable grant.
        result.data?.data?.let {
            contentResolver.takePersistableUriPermission(it, Intent.FLAG_GRANT_READ_URI_PERMISSION)
        }

        // A clipData with no items throws IllegalArgumentException instead of giving an empty
        // list. With neither clipData nor data, the list holds one null, which the else branch
        // below drops.
        val ret = result.data?.clipData?.let { clipData ->
            (0 until clipData.itemCount).mapNotNull { index ->
                FileHelper.getPath(this, clipData.getItemAt(index).uri) ?: clipData.getItemAt(index).uri
            }.takeIf { it.any() } ?: throw IllegalArgumentException("Content provider not found.")
        } ?: listOf(FileHelper.getPath(this, result.data?.data) ?: result.data?.data)

        result.resultCode to ret
    } else result.resultCode to emptyList<Any?>()

    // Entries are handled by their runtime type, and any other type, null included, is skipped, so
    // the result can hold fewer files than were picked.
    return mutableListOf<File>().apply {
        resultAndFiles.second.forEach {
            val file = when (it) {
                is PendingDownloadContent -> {
                    var att = it.uri
                    var fn = it.fileName
                    // A random UUID prefix on the file name keeps copies of files with the same
                    // name from landing on one name.
                    fn = UUID.randomUUID().toString() + fn
                    FileHelper.copyUriToFile(this@resolveFiles, att, fn)
                }
                is String -> {
                    // Without destFile a local path is returned as a File as it is. With destFile
                    // its bytes are copied there, and if shouldRenameDestFile is set, destFile is
                    // renamed to the source's name and extension.
                    if (destFile == null)
                        File(it)
                    else {
                        File(it).let { source ->
                            FileHelper.copyInputStreamToFile(source.inputStream(), destFile)
                            val extension: String = source.extension
                            val displayName = source.nameWithoutExtension
                            if (shouldRenameDestFile) FileHelper.renameFile(destFile, displayName, extension, true) else destFile
                        }
                    }
                }
                is Uri -> {
                    // The extension comes from the provider's mime type and the name from its
                    // DISPLAY_NAME column, and each becomes null on any failure. E.g.
                    // application/pdf with report.pdf gives extension pdf and name report, once
                    // the .pdf suffix is stripped.
                    val fileExtension = runCatching {
                        MimeTypeMap.getSingleton().getExtensionFromMimeType(contentResolver.getType(it))
                    }.getOrNull()
                    val ret = runCatching {
                        contentResolver.query(it, null, null, null, null)?.use { cursor ->
                            cursor.moveToFirst()
                            val idx = cursor.getColumnIndexOrThrow(OpenableColumns.DISPLAY_NAME)
                            cursor.getString(idx)
                        }
                    }.getOrNull()?.removeSuffix(if (fileExtension == null) "" else ".$fileExtension")

                    val stream = contentResolver.openInputStream(it)
                    var target = if (destFile == null)
                        // Without destFile a temp file is made in cacheDir; in the example it is
                        // tmp_, the current millis, _report, random digits added by
                        // createTempFile, then .pdf.
                        File.createTempFile("tmp_${System.currentTimeMillis()}_$ret", if (fileExtension != null) ".$fileExtension" else "", cacheDir)
                    else
                        destFile
                    FileHelper.copyInputStreamToFile(stream, target)
                    // Renaming needs both a name and an extension; if either is null, the file
                    // keeps its temp or destFile name.
                    if (shouldRenameDestFile && ret != null && fileExtension != null) {
                        target = FileHelper.renameFile(target, ret, fileExtension, true)
                    }
                    target
                }
                else -> null
            }
            if (file != null) add(file)
        }
    }
}
