/*
 * Drawer header contract with two relays: a PublishRelay for one-off drawer events and a
 * BehaviorRelay that replays the latest session info to each new subscriber.
 */
package com.meldalor.ui.viewmodel.contract

import com.meldalor.data.vo.DrawerEventVO
import com.meldalor.data.vo.SessionInfoVO
import com.jakewharton.rxrelay2.BehaviorRelay
import com.jakewharton.rxrelay2.PublishRelay
import com.meldalor.core.ui.viewmodel.contract.IViewModel

interface IDrawerHeaderViewModel : IViewModel {
    val eventRelay: PublishRelay<DrawerEventVO>
    val sessionInfoRelay: BehaviorRelay<SessionInfoVO>
}
