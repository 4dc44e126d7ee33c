/*
 * Renders the navigation drawer header and keeps it in step with the session and with the drawer
 * mode the user picks. Session emissions from the view model switch between the signed-out and
 * signed-in layouts and fill in the client's name, account code and balance. Choosing an app
 * switcher item updates the header icon, hides that mode from the switcher and publishes its type
 * through drawerStateType. Clicks on the header toggle a settings panel whose open state is
 * published through settingsShown. setupUi must run before setupObservers callbacks or the public
 * setters fire, because they use lateinit views.
 */
package com.meldalor.ui.view.fragment

import android.content.Context
import android.os.Bundle
import androidx.core.content.ContextCompat
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import com.meldalor.DrawerState
import com.meldalor.R
import com.meldalor.data.util.CurrencyFormatter
import com.meldalor.data.vo.DrawerEventVO
import com.meldalor.data.vo.FundsVO
import com.meldalor.data.vo.HeaderStateVO
import com.meldalor.data.vo.SessionInfoVO
import com.meldalor.ui.view.contract.INavigatorView
import com.meldalor.ui.view.custom.view.ArrowSwitcher
import com.meldalor.ui.view.custom.view.DrawerAppSwitcher
import com.meldalor.ui.view.custom.view.DrawerAppSwitcher.DrawerAppSwitcherItem
import com.meldalor.ui.viewmodel.contract.IDrawerHeaderViewModel
import com.meldalor.android.extension.ui.gone
import com.meldalor.android.extension.ui.visible
import com.jakewharton.rxrelay2.BehaviorRelay
import io.reactivex.Observable
import java.math.BigDecimal
import javax.inject.Inject

class DrawerHeaderFragment : BaseFragment<IDrawerHeaderViewModel>(), INavigatorView.Child {

  /**
   * Starts at false so a new subscriber to settingsShown at once gets the panel's current state.
   */
  private val settingsShownRelay: BehaviorRelay<Boolean> = BehaviorRelay.createDefault(false)
  /**
   * Starts at NORMAL, which matches the first switcher item used as the default state.
   */
  private val drawerStateTypeRelay = BehaviorRelay.createDefault(DrawerState.Type.NORMAL)

  val settingsShown: Observable<Boolean>
    get() = settingsShownRelay
  val drawerStateType: Observable<DrawerState.Type>
    get() = drawerStateTypeRelay

  /**
   * Throws NullPointerException when no activity is attached, and ClassCastException when the host
   * activity does not implement INavigatorView.
   */
  override val navigatorView: INavigatorView
    get() {
      val activity = baseActivity
          ?: throw NullPointerException("\"" + INavigatorView::class.java.canonicalName + " expected but was \"null\"")
      return activity as? INavigatorView
          ?: throw ClassCastException(INavigatorView::class.java.canonicalName + " expected but was "
              + activity.javaClass.canonicalName)
    }

  /**
   * Stays null until the first Authorized session sets it; updateState uses a safe call, so
   * earlier updates change no icon.
   */
  private var iconIv: ImageView? = null
  @Inject lateinit var currencyFormatter: CurrencyFormatter
  private lateinit var headerAuthorizedLl: LinearLayout
  private lateinit var headerNotAuthorizedLl: LinearLayout
  private lateinit var freebetsTv: TextView
  private lateinit var balanceTv: TextView
  private lateinit var amountInGameTv: TextView
  private lateinit var mainIconIv: ImageView
  private lateinit var drawerAppSwitcher: DrawerAppSwitcher
  /**
   * Null until the first Authorized session, so updateState refreshes no switcher before then.
   */
  private var currentAppSwitcher: DrawerAppSwitcher? = null
  private lateinit var authorizedDataContainer: ViewGroup
  private lateinit var freebetsInfo: LinearLayout
  private lateinit var inGameInfo: LinearLayout
  private lateinit var clientInfo: LinearLayout
  private lateinit var clientNameTv: TextView
  private lateinit var clientAccountNumber: TextView
  private lateinit var arrowLogin: ArrowSwitcher
  private lateinit var accountArrow: ArrowSwitcher

