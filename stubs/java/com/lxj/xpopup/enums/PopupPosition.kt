// Stand-in for XPopup (com.lxj.xpopup): where an attached popup sits relative to its atView.
package com.lxj.xpopup.enums

enum class PopupPosition { Left, Right, Top, Bottom }
