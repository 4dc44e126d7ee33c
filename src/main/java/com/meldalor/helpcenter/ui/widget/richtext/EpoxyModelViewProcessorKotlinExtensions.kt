/*
 * Each function is a ModelCollector extension that creates the matching generated rich-text widget
 * model, runs the caller's builder lambda on it, and adds the configured model to the collector.
 * The lambda runs before add, so the model's properties are set at the moment it is collected.
 */
package com.meldalor.helpcenter.ui.widget.richtext

import com.airbnb.epoxy.ModelCollector

inline fun ModelCollector.rTImageWidget(modelInitializer: RTImageWidgetBuilder.() -> Unit) {
    add(
            RTImageWidget_()
                    .apply(modelInitializer)
    )
}

inline fun ModelCollector.rTLinkButtonWidget(modelInitializer: RTLinkButtonWidgetBuilder.() -> Unit) {
    add(
            RTLinkButtonWidget_()
                    .apply(modelInitializer)
    )
}

inline fun ModelCollector.rTSpoilerWidget(modelInitializer: RTSpoilerWidgetBuilder.() -> Unit) {
    add(
            RTSpoilerWidget_()
                    .apply(modelInitializer)
    )
}

inline fun ModelCollector.rTTableWidget(modelInitializer: RTTableWidgetBuilder.() -> Unit) {
    add(
            RTTableWidget_()
                    .apply(modelInitializer)
    )
}

inline fun ModelCollector.rTTextWidget(modelInitializer: RTTextWidgetBuilder.() -> Unit) {
    add(
            RTTextWidget_()
                    .apply(modelInitializer)
    )
}

inline fun ModelCollector.rTVideoWidget(modelInitializer: RTVideoWidgetBuilder.() -> Unit) {
    add(
            RTVideoWidget_()
                    .apply(modelInitializer)
    )
}
