/*
 * Captures one photo for a given photo type and writes it as JPEG to the URI carried in the launch
 * payload. onCreate locks the screen orientation for the photo type and builds the screen only
 * once the current orientation already matches. setUp then wires a Fotoapparat camera whose
 * picture size comes from findSupportedPictureSize and whose lens comes from CircularLensSelector.
 * A capture tap disables the button and hands the bitmap to processBitmap, which rotates and
 * compresses it off the main thread, sets RESULT_OK or RESULT_CANCELED with the source widget id,
 * and finishes.
 */
package com.solrerix.photo.android.view

import android.app.Activity
import android.app.ProgressDialog
import android.content.Intent
import android.graphics.Bitmap
import android.graphics.Matrix
import android.hardware.Camera
import android.os.Bundle
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import androidx.appcompat.app.AppCompatActivity
import androidx.core.content.ContextCompat
import androidx.core.graphics.BitmapCompat
import com.solrerix.ui.core.common.ext.dip
import com.solrerix.ui.core.common.ext.increaseHitRect
import com.solrerix.ui.core.common.ext.isInPortraitMode
import com.meldalor.photo.android.R
import com.meldalor.photo.android.utils.OrientationUtil
import com.meldalor.photo.api.data.PhotoCapturePayload
import com.meldalor.photo.api.data.PhotoType
import io.fotoapparat.Fotoapparat
import io.fotoapparat.characteristic.LensPosition
import io.fotoapparat.configuration.CameraConfiguration
import io.fotoapparat.log.loggers
import io.fotoapparat.log.logcat
import io.fotoapparat.parameter.Resolution
import io.fotoapparat.parameter.ScaleType
import io.fotoapparat.result.BitmapPhoto
import io.fotoapparat.result.WhenDoneListener
import io.fotoapparat.selector.highestResolution
import io.fotoapparat.selector.manualJpegQuality
import io.fotoapparat.view.CameraView
import io.reactivex.Single
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.rxkotlin.addTo
import io.reactivex.schedulers.Schedulers
import java.io.IOException
import java.io.OutputStream
import java.io.Serializable
import timber.log.Timber

class PhotoCaptureActivity : AppCompatActivity() {

    companion object {
        const val PAYLOAD_KEY = "payload"
    }

    /**
     * Read lazily, but first read in onCreate, so a launch without the payload throws there before
     * any view is shown.
     */
    private val payload by lazy {
        intent.extras?.getParcelable<PhotoCapturePayload>(PAYLOAD_KEY) ?: throw IllegalArgumentException("Payload missing")
    }

    private lateinit var cameraView: CameraView
    private lateinit var captionTv: TextView
    private lateinit var maskIv: ImageView
    private lateinit var switchCameraBtn: View
    private lateinit var takePictureBtn: View

    private lateinit var lensSelector: CircularLensSelector
    private lateinit var fotoapparat: Fotoapparat
    /**
     * Size findSupportedPictureSize tries to match exactly; the width is also the upper bound for
     * its fallback.
     */
    private val PREFERRED_WIDTH = 1280
    private val PREFERRED_HEIGHT = 720
    /**
     * 4 MiB (4,194,304 bytes), compared with the in-memory bitmap allocation rather than the
     * written JPEG, to scale the compression quality.
     */
    private val MAX_PICTURE_SIZE = 4 * 1024 * 1024

    private val disposables = CompositeDisposable()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        val configOrientation = OrientationUtil.getConfigOrientation(payload.photoType)
        val currentOrientation = resources.configuration.orientation
        requestedOrientation = OrientationUtil.getRequestedOrientation(payload.photoType)

