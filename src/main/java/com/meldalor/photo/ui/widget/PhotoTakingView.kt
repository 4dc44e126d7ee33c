/*
 * A photo capture slot: it shows a pale camera icon until a photo is set, then loads that photo as
 * a thumbnail background and switches to white text and a different icon. A capture runs as a
 * transaction. The caller gets a fresh cache file from beginTransaction and lets the camera write
 * to it. It then calls commitTransaction, which keeps the newest file and shows it, or
 * rollbackTransaction, which deletes it. The shown file is published through rxFile. It survives
 * state saving as a Uri and is restored only if the file still exists.
 */
package com.meldalor.photo.ui.widget

import android.content.Context
import android.net.Uri
import android.os.Parcel
import android.os.Parcelable
import android.util.AttributeSet
import android.view.View
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.TextView
import androidx.annotation.StringRes
import androidx.core.content.ContextCompat
import com.bumptech.glide.Glide
import com.meldalor.R
import com.gojuno.koptional.None
import com.gojuno.koptional.Optional
import com.gojuno.koptional.toOptional
import com.jakewharton.rxrelay2.BehaviorRelay
import io.reactivex.Observable
import java.io.File
import java.util.UUID
import java.util.concurrent.atomic.AtomicInteger
import org.jetbrains.anko.textColor

@Deprecated(
    "Deprecated in favor of PhotoAttachmentWidget",
    ReplaceWith("PhotoAttachmentWidget", "com.meldalor.photo.ui.widget.PhotoAttachmentWidget")
)
class PhotoTakingView : FrameLayout {

    constructor(context: Context) : this(context, null)

    constructor(context: Context, attrs: AttributeSet?) : this(context, attrs, 0)

    constructor(context: Context, attrs: AttributeSet?, defStyleAttr: Int) : super(
        context,
        attrs,
        defStyleAttr
    ) {
        // Inflation must come first, because the view getters below look up children by id on
        // every access.
        inflate(context, R.layout.v_photo_taking, this)

        context.theme
            .obtainStyledAttributes(attrs, R.styleable.PhotoTakingView, 0, 0).apply {
                try {
                    // If the attribute is not set, the label falls back to general_empty.
                    textId =
                        getResourceId(0, R.string.general_empty)
                } finally {
                    recycle()
                }
            }

        setPhoto(null)

        context.obtainStyledAttributes(
            attrs,
            R.styleable.PhotoTakingView
        ).apply {
            recycle()
        }

        setPhoto(null)

        // The label is set after the attributes are read, so a value from XML wins over the
        // property default.
        text.text = context.getString(textId)
    }

    @StringRes
    var textId = R.string.general_empty

    /**
     * Each access calls findViewById again, so these getters only work after the layout is
     * inflated.
     */
    private val backgorundImage: ImageView
        get() = findViewById(R.id.v_photo_taking_photo)

    private val icon: ImageView
        get() = findViewById(R.id.v_photo_taking_icon)

    private val text: TextView
        get() = findViewById(R.id.v_photo_taking_text)

    var listener: Listener? = null
        private set

    /**
     * The relay starts as None, so subscribers get an empty value right away; setPhoto is the only
     * place it changes.
     */
    private val _rxFile = BehaviorRelay.createDefault<Optional<File>>(None)

    val rxFile: Observable<Optional<File>> = _rxFile

    /**
     * This is null while no photo is shown.
     */
    val file: File? get() = _rxFile.value?.toNullable()

    interface Listener {
        fun onPhotoCaptureRequested()
    }

    /**
     * The returned file does not exist yet. Every call must be followed by commitTransaction or
     * rollbackTransaction, or the file stays queued.
     */
    fun beginTransaction(): File = queue.createNextFile()

    fun commitTransaction() = queue.commit()

    fun rollbackTransaction() = queue.rollback()

    /**
     * Only the shown file's Uri is saved; files queued but not committed are not kept.
     */
    override fun onSaveInstanceState(): Parcelable {
        return SavedState(super.onSaveInstanceState()).also { state ->
            state.fileUri = file?.let { Uri.fromFile(it) }
        }
    }

