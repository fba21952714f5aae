/*
 * Shows a device's remote parameter rows and keeps one address-to-value map in step with the
 * device, local edits and saved files. Shared state lives in the key-value store:
 * "deviceRemoteThreeData" holds pending edits, "deviceRemoteOneData" holds the last values read
 * from the device, "deviceRemoteIsRead" marks that a read has happened and "deviceFileName" holds
 * the save file name. The toolbar menu and the rows set readDeviceType and then request device
 * data. The observers in onRequestSuccess branch on readDeviceType to store a read, or to compute
 * and write changes. After a write or read, the merged map goes through dataSet to every row.
 */
package com.example.smartgencloud.ui.remotely

import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.widget.TextView
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.lifecycleScope
import ext.initToolbar
import storage.KvStore
import com.drake.spannable.replaceSpan
import com.angcyo.dsladapter.DslAdapter
import com.drake.brv.utils.linear
import com.drake.channel.receiveEventLive
import com.drake.softinput.setWindowSoftInput
import com.example.smartgencloud.R
import com.example.smartgencloud.app.base.BaseActivity
import com.example.smartgencloud.app.util.ConfigFileHelper
import com.example.smartgencloud.data.response.DeviceInfoBean
import com.example.smartgencloud.data.response.RemoteDetailBean
import com.example.smartgencloud.data.response.configRead
import com.example.smartgencloud.databinding.LayoutBrvGrayBinding
import com.example.smartgencloud.ui.remotely.item.DeviceRemoteOneItem
import com.example.smartgencloud.ui.remotely.viewmodel.DeviceRemoteViewModel
import com.example.smartgencloud.ui.widget.PopupDeviceRemoteListView
import com.github.gzuliyujiang.wheelpicker.entity.DatimeEntity
import com.google.gson.reflect.TypeToken
import com.helper.ext.LoadingExt
import com.helper.ext.AppExt
import com.helper.ext.dp2px
import com.helper.ext.getColorExt
import com.helper.ext.getStringExt
import com.helper.ext.gson
import com.helper.ext.isSame
import com.helper.ext.logD
import com.helper.ext.showSuccessToast
import com.helper.ext.showToast
import com.lxj.xpopup.XPopup
import com.lxj.xpopup.enums.PopupPosition
import java.io.File
import java.lang.reflect.Type
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch

class DeviceRemoteDetailActivity : BaseActivity<DeviceRemoteViewModel, LayoutBrvGrayBinding>() {
    /**
     * Parsed from the "deviceInfo" JSON extra in initView; it stays uninitialized if the intent
     * has no extras, and then any later access throws.
     */
    private lateinit var deviceInfo: DeviceInfoBean

    /**
     * Filled from extras through toString(), so a missing key gives the text "null" rather than a
     * null value.
     */
    lateinit var moduleid: String
    lateinit var navid: String
    /**
     * Set to 1 by Save and 2 by Save As before the config read, and read by the
     * deviceRemoteLengthData observer to pick the save path; any other value saves nothing.
     */
    var isSaveAs: Int = 0
    /**
     * Chooses the branch when device data arrives: 0 means no action yet, 1 plain read, 2 write
     * pending edits, 3 write values from a loaded file or from a row; it must be set before each
     * getDeviceRemote call.
     */
    var readDeviceType: Int = 0
    var title: String = ""
    val adapterItem: DslAdapter = DslAdapter()
    /**
     * Values to write in mode 3, filled from a loaded file or a row's onOneData and cleared once
     * the write succeeds.
     */
    val oneMap: MutableMap<String, Int> = mutableMapOf()
    /**
     * Gives Gson the key and value types for parses into Map<String, Int>.
     */
    val type: Type = object : TypeToken<Map<String, Int>>() {}.type
    /**
     * JSON of an address-to-value map; setDefaultView forwards every new value to each row's
     * deviceTwoData.
     */
    var dataSet = MutableLiveData<String>()
    /**
     * Pending edits mirrored in "deviceRemoteThreeData"; each merge reloads the stored copy first
     * so edits from events and rows add up instead of replacing one another.
     */
    var threeData: MutableMap<String, Int> = mutableMapOf()


