/*
 * Compound view that inflates its own debug layout into itself and fills four text fields from an
 * AppUpdateDebugInfo, printing a dash wherever a remote value is absent.
 */
package com.meldalor.appupdate.api.ui.widget.internal

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.LinearLayout
import android.widget.TextView
import com.meldalor.appupdate.api.R
import com.meldalor.appupdate.api.domain.data.AppUpdateDebugInfo

internal class AppUpdateDebugInfoWidget @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : LinearLayout(context, attrs, defStyleAttr) {

    /**
     * Has to come before the property initializers below, because Kotlin runs init blocks and
     * initializers in declaration order and findViewById needs the inflated children.
     */
    init {
        LayoutInflater.from(context)
            .inflate(R.layout.v_app_update_debug_info, this, true)
    }

    private val generatedCoverageValueTv: TextView = findViewById(R.id.generated_coverage_value)
    private val remoteCoverageValueTv: TextView = findViewById(R.id.remote_coverage_value)
    private val remoteVersionValueTv: TextView = findViewById(R.id.remote_version_value)
    private val isUpdatableTv: TextView = findViewById(R.id.is_updatable_value)

    fun acceptDebugInfo(info: AppUpdateDebugInfo) {
        generatedCoverageValueTv.text = info.generatedCoverageValue.toString()
        // A null remote value is shown as "-"; for example, a null remoteVersionCode displays "-"
        // instead of "null".
        remoteCoverageValueTv.text = info.remoteVersionCoverageValue?.toString() ?: "-"
        remoteVersionValueTv.text = info.remoteVersionCode?.toString() ?: "-"
        isUpdatableTv.text = info.isUpdatable.toString()
    }
}