        // Setting requestedOrientation may make Android recreate the activity; only an instance
        // already in the right orientation builds views and the camera, so in the other one
        // fotoapparat stays uninitialized, which onStart and onStop check.
        if (currentOrientation == configOrientation) {
            setContentView(R.layout.a_photo_capture)
            setUp()
        }
    }

    private fun setUp() {
        cameraView = findViewById(R.id.camera_view)
        captionTv = findViewById(R.id.caption_tv)
        maskIv = findViewById(R.id.mask_iv)
        switchCameraBtn = findViewById(R.id.switch_camera_btn)
        takePictureBtn = findViewById(R.id.take_picture_btn)

        // Only these two types get a caption and overlay mask; other types keep the layout's
        // defaults.
        when (payload.photoType) {
            PhotoType.RU_PASSPORT -> drawPassportPhotoType()
            PhotoType.RU_REGISTRATION -> drawRegistrationPhotoType()
            else -> { /* do nothing */ }
        }

        // Use the supported picture size closest to the preferred one, or the highest resolution when none is found.
        val highestResolution = highestResolution()
        val backSize = findSupportedPictureSize(LensPosition.Back)
        // The lambda ignores the list Fotoapparat passes in and returns the back-camera size found
        // above, matching the first selector, which prefers the back lens.
        var preferredRatio: Iterable<Resolution>.() -> Resolution? =
            if (backSize != null) { { Resolution(backSize.width, backSize.height) } } else highestResolution

        val configuration = CameraConfiguration(
            jpegQuality = manualJpegQuality(100),
            pictureResolution = preferredRatio
        )

        // Its first nextAvailableLensSelector call below moves lensIndex to 1, after which
        // currentLensPosition reports Back.
        lensSelector = CircularLensSelector()

        fotoapparat = Fotoapparat(
            context = this,
            view = cameraView,
            lensPosition = lensSelector.nextAvailableLensSelector(),
            cameraConfiguration = configuration,
            logger = loggers(
                logcat()
            ),
            scaleType = ScaleType.CenterCrop,
            cameraErrorCallback = {
                Timber.tag(this@PhotoCaptureActivity::class.java.simpleName).e(it)
            }
        )

        cameraView.setOnClickListener {
            fotoapparat.autoFocus()
        }

        switchCameraBtn.increaseHitRect(dip(24))
        switchCameraBtn.setOnClickListener {
            // Must run before currentLensPosition: advancing the index first makes
            // currentLensPosition name the lens being switched to, so the size lookup is for the
            // new lens; e.g. from startup, lensIndex goes 1 to 2 and both report Front.
            val nextLensSelector = lensSelector.nextAvailableLensSelector()
            val nextSize = findSupportedPictureSize(lensSelector.currentLensPosition())
            val pictureResolution: Iterable<Resolution>.() -> Resolution? =
                if (nextSize != null) { { Resolution(nextSize.width, nextSize.height) } } else highestResolution
            fotoapparat.switchTo(
                lensPosition = nextLensSelector,
                cameraConfiguration = CameraConfiguration(
                    jpegQuality = manualJpegQuality(100),
                    pictureResolution = pictureResolution
                )
            )
        }

        takePictureBtn.setOnClickListener {
            // Blocks a second capture while one is in flight. processBitmap re-enables it when no
            // bitmap arrives, and finishes the activity once it has a bitmap.
            takePictureBtn.isEnabled = false
            // toBitmap { it } passes an identity resolution transform, so the bitmap keeps the
            // captured size.
            fotoapparat
                .takePicture()
                .toBitmap { it }
                .whenDone(object : WhenDoneListener<BitmapPhoto> {
                    override fun whenDone(it: BitmapPhoto?) {
                        processBitmap(it)
                    }
                })
        }
    }

    internal fun processBitmap(bitmapPhoto: BitmapPhoto?) {
        // When the photo or its bitmap is null, nothing is written, the activity stays open and
        // the capture button is enabled again.
        if (isFinishing) return
        if (bitmapPhoto == null || bitmapPhoto.bitmap == null) {
            takePictureBtn.isEnabled = true
            return
        }

        // Not cancelable, so the screen stays blocked until the subscriber dismisses it just
        // before finish.
        val progressDialog = ProgressDialog(this).apply {
            setMessage(getString(R.string.general_in_progress))
            setCancelable(false)
            show()
        }

        // Always emits a Boolean: every exception in the body is caught and logged, so the
        // subscriber never receives an error, and the stream is closed in finally either way.
        Single.fromCallable {
            var isSuccess = false
            var outputStream: OutputStream? = null

            try {
                val uri = payload.pictureUri

                // openOutputStream may return null; the !! at compress then throws, and the catch
                // turns that into a false result.
                outputStream = contentResolver.openOutputStream(uri)

                val currentSize = BitmapCompat.getAllocationByteCount(bitmapPhoto.bitmap)

                val maxSize = MAX_PICTURE_SIZE
                var ratio = 100

                // Lower the JPEG quality in proportion when the bitmap exceeds the maximum size.
                // If the current bitmap size is smaller than the maximum size, the original quality is kept.
                if (currentSize > maxSize) {
                    // Worked example: a bitmap allocating 8,294,400 bytes (1920x1080 at 4 bytes
                    // per pixel) gives 419,430,400 / 8,294,400, quality 50; one allocating
                    // 3,686,400 bytes keeps 100. maxSize * 100 stays inside Int range.
                    ratio = ((maxSize * 100).toFloat() / currentSize).toInt()
                }

                // In portrait mode the bitmap is rotated, in a direction that depends on the lens in use.
                val bitmap = if (isInPortraitMode()) {
                    val matrix = Matrix()

                    // This is the lens the selector prefers, which is the one Fotoapparat opened
                    // unless that lens was unavailable.
                    when (lensSelector.currentLensPosition()) {
                        is LensPosition.Front -> matrix.postRotate(-90f) // Rotate -90 degrees.
                        else -> matrix.postRotate(90f) // Rotate 90 degrees.
                    }

                    Bitmap.createBitmap(bitmapPhoto.bitmap, 0, 0, bitmapPhoto.bitmap.width, bitmapPhoto.bitmap.height, matrix, true)
                } else {
                    bitmapPhoto.bitmap
                }

                // compress's return value becomes the result; flush runs before the finally block
                // closes the stream.
                isSuccess = bitmap.compress(Bitmap.CompressFormat.JPEG, ratio, outputStream!!).apply {
                    outputStream?.flush()
                }

            } catch (e: Throwable) {
                Timber.d(e)
            } finally {
                try {
                    outputStream?.close()
                } catch (e: IOException) {
                    Timber.d(e)
                }
            }

            isSuccess
        }
            .subscribeOn(Schedulers.computation())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe { isSuccess ->
                if (progressDialog.isShowing) progressDialog.dismiss()

                // Any error while writing leaves isSuccess false, which reports a cancel rather
                // than a crash.
                val resultCode = if (isSuccess) Activity.RESULT_OK else Activity.RESULT_CANCELED

                // The intent carries only the widget id; the photo is at the payload's URI, which
                // the caller supplied.
                setResult(resultCode, createResultIntent())
                finish()
            }.addTo(disposables)
    }

    /**
     * Hands out lens selectors that alternate between back and front; lensIndex counts the
     * selectors returned so far.
     */
    private class CircularLensSelector {
        private var lensIndex = 0
        private val lenPositions = listOf(LensPosition.Back, LensPosition.Front)

        fun currentLensPosition(): LensPosition {
            // Names the lens preferred by the most recent selector: after one call lensIndex is 1,
            // giving lenPositions[0], Back; after two it gives Front. Before any call it gives
            // Front.
            return lenPositions[(lensIndex + 1) % 2]
        }

        fun nextAvailableLensSelector(): (Iterable<LensPosition>) -> LensPosition? {
            // Post-increment: the selector captures the old index, so successive calls prefer
            // Back, Front, Back and so on. Each falls back to the other lens when the preferred
            // one is absent from the device list, and yields null when neither is present.
            val index = lensIndex++
            return { lenPositions ->
                lenPositions.firstOrNull { it == this@CircularLensSelector.lenPositions[index % 2] }
                    ?: lenPositions.firstOrNull { it == this@CircularLensSelector.lenPositions[(index + 1) % 2] }
            }
        }
    }

    /**
     * The cast picks the Serializable overload of putExtra for the id, which may be null.
     */
    private fun createResultIntent() = Intent().putExtra("source_widget_id", payload.sourceWidgetId as Serializable?)

    // Opens the camera of the given lens and picks the preferred picture size if supported,
    // else the widest size not wider than the preferred width, else the smallest size.
    private fun findSupportedPictureSize(nextLensPosition: LensPosition): Camera.Size? {
        var camera: Camera? = null
        return try {
            // Camera ids 0 and 1 are opened for back and front only to read parameters; finally
            // releases the camera even when opening or querying throws, in which case null is
            // returned.
            camera = if (nextLensPosition is LensPosition.Back) Camera.open(0) else Camera.open(1)
            val sizes = camera?.parameters?.supportedPictureSizes

            val preferredRatio =
                sizes
                    ?.sortedWith(compareBy(Camera.Size::width,
                        Camera.Size::height))
                    ?.run { firstOrNull { it.width == PREFERRED_WIDTH && it.height == PREFERRED_HEIGHT } ?: findLast { it.width <= PREFERRED_WIDTH } ?: firstOrNull() }

            preferredRatio
        } catch (e: Exception) {
            Timber.tag(this::class.java.simpleName).d(e)
            null
        } finally {
            camera?.release()
        }
    }

    override fun onStart() {
        super.onStart()
        // Guarded because onCreate skips setUp while the orientation does not yet match.
        if (::fotoapparat.isInitialized) fotoapparat.start()
    }

    override fun onStop() {
        super.onStop()
        if (::fotoapparat.isInitialized) fotoapparat.stop()
    }

    override fun onDestroy() {
        super.onDestroy()
        // Drops a save that is still pending, so its result and finish() are not delivered after
        // the activity is destroyed.
        disposables.clear()
    }

    private fun drawPassportPhotoType() {
        captionTv.setText(R.string.photo_passport_area)
        maskIv.setImageDrawable(ContextCompat.getDrawable(this, R.drawable.photo_type_passport_mask))
    }

    private fun drawRegistrationPhotoType() {
        captionTv.setText(R.string.photo_passport_reg_area)
        maskIv.setImageDrawable(ContextCompat.getDrawable(this, R.drawable.photo_type_registration_mask))
    }
}