    /**
     * Lists the .hgm files in the config directory by name; with position 0 the chosen file is
     * loaded and written to the device, with any other position it is shared.
     */
    private fun getLocalData(position: Int) {
        val fileHelper = ConfigFileHelper()
        val pathFile = fileHelper.getConfigDir()!!
        val files = pathFile.listFiles() //获取文件下的所有文件
        val fileNames = mutableListOf<String>()
        val filePaths: MutableMap<String, String> = mutableMapOf()
        files.forEach {
            // File names are the map keys, so the name picked in the list leads back to its full
            // path.
            if (it.name.endsWith(".hgm")) {
                fileNames.add(it.name)
                filePaths[it.name] = it.path
            }
        }
        XPopup.Builder(this).isViewMode(true).isDestroyOnDismiss(true).asCenterList(
            getStringExt(R.string.device_remotely_module_ten),
            fileNames.toTypedArray()
        ) { _, text ->
            if (position == 0) {
                // Only files whose names start with this device's module name load; a file saved
                // here as "ABC_1700000000000" passes for module "ABC".
                if (text.startsWith(deviceInfo.modulename)) {
                    val readConfig = ConfigFileHelper().readConfig(filePaths[text].toString())
                    lifecycleScope.launch {
                        // Mode 3 makes the next device read get compared with the file values in
                        // oneMap, and the result is what gets written.
                        readDeviceType = 3
                        oneMap.putAll(readConfig)
                        mViewModel.getDeviceRemote()
                    }

                } else {
                    showToast(
                        getStringExt(R.string.device_remotely_module_twelve).replaceSpan("1") { null }.toString()
                    )
                }

            } else {
                shareFile(filePaths[text].toString())
            }
        }.show().popupImplView.findViewById<TextView>(R.id.tv_title).setMaxLines(2)

    }

    /**
     * Reads the extras, sets up the toolbar and list, subscribes to the two edit events and then
     * loads the rows.
     */
    override fun initView(savedInstanceState: Bundle?) {
        val bundle = intent.extras
        bundle?.let {
            deviceInfo = gson.fromJson(it.getString("deviceInfo"), DeviceInfoBean::class.java)
            moduleid = it.getString("moduleid").toString()
            navid = it.getSerializable("navid").toString()
            title = it.getSerializable("title").toString()
        }
        // The title suffix shows whether a device read has already succeeded, from the flag that
        // onRequestSuccess sets.
        val readSuffix = (if (KvStore.instance()
                .decodeBool("deviceRemoteIsRead", false)
        ) "(${getStringExt(R.string.device_remotely_one_three)})" else "(${getStringExt(R.string.device_remotely_one_two)})")
        mToolbar.initToolbar(
            "$title$readSuffix",
            rightIcon = R.drawable.ic_home_device_add,
            leftAction = { finish() },
            rightAction = { showMoreDialog() }
        )

        // The list is fixed once rendered, so pull-to-refresh and load-more are off.
        mBind.brvSmartRefresh.setEnableRefresh(false).setEnableLoadMore(false)
        setWindowSoftInput(float = mBind.brvSmartRefresh, setPadding = true)
        mBind.brvRecyItem.adapter = adapterItem
        mBind.brvRecyItem.linear()
        mBind.brvRecyItem.setItemViewCacheSize(20)
        // Merges a map of edits into the stored pending edits; for a duplicate address the
        // incoming value wins.
        receiveEventLive("coordMapEvent") { data: MutableMap<String, Int> ->
            val threeJson = KvStore.instance().decodeString("deviceRemoteThreeData", "")
            if (!threeJson.isNullOrEmpty()) {
                threeData = gson.fromJson(threeJson, LinkedHashMap::class.java) as MutableMap<String, Int>
            }
            threeData.putAll(data)
            KvStore.instance().encode(
                "deviceRemoteThreeData",
                gson.toJson(threeData)
            )
        }
        // A single address arrives and is set to 1. For example "100" becomes {"100":1}. It goes
        // to the rows at once through dataSet and is also queued as a pending edit.
        receiveEventLive("customizeEvent") { data: String ->
            val mapOf = mutableMapOf<String, Int>()
            mapOf[data] = 1
            dataSet.value = gson.toJson(mapOf)

            val threeJson = KvStore.instance().decodeString("deviceRemoteThreeData", "")
            if (!threeJson.isNullOrEmpty()) {
                threeData = gson.fromJson(threeJson, LinkedHashMap::class.java) as MutableMap<String, Int>
            }
            threeData.putAll(mapOf)
            KvStore.instance().encode(
                "deviceRemoteThreeData",
                gson.toJson(threeData)
            )

        }
        // Starts the same load that a retry runs.
        onLoadRetry()

    }

