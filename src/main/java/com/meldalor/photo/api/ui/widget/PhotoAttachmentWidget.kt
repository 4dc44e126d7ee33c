package com.meldalor.photo.api.ui.widget

import android.app.AlertDialog
import android.content.Context
import android.graphics.BitmapFactory
import android.net.Uri
import android.os.Parcel
import android.os.Parcelable
import android.util.AttributeSet
import android.view.View
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.TextView
import com.gojuno.koptional.None
import com.gojuno.koptional.Optional
import com.gojuno.koptional.toOptional
import com.jakewharton.rxrelay2.BehaviorRelay
import com.meldalor.photo.api.R
import com.meldalor.photo.api.data.PhotoType
import com.meldalor.photo.api.ui.callback.OnPdfRequestedListener
import com.meldalor.photo.api.ui.callback.OnPhotoCaptureRequestedListener
import com.solrerix.ui.core.common.vo.IStringVO
import io.reactivex.Observable
import java.io.File
import java.util.UUID
import java.util.concurrent.atomic.AtomicInteger

/**
 * One document attachment slot: a caption, an error line and the attached photo (or PDF). A click
 * asks for a new file through the photo capture or PDF listener (a choice is offered when both
 * options are enabled); files are handed out by beginTransaction and kept or dropped by
 * commitTransaction / rollbackTransaction, like the older PhotoTakingView.
 */
class PhotoAttachmentWidget @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : FrameLayout(context, attrs, defStyleAttr) {

    init {
        inflate(context, R.layout.w_photo_attachment, this)
    }

    private val photoIv: ImageView = findViewById(R.id.w_photo_attachment_photo)
    private val captionTv: TextView = findViewById(R.id.w_photo_attachment_caption)
    private val errorTv: TextView = findViewById(R.id.w_photo_attachment_error)

    private val _rxCaption = BehaviorRelay.createDefault<Optional<IStringVO>>(None)
    private val _rxFile = BehaviorRelay.createDefault<Optional<File>>(None)

    val rxCaption: Observable<Optional<IStringVO>> = _rxCaption
    val rxFile: Observable<Optional<File>> = _rxFile

    val file: File? get() = _rxFile.value?.toNullable()

    /** Bit mask of [PhotoAttachmentOption] values offered on click. */
    var options: Int = PhotoAttachmentOption.CAMERA.value

    var photoType: PhotoType = PhotoType.UNSPECIFIED

    var caption: IStringVO? = null
        set(value) {
            field = value
            captionTv.text = value?.get(context)
            _rxCaption.accept(value.toOptional())
        }

    var onCaptionClickedListener: (() -> Unit)? = null
        set(value) {
            field = value
            captionTv.setOnClickListener(value?.let { listener -> OnClickListener { listener() } })
        }

    var error: IStringVO? = null
        set(value) {
            field = value
            errorTv.text = value?.get(context)
            errorTv.visibility = if (value == null) View.GONE else View.VISIBLE
        }

    var photo: File?
        get() = file
        @JvmName("photoSet") set(value) = setPhoto(value)

    private var onPhotoCaptureRequestedListener: OnPhotoCaptureRequestedListener? = null
    private var onPdfRequestedListener: OnPdfRequestedListener? = null

    private val queue = TransactionQueue()

    init {
        setOnClickListener { onClicked() }
        setPhoto(null)
    }

    fun setOnPhotoCaptureRequestedListener(listener: OnPhotoCaptureRequestedListener?) {
        onPhotoCaptureRequestedListener = listener
    }

    fun setOnPdfRequestedListener(listener: OnPdfRequestedListener?) {
        onPdfRequestedListener = listener
    }

    /** Returns a fresh file to write into; it stays queued until commit or rollback. */
    fun beginTransaction(): File = queue.createNextFile()

    fun commitTransaction() = queue.commit()

    fun rollbackTransaction() = queue.rollback()

    /** Null shows the empty slot. */
    fun setPhoto(file: File?) {
        val bitmap = file?.takeIf { it.exists() && !it.name.endsWith(".pdf") }
            ?.let { BitmapFactory.decodeFile(it.absolutePath) }
        photoIv.setImageBitmap(bitmap)
        isSelected = file != null
        _rxFile.accept(file.toOptional())
    }

    private fun onClicked() {
        val offered = PhotoAttachmentOption.values().filter { options and it.value != 0 }
        when {
            offered.size > 1 -> AlertDialog.Builder(context)
                .setItems(offered.map { it.optionText.get(context) }.toTypedArray()) { _, which ->
                    request(offered[which])
                }
                .show()
            offered.size == 1 -> request(offered[0])
        }
    }

    private fun request(option: PhotoAttachmentOption) {
        when (option) {
            PhotoAttachmentOption.CAMERA ->
                onPhotoCaptureRequestedListener?.onPhotoCaptureRequested(this, beginTransaction(), photoType)
            PhotoAttachmentOption.PDF ->
                onPdfRequestedListener?.onPdfRequested(this, File(context.cacheDir, "${id}_${UUID.randomUUID()}.pdf"))
        }
    }

    override fun onSaveInstanceState(): Parcelable =
        SavedState(super.onSaveInstanceState()).also { it.fileUri = file?.let { f -> Uri.fromFile(f) } }

    override fun onRestoreInstanceState(state: Parcelable?) {
        if (state !is SavedState) {
            super.onRestoreInstanceState(state)
            return
        }
        super.onRestoreInstanceState(state.superState)
        state.fileUri?.path?.let { File(it) }?.takeIf { it.exists() }?.let { setPhoto(it) }
    }

    /** Files handed out by beginTransaction, oldest first. */
    private inner class TransactionQueue : ArrayList<File>(2) {

        private val num = AtomicInteger()

        fun createNextFile(): File {
            while (true) {
                val fileName = id.toString() + "_" + num.getAndIncrement() + "_" + UUID.randomUUID() + ".jpg"
                val file = File(context.externalCacheDir ?: context.cacheDir, fileName)
                if (!file.exists()) {
                    file.deleteOnExit()
                    add(file)
                    return file
                }
            }
        }

        // Keeps only the newest file, deleting the older ones, and shows it
        fun commit() {
            val saved: File? = lastOrNull()
            if (saved != null) {
                for (i in 0 until size - 1) {
                    val file = get(i)
                    if (file.exists()) file.delete()
                }
            }
            clear()
            saved?.let { add(it) }
            saved?.let { setPhoto(it) }
        }

        // Drops the newest file
        fun rollback() {
            val index = size - 1
            if (index >= 0) {
                val file = get(index)
                if (file.exists()) file.delete()
                removeAt(index)
            }
        }
    }

    private class SavedState : View.BaseSavedState {

        var fileUri: Uri? = null

        constructor(superState: Parcelable?) : super(superState)

        constructor(input: Parcel) : super(input) {
            fileUri = input.readParcelable(Uri::class.java.classLoader)
        }

        override fun writeToParcel(out: Parcel, flags: Int) {
            super.writeToParcel(out, flags)
            out.writeParcelable(fileUri, 0)
        }

        companion object CREATOR : Parcelable.Creator<SavedState> {
            override fun createFromParcel(source: Parcel): SavedState = SavedState(source)
            override fun newArray(size: Int): Array<SavedState?> = arrayOfNulls(size)
        }
    }
}
