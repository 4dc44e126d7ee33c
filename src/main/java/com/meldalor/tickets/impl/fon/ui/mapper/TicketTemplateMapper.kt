/*
 * Builds the ordered rows of a ticket-template form and decides at the same time whether its
 * submit button is enabled. mapTemplate adds rows from top to bottom: spacers, an ident notice or
 * a caption header, one row per non-promo field, an attachment block, the description input, the
 * submit button and an optional delete button. A single isSubmittable flag is narrowed at each of
 * these steps. Field values come from values and textFields, both keyed by field id.
 * getAttachmentsInfo supplies default hint states that the per-file checks replace with error
 * states, and isSubmittable decides for each field whether it is filled enough.
 */
package com.meldalor.tickets.impl.fon.ui.mapper

import com.solrerix.ui.core.common.ext.isExtensionAllowed
import com.solrerix.ui.core.common.ext.isSizeAllowed
import com.solrerix.ui.core.common.vo.IColorVO
import com.solrerix.ui.core.common.vo.ISizeVO
import com.solrerix.ui.core.common.vo.IStringVO
import com.meldalor.core.api.ui.vo.IViewObject
import com.meldalor.core.config.api.domain.IAppFeatures
import com.meldalor.core.ui.viewholder.SimpleTextVO
import com.meldalor.core.uikit.widgets.divider.DividerVO
import com.meldalor.tickets.api.domain.TemplateField
import com.meldalor.tickets.api.domain.TemplateItem
import com.meldalor.tickets.commons.ui.delegate.mapper.ITicketAttachmentsMapper
import com.meldalor.tickets.commons.ui.delegate.mapper.ITicketTemplateMapper
import com.meldalor.tickets.commons.ui.vo.AttachmentInfoState
import com.meldalor.tickets.commons.ui.vo.DeleteTicketButtonVO
import com.meldalor.tickets.commons.ui.vo.SubmitTicketButtonVO
import com.meldalor.tickets.commons.ui.vo.TemplateDescriptionVO
import com.meldalor.tickets.commons.ui.vo.TemplateFieldVO
import com.meldalor.tickets.commons.ui.vo.TemplateFileAttachmentVO
import com.meldalor.tickets.commons.ui.vo.TemplateHtmlTextVO
import com.meldalor.tickets.commons.ui.vo.TemplateSimpleDescriptionVO
import com.meldalor.tickets.impl.fon.R
import java.io.File
import java.util.LinkedList
import javax.inject.Inject