  /**
   * The setter writes to freebetsTv, so assigning before setupUi throws
   * UninitializedPropertyAccessException.
   */
  var freebetsAmount: BigDecimal = BigDecimal.ZERO
    set(freebets) {
      field = freebets
      freebetsTv.text = currencyFormatter.format(freebetsAmount.toDouble())
    }
  var ingameFunds: FundsVO? = null
    set(inGameFunds) {
      field = inGameFunds
      // A null value is stored, but the label keeps its previous text.
      if (inGameFunds != null) {
        amountInGameTv.text = currencyFormatter.format(inGameFunds.amount.toDouble())
      }
    }
  private var drawerState: HeaderStateVO? = null

  /**
   * The first entry is treated as the default in setupUi and on each new login. Each item's
   * callback calls updateState and then publishes the item's type, in that order.
   */
  private var appSwitcherItems: MutableList<DrawerAppSwitcherItem> = mutableListOf(
      // default state
      DrawerAppSwitcherItem(
          DrawerState(DrawerState.Type.NORMAL, HeaderStateVO(R.drawable.ic_meldalor_circle_drawer)),
          false) {
        updateState(it)
        drawerStateTypeRelay.accept(it.drawerState.type)
      },
      DrawerAppSwitcherItem(
          DrawerState(DrawerState.Type.CONSTRUCTOR, HeaderStateVO(R.drawable.ic_drawer_constructor))) {
        updateState(it)
        drawerStateTypeRelay.accept(it.drawerState.type)
      },
      DrawerAppSwitcherItem(
          DrawerState(DrawerState.Type.MATCH, HeaderStateVO(R.drawable.ic_drawer_player_props))) {
        updateState(it)
        drawerStateTypeRelay.accept(it.drawerState.type)
      },
      DrawerAppSwitcherItem(
          DrawerState(DrawerState.Type.SUPEREXPRESS, HeaderStateVO(R.drawable.ic_drawer_races_toto))) {
        updateState(it)
        drawerStateTypeRelay.accept(it.drawerState.type)
      })


  override fun createUi(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
    // Inflated without a parent, so the root's layout params come from the fragment's host.
    return inflater.inflate(R.layout.v_drawer_header, null)
  }

  override fun setupUi(view: View, savedInstanceState: Bundle?) {
    headerAuthorizedLl = view.findViewById<LinearLayout>(R.id.v_drawer_header_authorized)
    headerNotAuthorizedLl = view.findViewById<LinearLayout>(R.id.v_drawer_header_not_authorized)
    authorizedDataContainer = view.findViewById<ViewGroup>(R.id.v_drawer_header_data_container)
    freebetsTv = view.findViewById<TextView>(R.id.v_drawer_header_freebets)
    balanceTv = view.findViewById<TextView>(R.id.v_drawer_header_balance)
    amountInGameTv = view.findViewById<TextView>(R.id.v_drawer_header_amount_in_game)
    mainIconIv = view.findViewById<ImageView>(R.id.v_drawer_header_main_icon)
    drawerAppSwitcher = view.findViewById<DrawerAppSwitcher>(R.id.v_drawer_header_app_switcher)
    freebetsInfo = view.findViewById<LinearLayout>(R.id.v_drawer_header_freebets_info)
    inGameInfo = view.findViewById<LinearLayout>(R.id.v_drawer_header_in_game)
    clientInfo = view.findViewById<LinearLayout>(R.id.v_drawer_header_client_info)
    clientNameTv = view.findViewById<TextView>(R.id.v_drawer_header_client_name)
    clientAccountNumber = view.findViewById<TextView>(R.id.v_drawer_header_account_number)
    arrowLogin = view.findViewById<ArrowSwitcher>(R.id.v_drawer_header_arrow_login)
    accountArrow = view.findViewById<ArrowSwitcher>(R.id.v_drawer_header_arrow_account)


    balanceTv.setOnClickListener { viewModel.eventRelay.accept(DrawerEventVO.Payment()) }
    mainIconIv.setOnClickListener { navigatorView.showProfile() }
    headerNotAuthorizedLl.setOnClickListener { toggleSettings() }
    authorizedDataContainer.setOnClickListener { toggleSettings() }
    // Applies the NORMAL default so that item is hidden from the list; no switcher is attached yet
    // at this point.
    updateState(appSwitcherItems.first())
  }

