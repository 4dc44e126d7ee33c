package com.meldalor.helpcenter.ui.widget

import com.airbnb.epoxy.ModelCollector

/**
 * Adds a [HelpCenterArticleCompactWidget_] model configured by [modelInitializer] to this collector.
 */
fun ModelCollector.helpCenterArticleCompactWidget(
    modelInitializer: HelpCenterArticleCompactWidgetBuilder.() -> Unit
): Unit {
  // The model is created fresh on each call, so one initializer never configures a model already
  // added elsewhere.
  val widget_ = HelpCenterArticleCompactWidget_()
  // The initializer runs before the model is added, so every property it sets is in place when the
  // collector receives it.
  modelInitializer.invoke(widget_)
  // Models are added in call order, which is the order they appear in the list.
  add(widget_)
}

/**
 * Adds a [HelpCenterArticleFeedbackWidget_] model configured by [modelInitializer] to this collector.
 */
fun ModelCollector.helpCenterArticleFeedbackWidget(
    modelInitializer: HelpCenterArticleFeedbackWidgetBuilder.() -> Unit
): Unit {
  val widget_ = HelpCenterArticleFeedbackWidget_()
  modelInitializer.invoke(widget_)
  add(widget_)
}

/**
 * Adds a [HelpCenterArticleShareWidget_] model configured by [modelInitializer] to this collector.
 */
fun ModelCollector.helpCenterArticleShareWidget(
    modelInitializer: HelpCenterArticleShareWidgetBuilder.() -> Unit
): Unit {
  val widget_ = HelpCenterArticleShareWidget_()
  modelInitializer.invoke(widget_)
  add(widget_)
}

/**
 * Adds a [HelpCenterCategoryWidget_] model configured by [modelInitializer] to this collector.
 */
fun ModelCollector.helpCenterCategoryWidget(
    modelInitializer: HelpCenterCategoryWidgetBuilder.() -> Unit
): Unit {
  // Every builder here follows the same create, configure, add order; changing it for one type
  // would let a half-configured model reach the collector.
  val widget_ = HelpCenterCategoryWidget_()
  modelInitializer.invoke(widget_)
  add(widget_)
}

/**
 * Adds a [HelpCenterDictionaryCategoryWidget_] model configured by [modelInitializer] to this collector.
 */
fun ModelCollector.helpCenterDictionaryCategoryWidget(
    modelInitializer: HelpCenterDictionaryCategoryWidgetBuilder.() -> Unit
): Unit {
  val widget_ = HelpCenterDictionaryCategoryWidget_()
  modelInitializer.invoke(widget_)
  add(widget_)
}

/**
 * Adds a [HelpCenterDictionaryHeaderLetterWidget_] model configured by [modelInitializer] to this collector.
 */
fun ModelCollector.helpCenterDictionaryHeaderLetterWidget(
    modelInitializer: HelpCenterDictionaryHeaderLetterWidgetBuilder.() -> Unit
): Unit {
  val widget_ = HelpCenterDictionaryHeaderLetterWidget_()
  modelInitializer.invoke(widget_)
  add(widget_)
}

/**
 * Adds a [HelpCenterDictionaryHeaderWidget_] model configured by [modelInitializer] to this collector.
 */
fun ModelCollector.helpCenterDictionaryHeaderWidget(
    modelInitializer: HelpCenterDictionaryHeaderWidgetBuilder.() -> Unit
): Unit {
  val widget_ = HelpCenterDictionaryHeaderWidget_()
  modelInitializer.invoke(widget_)
  add(widget_)
}

/**
 * Adds a [HelpCenterPageWidget_] model configured by [modelInitializer] to this collector.
 */
fun ModelCollector.helpCenterPageWidget(modelInitializer: HelpCenterPageWidgetBuilder.() -> Unit):
    Unit {
  val widget_ = HelpCenterPageWidget_()
  modelInitializer.invoke(widget_)
  add(widget_)
}

/**
 * Adds a [HelpCenterSearchResultItem_] model configured by [modelInitializer] to this collector.
 */
fun ModelCollector.helpCenterSearchResultItem(
    modelInitializer: HelpCenterSearchResultItemBuilder.() -> Unit
): Unit {
  // Named item_ rather than widget_, but it is built and added the same way as the widgets.
  val item_ = HelpCenterSearchResultItem_()
  modelInitializer.invoke(item_)
  add(item_)
}

/**
 * Adds a [HelpCenterTermCompactWidget_] model configured by [modelInitializer] to this collector.
 */
fun ModelCollector.helpCenterTermCompactWidget(
    modelInitializer: HelpCenterTermCompactWidgetBuilder.() -> Unit
): Unit {
  val widget_ = HelpCenterTermCompactWidget_()
  modelInitializer.invoke(widget_)
  add(widget_)
}
