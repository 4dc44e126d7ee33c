/*
 * Wraps the view model as a TableType callback; each table type chosen is forwarded to
 * selectTableType without change.
 */
package com.solrerix.worldcup.impl.fon.ui.view

import com.solrerix.worldcup.impl.fon.ui.data.TableType
import com.solrerix.worldcup.impl.fon.ui.viewmodel.IWorldCupWorldCupViewModel

internal class TableTypeSelector(
    private val receiver: IWorldCupWorldCupViewModel
) : (TableType) -> Unit {

    override fun invoke(tableType: TableType) {
        receiver.selectTableType(tableType)
    }
}
