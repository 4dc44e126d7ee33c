/*
 * Wraps one ClubsMapFragment's viewPagerNavigation as a Kotlin mutable property reference. Reads
 * and writes made through the reference go straight to that fragment's field.
 */
package com.meldalor.ui.view.fragment

import com.meldalor.ui.view.contract.IClubViewPagerNavigation
import kotlin.jvm.internal.MutablePropertyReference0
import kotlin.jvm.internal.Reflection
import kotlin.reflect.KDeclarationContainer

// Bound property reference to ClubsMapFragment.viewPagerNavigation
internal class ClubsMapFragmentSetUserVisibleHintClosure(fragment: ClubsMapFragment) :
    MutablePropertyReference0(fragment) {

    override fun get(): Any? {
        return (receiver as ClubsMapFragment).viewPagerNavigation
    }

    /**
     * The cast throws if the value passed in is not an IClubViewPagerNavigation.
     */
    override fun set(value: Any?) {
        (receiver as ClubsMapFragment).viewPagerNavigation = value as IClubViewPagerNavigation
    }

    override val name: String
        get() = "viewPagerNavigation"

    override fun getOwner(): KDeclarationContainer {
        return Reflection.getOrCreateKotlinClass(ClubsMapFragment::class.java)
    }

    override fun getSignature(): String {
        // The JVM getter descriptor, together with getOwner, lets reflection locate the property's
        // accessor.
        return "getViewPagerNavigation()Lcom/meldalor/ui/view/contract/IClubViewPagerNavigation;"
    }
}
