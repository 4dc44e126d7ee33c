/*
 * Holds the drawer header's relays. Drawer events go to current subscribers only, while session
 * info replays its latest value to each new subscriber.
 */
package com.meldalor.ui.viewmodel.impl

import com.meldalor.data.util.RxEnvironment
import com.meldalor.data.vo.DrawerEventVO
import com.meldalor.data.vo.SessionInfoVO
import com.meldalor.ui.viewmodel.contract.IDrawerHeaderViewModel
import com.jakewharton.rxrelay2.BehaviorRelay
import com.jakewharton.rxrelay2.PublishRelay

class DrawerHeaderViewModel (rx: RxEnvironment)
  : BaseViewModel(rx)
  , IDrawerHeaderViewModel
{
  override val eventRelay: PublishRelay<DrawerEventVO > = PublishRelay.create()
  override val sessionInfoRelay: BehaviorRelay<SessionInfoVO> = BehaviorRelay.create()

}
