/*
 * Click listener that expands or collapses one section: each click flips its content view's
 * visibility and rotates the toggle view to match.
 */
package com.meldalor.ui.view.fragment

import android.view.View
import com.meldalor.android.extension.ui.gone
import com.meldalor.android.extension.ui.visible

internal class SignUpRemoteOneFragmentExpandableSectionSetupClosure(
    private val section: SignUpRemoteOneFragment.ExpandableSection
) : View.OnClickListener {
    override fun onClick(v: View?) {
        // Only GONE counts as collapsed, so content that is INVISIBLE gets hidden instead.
        if (section.contentView.visibility == View.GONE) {
            section.contentView.visible()
            section.toggleView.rotation = 180f
        } else {
            section.contentView.gone()
            section.toggleView.rotation = 0f
        }
    }
}
