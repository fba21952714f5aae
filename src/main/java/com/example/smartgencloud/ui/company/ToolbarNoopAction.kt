/*
 * Toolbar action that does nothing; CompanyAddActivity passes it as rightAction.
 */
package com.example.smartgencloud.ui.company

import com.example.smartgencloud.ui.widget.CustomToolBar

object ToolbarNoopAction : (CustomToolBar) -> Unit {
    override fun invoke(toolbar: CustomToolBar) {
    }
}
