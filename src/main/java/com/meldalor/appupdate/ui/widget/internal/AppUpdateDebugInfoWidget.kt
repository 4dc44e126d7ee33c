/*
 * Shows a debug summary of an app update check. Inflating the layout attaches its child views to
 * this LinearLayout, and the init block then looks up the four value TextViews once. After that,
 * acceptDebugInfo can be called any number of times to overwrite their texts from a view object.
 */
package com.meldalor.appupdate.ui.widget.internal

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.LinearLayout
import android.widget.TextView

import com.meldalor.R
import com.meldalor.appupdate.ui.vo.AppUpdateDebugInfoVO

class AppUpdateDebugInfoWidget @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0
) : LinearLayout(context, attrs, defStyleAttr) {

    private val generatedCoverageValueTv: TextView
    private val remoteCoverageValueTv: TextView
    private val remoteVersionValueTv: TextView
    private val isUpdatableTv: TextView

    init {
        // attachToRoot is true, so the inflated views become children of this layout. The
        // findViewById lookups below only work because they run after this call.
        LayoutInflater.from(context).inflate(R.layout.v_app_update_debug_info, this, true)
        generatedCoverageValueTv =
            findViewById(R.id.generated_coverage_value)
        remoteCoverageValueTv =
            findViewById(R.id.remote_coverage_value)
        remoteVersionValueTv =
            findViewById(R.id.remote_version_value)
        isUpdatableTv = findViewById(R.id.is_updatable_value)
    }

    fun acceptDebugInfo(info: AppUpdateDebugInfoVO) {
        generatedCoverageValueTv.text = "${info.generatedCoverageValue}"
        // The two remote fields are nullable and fall back to "-", so a missing value reads "-"
        // rather than "null". The generated value and the updatable flag are printed through
        // templates as they are.
        remoteCoverageValueTv.text = info.remoteVersionCoverageValue?.toString() ?: "-"
        remoteVersionValueTv.text = info.remoteVersionCode?.toString() ?: "-"
        isUpdatableTv.text = "${info.isUpdatable}"
    }
}
