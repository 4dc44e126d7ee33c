/*
 * Extension functions on Epoxy's ModelCollector that add one banner model per call from a
 * model-building block. Each function creates the matching underscore-suffixed model and runs the
 * caller's initializer lambda on it. It then passes the configured model to add, so every prop set
 * inside the lambda is already in place when the collector receives the model. The functions
 * differ only in which model type they create and which builder type the lambda sees.
 */
package com.meldalor.loyalty.impl.fon.ui.widget.banners.internal

/**
 * The lambda's receiver is the builder interface, so only builder methods can be called inside it.
 * apply still runs the lambda on the concrete model, and that model is what gets added.
 */
fun com.airbnb.epoxy.ModelCollector.infoBannerSimpleWidget(
    modelInitializer: InfoBannerSimpleWidgetBuilder.() -> Unit
) = add(
    InfoBannerSimpleWidget_().apply(
        modelInitializer
    )
)

/**
 * The template number only selects the model and builder type; the initializer is applied exactly
 * as in the function above.
 */
fun com.airbnb.epoxy.ModelCollector.infoBannerWithTemplate1Widget(
    modelInitializer: InfoBannerWithTemplate1WidgetBuilder.() -> Unit
) = add(
    InfoBannerWithTemplate1Widget_().apply(
        modelInitializer
    )
)

fun com.airbnb.epoxy.ModelCollector.infoBannerWithTemplate2Widget(
    modelInitializer: InfoBannerWithTemplate2WidgetBuilder.() -> Unit
) = add(
    InfoBannerWithTemplate2Widget_().apply(
        modelInitializer
    )
)

fun com.airbnb.epoxy.ModelCollector.infoBannerWithTemplate3Widget(
    modelInitializer: InfoBannerWithTemplate3WidgetBuilder.() -> Unit
) = add(
    InfoBannerWithTemplate3Widget_().apply(
        modelInitializer
    )
)

fun com.airbnb.epoxy.ModelCollector.infoBannerWithTemplate4Widget(
    modelInitializer: InfoBannerWithTemplate4WidgetBuilder.() -> Unit
) = add(
    InfoBannerWithTemplate4Widget_().apply(
        modelInitializer
    )
)

fun com.airbnb.epoxy.ModelCollector.infoBannerWithTemplate5Widget(
    modelInitializer: InfoBannerWithTemplate5WidgetBuilder.() -> Unit
) = add(
    InfoBannerWithTemplate5Widget_().apply(
        modelInitializer
    )
)

fun com.airbnb.epoxy.ModelCollector.infoBannerWithTemplate6Widget(
    modelInitializer: InfoBannerWithTemplate6WidgetBuilder.() -> Unit
) = add(
    InfoBannerWithTemplate6Widget_().apply(
        modelInitializer
    )
)

fun com.airbnb.epoxy.ModelCollector.infoBannerWithTemplate7Widget(
    modelInitializer: InfoBannerWithTemplate7WidgetBuilder.() -> Unit
) = add(
    InfoBannerWithTemplate7Widget_().apply(
        modelInitializer
    )
)

fun com.airbnb.epoxy.ModelCollector.infoBannerWithTemplate9Widget(
    modelInitializer: InfoBannerWithTemplate9WidgetBuilder.() -> Unit
) = add(
    InfoBannerWithTemplate9Widget_().apply(
        modelInitializer
    )
)

fun com.airbnb.epoxy.ModelCollector.loyaltyBannerWidget(
    modelInitializer: LoyaltyBannerWidgetBuilder.() -> Unit
) = add(
    LoyaltyBannerWidget_().apply(
        modelInitializer
    )
)
