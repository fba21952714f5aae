/*
 * Binds one remote-setting row by merging the stored default values and the current values by
 * address. It fills the edit box with one slot per address and turns what the user types back into
 * an address-to-value map. Valid edits are reported through onThreeData while the user types, and
 * the write button reports through onOneData. deviceOneBean must be set before the row is bound,
 * because binding and both helpers read it.
 */
package com.example.smartgencloud.ui.remotely.item

import android.text.TextWatcher
import androidx.core.widget.doAfterTextChanged
import androidx.lifecycle.MutableLiveData
import com.angcyo.dsladapter.DslAdapterItem
import com.angcyo.dsladapter.DslViewHolder
import com.example.smartgencloud.R
import com.example.smartgencloud.data.response.RemoteDetailBean
import com.google.gson.reflect.TypeToken
import com.helper.ext.gson

/**
 * 远程调试项: one setting's name and value (several comma-separated values over consecutive addresses
 * for valaction "3"). The value comes from [deviceTwoData] where it holds the address, else from
 * [deviceSetDefault] (both address -> value JSON). An edit is reported with onThreeData, the write
 * button reports the value with onOneData (an empty map when the text is not a valid value).
 */
class DeviceRemoteOneItem : DslAdapterItem() {
    lateinit var deviceOneBean: RemoteDetailBean.RemoteItem
    val deviceSetDefault = MutableLiveData<String>()
    val deviceTwoData = MutableLiveData<String>()
    private var listener: OnThreeDataListener? = null

    interface OnThreeDataListener {
        fun onThreeData(data: Map<String, Int>)
        fun onOneData(data: Map<String, Int>)
    }

    init {
        itemLayoutId = R.layout.item_device_remote_one
        // A new current-values JSON rebinds the row so the edit box shows it; deviceSetDefault is
        // not observed, so setting it alone does not trigger a rebind.
        deviceTwoData.observe(this) { updateAdapterItem() }
    }

    fun getThreeData(listener: OnThreeDataListener) {
        this.listener = listener
    }

    override fun onItemBind(itemHolder: DslViewHolder, itemPosition: Int, adapterItem: DslAdapterItem, payloads: List<Any>) {
        super.onItemBind(itemHolder, itemPosition, adapterItem, payloads)
        itemHolder.tv(R.id.tv_remote_one_name)?.text = deviceOneBean.name
        val edit = itemHolder.et(R.id.et_remote_one_value)!!
        (edit.tag as? TextWatcher)?.let { edit.removeTextChangedListener(it) }
        val values = mutableMapOf<String, Int>()
        // Defaults go in first and current values second, so a current value overwrites the
        // default for the same address.
        listOf(deviceSetDefault.value, deviceTwoData.value).forEach {
            if (!it.isNullOrEmpty()) values.putAll(gson.fromJson<Map<String, Int>>(it, object : TypeToken<Map<String, Int>>() {}.type))
        }
        // An address with no value in either map shows as an empty slot, for example "12,,7".
        edit.setText(addresses().joinToString(",") { values[it]?.toString().orEmpty() })
        edit.tag = edit.doAfterTextChanged { text ->
            toValues(text.toString()).takeIf { it.isNotEmpty() }?.let { listener?.onThreeData(it) }
        }
        itemHolder.view(R.id.tv_remote_one_write)?.setOnClickListener {
            listener?.onOneData(toValues(edit.text.toString()))
        }
    }

    /** The addresses this item sets: its own, and for valaction "3" one more per further default. */
    private fun addresses(): List<String> {
        val count = if (deviceOneBean.valaction == "3") deviceOneBean.default.split(",").size else 1
        // For example, address "100" with default "1,2,3" gives "100", "101" and "102". A
        // non-numeric address makes toInt throw NumberFormatException.
        return (0 until count).map { (deviceOneBean.address.toInt() + it).toString() }
    }

    /** address -> value of [text]; empty unless it holds one whole number per address. */
    private fun toValues(text: String): Map<String, Int> {
        val addresses = addresses()
        // Any part that is not a whole number, including an empty part as in "5,,7", returns an
        // empty map at once.
        val numbers = text.split(",").map { it.trim().toIntOrNull() ?: return emptyMap() }
        // For example, "5, 6" for addresses 100 and 101 gives {100=5, 101=6}. Three numbers for
        // those two addresses give an empty map.
        return if (numbers.size == addresses.size) addresses.zip(numbers).toMap() else emptyMap()
    }
}
