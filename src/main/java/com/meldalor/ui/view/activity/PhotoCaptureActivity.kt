/*
 * Shows a back-camera preview with a mask for the chosen photo type, captures one picture, and
 * writes it as a JPEG to a Uri the caller supplies before finishing with a result. Callers build
 * the launch Intent with instantiate, and the lazy extras read those same keys back. onCreate
 * builds the camera only once the screen orientation matches the photo type, and onStart and
 * onStop then start and stop it. A capture goes from the button through processBitmap, which
 * compresses off the main thread and returns the photo type and path through getResultIntent.
 * disposables ties that pending write to the activity's lifetime.
 */
package com.meldalor.ui.view.activity

import android.app.Activity
import android.app.ProgressDialog
import android.content.Context
import android.content.Intent
import android.content.res.Configuration
import android.graphics.Bitmap
import android.graphics.Matrix
import android.hardware.Camera
import android.net.Uri
import android.os.Bundle

import androidx.appcompat.app.AppCompatActivity
import androidx.core.content.ContextCompat
import androidx.core.graphics.BitmapCompat

import com.meldalor.R
import com.meldalor.utils.isInPortraitMode

import io.fotoapparat.Fotoapparat
import io.fotoapparat.configuration.CameraConfiguration
import io.fotoapparat.log.loggers
import io.fotoapparat.log.logcat
import io.fotoapparat.parameter.Resolution
import io.fotoapparat.parameter.ScaleType
import io.fotoapparat.result.BitmapPhoto
import io.fotoapparat.selector.back
import io.fotoapparat.selector.highestResolution
import io.fotoapparat.selector.manualJpegQuality
import io.reactivex.Single
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.rxkotlin.addTo
import io.reactivex.schedulers.Schedulers

import java.io.IOException
import java.io.OutputStream

import kotlinx.android.synthetic.main.a_photo_capture.*

import timber.log.Timber

class PhotoCaptureActivity : AppCompatActivity() {

    companion object {

        const val ABSOLUTE_PICTURE_PATH_EXTRA = "absolute_picture_path_extra"
        const val PHOTO_TYPE_EXTRA = "photo_type"
        const val PICTURE_URI_EXTRA = "picture_uri"

        /**
         * Stores the photo type as its ordinal, which extraPhotoType turns back into an enum by
         * indexing values(), so reordering PhotoType changes how existing Intents decode.
         */
        fun instantiate(
            context: Context,
            pictureUri: Uri,
            absolutePicturePath: String,
            photoType: PhotoType = PhotoType.PASSPORT
        ): Intent {
            val args = Bundle().apply {
                putParcelable(PICTURE_URI_EXTRA, pictureUri)
                putString(ABSOLUTE_PICTURE_PATH_EXTRA, absolutePicturePath)
                putInt(PHOTO_TYPE_EXTRA, photoType.ordinal)
            }
            return Intent(context, PhotoCaptureActivity::class.java)
                .apply { putExtras(args) }
        }
    }

    /**
     * requestedOrientation is assigned to the activity when the current configuration orientation
     * differs from configOrientation; both types use portrait for both fields.
     */
    enum class PhotoType(val requestedOrientation: Int, val configOrientation: Int) {
        PASSPORT(Configuration.ORIENTATION_PORTRAIT, Configuration.ORIENTATION_PORTRAIT),
        REGISTRATION(Configuration.ORIENTATION_PORTRAIT, Configuration.ORIENTATION_PORTRAIT)
    }

    /**
     * This is the picture size findSupportedPictureSize looks for first.
     */
    private val PREFERRED_WIDTH = 1280
    private val PREFERRED_HEIGHT = 720
    /**
     * 4 MiB, i.e. 4,194,304 bytes, compared against the bitmap's in-memory allocation size, not
     * the size of the written JPEG.
     */
    private val MAX_PICTURE_SIZE = 4 * 1024 * 1024

    /**
     * This is the destination the JPEG is written to through contentResolver in processBitmap.
     */
    private val extraPictureUri: Uri by lazy {
        intent.getParcelableExtra<Uri>(PICTURE_URI_EXTRA)
    }

