/*
 * Provides a file-attachment form field, implementing FormManager.FileUploadGlue, with a button
 * that opens a picker through the host's Callback, a horizontal list of chosen files, and helper
 * and error lines. Assigning a FileUploader subscribes to its content stream, and each emitted
 * file list only toggles whether the list is shown. The button does nothing unless both uploader
 * and callback are set. A ViewMeta on meta sets tag, visibility and the button label, and null
 * hides the view.
 */
package com.meldalor.ui.view.custom.view.input

import android.content.Context
import android.util.AttributeSet
import android.view.View
import android.widget.TextView
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.meldalor.R
import com.meldalor.sdk.customer_support.helper.IFileManager
import com.meldalor.sdk.form.FileUploader
import com.meldalor.sdk.form.FormManager
import com.meldalor.sdk.form.ViewMeta
import com.meldalor.ui.view.adapter.decor.DipSpacer
import com.meldalor.ui.view.custom.view.base.BaseLinearLayout
import com.meldalor.android.extension.ui.isGone
import com.meldalor.android.extension.ui.isVisible
import io.reactivex.disposables.Disposable
import org.jetbrains.anko.dip

@Deprecated(
    message = "Deprecated in favor of the redesigned implementation",
    replaceWith = ReplaceWith("com.meldalor.form.ui.widget.FormFileUploadView")
)
class FormUploadView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : BaseLinearLayout(context, attrs, defStyleAttr), FormManager.FileUploadGlue {
    private val uploadTv: TextView
    private val photosRcv: RecyclerView
    private val helperTextsTv: TextView
    private val errorsTv: TextView

    /**
     * Read at click time; while it is null, taps on the upload button are ignored.
     */
    var callback: Callback? = null

    private val helperTexts = mutableListOf<CharSequence>()
    private val errorTexts = mutableListOf<CharSequence>()
    /**
     * Subscription to the current uploader's content stream, kept so that replacing the uploader
     * stops updates from the previous one.
     */
    private var uploaderDisposable: Disposable? = null

    var uploader: FileUploader? = null
        set(value) {
            field = value
            // Disposing before subscribing leaves only the newest uploader driving the list;
            // assigning null disposes the old subscription and leaves none.
            uploaderDisposable?.dispose()
            uploaderDisposable = value?.content()?.subscribe {
                updateContent(it)
            }
        }

    var meta: ViewMeta? = null
        set(value) {
            field = value
            if (value == null) {
                if (!isGone()) visibility = View.GONE
            } else {
                tag = value.tag
                visibility = if (value.isVisible) View.VISIBLE else View.GONE
                // Falls back to the attach-files string when the hint is null or empty, so a hint
                // of "" shows the default label.
                uploadTv.text = value.hint.takeIf { !it.isNullOrEmpty() } ?: context.getString(R.string.action_attach_files)
            }
        }

    init {
        inflate(context, R.layout.v_form_upload, this)
        orientation = VERTICAL
        uploadTv = findViewById(R.id.v_form_upload_btn)
        photosRcv = findViewById(R.id.v_form_upload_files_rcv)
        // Horizontal and not reversed; predictive item animations are turned off for this layout
        // manager.
        photosRcv.layoutManager = object : LinearLayoutManager(context, HORIZONTAL, false) {
            override fun supportsPredictiveItemAnimations(): Boolean = false
        }

        // Spacing values are given in dp and converted with dip: 0 horizontal and 8 vertical.
        photosRcv.addItemDecoration(
            DipSpacer(horizontal = photosRcv.context.dip(0), vertical = photosRcv.context.dip(8), isReverse = true)
        )

        helperTextsTv = findViewById(R.id.v_form_upload_text_helper)
        errorsTv = findViewById(R.id.v_form_upload_text_errors)
        uploadTv.setOnClickListener {
            uploader?.let { uploader -> callback?.showPicker(this, uploader) }
        }
    }

    override fun getHelperTexts(): MutableCollection<CharSequence> {
        return helperTexts
    }

    override fun addHelperTexts(helper: CharSequence?) {
        helper?.let {
            helperTexts += it
            // Entries are joined with line breaks, one helper per line, with no trailing break.
            helperTextsTv.text = helperTexts.joinToString("\n")
            if (!helperTextsTv.isVisible()) helperTextsTv.visibility = View.VISIBLE
        }
    }

    override fun clearHelperTexts() {
        if (!helperTextsTv.isGone()) helperTextsTv.visibility = View.GONE
        helperTexts.clear()
    }

    override fun getErrors(): MutableCollection<CharSequence> {
        return errorTexts
    }

    override fun addError(error: CharSequence) {
        errorTexts += error
        // Errors render one per line here, e.g. ["x", "y"] shows x and y on separate lines.
        errorsTv.text = errorTexts.joinToString("\n")
        if (!errorsTv.isVisible()) errorsTv.visibility = View.VISIBLE
    }

    override fun clearErrors() {
        // Hides the view before clearing; the stale text stays in it until the next addError
        // rewrites it.
        if (!errorsTv.isGone()) errorsTv.visibility = View.GONE
        errorTexts.clear()
    }

    private fun updateContent(contents: List<IFileManager.IFileContent>) {
        // Only visibility follows the emitted list: an empty list hides the file list and any
        // other shows it; the items themselves are not bound here.
        if (contents.isEmpty()) {
            if (!photosRcv.isGone()) photosRcv.visibility = View.GONE
        } else {
            if (!photosRcv.isVisible()) photosRcv.visibility = View.VISIBLE
        }
    }

    /**
     * Implemented by the host to open a file picker for the given view and uploader when the
     * button is tapped.
     */
    interface Callback {
        fun showPicker(formUploadView: FormUploadView, uploader: FileUploader)
    }

}
