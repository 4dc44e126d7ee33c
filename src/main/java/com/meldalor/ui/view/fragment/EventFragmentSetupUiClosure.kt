/*
 * Mutable reference to the headerFragment property of one EventFragment, read and written through
 * the fragment held as receiver; name, owner and JVM getter signature describe that property to
 * Kotlin reflection.
 */
package com.meldalor.ui.view.fragment

import kotlin.jvm.internal.MutablePropertyReference0
import kotlin.reflect.KDeclarationContainer

internal class EventFragmentSetupUiClosure(fragment: EventFragment) : MutablePropertyReference0(fragment) {

    override val name: String
        get() = "headerFragment"

    override fun getOwner(): KDeclarationContainer = EventFragment::class

    override fun getSignature(): String = "getHeaderFragment()Lcom/meldalor/ui/view/fragment/EventHeaderFragment;"

    override fun get(): Any? = (receiver as EventFragment).headerFragment

    /**
     * The cast means null or any non-EventHeaderFragment value throws.
     */
    override fun set(value: Any?) {
        (receiver as EventFragment).headerFragment = value as EventHeaderFragment
    }
}
