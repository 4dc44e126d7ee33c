/*
 * Shows an access-denied screen with two notices and the support email and phone from string
 * resources. onCreate inflates the layout through the injected theme manager, tints the status
 * bar, fills the texts, then makes each contact row open an outside app by implicit intent. The
 * base context is wrapped first, so resource lookups and inflation here pass through both
 * wrappers.
 */
package com.solrerix.appaccessdenied.view

import android.content.ActivityNotFoundException
import android.content.Context
import android.content.Intent
import android.net.Uri
import android.os.Build
import android.os.Bundle
import android.widget.TextView
import android.view.View
import android.view.WindowManager

import com.solrerix.ui.core.common.ext.asPhoneNumber
import com.solrerix.ui.core.common.ext.getColorAttr
import com.solrerix.ui.core.common.vo.IStringVO
import com.meldalor.core.api.ui.theme.IThemeManager
import com.meldalor.core.commons.ui.theme.setContentView
import com.lokalise.sdk.LokaliseContextWrapper

import dagger.hilt.android.AndroidEntryPoint

import io.github.inflationx.viewpump.ViewPumpContextWrapper

import javax.inject.Inject

import ru.bkfon.R

@AndroidEntryPoint
class AppAccessDeniedActivity : Hilt_AppAccessDeniedActivity() {
    /**
     * Filled in by Hilt through the generated base class, so it is only read after super.onCreate
     * has run.
     */
    @Inject
    protected lateinit var themeManager: IThemeManager

    /**
     * LokaliseContextWrapper wraps the raw context first and ViewPumpContextWrapper wraps that
     * result, so the ViewPump layer is outermost.
     */
    override fun attachBaseContext(newBase: Context) {
        super.attachBaseContext(ViewPumpContextWrapper.wrap(LokaliseContextWrapper.wrap(newBase)))
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.a_access_denied, themeManager)

        // statusBarColor and this flag need API 21, hence the guard.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            // let the window draw the status bar background in the theme color
            val window = window
            window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS)
            window.statusBarColor = getColorAttr(R.attr.color_nav_bg)
        }

        val notif1Tv = findViewById<TextView>(R.id.notif_1_tv)
        val notif2Tv = findViewById<TextView>(R.id.notif_2_tv)
        val emailContainer = findViewById<View>(R.id.email_container)
        val emailTv = findViewById<TextView>(R.id.email_tv)
        val phoneContainer = findViewById<View>(R.id.phone_container)
        val phoneTv = findViewById<TextView>(R.id.phone_tv)

        val email = getString(R.string.support_email)
        // Kept raw: the view shows a formatted form, while the dial intent uses this string
        // unchanged.
        val phoneNumber = getString(R.string.support_phone)

        notif1Tv.text = IStringVO.Resource(R.string.app_access_denied_notif_1).get(this)
        notif2Tv.text = IStringVO.Resource(R.string.app_access_denied_notif_2).get(this)

        emailTv.text = email
        phoneTv.text = phoneNumber.asPhoneNumber()

        emailContainer.setOnClickListener {
            // SENDTO with a bare mailto: URI limits choices to email apps; the recipient goes in
            // EXTRA_EMAIL as a one-element array.
            val intent = Intent(Intent.ACTION_SENDTO).apply {
                data = Uri.parse("mailto:")
                putExtra(Intent.EXTRA_EMAIL, arrayOf(email))
            }
            try {
                startActivity(intent)
            } catch (e: ActivityNotFoundException) {
                // no installed app can handle this intent, so there is nothing to open
            }
        }

        phoneContainer.setOnClickListener {
            val intent = Intent(Intent.ACTION_DIAL).apply {
                // ACTION_DIAL only fills in the dialer, so no call permission is needed.
                data = Uri.parse("tel:" + phoneNumber)
            }
            try {
                startActivity(intent)
            } catch (e: ActivityNotFoundException) {
                // no installed app can handle this intent, so there is nothing to open
            }
        }
    }
}
