package com.example.smartgencloud.data.response

/**
 * 远程调试项 (genset/getZuItem): one section of a navigation entry with its setting items.
 */
data class RemoteDetailBean(
    var itemlist: ArrayList<RemoteItem> = arrayListOf()
) {
    /**
     * One setting: its register [address] and [default] value; [valaction] "3" spreads a comma list
     * of defaults over consecutive addresses.
     */
    data class RemoteItem(
        var name: String = "",
        var address: String = "",
        var default: String = "",
        var valaction: String = ""
    )
}
