package com.meldalor.superexpress.tablet.ui.view

import androidx.lifecycle.LiveData
import com.meldalor.restriction.ui.widget.IRestrictionWidget
import kotlin.jvm.internal.Reflection
import kotlin.reflect.KDeclarationContainer

/**
 * Bound reference of arity 2 that forwards a restriction widget and its Boolean LiveData to
 * bindRestrictionWidget. Arguments keep their order, widget first.
 */
internal class TabletSuperexpressContextFragmentUpdateItemsClosure1x1x11(fragment: TabletSuperexpressContextFragment) :
    (IRestrictionWidget, LiveData<Boolean>) -> Unit {
    // The bound receiver, held here: Kotlin 2 does not let a class be both a FunctionReference
    // (a function of Any?) and a function of Unit.
    private val receiver: Any? = fragment


    fun getName(): String =
        "bindRestrictionWidget"

    fun getOwner(): KDeclarationContainer =
        Reflection.getOrCreateKotlinClass(TabletSuperexpressContextFragment::class.java)

    /**
     * The LiveData type argument is erased in the descriptor, so only the raw LiveData class
     * appears.
     */
    fun getSignature(): String =
        "bindRestrictionWidget(Lcom/meldalor/restriction/ui/widget/IRestrictionWidget;" +
                "Landroidx/lifecycle/LiveData;" +
                ")V"

    override fun invoke(widget: IRestrictionWidget, liveData: LiveData<Boolean>) =
        (this.receiver as TabletSuperexpressContextFragment).bindRestrictionWidget(widget, liveData)
}
