/*
 * Builds the ticket template screen's Epoxy model list. Each view object is matched by type to one
 * widget model. The model gets a stable id, its state and listeners, and is then added to the
 * controller. Ids from template items get a "template_" prefix and field ids get "field_", so a
 * template with id 5 and a field with id 5 become "template_5" and "field_5" and do not clash.
 * Several types use fixed ids such as "error", "LoadingVO" or "template_description", so one item
 * list should hold at most one item of each of those types.
 */
package com.meldalor.tickets.impl.fon.ui.view

import com.airbnb.epoxy.EpoxyController
import com.solrerix.core.common.ext.ensureExhaustive
import com.solrerix.ui.core.common.ext.dip
import com.meldalor.core.api.ui.vo.IViewObject
import com.meldalor.core.api.ui.vo.LoadingVO
import com.meldalor.core.api.ui.vo.ProblemStateVO
import com.meldalor.core.impl.fon.ui.viewholder.LoadingEpoxyModel_
import com.meldalor.core.impl.fon.ui.widget.ProblemStateWidget_
import com.meldalor.core.ui.viewholder.SimpleTextEpoxyModel_
import com.meldalor.core.ui.viewholder.SimpleTextVO
import com.meldalor.core.uikit.widgets.divider.DividerVO
import com.meldalor.core.uikit.widgets.divider.DividerWidget_
import com.meldalor.core.uikit.widgets.footer.FooterVO
import com.meldalor.core.uikit.widgets.footer.FooterWidget_
import com.meldalor.tickets.commons.ui.vo.DeleteTicketButtonVO
import com.meldalor.tickets.commons.ui.vo.SubmitTicketButtonVO
import com.meldalor.tickets.commons.ui.vo.TemplateDescriptionVO
import com.meldalor.tickets.commons.ui.vo.TemplateFieldVO
import com.meldalor.tickets.commons.ui.vo.TemplateFileAttachmentVO
import com.meldalor.tickets.commons.ui.vo.TemplateHtmlTextVO
import com.meldalor.tickets.commons.ui.vo.TemplateItemVO
import com.meldalor.tickets.commons.ui.vo.TemplateSimpleDescriptionVO
import com.meldalor.tickets.impl.fon.R
import com.meldalor.tickets.impl.fon.ui.widget.DeleteTicketWidget_
import com.meldalor.tickets.impl.fon.ui.widget.SubmitTicketWidget_
import com.meldalor.tickets.impl.fon.ui.widget.TemplateDescriptionWidget_
import com.meldalor.tickets.impl.fon.ui.widget.TemplateFieldAdditionalInfoWidget_
import com.meldalor.tickets.impl.fon.ui.widget.TemplateFieldBetWidget_
import com.meldalor.tickets.impl.fon.ui.widget.TemplateFieldClubWidget_
import com.meldalor.tickets.impl.fon.ui.widget.TemplateFieldDateTimeWidget_
import com.meldalor.tickets.impl.fon.ui.widget.TemplateFieldHtmlTextWidget_
import com.meldalor.tickets.impl.fon.ui.widget.TemplateFieldOperationWidget_
import com.meldalor.tickets.impl.fon.ui.widget.TemplateFieldPromoWidget_
import com.meldalor.tickets.impl.fon.ui.widget.TemplateFileAttachmentWidget_
import com.meldalor.tickets.impl.fon.ui.widget.TemplateItemWidget_
import com.meldalor.tickets.impl.fon.ui.widget.TemplateSimpleDescriptionWidget_

/**
 * Turns a flat list of view objects into Epoxy models, one model per item, added to the controller
 * in list order. Listeners forward to the fragment, its view model or its footer
 * delegate.
 */
