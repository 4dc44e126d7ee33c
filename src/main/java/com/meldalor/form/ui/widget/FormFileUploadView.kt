/*
 * Shows a vertical form field for attaching files, with a button, a horizontal list of attachment
 * tiles, and helper and error texts. The init block inflates the layout and binds the glue helper
 * to the two text views. The button only works once both a FileUploader and a Callback have been
 * set, and then it asks the Callback to show a picker. setFileUploader subscribes to the
 * uploader's content stream, and each emission rebuilds the tiles. Removing a tile is handed back
 * to the uploader, and setViewMeta sets the tag, the visibility and the button label.
 */
package com.meldalor.form.ui.widget

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.ViewGroup
import android.widget.Button
import android.widget.TextView
import androidx.recyclerview.widget.LinearLayoutManager
import com.airbnb.epoxy.EpoxyRecyclerView
import com.meldalor.R
import com.meldalor.android.extension.ui.dip
import androidx.core.view.isGone
import androidx.core.view.isVisible
import com.meldalor.chat.ui.widget.attachment.ChatAttachmentStatus
import com.meldalor.chat.ui.widget.attachment.ChatAttachmentVO
import com.meldalor.chat.ui.widget.attachment.ChatAttachmentWidget_
import com.meldalor.core.ui.view.adapter.decor.DipSpacer
import com.meldalor.core.ui.view.custom.view.base.BaseLinearLayout
import com.meldalor.core.ui.vo.ImageVO
import com.meldalor.form.ui.widget.internal.glue.SimpleViewGlueHelper
import com.meldalor.form.ui.widget.internal.meta.IViewMetaConsumer
import com.meldalor.sdk.customer_support.helper.IFileManager
import com.meldalor.sdk.form.FileUploader
import com.meldalor.sdk.form.FormManager
import com.meldalor.sdk.form.ViewMeta
import com.meldalor.utils.preview.PreviewUtils
import io.reactivex.disposables.Disposable
import java.io.File

class FormFileUploadView private constructor(
    context: Context,
    attrs: AttributeSet?, defStyleAttr: Int,
    private val glueHelper: SimpleViewGlueHelper
) : BaseLinearLayout(context, attrs, defStyleAttr),
    FormManager.ViewGlue,
    FormManager.FileUploadGlue,
    IViewMetaConsumer {

    /**
     * Implemented by the host, which opens a picker that feeds the chosen files into the given
     * uploader.
     */
    interface Callback {
        fun showPicker(formUploadView: FormFileUploadView, uploader: FileUploader)
    }

    @JvmOverloads
    constructor(context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0) : this(context, attrs, defStyleAttr, SimpleViewGlueHelper())

    /**
     * Every attachment tile gets the same 68 by 68 dip size.
     */
    private val attachmentLayoutParams = ViewGroup.LayoutParams(dip(68), dip(68))

    private var callback: Callback? = null
    private var uploader: FileUploader? = null
    private var uploaderDisposable: Disposable? = null
    private val uploadBtn: Button
    private val photosRcv: EpoxyRecyclerView

    override fun setViewMeta(viewMeta: ViewMeta?) {
        // A null meta hides the whole field. A hint that is null or empty falls back to the
        // default attach-files label.
        if (viewMeta == null) {
            if (!isGone) isGone = true
            return
        }

        tag = viewMeta.tag
        isVisible = viewMeta.isVisible
        uploadBtn.text = if (viewMeta.hint.isNullOrEmpty()) context.getString(R.string.action_attach_files) else viewMeta.hint
    }


    init {
        // The layout has to be inflated before the findViewById calls below can find its children.
        LayoutInflater.from(context).inflate(R.layout.v_form_file_upload, this)

        glueHelper.init(findViewById<TextView>(R.id.helper_tv), findViewById<TextView>(R.id.error_tv))
        orientation = VERTICAL

        uploadBtn = findViewById(R.id.upload_btn)
        photosRcv = findViewById<EpoxyRecyclerView>(R.id.files_rcv).apply {
            // Lays the tiles out horizontally, with predictive item animations turned off.
            val layoutManager = object : LinearLayoutManager(context, HORIZONTAL, false) {
                override fun supportsPredictiveItemAnimations(): Boolean = false
            }

            this.layoutManager = layoutManager
            addItemDecoration(DipSpacer(dip(0), dip(8), excludeFirst = true))
        }

        uploadBtn.setOnClickListener {
            // The fields are copied into locals so they can be null-checked. A click does nothing
            // until both setFileUploader and setCallback have given non-null values.
            val uploader = uploader
            val callback = callback
            if (uploader != null && callback != null) {
                callback.showPicker(this, uploader)
            }
        }
    }

    fun setCallback(callback: Callback?) {
        this.callback = callback
    }

    fun setFileUploader(uploader: FileUploader?) {
        this.uploader = uploader

        // The previous subscription is disposed first, so an old uploader can no longer redraw the
        // list. Passing null leaves the tiles already shown in place.
        uploaderDisposable?.dispose()
        uploaderDisposable = uploader?.content()?.subscribe { updateContent(it) }
    }

    /**
     * Rebuilds every model from the full list. The ids come from the position, so three files get
     * attachment_0 to attachment_2, and removing the first file shifts the ids of the rest. Each
     * tile is shown with SUCCESS status.
     */
    private fun updateContent(contents: List<IFileManager.IFileContent>) {
        photosRcv.withModels {
            contents.mapIndexed { i, fileContent ->
                ChatAttachmentVO(
                    "attachment_$i",
                    ImageVO.PathResource(fileContent.file),
                    PreviewUtils.getFileTypeByFileName(fileContent.fileName),
                    ChatAttachmentStatus.SUCCESS,
                    fileContent.file
                )
            }.forEach { vo ->
                ChatAttachmentWidget_().id(vo.id)
                    .layoutParams(attachmentLayoutParams)
                    .onRetryClickListener(::onAttachmentAttachRetryClickListener)
                    .onRemoveClickListener(::onAttachmentRemoveClickedListener)
                    .viewObject(vo)
                    .addTo(this@withModels)
            }
        }

        // An empty list hides the recycler, and any content shows it again. Each flag is only
        // written when it would actually change.
        if (contents.isEmpty()) {
            if (!photosRcv.isGone) photosRcv.isGone = true
        } else {
            if (!photosRcv.isVisible) photosRcv.isVisible = true
        }
    }

    /**
     * Only asks the uploader to remove the file. The tiles change only when the uploader's content
     * stream emits a new list.
     */
    private fun onAttachmentRemoveClickedListener(file: File) {
        uploader?.removeFile(file)
    }

    /**
     * Retry is a no-op.
     */
    private fun onAttachmentAttachRetryClickListener(file: File) = Unit


    //region FormManager.ViewGlue impl
    override fun addError(error: CharSequence?) = glueHelper.addError(error)
    override fun addHelperTexts(text: CharSequence?) = glueHelper.addHelperTexts(text)
    override fun clearErrors() = glueHelper.clearErrors()
    override fun clearHelperTexts() = glueHelper.clearHelperTexts()
    override fun getErrors(): Collection<CharSequence> = glueHelper.errors
    override fun getHelperTexts(): Collection<CharSequence> = glueHelper.helperTexts
    //endregion
}
