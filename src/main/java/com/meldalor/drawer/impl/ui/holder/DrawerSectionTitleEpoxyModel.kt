/*
 * Epoxy model for a drawer section heading. Epoxy creates the Holder, whose title view is bound
 * lazily by id. The model's bind then passes the view object to the Holder, which copies its title
 * into that view.
 */
package com.meldalor.drawer.impl.ui.holder

import android.widget.TextView
import com.airbnb.epoxy.EpoxyAttribute
import com.airbnb.epoxy.EpoxyModelClass
import com.airbnb.epoxy.EpoxyModelWithHolder
import com.solrerix.ui.core.common.ext.setText
import com.meldalor.core.ui.viewholder.base.KotlinEpoxyHolder
import com.meldalor.drawer.impl.R

@EpoxyModelClass
abstract class DrawerSectionTitleEpoxyModel : EpoxyModelWithHolder<DrawerSectionTitleEpoxyModel.Holder>() {

	/**
	 * Must be set before Epoxy binds, since reading an unset lateinit property throws.
	 */
	@EpoxyAttribute
	lateinit var viewObject: DrawerSectionTitleItemVO

	override fun bind(holder: Holder) {
		holder.bind(viewObject)
	}

	override fun getDefaultLayout(): Int {
		return R.layout.v_drawer_section_title
	}

	class Holder : KotlinEpoxyHolder() {
		private val titleTv: TextView by bind(R.id.title_tv)

		fun bind(state: DrawerSectionTitleItemVO) {
			titleTv.setText(state.title)
		}
	}
}
