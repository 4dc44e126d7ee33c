/*
 * Exposes RTSpoilerWidget.renderer as a bound mutable property reference: the widget is kept as
 * the receiver, and get and set cast it back to read or replace the renderer.
 */
package com.meldalor.helpcenter.ui.widget.richtext

import com.welmedor.rtrenderer.android.api.IRTTextRenderer

import kotlin.jvm.internal.MutablePropertyReference0
import kotlin.jvm.internal.Reflection
import kotlin.reflect.KDeclarationContainer

// Bound property reference to RTSpoilerWidget.renderer.
internal class RTSpoilerWidgetRenderClosure(widget: RTSpoilerWidget) : MutablePropertyReference0(widget) {

    override fun get(): Any? = (receiver as RTSpoilerWidget).renderer

    /**
     * A value that is not an IRTTextRenderer fails the cast with ClassCastException.
     */
    override fun set(value: Any?) {
        (receiver as RTSpoilerWidget).renderer = value as IRTTextRenderer
    }

    override val name: String
        get() = "renderer"

    /**
     * Owner, name and signature together identify the renderer getter to Kotlin reflection.
     */
    override fun getOwner(): KDeclarationContainer = Reflection.getOrCreateKotlinClass(RTSpoilerWidget::class.java)

    override fun getSignature(): String = "getRenderer()Lcom/welmedor/rtrenderer/android/api/IRTTextRenderer;"
}