    private val extraAbsolutePicturePath: String? by lazy {
        intent.getStringExtra(ABSOLUTE_PICTURE_PATH_EXTRA)
    }

    /**
     * Falls back to PASSPORT when the extra is absent, and an ordinal of 1 yields REGISTRATION.
     */
    private val extraPhotoType: PhotoType by lazy {
        PhotoType.values()[intent.getIntExtra(PHOTO_TYPE_EXTRA, PhotoType.PASSPORT.ordinal)]
    }

    /**
     * Stays null when onCreate only requests an orientation change, so the null-checked calls in
     * onStart, onStop and the click listeners do nothing in that case.
     */
    private var fotoapparat: Fotoapparat? = null

    private val disposables = CompositeDisposable()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // When the orientations differ, only requestedOrientation is set: no layout is inflated
        // and no camera is built in this instance.
        if (resources.configuration.orientation != extraPhotoType.configOrientation) {
            requestedOrientation =
                extraPhotoType.requestedOrientation
        } else {
            setContentView(R.layout.a_photo_capture)
            setUp()
        }
    }

    private fun setUp() {
        when (extraPhotoType) {
            PhotoType.PASSPORT -> drawPassportPhotoType()
            PhotoType.REGISTRATION -> drawRegistrationPhotoType()
        }

        // The two branches differ only in picture resolution: the size probed from the camera, or
        // the library's highest resolution when probing returned null.
        findSupportedPictureSize()?.also { pictureSize ->
            val configuration = CameraConfiguration(
                jpegQuality = manualJpegQuality(100),
                pictureResolution = { Resolution(pictureSize.width, pictureSize.height) }
            )
            fotoapparat = Fotoapparat(
                context = this,
                view = cameraView,
                lensPosition = back(),
                scaleType = ScaleType.CenterCrop,
                cameraConfiguration = configuration,
                cameraErrorCallback = { Timber.tag(javaClass.simpleName).d(it) },
                logger = loggers(logcat())
            )
        } ?: run {
            val configuration = CameraConfiguration(
                jpegQuality = manualJpegQuality(100),
                pictureResolution = highestResolution()
            )
            fotoapparat = Fotoapparat(
                context = this,
                view = cameraView,
                lensPosition = back(),
                scaleType = ScaleType.CenterCrop,
                cameraConfiguration = configuration,
                cameraErrorCallback = { Timber.tag(javaClass.simpleName).d(it) },
                logger = loggers(logcat())
            )
        }

        // Tapping the preview asks the camera to autofocus.
        cameraView.setOnClickListener { fotoapparat?.autoFocus() }

        takePictureBtn.setOnClickListener {
            // The button stays disabled after a capture; the activity finishes once the picture is
            // written, and processBitmap enables the button again if no bitmap arrives.
            takePictureBtn.isEnabled = false
            fotoapparat
                ?.takePicture()
                ?.toBitmap { it }
                ?.whenAvailable { photo ->
                    processBitmap(photo)
                }
        }
    }

    private fun processBitmap(bitmapPhoto: BitmapPhoto?) {
        // Avoids starting a write once the activity is already finishing.
        if (isFinishing) return
        if (bitmapPhoto == null || bitmapPhoto.bitmap == null) {
            takePictureBtn.isEnabled = true
            return
        }
        // The dialog can't be cancelled, so the user can't interact until the write's subscriber
        // dismisses it.
        val progressDialog = ProgressDialog(this)
        progressDialog.setMessage(getString(R.string.general_in_progress))
        progressDialog.setCancelable(false)
        progressDialog.show()

        Single
            .fromCallable {
                var outputStream: OutputStream? = null
                var result = false
                try {
                    outputStream = contentResolver.openOutputStream(extraPictureUri)
                    val size = BitmapCompat.getAllocationByteCount(bitmapPhoto.bitmap)
                    // Quality scales down in proportion to the allocation size: a 4000x3000 ARGB
                    // bitmap takes 48,000,000 bytes, so quality is (100 × 4,194,304) / 48,000,000,
                    // truncated to 8.
                    val quality = if (size > MAX_PICTURE_SIZE) {
                        ((100f * MAX_PICTURE_SIZE) / size).toInt()
                    } else {
                        100
                    }
                    var bitmap = bitmapPhoto.bitmap

                    // Rotate the picture when the screen is in portrait mode
                    if (isInPortraitMode) {
                        val matrix = Matrix().apply {
                            postRotate(90f)
                        }
                        // Rotating by 90 degrees swaps the dimensions, so a 1280x720 capture is
                        // written as 720x1280.
                        bitmap = Bitmap.createBitmap(bitmap, 0, 0, bitmap.width, bitmap.height, matrix, true)
                    }

                    // The compress result becomes the activity result: false or any error while
                    // writing leads to RESULT_CANCELED.
                    result = bitmap
                        .compress(Bitmap.CompressFormat.JPEG, quality, outputStream!!)
                    outputStream.flush()
                } catch (ex: Throwable) {
                    Timber.d(ex)
                } finally {
                    try {
                        outputStream?.close()
                    } catch (e: IOException) {
                        Timber.d(e)
                    }
                }
                // Stays false whenever opening, rotating or compressing threw, since the catch
                // only logs.
                result
            }
            .subscribeOn(Schedulers.computation())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe { result ->
                if (progressDialog.isShowing) {
                    progressDialog.dismiss()
                }
                setResult(if (result) Activity.RESULT_OK else Activity.RESULT_CANCELED, getResultIntent())
                finish()
            }
            .addTo(disposables)
    }

    /**
     * Echoes the photo type and absolute path back so the caller can tell which picture the result
     * refers to, and both are added for OK and CANCELED results alike.
     */
    private fun getResultIntent(): Intent {
        return Intent()
            .putExtra(PHOTO_TYPE_EXTRA, extraPhotoType.ordinal)
            .putExtra(ABSOLUTE_PICTURE_PATH_EXTRA, extraAbsolutePicturePath)
    }

    /**
     * Opens camera 0 only to read its supported sizes and releases it in finally, before
     * Fotoapparat opens the camera. Sizes are sorted by width, then height. An exact 1280x720
     * match wins; otherwise the last size at most 1280 wide is used, and failing that the
     * smallest. For example, 640x480, 1280x960 and 1920x1080 give 1280x960.
     */
    private fun findSupportedPictureSize(): Camera.Size? {
        var camera: Camera? = null
        try {
            camera = Camera.open(0)
            val sizes = camera
                ?.run { parameters.supportedPictureSizes }
                ?.sortedWith(compareBy({ it.width }, { it.height }))

            return sizes
                ?.find { it.width == PREFERRED_WIDTH && it.height == PREFERRED_HEIGHT }
                ?: sizes?.findLast { it.width <= PREFERRED_WIDTH }
                ?: sizes?.firstOrNull()
        } catch (e: Exception) {
            // Может выкинуть RuntimeException
            Timber.tag(javaClass.simpleName).d(e)
            // Null makes setUp fall back to highestResolution.
            return null
        } finally {
            camera?.release()
        }
    }

    override fun onStart() {
        super.onStart()
        // The preview runs only while the activity is visible, with start here paired with stop in
        // onStop.
        fotoapparat?.start()
    }

    override fun onStop() {
        super.onStop()
        fotoapparat?.stop()
    }

    override fun onDestroy() {
        super.onDestroy()
        // Clearing drops a pending write's subscription, so if the activity is destroyed
        // mid-write no result is set and finish is not called from here.
        disposables.clear()
    }

    private fun drawPassportPhotoType() {
        titleTextView.setText(R.string.photo_passport_area)
        maskHolderImageView.setImageDrawable(
            ContextCompat.getDrawable(
                this,
                R.drawable.photo_type_passport_mask
            )
        )
    }

    private fun drawRegistrationPhotoType() {
        titleTextView.setText(R.string.remote_ident_passport_hint_pages_registration)
        maskHolderImageView.setImageDrawable(
            ContextCompat.getDrawable(
                this,
                R.drawable.photo_type_registration_mask
            )
        )
    }
}
