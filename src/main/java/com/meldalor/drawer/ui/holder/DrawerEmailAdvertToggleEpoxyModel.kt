package com.meldalor.drawer.ui.holder

import androidx.appcompat.widget.SwitchCompat
import com.airbnb.epoxy.EpoxyModelWithHolder
import com.meldalor.R
import com.meldalor.core.ui.holder.base.KotlinEpoxyHolder

abstract class DrawerEmailAdvertToggleEpoxyModel : EpoxyModelWithHolder<DrawerEmailAdvertToggleEpoxyModel.Holder>() {

    class Holder : KotlinEpoxyHolder() {
        val widget by bind<SwitchCompat>(R.id.toggle)
    }

    lateinit var viewObject: DrawerEmailAdvertVO

    lateinit var onCheckedChangeListener: (isChecked: Boolean) -> Unit

    /**
     * Both lateinit properties must be set before bind, or reading them throws
     * UninitializedPropertyAccessException.
     */
    override fun bind(holder: Holder) {
        // Any earlier listener is cleared and the checked state is set before the listener is
        // attached, so this assignment triggers no listener.
        holder.widget.setOnCheckedChangeListener(null)
        holder.widget.isChecked = viewObject.isEmailAdvertAccepted
        holder.widget.setOnCheckedChangeListener { _, isChecked -> onCheckedChangeListener(isChecked) }
    }
}
