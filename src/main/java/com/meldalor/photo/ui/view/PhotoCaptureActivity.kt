/*
 * Shows a back-camera preview with a caption and mask overlay picked by the payload's photo type,
 * takes one photo, saves it as a JPEG to the payload's URI and finishes with a result that carries
 * the source widget id. onCreate builds the screen only when the current orientation already
 * matches the photo type; otherwise it just requests that orientation. setUp first probes the
 * camera for a picture size, then creates the Fotoapparat instance that onStart and onStop drive.
 * A capture tap hands the bitmap to processBitmap, which writes the file off the main thread and
 * then sets the result and finishes.
 */
package com.meldalor.photo.ui.view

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
import com.meldalor.R
import com.meldalor.photo.ui.data.PhotoCapturePayload
import com.meldalor.photo.ui.data.PhotoType
import com.solrerix.ui.core.common.ext.isInPortraitMode
import io.fotoapparat.Fotoapparat
import io.fotoapparat.configuration.CameraConfiguration
import io.fotoapparat.log.logcat
import io.fotoapparat.log.loggers
import io.fotoapparat.parameter.Resolution
import io.fotoapparat.parameter.ScaleType
import io.fotoapparat.result.BitmapPhoto
import io.fotoapparat.result.WhenDoneListener
import io.fotoapparat.selector.back
import io.fotoapparat.selector.highestResolution
import io.fotoapparat.selector.manualJpegQuality
import io.fotoapparat.view.CameraRenderer
import io.fotoapparat.view.CameraView
import io.reactivex.Single
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.rxkotlin.addTo
import io.reactivex.schedulers.Schedulers
import java.io.IOException
import java.io.OutputStream
import timber.log.Timber

internal class PhotoCaptureActivity : AppCompatActivity() {

    companion object {

        const val PAYLOAD_KEY = "payload"

        const val SOURCE_WIDGET_ID = "source_widget_id"
    }

    /**
     * Read lazily on first access, which is in onCreate; a missing extra throws
     * IllegalArgumentException there.
     */
    private val payload: PhotoCapturePayload by lazy {
        intent.extras?.getParcelable<PhotoCapturePayload>(PAYLOAD_KEY) ?: throw IllegalArgumentException("Payload missing")
    }

    private lateinit var fotoapparat: Fotoapparat

    private lateinit var cameraView: CameraView

    private lateinit var captionTv: TextView

    private lateinit var maskIv: ImageView

    private lateinit var takePictureBtn: View

    private val PREFERRED_WIDTH = 1280

    private val PREFERRED_HEIGHT = 720

    /**
     * 4 MiB, or 4,194,304 bytes, compared with the bitmap's in-memory allocation size rather than
     * the size of the JPEG file.
     */
    private val MAX_PICTURE_SIZE = 4 * 1024 * 1024