  fun openSettings() {
    clientInfo.visible()
    inGameInfo.gone()
    freebetsInfo.gone()
    // accountArrow's checked state is what toggleSettings reads, so both arrows are always set
    // together.
    accountArrow.isChecked = true
    arrowLogin.isChecked = true
    settingsShownRelay.accept(accountArrow.isChecked)
  }

  fun closeSettings() {
    clientInfo.gone()
    inGameInfo.visible()
    freebetsInfo.visible()
    accountArrow.isChecked = false
    arrowLogin.isChecked = false
    settingsShownRelay.accept(accountArrow.isChecked)
  }

  fun toggleSettings() {
    if (accountArrow.isChecked) {
      closeSettings()
    } else {
      openSettings()
    }
  }

  private fun populateAuthorizedHeader(sessionInfoVO: SessionInfoVO.Authorized) {
    // Runs on every Authorized emission, so the switcher gets the current list again each time.
    initializeAppSwitcher(drawerAppSwitcher)
    clientNameTv.text = sessionInfoVO.clientName
    clientAccountNumber.text = sessionInfoVO.clientCode.toString()
    balanceTv.text = currencyFormatter.balanceFormat(sessionInfoVO.balance)
    // Listeners are replaced on each emission rather than stacked.
    freebetsInfo.setOnClickListener { viewModel.eventRelay.accept(DrawerEventVO.FreeBetsClick()) }
    inGameInfo.setOnClickListener { viewModel.eventRelay.accept((DrawerEventVO.InGameFundsClick())) }

  }


  /**
   * The item's header state is kept in drawerState, and its icon goes to iconIv when that is
   * attached.
   */
  private fun updateState(item: DrawerAppSwitcherItem) {
    drawerState = item.drawerState.headerState
    drawerState?.let { headerState ->
      iconIv?.setImageDrawable(ContextCompat.getDrawable(baseActivity as Context, headerState.iconResId))
    }
    // apply changes each item in place, so the new list holds the same objects. Every item whose
    // type differs from the chosen one becomes visible. For example, choosing MATCH leaves NORMAL,
    // CONSTRUCTOR and SUPEREXPRESS visible and hides MATCH.
    appSwitcherItems = appSwitcherItems.map { appSwitcherItem ->
      appSwitcherItem.apply {
        appSwitcherItem.visible = appSwitcherItem.drawerState.type != item.drawerState.type
      }
    }.toMutableList()
    currentAppSwitcher?.setItems(appSwitcherItems)
  }

  private fun initializeAppSwitcher(appSwitcher: DrawerAppSwitcher) {
    appSwitcher.setItems(appSwitcherItems)
  }

  override fun setupObservers() {
    viewModel.sessionInfoRelay.reactOnUi {
      when (it) {
        is SessionInfoVO.NonAuthorized -> {
          headerNotAuthorizedLl.visible()
          headerAuthorizedLl.gone()
        }
        is SessionInfoVO.Authorized -> {
          // A hidden authorized header means the session has just become authorized, whether on
          // first load or after being signed out. In that case the drawer resets to the default
          // mode.
          if (headerAuthorizedLl.visibility == View.GONE) {
            updateState(appSwitcherItems.first())
            val defaultType = appSwitcherItems.first().drawerState.type
            // The type is emitted only when it differs, so subscribers get no duplicate NORMAL
            // when the mode was already default.
            if (drawerStateTypeRelay.value != defaultType) drawerStateTypeRelay.accept(defaultType)
          }
          headerNotAuthorizedLl.gone()
          headerAuthorizedLl.visible()
          populateAuthorizedHeader(it)
          // These are assigned after the reset above, so only later updateState calls reach the
          // main icon and the switcher.
          iconIv = mainIconIv
          currentAppSwitcher = drawerAppSwitcher
        }
      }
    }
  }
}