    /**
     * Shows the loader; handleItemList closes it a second after rendering, and a null source
     * closes it at once.
     */
    override fun onLoadRetry() {
        LoadingExt.showLoadingExt(this, getStringExt(R.string.Loading))
        val remoteItem = mViewModel.getRemoteItem(navid, moduleid)

        // A null result renders nothing, and the loader goes.
        remoteItem?.observe(this) { li ->
            handleItemList(li)
        } ?: LoadingExt.dismissLoadingExt(this)
    }

    /**
     * Builds the map that every row starts from. It takes defaults first, then overlays stored
     * pending edits, then stored read values. Because the read values are applied last, they
     * override an edit on the same address.
     */
    private fun handleItemList(li: ArrayList<RemoteDetailBean>) {
        val threeJson = KvStore.instance().decodeString("deviceRemoteThreeData", "")
        val onJson = KvStore.instance().decodeString("deviceRemoteOneData", "")
        val map = mutableMapOf<String, Int>()

        for (sect in li) {
            for (itemRemoteBen in sect.itemlist) {
                // A valaction "3" item covers consecutive registers. For example, address "100"
                // with default "1,2,3" gives 100→1, 101→2, 102→3.
                if (itemRemoteBen.valaction == "3") {
                    var startAdd = itemRemoteBen.address.toInt()
                    val text = itemRemoteBen.default.split(",")
                    for (n in text.indices) {
                        map[startAdd.toString()] = text[n].toInt()
                        startAdd++
                    }

                } else {
                    // Every other item has one numeric default; a non-numeric default makes toInt
                    // throw.
                    map[itemRemoteBen.address] = itemRemoteBen.default.toInt()
                }

                // The stored JSON is parsed again for every item, inside the loop.
                if (threeJson!!.isNotEmpty()) {
                    val storedValues = gson
                        .fromJson(threeJson, type) as Map<String, Int>
                    for (entry in storedValues.entries) {
                        if (itemRemoteBen.valaction == "3") {
                            // For valaction "3", a stored value at the item's address also pulls
                            // in address+1 and address+2. So stored 100 brings 101 and 102, and
                            // both of those must be in the stored map or the !! throws.
                            if (isSame(itemRemoteBen.address, entry.key)) {
                                map[itemRemoteBen.address] = entry.value
                                val start = itemRemoteBen.address.toInt() + 1
                                map["$start"] = storedValues["$start"]!!
                                map["${start + 1}"] = storedValues["${start + 1}"]!!
                            }

                        } else {
                            if (isSame(itemRemoteBen.address, entry.key)) {
                                map[itemRemoteBen.address] = entry.value
                            }
                        }
                    }
                }

                // Same overlay with the last read values; it runs after the pending edits, so read
                // values win.
                if (onJson!!.isNotEmpty()) {
                    val storedValues = gson
                        .fromJson(onJson, type) as Map<String, Int>
                    for (entry in storedValues.entries) {
                        if (itemRemoteBen.valaction == "3") {
                            if (isSame(itemRemoteBen.address, entry.key)) {
                                map[itemRemoteBen.address] = entry.value
                                val start = itemRemoteBen.address.toInt() + 1
                                map["$start"] = storedValues["$start"]!!
                                map["${start + 1}"] = storedValues["${start + 1}"]!!
                            }
                        } else {
                            if (isSame(itemRemoteBen.address, entry.key)) {
                                map[itemRemoteBen.address] = entry.value
                            }
                        }
                    }
                }

            }

        }
        gson.toJson(map).logD()
        //设置到UI上面
        setDefaultView(li, gson.toJson(map))
        // The loader stays one more second after the rows are rendered.
        lifecycleScope.launch {
            delay(1000)
            LoadingExt.dismissLoadingExt(this@DeviceRemoteDetailActivity)
        }
    }

