/*
 * Gives each list widget a block-style extension on Epoxy's ModelCollector, so code that collects
 * models can declare each widget as a block. Every function here takes the same three steps: it
 * creates a fresh model of the matching underscore-suffixed class, runs the caller's block with
 * that model as its builder receiver, then adds the model to the collector. The block therefore
 * sets ids and props before the model is handed over. Because the model is typed as its builder
 * inside the block, only builder methods are visible there.
 */
package com.meldalor.tickets.impl.fon.ui.widget

import com.airbnb.epoxy.ModelCollector

/**
 * For example, a call with a block that sets an id and a DeleteTicketButtonVO creates one
 * delete-button model, applies both values and adds it. Calling it twice adds two separate models.
 */
fun ModelCollector.deleteTicketWidget(modelInitializer: DeleteTicketWidgetBuilder.() -> Unit) {
    // A new instance is made on each call, so no model is shared between collector entries.
    val widget_ = DeleteTicketWidget_()
    // Runs before add, so the collector only ever receives a fully configured model; moving this
    // after add would change the model after it was handed over.
    modelInitializer(widget_)
    // Models are added in call order, so the order of these calls in a build block sets the order
    // of the items.
    add(widget_)
}

fun ModelCollector.headerFieldAdditionalInfoWidget(modelInitializer: HeaderFieldAdditionalInfoWidgetBuilder.() -> Unit) {
    val widget_ = HeaderFieldAdditionalInfoWidget_()
    modelInitializer(widget_)
    add(widget_)
}

fun ModelCollector.headerFieldBetWidget(modelInitializer: HeaderFieldBetWidgetBuilder.() -> Unit) {
    val widget_ = HeaderFieldBetWidget_()
    modelInitializer(widget_)
    add(widget_)
}

fun ModelCollector.headerFieldClubWidget(modelInitializer: HeaderFieldClubWidgetBuilder.() -> Unit) {
    val widget_ = HeaderFieldClubWidget_()
    modelInitializer(widget_)
    add(widget_)
}

fun ModelCollector.headerFieldDateTimeWidget(modelInitializer: HeaderFieldDateTimeWidgetBuilder.() -> Unit) {
    val widget_ = HeaderFieldDateTimeWidget_()
    modelInitializer(widget_)
    add(widget_)
}

fun ModelCollector.headerFieldOperationWidget(modelInitializer: HeaderFieldOperationWidgetBuilder.() -> Unit) {
    val widget_ = HeaderFieldOperationWidget_()
    modelInitializer(widget_)
    add(widget_)
}

fun ModelCollector.headerFieldPromoWidget(modelInitializer: HeaderFieldPromoWidgetBuilder.() -> Unit) {
    val widget_ = HeaderFieldPromoWidget_()
    modelInitializer(widget_)
    add(widget_)
}

fun ModelCollector.submitTicketWidget(modelInitializer: SubmitTicketWidgetBuilder.() -> Unit) {
    val widget_ = SubmitTicketWidget_()
    modelInitializer(widget_)
    add(widget_)
}

fun ModelCollector.templateDescriptionWidget(modelInitializer: TemplateDescriptionWidgetBuilder.() -> Unit) {
    val widget_ = TemplateDescriptionWidget_()
    modelInitializer(widget_)
    add(widget_)
}

fun ModelCollector.templateFieldAdditionalInfoWidget(modelInitializer: TemplateFieldAdditionalInfoWidgetBuilder.() -> Unit) {
    val widget_ = TemplateFieldAdditionalInfoWidget_()
    modelInitializer(widget_)
    add(widget_)
}

fun ModelCollector.templateFieldBetWidget(modelInitializer: TemplateFieldBetWidgetBuilder.() -> Unit) {
    val widget_ = TemplateFieldBetWidget_()
    modelInitializer(widget_)
    add(widget_)
}

fun ModelCollector.templateFieldClubWidget(modelInitializer: TemplateFieldClubWidgetBuilder.() -> Unit) {
    val widget_ = TemplateFieldClubWidget_()
    modelInitializer(widget_)
    add(widget_)
}

fun ModelCollector.templateFieldDateTimeWidget(modelInitializer: TemplateFieldDateTimeWidgetBuilder.() -> Unit) {
    val widget_ = TemplateFieldDateTimeWidget_()
    modelInitializer(widget_)
    add(widget_)
}

/**
 * Like every function here, this one adds exactly one model per call and returns nothing.
 */
fun ModelCollector.templateFieldHtmlTextWidget(modelInitializer: TemplateFieldHtmlTextWidgetBuilder.() -> Unit) {
    val widget_ = TemplateFieldHtmlTextWidget_()
    modelInitializer(widget_)
    add(widget_)
}

fun ModelCollector.templateFieldOperationWidget(modelInitializer: TemplateFieldOperationWidgetBuilder.() -> Unit) {
    val widget_ = TemplateFieldOperationWidget_()
    modelInitializer(widget_)
    add(widget_)
}

fun ModelCollector.templateFieldPromoWidget(modelInitializer: TemplateFieldPromoWidgetBuilder.() -> Unit) {
    val widget_ = TemplateFieldPromoWidget_()
    modelInitializer(widget_)
    add(widget_)
}

fun ModelCollector.templateFileAttachmentWidget(modelInitializer: TemplateFileAttachmentWidgetBuilder.() -> Unit) {
    val widget_ = TemplateFileAttachmentWidget_()
    modelInitializer(widget_)
    add(widget_)
}

fun ModelCollector.templateItemWidget(modelInitializer: TemplateItemWidgetBuilder.() -> Unit) {
    val widget_ = TemplateItemWidget_()
    modelInitializer(widget_)
    add(widget_)
}

fun ModelCollector.templateSimpleDescriptionWidget(modelInitializer: TemplateSimpleDescriptionWidgetBuilder.() -> Unit) {
    val widget_ = TemplateSimpleDescriptionWidget_()
    modelInitializer(widget_)
    add(widget_)
}

fun ModelCollector.ticketAttachmentWidget(modelInitializer: TicketAttachmentWidgetBuilder.() -> Unit) {
    val widget_ = TicketAttachmentWidget_()
    modelInitializer(widget_)
    add(widget_)
}

/**
 * Returns Unit, so calls cannot be chained; each one stands as its own statement inside the
 * collecting block.
 */
fun ModelCollector.ticketFilterWidget(modelInitializer: TicketFilterWidgetBuilder.() -> Unit) {
    val widget_ = TicketFilterWidget_()
    modelInitializer(widget_)
    add(widget_)
}

fun ModelCollector.ticketHeaderWidget(modelInitializer: TicketHeaderWidgetBuilder.() -> Unit) {
    val widget_ = TicketHeaderWidget_()
    modelInitializer(widget_)
    add(widget_)
}

fun ModelCollector.ticketOperatorMessageWidget(modelInitializer: TicketOperatorMessageWidgetBuilder.() -> Unit) {
    val widget_ = TicketOperatorMessageWidget_()
    modelInitializer(widget_)
    add(widget_)
}

fun ModelCollector.ticketUserMessageWidget(modelInitializer: TicketUserMessageWidgetBuilder.() -> Unit) {
    val widget_ = TicketUserMessageWidget_()
    modelInitializer(widget_)
    add(widget_)
}

/**
 * The block's receiver type is TicketWidgetBuilder, so a misspelled or wrongly typed prop fails at
 * compile time rather than at runtime.
 */
fun ModelCollector.ticketWidget(modelInitializer: TicketWidgetBuilder.() -> Unit) {
    val widget_ = TicketWidget_()
    modelInitializer(widget_)
    add(widget_)
}