class TicketTemplateMapper @Inject constructor(
    private val attachmentsMapper: ITicketAttachmentsMapper,
    private val appFeatures: IAppFeatures
) : ITicketTemplateMapper {

    /**
     * Keys for the three attachment hints; each key is removed once its error has been reported,
     * so each error kind appears at most once.
     */
    private enum class AttachmentsInfo {
        EXTENSION_INFO,
        MAX_COUNT_INFO,
        FILE_SIZE_INFO
    }

    override fun mapTemplate(
        maxFileSizeMb: Int?,
        template: TemplateItem.Template,
        textFields: Map<String, String>,
        description: String,
        attachedFiles: List<File>,
        values: Map<String, Any?>,
        isFromDraft: Boolean,
        templateIsIdent: Boolean,
        ticketCanBeDeleted: Boolean,
        maxDescriptionCharactersCount: Int?,
        shouldRequestFocusOnDescription: Boolean
    ): List<IViewObject> {
        // Counter for divider ids, bumped after each use, so the ids run divider_0, divider_1 and
        // so on without repeats within one list.
        var index = 0
        // Starts false when a needed description is blank, or when this is an ident template with no
        // files; every later step can only keep it or turn it false.
        var isSubmittable = (template.hasNoDescription || !description.isNullOrBlank()) &&
                !(templateIsIdent && attachedFiles.isEmpty())

        return LinkedList<IViewObject>().apply {
            add(DividerVO.Horizontal("divider_${index++}", height = ISizeVO.Dip(24)))
            // Ident templates get a notice row here and no caption header; other templates get the
            // header below instead.
            if (templateIsIdent) {
                add(TemplateHtmlTextVO(IStringVO.Resource(R.string.ticket_template_ident_special)))
                add(DividerVO.Horizontal("divider_${index++}", height = ISizeVO.Dip(16)))
            }
            val templateNameCaptionResId = R.string.ticket_template_caption
            if (!templateIsIdent) {
                add(
                    SimpleTextVO(
                        id = "template_header",
                        text = IStringVO.Resource(templateNameCaptionResId),
                        textColor = IColorVO.Attribute(attributeResId = R.attr.color_grey_900_100),
                        textSize = 14f
                    )
                )
                add(DividerVO.Horizontal("divider_${index++}", height = ISizeVO.Dip(16)))
            }

            // Promo fields are dropped before mapping, so no promo row is shown. Selected values
            // are read with safe casts, so a missing entry or one of the wrong type yields null,
            // and the field then counts as unfilled unless it is optional.
            template.fields
                .filter { it !is TemplateField.Promo }
                .forEach { field ->
                    val fieldVO = when (field) {
                        is TemplateField.Bet -> TemplateFieldVO.Bet(
                            fieldId = field.fieldId,
                            caption = field.caption,
                            description = field.description,
                            isOptional = field.isOptional,
                            value = values[field.fieldId] as? TemplateFieldVO.Bet.SelectedValue,
                            useBettingTermsV2 = appFeatures.useBettingTermsV2
                        )

                        is TemplateField.Operation -> TemplateFieldVO.Operation(
                            fieldId = field.fieldId,
                            caption = field.caption,
                            description = field.description,
                            isOptional = field.isOptional,
                            value = values[field.fieldId] as? TemplateFieldVO.Operation.SelectedValue
                        )

                        is TemplateField.Club -> TemplateFieldVO.Club(
                            fieldId = field.fieldId,
                            caption = field.caption,
                            description = field.description,
                            isOptional = field.isOptional,
                            value = values[field.fieldId] as? TemplateFieldVO.Club.SelectedValue
                        )

                        is TemplateField.Promo -> TemplateFieldVO.Promo(
                            fieldId = field.fieldId,
                            caption = field.caption,
                            description = field.description,
                            isOptional = field.isOptional,
                            value = values[field.fieldId] as? TemplateFieldVO.Promo.SelectedValue
                        )

                        is TemplateField.DateTime -> TemplateFieldVO.DateTime(
                            fieldId = field.fieldId,
                            caption = field.caption,
                            description = field.description,
                            isOptional = field.isOptional,
                            value = values[field.fieldId] as? TemplateFieldVO.DateTime.Value
                        )

                        is TemplateField.AdditionalInfo -> TemplateFieldVO.AdditionalInfo(
                            fieldId = field.fieldId,
                            caption = field.caption,
                            description = field.description,
                            isOptional = field.isOptional,
                            text = textFields[field.fieldId].orEmpty()
                        )
                    }

                    // Once one field fails, the flag stays false and later fields are not checked.
                    if (isSubmittable) {
                        isSubmittable = isSubmittable(fieldVO, textFields)
                    }

                    add(fieldVO)
                    // A field's description, when non-empty, gets its own row under the field.
                    field.description.takeIf { it.isNotEmpty() }?.let {
                        add(TemplateSimpleDescriptionVO(text = IStringVO.Plain(it)))
                    }
                    add(DividerVO.Horizontal("divider_${index++}", height = ISizeVO.Dip(16)))
                }

            // Stays null when the attachment block is skipped or the template sets no count limit;
            // otherwise it records whether the attachments alone are acceptable.
            var templateDocumentsValid: Boolean? = null
            // A limit of 0 hides the attachment block, while a null limit still shows it with no
            // count cap.
            if (template.maxMessageDocumentsCount != 0) {
                add(DividerVO.Horizontal("divider_${index++}", height = ISizeVO.Dip(8)))

                // Starts with one non-error hint per kind, in the insertion order extension,
                // count, size, which mutableMapOf keeps.
                val attachmentsInfo = getAttachmentsInfo(template.maxMessageDocumentsCount, maxFileSizeMb)
                val fileErrorsInfo = mutableListOf<AttachmentInfoState>()

                // Each file is checked against the count limit, the allowed extensions and the
                // size cap. For example, with a limit of 3 and five files, the file at index 3
                // adds one count error and removes its key, so the file at index 4 adds nothing
                // more.
                attachedFiles.forEachIndexed { fileIndex, file ->
                    template.maxMessageDocumentsCount?.let { maxCount ->
                        if (fileIndex >= maxCount && attachmentsInfo.containsKey(AttachmentsInfo.MAX_COUNT_INFO)) {
                            fileErrorsInfo.add(
                                AttachmentInfoState.MaxAttachmentCountInfoState(true, maxCount)
                            )
                            attachmentsInfo.remove(AttachmentsInfo.MAX_COUNT_INFO)
                        }
                    }

                    // Extension and size errors follow the same once-only rule; the size error
                    // reports the cap, which is 10 MB when none is given.
                    if (!file.isExtensionAllowed() && attachmentsInfo.containsKey(AttachmentsInfo.EXTENSION_INFO)) {
                        fileErrorsInfo.add(AttachmentInfoState.ExtensionInfoState(true))
                        attachmentsInfo.remove(AttachmentsInfo.EXTENSION_INFO)
                    }
                    if (!file.isSizeAllowed(maxFileSizeMb) && attachmentsInfo.containsKey(AttachmentsInfo.FILE_SIZE_INFO)) {
                        fileErrorsInfo.add(
                            AttachmentInfoState.MaxFileSizeInfoState(true, maxFileSizeMb ?: 10)
                        )
                        attachmentsInfo.remove(AttachmentsInfo.FILE_SIZE_INFO)
                    }
                }
                // Kinds that produced no error keep their default hint, appended after the errors,
                // so the list always ends up with exactly one entry per kind.
                if (attachmentsInfo.isNotEmpty()) {
                    for (st in attachmentsInfo) {
                        fileErrorsInfo.add(st.value)
                    }
                }

                // The attachments mapper gets the same 10 MB default cap; the block starts
                // unscrolled and carries the current and maximum counts for display.
                add(
                    TemplateFileAttachmentVO(
                        items = attachmentsMapper.mapAttachments(
                            attachedFiles,
                            template.maxMessageDocumentsCount,
                            maxFileSizeMb
                                ?: 10
                        ),
                        scrollToEnd = false,
                        currentAttachmentsCount = attachedFiles.size,
                        maxAttachmentsCount = template.maxMessageDocumentsCount,
                        attachmentsInfo = fileErrorsInfo
                    )
                )
                add(DividerVO.Horizontal("divider_${index++}", height = ISizeVO.Dip(16)))
                // An error entry of any kind (count, extension or size) counts here.
                val filesErrorsFound = fileErrorsInfo.any { e -> e.hasError }
                // With no count limit, this step leaves the flag unchanged and
                // templateDocumentsValid null. With a limit, the files must fit it and show no
                // errors; templateDocumentsValid also needs at least one file. For example, a
                // limit of 3 with zero files passes the flag step but gives false for validity.
                with(template.maxMessageDocumentsCount) {
                    isSubmittable = isSubmittable &&
                            (this == null || attachedFiles.size <= this && !filesErrorsFound)
                    templateDocumentsValid =
                        if (this == null) null
                        else attachedFiles.size <= this && attachedFiles.isNotEmpty() && !filesErrorsFound
                }
            }

            // A description longer than the character limit blocks submission; a null limit means
            // no cap.
            isSubmittable = isSubmittable &&
                    (maxDescriptionCharactersCount == null || description.length <= maxDescriptionCharactersCount)
            // Uses the template's own caption when it is non-empty, otherwise the default hint
            // text.
            val descriptionCaption: IStringVO = template.descriptionCaption?.takeIf { it.isNotEmpty() }
                ?.let { IStringVO.Plain(it) } ?: IStringVO.Resource(R.string.ticket_template_description_hint)

            // Templates without a description get no input row, and the blank-description check at
            // the start already let them through.
            if (!template.hasNoDescription) {
                add(
                    TemplateDescriptionVO(
                        descriptionCaption,
                        description,
                        maxDescriptionCharactersCount,
                        shouldRequestFocusOnDescription
                    )
                )
            }
            add(DividerVO.Horizontal("divider_${index++}", height = ISizeVO.Dip(24)))
            // A template without a description can be submitted only with a valid, non-empty
            // attachment set (templateDocumentsValid == true). This is false when the attachment
            // block was skipped or has no limit, which keeps such templates disabled.
            isSubmittable = isSubmittable &&
                    (template.hasNoDescription && templateDocumentsValid == true || !template.hasNoDescription) &&
                    (!template.attachmentRequired || attachedFiles.isNotEmpty())

            // The button is always added; only its enabled state depends on the flag built above.
            add(
                SubmitTicketButtonVO(
                    id = "submit_ticket_btn",
                    isFromDraft = isFromDraft,
                    isTicketSubmittable = isSubmittable
                )
            )
            // The delete button and its spacer appear only when the ticket can be deleted.
            if (ticketCanBeDeleted) {
                add(DividerVO.Horizontal("divider_${index++}", height = ISizeVO.Dip(16)))
                add(
                    DeleteTicketButtonVO(
                        id = "delete_ticket_btn",
                    )
                )
            }
            add(DividerVO.Horizontal("divider_${index++}", height = ISizeVO.Dip(24)))
        }
    }

    /**
     * Builds the default, non-error hint for each attachment kind. mapTemplate removes entries
     * from the returned map, so a fresh map is created on each call.
     */
    private fun getAttachmentsInfo(
        maxTicketAttachmentsCount: Int?,
        maxFileSizeMb: Int?
    ): MutableMap<AttachmentsInfo, AttachmentInfoState> {
        return mutableMapOf<AttachmentsInfo, AttachmentInfoState>()
            .apply {
                put(AttachmentsInfo.EXTENSION_INFO, AttachmentInfoState.ExtensionInfoState())
                put(
                    AttachmentsInfo.MAX_COUNT_INFO,
                    AttachmentInfoState.MaxAttachmentCountInfoState(false, maxTicketAttachmentsCount)
                )
                put(
                    AttachmentsInfo.FILE_SIZE_INFO,
                    AttachmentInfoState.MaxFileSizeInfoState(false, maxFileSizeMb ?: 10)
                )
            }
    }

    /**
     * A field is filled enough when it is optional or holds a value. For additional info the check
     * reads the raw text map, so an empty or absent string counts as missing. Promo fields never
     * block submission.
     */
    private fun isSubmittable(field: TemplateFieldVO, textFieldFilled: Map<String, String>): Boolean {
        return when (field) {
            is TemplateFieldVO.Bet -> field.isOptional or (field.value != null)
            is TemplateFieldVO.Operation -> field.isOptional or (field.value != null)
            is TemplateFieldVO.Club -> field.isOptional or (field.value != null)
            is TemplateFieldVO.Promo -> true
            is TemplateFieldVO.DateTime -> field.isOptional or (field.value != null)
            is TemplateFieldVO.AdditionalInfo -> field.isOptional or !textFieldFilled[field.fieldId].isNullOrEmpty()
        }
    }
}
