/*
 * Renders a finished subscribed event as a row of one or two team logos and names, plus a remove
 * button. The layout is inflated and the child views are looked up once, at construction.
 * acceptState then pushes each new view object into those views. The remove button reports the
 * subscription of whichever view object was applied last, through onRemoveClickListener.
 * Visibility is written only when it has to change.
 */
package com.meldalor.subscription.ui.widget

import android.content.Context
import android.graphics.drawable.GradientDrawable
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import com.meldalor.R
import com.meldalor.android.extension.ui.dip
import com.meldalor.android.extension.ui.isGone
import com.meldalor.android.extension.ui.isVisible
import com.meldalor.android.resource.ColorVO
import com.meldalor.subscription.domain.model.EventSubscription
import com.meldalor.subscription.commons.ui.vo.EventSubscriptionFinishedEventVO

class EventSubscriptionEventFinishedWidget @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : LinearLayout(context, attrs, defStyleAttr) {

    /**
     * Last state passed to acceptState; it stays null until the first call, and until then remove
     * clicks are ignored.
     */
    internal var viewObject: EventSubscriptionFinishedEventVO? = null

    /**
     * Receives the subscription to remove; it does nothing until the host assigns its own handler.
     */
    var onRemoveClickListener: (EventSubscription) -> Unit = {}

    private val team1ImageView: ImageView
    private val team1TextView: TextView

    private val team2Container: LinearLayout
    private val team2ImageView: ImageView
    private val team2TextView: TextView

    private val removeContainer: FrameLayout

    init {
        LayoutInflater.from(context).inflate(R.layout.v_event_subscription_finished_event, this, true)

        team1ImageView = findViewById(R.id.team1_logo)
        team1TextView = findViewById(R.id.team1)
        team2Container = findViewById(R.id.team2_container)
        team2ImageView = team2Container.findViewById(R.id.team2_logo)
        team2TextView = team2Container.findViewById(R.id.team2)
        removeContainer = findViewById(R.id.remove_container)
        removeContainer.setOnClickListener {
            viewObject?.let { onRemoveClickListener(it.subscription) }
        }
        // The rounded, outlined background is built in code from theme attribute colors, with a
        // 1-dip stroke and 4-dip corners.
        removeContainer.background = GradientDrawable().apply {
            setColor(ColorVO.Attribute(R.attr.color_700_a05).get(context))
            setStroke(dip(1), ColorVO.Attribute(R.attr.color_500_a20).get(context))
            cornerRadius = dip(4).toFloat()
        }
    }

    /**
     * Can be called again for each new state, because every branch sets visibility both ways, so a
     * reused row never keeps a logo or second team from an earlier event.
     */
    fun acceptState(viewObject: EventSubscriptionFinishedEventVO) {
        this.viewObject = viewObject

        val logoTeam1 = viewObject.logoTeam1
        if (logoTeam1 != null) {
            logoTeam1.into(team1ImageView)
            if (!team1ImageView.isVisible()) {
                team1ImageView.visibility = View.VISIBLE
            }
        } else {
            if (!team1ImageView.isGone()) {
                team1ImageView.visibility = View.GONE
            }
        }
        team1TextView.text = viewObject.teamName1.get(context)

        // A null second team name hides the whole second-team block, logo included, even when
        // logoTeam2 is set; otherwise the name is shown, and the logo only when present.
        val teamName2 = viewObject.teamName2
        if (teamName2 != null) {
            if (!team2Container.isVisible())
                team2Container.visibility = View.VISIBLE
            val logoTeam2 = viewObject.logoTeam2
            if (logoTeam2 != null) {
                logoTeam2.into(team2ImageView)
                if (!team2ImageView.isVisible()) {
                    team2ImageView.visibility = View.VISIBLE
                }
            } else {
                if (!team2ImageView.isGone()) {
                    team2ImageView.visibility = View.GONE
                }
            }
            team2TextView.text = teamName2.get(context)
            if (!team2TextView.isVisible()) {
                team2TextView.visibility = View.VISIBLE
            }
        } else {
            if (!team2Container.isGone()) {
                team2Container.visibility = View.GONE
            }
        }
    }
}
