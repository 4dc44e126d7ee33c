/*
 * Shows a finished event as one or two team names with optional logos, plus a remove button that
 * reports the event's subscription. The layout is inflated and its views are bound once in init;
 * acceptState then stores the view object and shows or hides views to match it. Clicks on the
 * remove button read the stored view object at click time, so they report the most recently bound
 * subscription and do nothing before the first acceptState.
 */
package com.meldalor.subscription.impl.ui.widget

import android.content.Context
import android.graphics.drawable.GradientDrawable
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import androidx.annotation.AttrRes
import com.solrerix.ui.core.common.ext.dip
import com.solrerix.ui.core.common.ext.isGone
import com.solrerix.ui.core.common.ext.isVisible
import com.solrerix.ui.core.common.vo.IColorVO
import com.meldalor.subscription.api.domain.data.EventSubscription
import com.meldalor.subscription.commons.ui.vo.EventSubscriptionFinishedEventVO
import com.meldalor.subscription.impl.R

class EventSubscriptionEventFinishedWidget @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    @AttrRes defStyleAttr: Int = 0
) : LinearLayout(context, attrs, defStyleAttr) {

    private val team1ImageView: ImageView
    private val team1TextView: TextView
    private val team2Container: LinearLayout
    private val team2ImageView: ImageView
    private val team2TextView: TextView
    private val removeContainer: FrameLayout

    /**
     * This stays null until acceptState runs.
     */
    private var viewObject: EventSubscriptionFinishedEventVO? = null

    /**
     * The default does nothing; callers assign a handler to receive the subscription when remove
     * is tapped.
     */
    var onRemoveClickListener: (EventSubscription) -> Unit = {}

    init {
        // Attaching to this layout has to happen before the findViewById calls below, or they
        // would find nothing.
        LayoutInflater.from(context).inflate(R.layout.v_event_subscription_finished_event, this, true)
        team1ImageView = findViewById(R.id.team1_logo)
        team1TextView = findViewById(R.id.team1)
        team2Container = findViewById(R.id.team2_container)
        team2ImageView = team2Container.findViewById(R.id.team2_logo)
        team2TextView = team2Container.findViewById(R.id.team2)
        removeContainer = findViewById(R.id.remove_container)
        removeContainer.setOnClickListener { viewObject?.let{ onRemoveClickListener(it.subscription) } }
        // The button background is built in code: a fill colour, a 1dp stroke and 4dp corners,
        // with both colours taken from theme attributes.
        removeContainer.background = GradientDrawable().apply {
            setColor(IColorVO.Attribute(R.attr.color_grey_700_5).get(context))
            setStroke(dip(1), IColorVO.Attribute(R.attr.color_grey_500_20).get(context))
            cornerRadius = dip(4).toFloat()
        }
    }

    fun acceptState(viewObject: EventSubscriptionFinishedEventVO) {
        this.viewObject = viewObject
        // With a logo, it is passed to the logo's into together with the image view, and the view
        // is shown; without one, GONE collapses the space the view took up.
        viewObject.logoTeam1?.let {
            it.into(team1ImageView)
            // Visibility is written only when it differs from the target state.
            if (!team1ImageView.isVisible) team1ImageView.visibility = View.VISIBLE
        } ?: run {
            if (!team1ImageView.isGone) team1ImageView.visibility = View.GONE
        }
        viewObject.teamName1.let { team1TextView.text = it.get(context) }
        // teamName2 controls the whole second-team block: if it is null, the container is hidden
        // and logoTeam2 is ignored even when it is set.
        viewObject.teamName2?.let { team2Name ->
            if (!team2Container.isVisible) team2Container.visibility = View.VISIBLE
            viewObject.logoTeam2?.let {
                it.into(team2ImageView)
                if (!team2ImageView.isVisible) team2ImageView.visibility = View.VISIBLE
            } ?: run {
                if (!team2ImageView.isGone) team2ImageView.visibility = View.GONE
            }
            team2Name.let { team2TextView.text = it.get(context) }
            if (!team2TextView.isVisible) team2TextView.visibility = View.VISIBLE
        } ?: run {
            // The single-team case hides the second team's logo and name together by hiding their
            // container.
            if (!team2Container.isGone) team2Container.visibility = View.GONE
        }
    }

}
