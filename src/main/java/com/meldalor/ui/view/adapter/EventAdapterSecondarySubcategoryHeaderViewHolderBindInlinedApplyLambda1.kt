/*
 * Click listener for the favorite icon of a secondary subcategory header: it swaps the icon
 * drawable at once, then emits SubcategoryFavorited for the bound item on the adapter's
 * eventsRelay.
 */
package com.meldalor.ui.view.adapter

import androidx.core.content.ContextCompat
import android.view.View
import android.widget.ImageView

import com.meldalor.R
import com.meldalor.data.vo.LineupItemVO

internal class EventAdapterSecondarySubcategoryHeaderViewHolderBindInlinedApplyLambda1(val imageView: ImageView,
                                               val holder: EventAdapter.SecondarySubcategoryHeaderViewHolder,
                                               val item: LineupItemVO.SecondarySubcategoryHeaderVO) : View.OnClickListener {
    override fun onClick(view: View) {
        // Flip the icon to the opposite of the current favorite state
        imageView.setImageDrawable(ContextCompat.getDrawable(imageView.context,
                if (item.favoriteState.shouldShowIcon) R.drawable.subcategory_subscription_off
                else R.drawable.subcategory_subscription_on))
        // The icon changes before the event is emitted, and the item is passed unchanged, so its
        // favoriteState still holds the value it had when the row was bound.
        holder.adapter.eventsRelay.accept(EventAdapter.UIEvent.SubcategoryFavorited(item))
    }
}