    override fun onRestoreInstanceState(state: Parcelable?) {
        if (state !is SavedState) {
            super.onRestoreInstanceState(state)
            return
        }

        super.onRestoreInstanceState(state.superState)

        // If the file is gone from disk, the view keeps the empty state set by the constructor.
        state.fileUri?.let { uri ->
            val photo = File(uri.path)
            if (photo.exists()) {
                setPhoto(photo)
            }
        }
    }

    /**
     * Visuals are updated before the relay emits, so subscribers react after the view has changed.
     */
    fun setPhoto(file: File?) {
        if (file == null) {
            text.textColor = ContextCompat.getColor(text.context, R.color.text_pale)
            icon.background = ContextCompat.getDrawable(
                icon.context,
                R.drawable.photo_taking_icon_bg_no_photo
            )
            icon.setImageDrawable(
                ContextCompat.getDrawable(
                    icon.context,
                    R.drawable.ic_photo_camera_no_photo
                )
            )
        } else {
            // thumbnail(0.1f) shows a tenth-size version while the full image loads.
            Glide
                .with(context)
                .load(file)
                .thumbnail(0.1f)
                .into(backgorundImage)

            text.textColor = ContextCompat.getColor(text.context, R.color.white)
            icon.background = ContextCompat.getDrawable(
                icon.context,
                R.drawable.photo_taking_icon_bg
            )
            icon.setImageDrawable(
                ContextCompat.getDrawable(
                    icon.context,
                    R.drawable.ic_photo_camera_black_24_px
                )
            )
        }

        _rxFile.accept(file.toOptional())
    }

    private val queue = TransactionQueue()

    /**
     * Files are kept in creation order, so the last element is always the newest capture.
     */
    private inner class TransactionQueue : ArrayList<File>(2) {

        // The counter makes names differ between calls even when the view id is the same.
        private val num = AtomicInteger()

        // Picks a not yet existing file in the external cache dir and queues it
        internal fun createNextFile(): File {
            while (true) {
                // For example, view id 5 and counter 0 give "5_0_<random uuid>.jpg".
                val fileName = id.toString() + "_" + num.getAndIncrement() + "_" + UUID.randomUUID() + ".jpg"
                val file = File(context.externalCacheDir, fileName)
                if (!file.exists()) {
                    // The file is marked for deletion when the JVM exits normally.
                    file.deleteOnExit()
                    add(file)
                    return file
                }
            }
        }

        // Keeps only the newest file, deleting the older ones, and shows it
        internal fun commit() {
            // For example, the queue [a, b, c] deletes a and b, keeps [c] and shows c. An empty
            // queue deletes nothing and leaves the display unchanged.
            var saved: File? = lastOrNull()

            if (saved != null) {
                for (i in 0 until size - 1) {
                    val file = get(i)
                    if (file.exists()) {
                        file.delete()
                    }
                }
            }

            clear()

            // The committed file stays in the queue. After the next beginTransaction, the next
            // commit deletes it in favour of the newer capture.
            saved?.let { add(it) }

            saved?.let { setPhoto(it) }
        }

        // Drops the newest file
        internal fun rollback() {
            // On an empty queue the index is -1, so nothing is deleted.
            val index = size - 1
            if (index >= 0) {
                val file = get(index)
                if (file.exists()) {
                    file.delete()
                }
                removeAt(index)
            }
        }
    }

    /**
     * This state carries the shown photo's Uri through a saved instance state.
     */
    private class SavedState : View.BaseSavedState {

        var fileUri: Uri? = null

        constructor(superState: Parcelable?) : super(superState)

        constructor(input: Parcel) : super(input) {
            fileUri = input.readParcelable(Uri::class.java.classLoader)
        }

        override fun writeToParcel(out: Parcel, flags: Int) {
            super.writeToParcel(out, flags)
            // This must be written after the super state and in the same order that the Parcel
            // constructor reads it.
            out.writeParcelable(fileUri, 0)
        }

        override fun describeContents(): Int {
            return 0
        }

        companion object CREATOR : Parcelable.Creator<SavedState> {

            @JvmStatic
            override fun createFromParcel(source: Parcel): SavedState {
                return SavedState(source)
            }

            @JvmStatic
            override fun newArray(size: Int): Array<SavedState?> {
                return arrayOfNulls(size)
            }
        }
    }
}