internal class BuildTicketTemplatesModels(
    private val items: List<IViewObject>,
    private val fragment: TicketTemplatesFragment
) : Function1<EpoxyController, Unit> {

    /**
     * Runs once for each controller build and reads only the items captured at construction, so
     * showing new data needs a new instance of this class. In every chain, id and state are set
     * before addTo, which has to come last because it adds the model as configured at that moment.
     */
    override fun invoke(controller: EpoxyController) {
        // Models are added in the order of the list, which is also their order on screen. The
        // outer when is used as a statement and has no else branch, so an item of a type not
        // listed here adds no model at all. The inner when over TemplateFieldVO is the receiver of
        // ensureExhaustive, which makes it an expression. Because it has no else branch, the
        // compiler requires a branch for every TemplateFieldVO subtype, and a new subtype will not
        // compile until it gets one.
        items.forEach { item ->
            when (item) {

                is TemplateItemVO -> TemplateItemWidget_()
                        .id("template_${item.id}")
                        .acceptState(item)
                        .onTemplateItemClickListener(fragment.viewModel::selectItem)
                        .addTo(controller)

                is SimpleTextVO -> SimpleTextEpoxyModel_()
                        .id(item.id)
                        .viewObject(item)
                        .textStyle(R.style.Widget_Betting_Text_Medium_14_ColorGrey_900_100)
                        .horizontalMargin(fragment.ticketTemplatesRcv.dip(16))
                        .addTo(controller)

                is TemplateFieldVO -> when(item) {

                    is TemplateFieldVO.Bet -> TemplateFieldBetWidget_()
                            .id("field_${item.fieldId}")
                            .acceptState(item)
                            .clock(fragment.clock)
                            .onPickBetClickListener(PickBetFunction(fragment))
                            .onCouponExpandedListener(ToggleCouponExpandedFunction(fragment.viewModel))
                            .addTo(controller)

                    is TemplateFieldVO.Club -> TemplateFieldClubWidget_()
                            .id("field_${item.fieldId}")
                            .acceptState(item)
                            .onPickClubClickListener(PickClubFunction(fragment))
                            .addTo(controller)

                    is TemplateFieldVO.Operation -> TemplateFieldOperationWidget_()
                            .id("field_${item.fieldId}")
                            .acceptState(item)
                            .onPickOperationClickListener(PickOperationFunction(fragment))
                            .addTo(controller)

                    is TemplateFieldVO.DateTime -> TemplateFieldDateTimeWidget_()
                            .id("field_${item.fieldId}")
                            .acceptState(item)
                            .onSelectDateTimeClickListener(DateTimeSelectedFunction(fragment.viewModel))
                            .addTo(controller)

                    is TemplateFieldVO.Promo -> TemplateFieldPromoWidget_()
                            .id("field_${item.fieldId}")
                            .acceptState(item)
                            .onPickPromoClickListener(PickPromoFunction(fragment))
                            .addTo(controller)

                    is TemplateFieldVO.AdditionalInfo -> TemplateFieldAdditionalInfoWidget_()
                            .id("field_${item.fieldId}")
                            .acceptState(item)
                            .onTextChangedListener(TextChangedFunction(fragment.viewModel))
                            .addTo(controller)

                }.ensureExhaustive()

                is TemplateFileAttachmentVO -> TemplateFileAttachmentWidget_()
                        .id("template_file_attachment")
                        .acceptState(item)
                        .onAttachFileListener(PickFileFunction(fragment))
                        .onRemoveFileListener(fragment.viewModel::removeFile)
                        .addTo(controller)

                is TemplateDescriptionVO -> TemplateDescriptionWidget_()
                        .id("template_description")
                        .acceptState(item)
                        .onTextChangedListener(fragment.viewModel::notifyOnDescriptionTextChange)
                        .addTo(controller)

                is TemplateSimpleDescriptionVO -> TemplateSimpleDescriptionWidget_()
                        .id("template_simple_description")
                        .acceptState(item)
                        .addTo(controller)

                is TemplateHtmlTextVO -> TemplateFieldHtmlTextWidget_()
                        .id("template_html")
                        .acceptState(item)
                        .addTo(controller)

                is DeleteTicketButtonVO -> DeleteTicketWidget_()
                        .id(item.id)
                        .acceptState(item)
                        .onDeleteTicketClickListener(fragment::deleteTicket)
                        .addTo(controller)

                is SubmitTicketButtonVO -> SubmitTicketWidget_()
                        .id(item.id)
                        .acceptState(item)
                        .onSubmitTicketClickListener(fragment.viewModel::submitTicket)
                        .addTo(controller)

                is LoadingVO -> LoadingEpoxyModel_()
                        .id("LoadingVO")
                        .addTo(controller)

                is DividerVO -> DividerWidget_()
                        .id(item.id)
                        .acceptState(item)
                        .addTo(controller)

                is ProblemStateVO -> ProblemStateWidget_()
                        .id("error")
                        .acceptState(item)
                        .onRetryCallback { _ -> fragment.viewModel.requestData() }
                        .addTo(controller)

                is FooterVO -> {
                    // The phone button and the email button both go to the same delegate method,
                    // onPhoneOrEmailButtonClick. Link clicks pass their string through
                    // FooterLinkClickFunction to the delegate's onLinkClickListener.
                    FooterWidget_()
                            .id(item.id)
                            .viewObject(item)
                            .onFooterRollClickListener(fragment.footerViewDelegate::onFooterRollClick)
                            .onPhoneButtonClickListener(fragment.footerViewDelegate::onPhoneOrEmailButtonClick)
                            .onEmailButtonClickListener(fragment.footerViewDelegate::onPhoneOrEmailButtonClick)
                            .onLinkClickListener(FooterLinkClickFunction(fragment.footerViewDelegate))
                            .addTo(controller)
                }
            }
        }
    }

}
