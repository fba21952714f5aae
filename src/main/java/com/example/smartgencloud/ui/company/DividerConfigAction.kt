/*
 * Styles BRV list dividers: a light gray line half a dp thick, with margins of 20 on both sides,
 * used by CompanyAddActivity.
 */
package com.example.smartgencloud.ui.company

import com.drake.brv.DefaultDecoration
import com.example.smartgencloud.R
import com.helper.ext.dp2px
import com.helper.ext.getColorExt

object DividerConfigAction : (DefaultDecoration) -> Unit {
    override fun invoke(decoration: DefaultDecoration) {
        decoration.setColor(getColorExt(R.color.gray_e2e))
        decoration.setMargin(20, 20, true)
        decoration.setDivider(dp2px(0.5f))
    }
}
