/*
 * Builds the view objects of a ticket template form as an RxJava Function5. The third to fifth
 * inputs supply the attachments, file-picking options and footer state. The first two inputs are
 * ignored, and the template, field values and description are read from the delegate at call time.
 * The mapper turns all of these into form items, and a footer is appended when at least one item
 * exists. The list comes back wrapped as a fallible instance, cast to R.
 */
package com.meldalor.tickets.commons.ui.delegate

import com.solrerix.ui.footer.api.FooterState
import com.meldalor.core.api.appinfo.AppVariant
import com.meldalor.core.api.ui.vo.IViewObject
import com.meldalor.core.commons.ext.asFallibleInstance
import com.meldalor.tickets.api.domain.TemplateItem
import io.reactivex.functions.Function5
import java.io.File

class TemplateItemsCombiner<T1 : Any, T2 : Any, T3 : Any, T4 : Any, T5 : Any, R : Any>(
        private val delegate: TicketTemplatesVMDelegate,
        private val maxFileAttachmentSize: Int?,
        private val templateItemsInfo: TicketTemplatesVMDelegate.TemplateItemsInfo
) : Function5<T1, T2, T3, T4, T5, R> {

    @Suppress("UNCHECKED_CAST")
    override fun apply(
            t1: T1,
            t2: T2,
            t3: T3,
            t4: T4,
            t5: T5
    ): R {
        // t1 and t2 are unused; these casts rely on the caller passing the streams in this exact
        // order.
        val attachments = t3 as List<File>
        val filePickingOptions = t4 as Map<String, Any>
        val footerState = t5 as FooterState

        // rxTextFieldValues and rxDescriptionText are read with !!, so both must hold a value
        // before this runs. currentTemplateItem must be a Template, or the cast throws. The call
        // passes whether a draftId exists twice, 1500 as the description limit, and true for the
        // app-variant flag only when variant and template match. For example, FON_CY matches only
        // id 166, FON_FB only the template named ident, and FON_KZ only the one named
        // verification.
        return mutableListOf<IViewObject>()
                .also { resultItems ->
                    resultItems.addAll(
                            delegate.ticketTemplateMapper.mapTemplate(
                                    maxFileAttachmentSize,
                                    templateItemsInfo.currentTemplateItem as TemplateItem.Template,
                                    delegate.rxTextFieldValues.value!!,
                                    delegate.rxDescriptionText.value!!,
                                    attachments,
                                    filePickingOptions,
                                    templateItemsInfo.draftId != null,
                                    // app variant specific template
                                    delegate.appMetaInfo.appVariant == AppVariant.FON_CY
                                            && templateItemsInfo.currentTemplateItem.id == "166"
                                            || delegate.appMetaInfo.appVariant == AppVariant.FON_FB
                                            && (templateItemsInfo.currentTemplateItem as TemplateItem.Template).name == "ident"
                                            || delegate.appMetaInfo.appVariant == AppVariant.FON_KZ
                                            && (templateItemsInfo.currentTemplateItem as TemplateItem.Template).name == "verification",
                                    templateItemsInfo.draftId != null,
                                    1500, // description chars limit
                                    delegate.payload.couponItem != null ||
                                            delegate.payload.operation != null
                            )
                    )
                }.also { resultItems ->
                    if (resultItems.isNotEmpty()) {
                        // An empty form gets no footer, so the result stays empty.
                        resultItems += delegate.createFooter(footerState)
                    }
                }.asFallibleInstance() as R
    }
}
