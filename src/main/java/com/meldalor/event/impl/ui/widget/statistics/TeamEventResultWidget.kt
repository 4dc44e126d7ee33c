/*
 * Shows one match outcome as a small badge. The constructor inflates the layout into this frame,
 * the two fields then look up its title text and background container, and setViewObject maps the
 * outcome to a label, a text style and a background drawable. Wins, extra-time wins and draws use
 * the bold style, and both kinds of loss use the medium one. Extra-time results share the regular
 * label but get their own background. Each call sets all three, so the widget can be rebound.
 */
package com.meldalor.event.impl.ui.widget.statistics

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.FrameLayout
import androidx.annotation.AttrRes
import androidx.core.widget.TextViewCompat
import com.meldalor.core.sportbook.api.event.TeamEventResult
import com.meldalor.event.commons.ui.vo.eventheader.TeamEventResultVO
import com.meldalor.event.impl.R
import com.google.android.material.textview.MaterialTextView

class TeamEventResultWidget @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    @AttrRes defStyleAttr: Int = 0
) : FrameLayout(context, attrs, defStyleAttr) {
    /**
     * Must stay above titleTV and container: init blocks and property initializers run in
     * declaration order, so the lookups only find views after this inflation.
     */
    init {
        // With attachToRoot set to true, the inflated views become children of this FrameLayout.
        LayoutInflater.from(context).inflate(R.layout.v_team_event_result_widget, this, true)
    }

    private val titleTV: MaterialTextView = findViewById(R.id.title_tv)
    private val container: View = findViewById(R.id.container)

    fun setViewObject(viewObject: TeamEventResultVO) {
        when (viewObject.teamEventResult) {
            TeamEventResult.WIN -> {
                titleTV.setText(R.string.worldcup_overview_group_stage_content_title_wins)
                TextViewCompat.setTextAppearance(
                    titleTV,
                    R.style.Widget_Betting_Text_Bold_10_Uppercase_ColorWhite_100
                )
                container.setBackgroundResource(R.drawable.bg_team_event_result_win)
            }
            TeamEventResult.LOSS -> {
                titleTV.setText(R.string.worldcup_overview_group_stage_content_title_losses)
                TextViewCompat.setTextAppearance(
                    titleTV,
                    R.style.Widget_Betting_Text_Medium_10_Uppercase_ColorWhite_40
                )
                container.setBackgroundResource(R.drawable.bg_team_event_result_loss)
            }
            // Same label and style as WIN; only the background tells the two apart.
            TeamEventResult.WIN_IN_EXTRA_TIME -> {
                titleTV.setText(R.string.worldcup_overview_group_stage_content_title_wins)
                TextViewCompat.setTextAppearance(
                    titleTV,
                    R.style.Widget_Betting_Text_Bold_10_Uppercase_ColorWhite_100
                )
                container.setBackgroundResource(R.drawable.bg_team_event_result_win_penalty)
            }
            TeamEventResult.LOSS_IN_EXTRA_TIME -> {
                titleTV.setText(R.string.worldcup_overview_group_stage_content_title_losses)
                TextViewCompat.setTextAppearance(
                    titleTV,
                    R.style.Widget_Betting_Text_Medium_10_Uppercase_ColorWhite_40
                )
                container.setBackgroundResource(R.drawable.bg_team_event_result_loss_penalty)
            }
            // Draws take the bold text style but reuse the loss background.
            TeamEventResult.DRAW -> {
                titleTV.setText(R.string.worldcup_overview_group_stage_content_title_draws)
                TextViewCompat.setTextAppearance(
                    titleTV,
                    R.style.Widget_Betting_Text_Bold_10_Uppercase_ColorWhite_100
                )
                container.setBackgroundResource(R.drawable.bg_team_event_result_loss)
            }
        }
    }
}
