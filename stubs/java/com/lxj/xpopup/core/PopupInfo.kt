// Stand-in for XPopup (com.lxj.xpopup.core): the options XPopup.Builder collects for one popup.
package com.lxj.xpopup.core

import android.view.View
import com.lxj.xpopup.enums.PopupPosition
import com.lxj.xpopup.interfaces.XPopupCallback

class PopupInfo {
    var isDestroyOnDismiss = false
    var isViewMode = false
    var isDismissOnBackPressed = true
    var isDismissOnTouchOutside = true
    var hasShadowBg = true
    var isClickThrough = false
    var isCenterHorizontal = false
    var offsetX = 0
    var offsetY = 0
    var popupPosition: PopupPosition? = null
    var atView: View? = null
    var xPopupCallback: XPopupCallback? = null
}
