/*
 * Renders the top strip of a drawer header from a DrawerHeaderState by choosing which child
 * widgets are visible: balance views, the loading shimmer, the account header or the unauthorized
 * header. The layout is inflated in init, and the child views are then resolved as property
 * initializers. acceptState branches on the header state and the balance state, and shared helpers
 * refresh the account icon and the in-app message icon. Balance and profit callbacks are stored in
 * fields and handed to the balance widgets only when a matching state is accepted. Account and
 * message callbacks attach click listeners at once.
 */
package com.meldalor.drawer.impl.ui.widget.drawerheadertop

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.ImageView
import androidx.constraintlayout.widget.ConstraintLayout
import com.solrerix.ui.core.common.ext.gone
import com.solrerix.ui.core.common.ext.increaseHitRect
import com.solrerix.ui.core.common.ext.visible as show
import com.meldalor.drawer.impl.R
import com.meldalor.drawer.impl.ui.data.AccountState
import com.meldalor.drawer.impl.ui.data.BalanceState
import com.meldalor.drawer.impl.ui.data.DrawerHeaderState
import com.meldalor.drawer.impl.ui.data.InAppMessagesState

class DrawerHeaderTopWidget @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : ConstraintLayout(context, attrs, defStyleAttr) {

    /**
     * Stored, not applied immediately: it reaches the zero balance widget only when a ZeroBalance
     * state is accepted. If it is set after the last acceptState call, it has no effect until the
     * next state arrives.
     */
    private var zeroBalanceButtonCallback: (() -> Unit)? = null
    private var totalBetsProfitCallback: (() -> Unit)? = null

    init {
        // This block must stay above the view fields, because Kotlin runs init blocks and property
        // initializers in declaration order. If it moved below them, findViewById would run before
        // inflation and find no views.
        LayoutInflater.from(context).inflate(R.layout.v_drawer_header_top, this, true)
    }

    // Child views are resolved right after the layout has been inflated above
    private val loadingWidget: DrawerLoadingBalanceWidget = findViewById(R.id.loading_widget)
    private val defaultBalanceWidget: DrawerHeaderBalanceWidget = findViewById(R.id.default_balance_widget)
    private val zeroBalanceWidget: DrawerHeaderZeroBalanceWidget = findViewById(R.id.zero_balance_widget)
    private val unauthorizedHeaderWidget: UnauthorizedHeaderWidget = findViewById(R.id.unauthorized_header_top)
    private val accountHeaderWidget: DrawerHeaderAccountWidget = findViewById(R.id.auth_header_top_account)
    private val accountFl: FrameLayout = findViewById(R.id.account_fl)
    private val accountIv: ImageView = findViewById(R.id.account_iv)
    private val accountAlertIv: ImageView = findViewById(R.id.account_alert_iv)
    private val inAppMessagesFl: FrameLayout = findViewById(R.id.in_app_messages_fl)
    private val inAppMessagesIv: ImageView = findViewById(R.id.in_app_messages_iv)
    private val inAppMessagesAlertIv: ImageView = findViewById(R.id.in_app_messages_alert_iv)

