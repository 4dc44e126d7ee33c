/*
 * Exposes the textViewUpdater field of one specific layout as a mutable property reference, so
 * reflective reads and writes go directly to that layout.
 */
package com.meldalor.core.widget.inputlayout

import com.meldalor.core.widget.IOptionPickerTextViewUpdater
import kotlin.jvm.internal.MutablePropertyReference0
import kotlin.jvm.internal.Reflection
import kotlin.reflect.KDeclarationContainer

// Bound property reference to OptionPickerTextInputLayout.textViewUpdater
internal class OptionPickerTextInputLayoutSetTextViewUpdaterClosure(
    layout: OptionPickerTextInputLayout<*>
) : MutablePropertyReference0(layout) {

    /**
     * Reading before any assignment throws, because the field is lateinit.
     */
    override fun get(): Any? = (receiver as OptionPickerTextInputLayout<*>).textViewUpdater

    /**
     * A value that is not an IOptionPickerTextViewUpdater fails the cast with ClassCastException.
     */
    @Suppress("UNCHECKED_CAST")
    override fun set(value: Any?) {
        (receiver as OptionPickerTextInputLayout<Any?>).textViewUpdater =
            value as IOptionPickerTextViewUpdater<Any?>
    }

    override val name: String
        get() = "textViewUpdater"

    override fun getOwner(): KDeclarationContainer =
        Reflection.getOrCreateKotlinClass(OptionPickerTextInputLayout::class.java)

    /**
     * The JVM descriptor of the property's getter.
     */
    override fun getSignature(): String =
        "getTextViewUpdater()Lcom/meldalor/core/widget/IOptionPickerTextViewUpdater;"
}
