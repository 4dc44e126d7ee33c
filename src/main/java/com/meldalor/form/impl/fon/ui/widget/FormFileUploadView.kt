/*
 * Form widget that lets the user attach files and shows them as a horizontal row of thumbnails.
 * The button asks the Callback to open a picker for the current FileUploader, and only does so
 * once both a callback and an uploader are set. setFileUploader subscribes to the uploader's
 * content stream, and each emission rebuilds the Epoxy list and shows or hides it. Remove taps go
 * back to the uploader, so the list changes only when the uploader emits new content. setViewMeta
 * drives the tag, visibility and button label, while error and helper texts are delegated to the
 * glue helper.
 */
package com.meldalor.form.impl.fon.ui.widget

import android.content.Context
import android.util.AttributeSet
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.airbnb.epoxy.EpoxyRecyclerView
import com.solrerix.ui.core.common.ext.dip
import com.solrerix.ui.core.common.ext.gone
import com.solrerix.ui.core.common.ext.visible
import com.meldalor.core.commons.ui.view.custom.view.BaseLinearLayout
import com.meldalor.core.commons.ui.widget.itemdecorator.SimpleSpacingItemDecoration
import com.meldalor.core.support.api.ui.preview.PreviewUtils
import com.meldalor.core.support.api.ui.vo.attachment.ChatAttachmentStatus
import com.meldalor.core.support.api.ui.vo.attachment.ChatAttachmentVO
import com.meldalor.core.support.impl.fon.ui.widget.chat.attachment.ChatAttachmentWidget_
import com.solrerix.ui.core.common.vo.IImageVO
import com.meldalor.form.impl.fon.R
import com.meldalor.form.impl.fon.sdklegacy.FileUploader
import com.meldalor.form.impl.fon.sdklegacy.FormManager
import com.meldalor.form.impl.fon.sdklegacy.ViewMeta
import com.meldalor.sdk.customer_support.helper.IFileManager
import com.meldalor.form.impl.fon.ui.widget.internal.glue.SimpleViewGlueHelper
import com.meldalor.form.impl.fon.ui.widget.internal.meta.IViewMetaConsumer
import io.reactivex.disposables.Disposable
import java.io.File

/**
 * The glue helper is a constructor parameter, and the public constructor supplies a new
 * SimpleViewGlueHelper.
 */
class FormFileUploadView private constructor(
        context: Context,
        attrs: AttributeSet?,
        defStyleAttr: Int,
        private val glueHelper: SimpleViewGlueHelper,
) : BaseLinearLayout(context, attrs, defStyleAttr),
        FormManager.ViewGlue,
        FormManager.FileUploadGlue,
        IViewMetaConsumer {

    @JvmOverloads
    constructor(
            context: Context,
            attrs: AttributeSet? = null,
            defStyleAttr: Int = 0
    ) : this(
            context = context, attrs = attrs, defStyleAttr = defStyleAttr,
            glueHelper = SimpleViewGlueHelper()
    )

    interface Callback {
        fun showPicker(formUploadView: FormFileUploadView, uploader: FileUploader)
    }

    private var callback: Callback? = null
    private var uploader: FileUploader? = null
    private var uploaderDisposable: Disposable? = null

    private val uploadBtn: Button
    private val photosRcv: EpoxyRecyclerView
    /**
     * One 88x88 dp LayoutParams instance is shared by every attachment widget built in
     * updateContent.
     */
    private val attachmentLayoutParams: ViewGroup.LayoutParams = ViewGroup.LayoutParams(dip(88), dip(88))

    init {
        inflate(context, R.layout.v_form_file_upload, this)
        // This runs after inflate, because the helper and error text views only exist once the
        // layout is inflated.
        glueHelper.init(
                findViewById(R.id.helper_tv),
                findViewById(R.id.error_tv)
        )
        orientation = VERTICAL

        uploadBtn = findViewById(R.id.upload_btn)

        photosRcv = findViewById<EpoxyRecyclerView>(R.id.files_rcv).apply {
            val lm = object : LinearLayoutManager(context, RecyclerView.HORIZONTAL, false) {
                override fun supportsPredictiveItemAnimations() = false
            }
            layoutManager = lm
            // The decoration takes its orientation from the same manager, so the 8 dp gap falls
            // between items along the horizontal axis.
            addItemDecoration(
                    SimpleSpacingItemDecoration(
                            lm.orientation,
                            dip(8)
                    )
            )
        }


        uploadBtn.setOnClickListener {
            // A tap does nothing if either the uploader or the callback is still null.
            uploader?.let { callback?.showPicker(this, it) }
        }
    }

    override fun setViewMeta(viewMeta: ViewMeta?) {
        when {
            // A null meta only hides the view and leaves the tag and button text as they were.
            viewMeta == null -> {
                gone()
                return
            }
            else -> {
                tag = viewMeta.tag
                visibility = if (viewMeta.isVisible) View.VISIBLE else View.GONE
                // A null or empty hint falls back to the action_attach_files string.
                uploadBtn.text = viewMeta.hint
                        ?.takeUnless { it.isEmpty() }
                        ?: context.getString(R.string.action_attach_files)
            }
        }
    }

    fun setCallback(callback: Callback?) {
        this.callback = callback
    }

    fun setFileUploader(uploader: FileUploader?) {
        this.uploader = uploader
        // The previous subscription is cancelled first, so a replaced uploader no longer rebuilds
        // this list. Passing null clears the subscription but leaves the last shown files in
        // place.
        uploaderDisposable?.dispose()
        uploaderDisposable = uploader?.content()?.subscribe { updateContent(it) }
    }

    private fun updateContent(contents: List<IFileManager.IFileContent>) {
        photosRcv.withModels {
            // Ids come from position, as in attachment_0 and attachment_1, so removing the first
            // file shifts every later file to a new id.
            val attachments = contents.mapIndexed { idx, item ->
                ChatAttachmentVO(
                        id = "attachment_$idx",
                        image = IImageVO.PathResource(item.file),
                        previewFileType = PreviewUtils.getFileTypeByFileName(item.fileName),
                        status = ChatAttachmentStatus.SUCCESS,
                        file = item.file
                )
            }

            attachments.forEach {
                ChatAttachmentWidget_()
                        .id(it.id)
                        .layoutParams(attachmentLayoutParams)
                        .onRetryClickListener { onAttachmentAttachRetryClickListener(it) }
                        .onRemoveClickListener { onAttachmentRemoveClickedListener(it) }
                        .viewObject(it)
                        .addTo(this)
            }
        }

        // An empty list hides the row entirely instead of leaving an empty gap under the button.
        if (contents.isEmpty()) {
            photosRcv.gone()
        } else {
            photosRcv.visible()
        }
    }

    private fun onAttachmentRemoveClickedListener(file: File) {
        uploader?.removeFile(file)
    }

    private fun onAttachmentAttachRetryClickListener(file: File) {
        // Nothing to retry: attachments are always shown with SUCCESS status.
    }

    /**
     * Error and helper text handling is passed unchanged to the glue helper that was set up in
     * init.
     */
    override fun addError(error: CharSequence?) = glueHelper.addError(error)

    override fun addHelperTexts(error: CharSequence?) = glueHelper.addHelperTexts(error)

    override fun clearErrors() = glueHelper.clearErrors()

    override fun clearHelperTexts() = glueHelper.clearHelperTexts()

    override fun getErrors(): Collection<CharSequence> = glueHelper.errors

    override fun getHelperTexts(): Collection<CharSequence> = glueHelper.helperTexts
}