    /**
     * Registers the three response observers; each answers the request that the menu or a row last
     * started.
     */
    override fun onRequestSuccess() {
        mViewModel.deviceRemoteData.observe(this) {
            // Any state other than "ok" only shows the server message, and readDeviceType keeps
            // its value.
            if (isSame(it.state, "ok")) {
                val readArray = it.data
                when (readDeviceType) {
                    // Plain read: if read values are already stored, the entries that compareMap
                    // returns overwrite them; otherwise the raw response is stored. The rows then
                    // get the stored map.
                    1 -> {
                        val readNow = KvStore.instance().decodeString("deviceRemoteOneData", "")
                        if (readNow!!.isNotEmpty()) {
                            val map = gson
                                .fromJson(readNow, LinkedHashMap::class.java) as MutableMap<String, Int>
                            map.putAll(ConfigFileHelper().compareMap(map, readArray, 1))
                            KvStore.instance().encode("deviceRemoteOneData", gson.toJson(map))
                        } else {
                            KvStore.instance().encode("deviceRemoteOneData", gson.toJson(readArray))
                        }
                        showSuccessToast(getStringExt(R.string.Success))
                        dataSet.value = KvStore.instance().decodeString("deviceRemoteOneData")



                        LoadingExt.dismissLoadingExt(this)
                    }

                    // Write of pending edits: the fresh read is stored, and what compareMap
                    // returns against the pending edits is sent to the device. An empty result
                    // sends nothing and shows a toast.
                    2 -> {
                        KvStore.instance().encode("deviceRemoteOneData", gson.toJson(readArray))
                        threeData = gson
                            .fromJson(
                                KvStore.instance().decodeString("deviceRemoteThreeData"), type
                            ) as MutableMap<String, Int>
                        val changes = ConfigFileHelper().compareMap(readArray, threeData, 1)
                        if (changes.isNotEmpty()) {
                            mViewModel.setDeviceRemote(
                                gson.toJson(
                                    changes
                                )
                            )
                        } else {
                            showToast(getStringExt(R.string.device_remotely_module_nine))
                        }
                    }

                    // Same as mode 2, but compares against the values in oneMap that came from a
                    // file or a row.
                    3 -> {
                        KvStore.instance().encode("deviceRemoteOneData", gson.toJson(readArray))
                        val changes = ConfigFileHelper().compareMap(readArray, oneMap, 1)
                        if (changes.isNotEmpty()) {
                            mViewModel.setDeviceRemote(
                                gson.toJson(
                                    changes
                                )
                            )
                        } else {
                            showToast(getStringExt(R.string.device_remotely_module_nine))
                        }
                    }
                }
                // Every "ok" response, in any mode, marks the device as read and updates the title
                // suffix.
                KvStore.instance().encode("deviceRemoteIsRead", true)
                mToolbar.setCenterTitle(
                    "${title}(${getStringExt(R.string.device_remotely_one_three)})"
                )
            } else {
                showToast(it.info)
            }
        }
        // After a write, copies the written values into the stored read map so the rows show what
        // the device now holds. Only addresses already in that map are updated; written addresses
        // that are missing there are not added.
        mViewModel.setDeviceRemoteData.observe(this) {
            if (it.state == "ok") {
                // Modes 2 and 3 store the read map before writing, so this key is filled when a
                // write from either mode succeeds.
                val readNow = KvStore.instance().decodeString("deviceRemoteOneData", "")
                val map = gson
                    .fromJson(readNow, LinkedHashMap::class.java) as MutableMap<String, Int>
                when (readDeviceType) {
                    3 -> {
                        for (entry in map.entries) {
                            for (entry1 in oneMap.entries) {
                                if (isSame(entry.key, entry1.key)) {
                                    map[entry.key] = entry1.value
                                }
                            }
                        }
                        // Cleared so the next file or row write starts from an empty set.
                        oneMap.clear()
                    }
                    2 -> {
                        for (entry in map.entries) {
                            for (entry1 in threeData.entries) {
                                if (isSame(entry.key, entry1.key)) {
                                    map[entry.key] = entry1.value
                                }
                            }
                        }
                        threeData.clear()
                        // With the pending edits removed, menu position 1 shows the "nothing to
                        // write" toast until new edits arrive.
                        KvStore.instance().remove("deviceRemoteThreeData")
                    }
                }
                KvStore.instance().encode("deviceRemoteOneData", gson.toJson(map))
                dataSet.value = KvStore.instance().decodeString("deviceRemoteOneData")


                showSuccessToast(it.info)
            } else {
                showToast(it.info)
            }
        }

        // Answers the config read started by Save or Save As. The stored read values get
        // compareMap's result against the pending edits, then the map is saved as isSaveAs says.
        // The menu only starts this read when read values are stored, so mapNow is non-null then.
        mViewModel.deviceRemoteLengthData.observe(this) { li ->
            val map = gson
                .fromJson(
                    KvStore.instance().decodeString("deviceRemoteThreeData"),
                    LinkedHashMap::class.java
                ) as MutableMap<String, Int>?
            val mapNow = gson
                .fromJson(
                    KvStore.instance().decodeString("deviceRemoteOneData"),
                    LinkedHashMap::class.java
                ) as MutableMap<String, Int>?
            // no stored three data is treated like an empty map
            if (map != null && map.isNotEmpty()) {
                mapNow!!.putAll(ConfigFileHelper().compareMap(mapNow, map, 1))
            }
            when (isSaveAs) {
                1 -> {
                    saveDeviceConfigure(mapNow!!, li)
                }

                2 -> {
                    saveAsDeviceConfigure(mapNow!!, li)
                }

            }

        }
    }