    fun acceptState(headerState: DrawerHeaderState) {
        // Runs on every state, enlarging the account icon's touch area by 24 within its parent.
        accountIv.increaseHitRect(24, accountIv.parent as ViewGroup)

        when (headerState) {
            is DrawerHeaderState.Authorized.Primary -> {
                accountHeaderWidget.gone()
                unauthorizedHeaderWidget.gone()

                // Only Primary shows the in-app messages frame, and only when its state is
                // non-null. The Account and Unauthorized branches hide it.
                updateInAppMessages(headerState.inAppMessagesState)
                updateAccount(headerState.accountState)

                // Data stops and hides the shimmer and shows one of the two balance widgets while
                // hiding the other. Loading does the reverse and hides both.
                when (val balance = headerState.balance) {
                    is BalanceState.Data -> {
                        loadingWidget.apply {
                            stopShimmer()
                            gone()
                        }

                        when (balance) {
                            is BalanceState.Data.DefaultBalance -> {
                                defaultBalanceWidget.show()
                                defaultBalanceWidget.acceptState(balance)
                                // The callback is passed again on each state and may still be null
                                // if it was never set.
                                defaultBalanceWidget.setTotalBetsProfitCallback(totalBetsProfitCallback)
                                zeroBalanceWidget.gone()
                            }

                            is BalanceState.Data.ZeroBalance -> {
                                zeroBalanceWidget.show()
                                zeroBalanceWidget.acceptState(balance)
                                zeroBalanceWidget.setBalanceClickCallback(zeroBalanceButtonCallback)
                                zeroBalanceWidget.setTotalBetsProfitCallback(totalBetsProfitCallback)
                                defaultBalanceWidget.gone()
                            }
                        }
                    }

                    is BalanceState.Loading -> {
                        loadingWidget.apply {
                            startShimmer()
                            show()
                        }

                        defaultBalanceWidget.gone()
                        zeroBalanceWidget.gone()
                    }
                }
            }

            is DrawerHeaderState.Authorized.Account -> {
                loadingWidget.apply {
                    stopShimmer()
                    gone()
                }
                // Account hides every balance view and the messages frame, but the account frame
                // stays visible because updateAccount shows it.
                defaultBalanceWidget.gone()
                zeroBalanceWidget.gone()
                unauthorizedHeaderWidget.gone()
                inAppMessagesFl.gone()
                accountHeaderWidget.show()
                accountHeaderWidget.acceptState(headerState)
                updateAccount(headerState.accountState)
            }

            is DrawerHeaderState.Unauthorized -> {
                loadingWidget.apply {
                    stopShimmer()
                    gone()
                }
                defaultBalanceWidget.gone()
                zeroBalanceWidget.gone()
                accountHeaderWidget.gone()
                inAppMessagesFl.gone()
                // Only the Unauthorized branch hides the account frame. The other branches show it
                // again through updateAccount.
                accountFl.gone()
                unauthorizedHeaderWidget.show()
            }
        }
    }

    fun setZeroBalanceButtonCallback(callback: () -> Unit) {
        zeroBalanceButtonCallback = callback
    }

    fun setTotalBetsProfitCallback(callback: () -> Unit) {
        totalBetsProfitCallback = callback
    }

    fun setInAppMessagesCallback(callback: () -> Unit) {
        // Each call replaces the previous listener. Unlike the stored callbacks, it takes effect
        // immediately, whatever the current state.
        inAppMessagesIv.setOnClickListener { callback() }
    }

    fun setAccountCallback(callback: () -> Unit) {
        accountIv.setOnClickListener { callback() }
    }

    private fun updateInAppMessages(inAppMessagesState: InAppMessagesState?) {
        // A null state hides the whole frame, alert dot included, so a stale alert cannot remain
        // visible.
        if (inAppMessagesState != null) {
            inAppMessagesFl.show()
            if (inAppMessagesState.hasNew) {
                inAppMessagesAlertIv.show()
            } else {
                inAppMessagesAlertIv.gone()
            }
            // The icon depends only on isSelected. The alert dot reflects hasNew separately, so
            // both can change independently.
            inAppMessagesIv.setImageResource(
                if (inAppMessagesState.isSelected) {
                    R.drawable.ic_inapp_center_selected
                } else {
                    R.drawable.ic_inapp_center
                }
            )
        } else {
            inAppMessagesFl.gone()
        }
    }

    private fun updateAccount(accountState: AccountState) {
        accountFl.show()
        if (accountState.hasAlert) {
            accountAlertIv.show()
        } else {
            accountAlertIv.gone()
        }
        // Loading the image into accountIv is delegated to the icon object, and this runs on every
        // authorized state.
        accountState.icon.into(accountIv)
    }
}
