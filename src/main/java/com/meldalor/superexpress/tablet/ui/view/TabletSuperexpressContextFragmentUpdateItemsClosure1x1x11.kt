package com.meldalor.superexpress.tablet.ui.view

import androidx.lifecycle.LiveData
import com.meldalor.restriction.ui.widget.IRestrictionWidget
import kotlin.jvm.internal.FunctionReference
import kotlin.jvm.internal.Reflection
import kotlin.reflect.KDeclarationContainer

/**
 * Bound reference of arity 2 that forwards a restriction widget and its Boolean LiveData to
 * bindRestrictionWidget. Arguments keep their order, widget first.
 */
internal class TabletSuperexpressContextFragmentUpdateItemsClosure1x1x11(fragment: TabletSuperexpressContextFragment) :
    FunctionReference(2, fragment), (IRestrictionWidget, LiveData<Boolean>) -> Unit {

    override fun getName(): String =
        "bindRestrictionWidget"

    override fun getOwner(): KDeclarationContainer =
        Reflection.getOrCreateKotlinClass(TabletSuperexpressContextFragment::class.java)

    /**
     * The LiveData type argument is erased in the descriptor, so only the raw LiveData class
     * appears.
     */
    override fun getSignature(): String =
        "bindRestrictionWidget(Lcom/meldalor/restriction/ui/widget/IRestrictionWidget;" +
                "Landroidx/lifecycle/LiveData;" +
                ")V"

    override fun invoke(widget: IRestrictionWidget, liveData: LiveData<Boolean>) =
        (this.receiver as TabletSuperexpressContextFragment).bindRestrictionWidget(widget, liveData)
}