    /**
     * Drops "selectone" and refreshes the read suffix each time the screen returns, so the title
     * follows the stored flag.
     */
    override fun onResume() {
        super.onResume()
        KvStore.instance().removeValueForKey("selectone")
        val readSuffix = (if (KvStore.instance()
                .decodeBool("deviceRemoteIsRead", false)
        ) "(${getStringExt(R.string.device_remotely_one_three)})" else "(${getStringExt(R.string.device_remotely_one_two)})")
        mToolbar.setCenterTitle("$title$readSuffix")
    }


    /**
     * Flattens every section's itemlist into one row per item, and gives each row the full default
     * map as JSON.
     */
    private fun setDefaultView(items: ArrayList<RemoteDetailBean>, defaultData: String) {
        adapterItem.render {
            items.forEach { title ->
                title.itemlist.forEach {
                    addLastItem(DeviceRemoteOneItem().apply {
                        deviceOneBean = it
                        deviceSetDefault.value = defaultData
                    })
                }
            }
        }
        // Each later dataSet value is pushed to every row.
        dataSet.observe(this) {
            // The cast holds because render above adds only DeviceRemoteOneItem rows.
            adapterItem.adapterItems.forEach { item ->
                item as DeviceRemoteOneItem
                item.deviceTwoData.value = it
            }
        }
        adapterItem.adapterItems.forEach {
            it as DeviceRemoteOneItem
            // Each row reports its edits back to this listener, either as pending edits or as
            // values to write at once.
            it.getThreeData(object : DeviceRemoteOneItem.OnThreeDataListener {
                // Same stored merge as the coordMapEvent handler; later values win on duplicate
                // addresses.
                override fun onThreeData(data: Map<String, Int>) {
                    val string: String? = KvStore.instance().decodeString("deviceRemoteThreeData", "")
                    if (!string.isNullOrEmpty()) {
                        threeData = gson
                            .fromJson(
                                string,
                                LinkedHashMap::class.java
                            ) as MutableMap<String, Int>
                    }
                    threeData.putAll(data)

                    KvStore.instance().encode(
                        "deviceRemoteThreeData",
                        gson.toJson(threeData)
                    )
                }

                // A row asks for an immediate write. This uses mode 3 with the row's values, and
                // an empty set shows the "nothing to write" toast and closes the loader.
                override fun onOneData(data: Map<String, Int>) {
                    readDeviceType = 3
                    oneMap.putAll(data)
                    if (oneMap.isNotEmpty()) {
                        mViewModel.getDeviceRemote()
                    } else {
                        showToast(getStringExt(R.string.device_remotely_module_nine))
                        LoadingExt.dismissLoadingExt(this@DeviceRemoteDetailActivity)
                    }

                }

            })
        }
    }

