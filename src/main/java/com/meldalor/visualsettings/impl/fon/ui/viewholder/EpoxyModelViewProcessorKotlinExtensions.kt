package com.meldalor.visualsettings.impl.fon.ui.viewholder

import com.airbnb.epoxy.ModelCollector

/**
 * A [ConfigureFavoriteItemWidget] Kotlin DSL builder for Epoxy.
 *
 * @param modelInitializer The lambda that will be used to initialize the model when built.
 */
inline fun ModelCollector.configureFavoriteItemWidget(modelInitializer: ConfigureFavoriteItemWidgetBuilder.() -> Unit) {
  // The generated model is created fresh on each call, so nothing set here carries over to another
  // call of this builder.
  val builder = ConfigureFavoriteItemWidget_()
  // The initializer must run before add, because the collector takes the model as configured at
  // that point.
  builder.modelInitializer()
  // Adding happens once per call; calling the builder twice adds two separate models.
  add(builder)
}

/**
 * A [ConfigureHideBetsProfitItemWidget] Kotlin DSL builder for Epoxy.
 *
 * @param modelInitializer The lambda that will be used to initialize the model when built.
 */
inline fun ModelCollector.configureHideBetsProfitItemWidget(modelInitializer: ConfigureHideBetsProfitItemWidgetBuilder.() -> Unit) {
  val builder = ConfigureHideBetsProfitItemWidget_()
  builder.modelInitializer()
  add(builder)
}

/**
 * A [ConfigureThemeWidget] Kotlin DSL builder for Epoxy.
 *
 * @param modelInitializer The lambda that will be used to initialize the model when built.
 */
inline fun ModelCollector.configureThemeWidget(modelInitializer: ConfigureThemeWidgetBuilder.() -> Unit) {
  // The same pattern holds for every builder in this file: create, configure, then add.
  val builder = ConfigureThemeWidget_()
  builder.modelInitializer()
  add(builder)
}

/**
 * A [ConfigureVisualEventWidget] Kotlin DSL builder for Epoxy.
 *
 * @param modelInitializer The lambda that will be used to initialize the model when built.
 */
inline fun ModelCollector.configureVisualEventWidget(modelInitializer: ConfigureVisualEventWidgetBuilder.() -> Unit) {
  val builder = ConfigureVisualEventWidget_()
  builder.modelInitializer()
  add(builder)
}

/**
 * A [DisciplineWidget] Kotlin DSL builder for Epoxy.
 *
 * @param modelInitializer The lambda that will be used to initialize the model when built.
 */
inline fun ModelCollector.disciplineWidget(modelInitializer: DisciplineWidgetBuilder.() -> Unit) {
  val builder = DisciplineWidget_()
  builder.modelInitializer()
  add(builder)
}

/**
 * A [SubHeaderWidget] Kotlin DSL builder for Epoxy.
 *
 * @param modelInitializer The lambda that will be used to initialize the model when built.
 */
inline fun ModelCollector.subHeaderWidget(modelInitializer: SubHeaderWidgetBuilder.() -> Unit) {
  val builder = SubHeaderWidget_()
  builder.modelInitializer()
  add(builder)
}

/**
 * A [VisualPreviewWidget] Kotlin DSL builder for Epoxy.
 *
 * @param modelInitializer The lambda that will be used to initialize the model when built.
 */
inline fun ModelCollector.visualPreviewWidget(modelInitializer: VisualPreviewWidgetBuilder.() -> Unit) {
  val builder = VisualPreviewWidget_()
  builder.modelInitializer()
  add(builder)
}
