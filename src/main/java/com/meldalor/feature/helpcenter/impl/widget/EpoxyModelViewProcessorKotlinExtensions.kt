/*
 * Gives an Epoxy ModelCollector builder-style functions that add help center widget models from a
 * single configuration block. Each function follows the same three steps: create a new generated
 * model, run the caller's lambda on it through the builder interface to set its properties, then
 * add it to the collector. The caller sets ids, props and listeners inside the lambda.
 */
package com.meldalor.feature.helpcenter.impl.widget

import com.airbnb.epoxy.ModelCollector

fun ModelCollector.helpCenterSearchResultItem(modelInitializer: HelpCenterSearchResultItemModelBuilder.() -> Unit) {
    // A new model instance is created on every call, so models are never shared between builds.
    val model = HelpCenterSearchResultItemModel_()
    model.modelInitializer()
    // The model is added only after the lambda returns, so the collector receives it fully
    // configured.
    add(model)
}

fun ModelCollector.helpCenterCategoryWidget(modelInitializer: HelpCenterCategoryWidgetModelBuilder.() -> Unit) {
    val model = HelpCenterCategoryWidgetModel_()
    model.modelInitializer()
    add(model)
}

fun ModelCollector.helpCenterPageWidget(modelInitializer: HelpCenterPageWidgetModelBuilder.() -> Unit) {
    val model = HelpCenterPageWidgetModel_()
    model.modelInitializer()
    add(model)
}

fun ModelCollector.helpCenterArticleCompactWidget(modelInitializer: HelpCenterArticleCompactWidgetModelBuilder.() -> Unit) {
    val model = HelpCenterArticleCompactWidgetModel_()
    model.modelInitializer()
    add(model)
}

fun ModelCollector.helpCenterArticleFeedbackWidget(modelInitializer: HelpCenterArticleFeedbackWidgetModelBuilder.() -> Unit) {
    val model = HelpCenterArticleFeedbackWidgetModel_()
    model.modelInitializer()
    add(model)
}

fun ModelCollector.helpCenterArticleShareWidget(modelInitializer: HelpCenterArticleShareWidgetModelBuilder.() -> Unit) {
    val model = HelpCenterArticleShareWidgetModel_()
    model.modelInitializer()
    add(model)
}

fun ModelCollector.helpCenterTermCompactWidget(modelInitializer: HelpCenterTermCompactWidgetModelBuilder.() -> Unit) {
    val model = HelpCenterTermCompactWidgetModel_()
    model.modelInitializer()
    add(model)
}

fun ModelCollector.helpCenterDictionaryHeaderWidget(modelInitializer: HelpCenterDictionaryHeaderWidgetModelBuilder.() -> Unit) {
    val model = HelpCenterDictionaryHeaderWidgetModel_()
    model.modelInitializer()
    add(model)
}

fun ModelCollector.helpCenterDictionaryHeaderLetterWidget(modelInitializer: HelpCenterDictionaryHeaderLetterWidgetModelBuilder.() -> Unit) {
    val model = HelpCenterDictionaryHeaderLetterWidgetModel_()
    model.modelInitializer()
    add(model)
}

/**
 * Same create, configure and add sequence as above, for the dictionary category model.
 */
fun ModelCollector.helpCenterDictionaryCategoryWidget(modelInitializer: HelpCenterDictionaryCategoryWidgetModelBuilder.() -> Unit) {
    val model = HelpCenterDictionaryCategoryWidgetModel_()
    model.modelInitializer()
    add(model)
}