    /**
     * Always asks for a name. The default is the module name, an underscore and the current time
     * in milliseconds.
     */
    private fun saveAsDeviceConfigure(
        map: MutableMap<String, Int>,
        readConfig: ArrayList<configRead>
    ) {
        var flag = false
        val fileName = "${deviceInfo.modulename}_${
            DatimeEntity.now().toTimeInMillis()
        }"
        // The name the user confirms is stored. A later plain save writes to this stored name.
        XPopup.Builder(this).isViewMode(true).isDestroyOnDismiss(true).asInputConfirm(
            getStringExt(R.string.device_remotely_module_thirteen), "", fileName, ""
        ) {
            KvStore.instance().encode("deviceFileName", it)
            LoadingExt.showLoadingExt(this, getStringExt(R.string.Loading))
            // The file is written on the spot; the coroutine only closes the loader and shows a
            // toast when saveConfig returned true, and nothing is shown on false.
            flag = ConfigFileHelper().saveConfig(deviceInfo.seriesname, it, map, readConfig)
            lifecycleScope.launch {
                LoadingExt.dismissLoadingExt(this@DeviceRemoteDetailActivity)
                if (flag) {
                    showSuccessToast(getStringExt(R.string.Success))
                }
            }
        }.show()
    }

    /**
     * Saves to the stored file name, and only the first save asks for a name.
     */
    private fun saveDeviceConfigure(
        map: MutableMap<String, Int>,
        readConfig: ArrayList<configRead>
    ) {
        var flag = false
        // Once a file name is stored, save writes to it without asking. Only the first save
        // prompts for a name, and stores the confirmed one.
        val fileName = KvStore.instance().decodeString("deviceFileName", "")
        if (fileName!!.isEmpty()) {
            // The loader is closed while the name dialog is open, and shown again after
            // confirmation.
            LoadingExt.dismissLoadingExt(this)
            // Same default name format as Save As: module name, underscore, current milliseconds.
            val fileName = "${deviceInfo.modulename}_${
                DatimeEntity.now().toTimeInMillis()
            }"
            XPopup.Builder(this).isViewMode(true).asInputConfirm(
                getStringExt(R.string.device_remotely_module_thirteen), "", fileName, ""
            ) { name ->
                KvStore.instance().encode("deviceFileName", name)
                // saveConfig finishes before the loader appears; the three-second delay only keeps
                // the loader on screen.
                flag = ConfigFileHelper().saveConfig(deviceInfo.seriesname, name, map, readConfig)
                LoadingExt.showLoadingExt(this, getStringExt(R.string.Loading))
                lifecycleScope.launch {
                    delay(3000)
                    LoadingExt.dismissLoadingExt(this@DeviceRemoteDetailActivity)

                    if (flag) {
                        showSuccessToast(getStringExt(R.string.Success))
                    }
                }
            }.show()
        } else {
            LoadingExt.showLoadingExt(this, getStringExt(R.string.Loading))
            // Writes straight to the stored name with no prompt, then holds the loader for three
            // seconds.
            flag = ConfigFileHelper().saveConfig(deviceInfo.seriesname, fileName, map, readConfig)
            lifecycleScope.launch {
                delay(3000)
                LoadingExt.dismissLoadingExt(this@DeviceRemoteDetailActivity)
                if (flag) {
                    showSuccessToast(getStringExt(R.string.Success))
                }

            }

        }
    }

    /**
     * Wraps the file in a content URI under the package name plus ".fileprovider", so that
     * authority must match a FileProvider that the app declares, and grants read access to the
     * chosen app.
     */
    private fun shareFile(path: String) {
        val file = File(path)
        val authority: String = AppExt.getAppPackageName(this) + ".fileprovider"
        val uri: Uri = ConfigFileHelper().getFileUri(this, authority, file)
        val share = Intent()
        share.action = Intent.ACTION_SEND
        share.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION)
        // A generic type lets the chooser offer any app that accepts application content.
        share.type = "application/*"
        share.putExtra(Intent.EXTRA_STREAM, uri)
        startActivity(Intent.createChooser(share, getStringExt(R.string.Share)))
    }


    /**
     * Shows six actions in a bubble under the toolbar's right icon.
     */
    private fun showMoreDialog() {
        val menuItems = listOf(
            getStringExt(R.string.device_remotely_module_one),
            getStringExt(R.string.device_remotely_module_two),
            getStringExt(R.string.device_remotely_module_three),
            getStringExt(R.string.device_remotely_module_four),
            getStringExt(R.string.device_remotely_module_five),
            getStringExt(R.string.device_remotely_module_six)
        )
        val popup = PopupDeviceRemoteListView(menuItems, this)
        XPopup.Builder(this).atView(mToolbar.baseToolBar.rightView).popupPosition(PopupPosition.Bottom)
            .hasShadowBg(false).offsetY(dp2px(-8))
            .offsetX(dp2px(-3)).isCenterHorizontal(true)
            .isDestroyOnDismiss(true).asCustom(
                popup.setBubbleBgColor(getColorExt(R.color.black_606))
                    .setArrowWidth(dp2px(10)).setArrowHeight(dp2px(7))
            ).show()
        popup.setOnClick(object : PopupDeviceRemoteListView.OnItemClickListener {
            override fun onItemClick(position: Int) {
                // Positions follow menuItems. 0 reads, 1 writes pending edits, 2 loads a file, 3
                // saves, 4 saves as, and 5 shares a file.
                when (position) {
                    0 -> {
                        // A plain read; the mode-1 branch stores the result and refreshes the
                        // rows.
                        readDeviceType = 1
                        mViewModel.getDeviceRemote()
                    }

                    1 -> {
                        // Writing starts only when pending edits are stored; otherwise a toast
                        // says there is nothing to write.
                        val string = KvStore.instance().decodeString("deviceRemoteThreeData", "")
                        if (string!!.isNotEmpty()) {
                            readDeviceType = 2
                            mViewModel.getDeviceRemote()
                        } else {
                            showToast(getStringExt(R.string.device_remotely_module_nine))
                        }

                    }

                    2 -> {
                        getLocalData(0)
                    }

                    3 -> {
                        isSaveAs = 1
                        // Before any device read, or with no read values stored, saving waits for
                        // the default configuration and then saves an empty map and list.
                        // Otherwise the configuration read answers in the getDeviceRemoteLengthData
                        // observer.
                        if (readDeviceType == 0 || KvStore.instance().decodeString("deviceRemoteOneData", "")!!.isEmpty()) {
                            // If the view model returns null here, nothing is observed and nothing
                            // is saved; the emitted value itself is not used.
                            mViewModel.getDeviceRemoteConfigDefault(deviceInfo.modemid)
                                ?.observe(this@DeviceRemoteDetailActivity) {

                                    saveDeviceConfigure(mutableMapOf(), arrayListOf())
                                }

                        } else {
                            // isSaveAs must already be set, because the deviceRemoteLengthData
                            // observer reads it when the response arrives.
                            mViewModel.getDeviceConfigRead(moduleid)
                        }
                    }

                    4 -> {
                        // Same flow as Save, with isSaveAs 2 so the response goes through the name
                        // prompt.
                        isSaveAs = 2
                        if (readDeviceType == 0 || KvStore.instance().decodeString("deviceRemoteOneData", "")!!.isEmpty()) {
                            mViewModel.getDeviceRemoteConfigDefault(deviceInfo.modemid)
                                ?.observe(this@DeviceRemoteDetailActivity) {
                                    saveAsDeviceConfigure(mutableMapOf(), arrayListOf())
                                }
                        } else {
                            mViewModel.getDeviceConfigRead(moduleid)
                        }

                    }

                    5 -> {
                        // Opens the same file list, and the choice is shared instead of loaded.
                        getLocalData(1)
                    }
                }
            }

        })
    }
}