    private val disposables = CompositeDisposable()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        val orientation = payload.photoType.configOrientation
        // On a mismatch no layout is inflated and the camera is not created, so the lateinit
        // fields stay unset; that is why onStart and onStop check isInitialized.
        if (resources.configuration.orientation != orientation) {
            requestedOrientation = payload.photoType.requestedOrientation
        } else {
            setContentView(R.layout.a_photo_capture)
            setUp()
        }
    }

    private fun setUp() {
        cameraView = findViewById(R.id.camera_view)
        captionTv = findViewById(R.id.caption_tv)
        maskIv = findViewById(R.id.mask_iv)
        takePictureBtn = findViewById(R.id.take_picture_btn)

        when (payload.photoType) {
            PhotoType.RU_PASSPORT -> drawPassportPhotoType()
            PhotoType.RU_REGISTRATION -> drawRegistrationPhotoType()
            PhotoType.UNSPECIFIED -> Unit
        }

        // Probed before Fotoapparat is built; the probe releases its camera, so the preview can
        // open it afterwards.
        val size = findSupportedPictureSize()
        // When a size was found, the resolution selector ignores the candidate list and always
        // returns that fixed size. When none was found, it falls back to highestResolution.
        fotoapparat = Fotoapparat(
                context = this,
                view = cameraView as CameraRenderer,
                scaleType = ScaleType.CenterCrop,
                lensPosition = back(),
                cameraConfiguration = CameraConfiguration(
                        pictureResolution = size?.let<Camera.Size, Iterable<Resolution>.() -> Resolution?> { { Resolution(it.width, it.height) } } ?: highestResolution(),
                        jpegQuality = manualJpegQuality(100)
                ),
                cameraErrorCallback = { Timber.tag(javaClass.simpleName).e(it) },
                logger = loggers(logcat())
        )
        // Tapping the preview only refocuses and never captures.
        cameraView.setOnClickListener {
            fotoapparat.autoFocus()
        }
        takePictureBtn.setOnClickListener {
            // Disabled after the first tap so a second capture cannot start. It is re-enabled
            // only when the capture delivers no bitmap, so the user can retake.
            takePictureBtn.isEnabled = false
            fotoapparat.takePicture().toBitmap { it }.whenDone(object : WhenDoneListener<BitmapPhoto> {
                override fun whenDone(it: BitmapPhoto?) {
                    processBitmap(it)
                }
            })
        }
    }

    private fun processBitmap(bitmapPhoto: BitmapPhoto?) {
        // A capture can complete after the activity started finishing. A null photo or bitmap
        // leaves the screen open with no result set and the capture button enabled again.
        if (isFinishing) return
        if (bitmapPhoto?.bitmap == null) {
            takePictureBtn.isEnabled = true
            return
        }
        // The dialog cannot be cancelled, so the user cannot interact while the save runs. The
        // subscriber dismisses it only if it is still showing.
        val pd = ProgressDialog(this)
        pd.setMessage(getString(R.string.general_in_progress))
        pd.setCancelable(false)
        pd.show()
        // The callable runs on the computation scheduler, and its Boolean result is delivered on
        // the main thread.
        Single.fromCallable {
            var fos: OutputStream? = null
            try {
                fos = contentResolver.openOutputStream(payload.pictureUri)
                // A 1280x720 ARGB_8888 bitmap takes 3,686,400 bytes, which is under the limit, so
                // quality is 100. A 4000x3000 bitmap takes 48,000,000 bytes, so quality is
                // 419,430,400 / 48,000,000 = 8.7, which truncates to 8.
                val byteCount = BitmapCompat.getAllocationByteCount(bitmapPhoto.bitmap)
                // Scale the JPEG quality down proportionally for oversized bitmaps
                val quality = if (byteCount > MAX_PICTURE_SIZE) {
                    ((MAX_PICTURE_SIZE * 100).toFloat() / byteCount).toInt()
                } else {
                    100
                }
                // In portrait the captured bitmap is copied into a new bitmap rotated 90 degrees
                // with filtering; in landscape it is written as it is.
                val bitmap = if (isInPortraitMode()) {
                    val matrix = Matrix()
                    matrix.postRotate(90f)
                    Bitmap.createBitmap(bitmapPhoto.bitmap, 0, 0, bitmapPhoto.bitmap.width, bitmapPhoto.bitmap.height, matrix, true)
                } else {
                    bitmapPhoto.bitmap
                }
                val result = bitmap.compress(Bitmap.CompressFormat.JPEG, quality, fos)
                // Compress failure or any error thrown while writing reports false, which becomes
                // RESULT_CANCELED.
                fos?.flush()
                result
            } catch (e: Throwable) {
                Timber.d(e)
                false
            } finally {
                try {
                    // A failure while closing is only logged and does not change the result
                    // already computed.
                    fos?.close()
                } catch (e: IOException) {
                    Timber.d(e)
                }

            }
        }.subscribeOn(Schedulers.computation())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe { success ->
                    if (pd.isShowing) {
                        pd.dismiss()
                    }
                    // The widget id is returned for both success and failure.
                    setResult(if (success) RESULT_OK else RESULT_CANCELED, createResultIntent())
                    finish()
                }.addTo(disposables)
    }

    private fun createResultIntent(): Intent = Intent()
            .putExtra(SOURCE_WIDGET_ID, payload.sourceWidgetId)

    @Suppress("DEPRECATION")
    private fun findSupportedPictureSize(): Camera.Size? {
        var camera: Camera? = null
        return try {
            camera = Camera.open(0)
            // The sizes are sorted in ascending order by width, then by height.
            val sizes = camera?.parameters?.supportedPictureSizes?.sortedWith(compareBy({ it.width }, { it.height }))
            // The exact 1280x720 size wins. Otherwise the widest size with width ≤ 1280 is used,
            // or the smallest size if every width is larger. For example, from 640x480, 1280x960
            // and 1920x1080 the choice is 1280x960.
            sizes?.firstOrNull { it.width == PREFERRED_WIDTH && it.height == PREFERRED_HEIGHT } ?: sizes?.lastOrNull { it.width <= PREFERRED_WIDTH } ?: sizes?.firstOrNull()
        } catch (e: Exception) {
            Timber.tag(javaClass.simpleName).d(e)
            null
        } finally {
            camera?.release()
        }
    }

    override fun onStart() {
        super.onStart()
        // Starts the preview only if setUp ran in this instance.
        if (::fotoapparat.isInitialized) fotoapparat.start()
    }

    override fun onStop() {
        super.onStop()
        if (::fotoapparat.isInitialized) fotoapparat.stop()
    }

    override fun onDestroy() {
        super.onDestroy()
        // Clearing drops a pending save result once the activity is destroyed.
        disposables.clear()
    }

    /**
     * Sets the passport caption and mask overlay.
     */
    private fun drawPassportPhotoType() {
        captionTv.setText(R.string.photo_passport_area)
        maskIv.setImageDrawable(ContextCompat.getDrawable(this, R.drawable.photo_type_passport_mask))
    }

    /**
     * Sets the registration-page caption and mask overlay.
     */
    private fun drawRegistrationPhotoType() {
        captionTv.setText(R.string.remote_ident_passport_hint_pages_registration)
        maskIv.setImageDrawable(ContextCompat.getDrawable(this, R.drawable.photo_type_registration_mask))
    }
}
