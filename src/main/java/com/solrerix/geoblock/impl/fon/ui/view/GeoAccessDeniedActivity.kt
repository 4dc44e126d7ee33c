/*
 * Shows a full-screen notice when access is denied, reading a GeoAccessDeniedVO from the launching
 * intent under ACCESS_DENIED_INFO_EXTRA. If that extra is absent, it falls back to an Error built
 * from a string resource. An Error shows plain bold text with a visible retry button. Restricted
 * renders its text as HTML in a smaller grey style and hides the button. Retrying closes this
 * screen and relaunches the app through its launch intent.
 */
package com.solrerix.geoblock.impl.fon.ui.view

import android.os.Build
import android.os.Bundle
import android.view.View
import android.view.WindowManager
import android.widget.Button
import android.widget.TextView
import androidx.core.widget.TextViewCompat
import androidx.fragment.app.FragmentActivity
import com.solrerix.ui.core.common.ext.getColorAttr
import com.solrerix.ui.core.common.ext.isGone
import com.solrerix.ui.core.common.ext.isVisible
import com.solrerix.ui.core.common.ext.setHtmlText
import com.meldalor.core.api.ui.theme.IThemeManager
import com.meldalor.core.commons.ui.theme.setContentView
import com.meldalor.geoblock.impl.fon.R
import com.meldalor.geoblock.impl.fon.ui.view.vo.GeoAccessDeniedVO
import dagger.hilt.android.AndroidEntryPoint
import javax.inject.Inject

@AndroidEntryPoint
class GeoAccessDeniedActivity : Hilt_GeoAccessDeniedActivity() {
    companion object {
        const val ACCESS_DENIED_INFO_EXTRA = "access_denied_info"
    }

    @Inject
    lateinit var themeManager: IThemeManager

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.a_geo_access_denied, themeManager = themeManager)
        // The status bar colour can only be set from API 21, and FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS
        // must be set for statusBarColor to take effect.
        if (Build.VERSION.SDK_INT >= 21) {
            window.apply {
                addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS)
                statusBarColor = getColorAttr(R.attr.color_nav_bg)
            }
        }
        val tvNotice: TextView = findViewById(R.id.notice_tv)
        val btnRetry: Button = findViewById(R.id.retry_btn)
        // A value that is neither Error nor Restricted matches no branch below, so the layout's
        // default text and button state stay as they are.
        val vo =
            intent.getParcelableExtra<GeoAccessDeniedVO>(ACCESS_DENIED_INFO_EXTRA)
                ?: GeoAccessDeniedVO.Error(getString(R.string.err_temporarily_unavailable))

        if (vo is GeoAccessDeniedVO.Error) {
            tvNotice.text = vo.text
            TextViewCompat.setTextAppearance(tvNotice, R.style.Widget_Betting_Text_Bold_16)
            btnRetry.setOnClickListener { retry() }
            if (btnRetry.isVisible.not()) btnRetry.visibility = View.VISIBLE
        } else if (vo is GeoAccessDeniedVO.Restricted) {
            tvNotice.setHtmlText(vo.text)
            TextViewCompat.setTextAppearance(tvNotice, R.style.Widget_Betting_Text_Medium_14_ColorGrey_900_80)
            if (btnRetry.isGone.not()) btnRetry.visibility = View.GONE
        }
    }

    /**
     * finish runs before startActivity; if the package has no launch intent, the screen just
     * closes.
     */
    private fun retry() {
        val launchIntent = packageManager.getLaunchIntentForPackage(applicationContext.packageName)
        finish()
        if (launchIntent != null) {
            startActivity(launchIntent)
        }
    }
}
