/*
 * Runs a device's remote-parameter screen. It lists navigation groups from the view model and
 * opens a detail screen for a leaf entry. A toolbar menu reads values from the device, writes a
 * loaded file's values back, and loads, saves, saves-as or shares .hgm files. Steps pass state
 * through KvStore keys: deviceRemoteOneData holds the baseline from a device read or a default
 * fetch, deviceRemoteThreeData holds values loaded from a file, deviceFileName holds the current
 * save name, and deviceRemoteIsRead drives the toolbar title. readDeviceType and isSaveAs record
 * which menu action started a request, so the shared observers in onRequestSuccess know which
 * branch to run when its response arrives.
 */
package com.example.smartgencloud.ui.remotely

import android.content.Intent
import android.os.Bundle
import android.view.animation.DecelerateInterpolator
import android.widget.ImageView
import android.widget.TextView
import androidx.core.view.ViewCompat
import androidx.lifecycle.lifecycleScope
import com.drake.brv.utils.linear
import com.drake.brv.utils.models
import com.drake.brv.utils.setup
import com.drake.spannable.replaceSpan
import com.example.smartgencloud.R
import com.example.smartgencloud.app.base.BaseActivity
import com.example.smartgencloud.app.util.ConfigFileHelper
import com.example.smartgencloud.data.response.DeviceInfoBean
import com.example.smartgencloud.data.response.RemoteBean
import com.example.smartgencloud.data.response.configRead
import com.example.smartgencloud.databinding.LayoutBrvGrayBinding
import com.example.smartgencloud.ui.remotely.viewmodel.DeviceRemoteViewModel
import com.example.smartgencloud.ui.widget.PopupDeviceRemoteListView
import com.github.gzuliyujiang.wheelpicker.entity.DatimeEntity
import com.google.gson.reflect.TypeToken
import com.helper.ext.AppExt
import com.helper.ext.LoadingExt
import com.helper.ext.dp2px
import com.helper.ext.getColorExt
import com.helper.ext.getStringExt
import com.helper.ext.gson
import com.helper.ext.isSame
import com.helper.ext.showSuccessToast
import com.helper.ext.showToast
import com.helper.ext.toStartActivity
import com.lxj.xpopup.XPopup
import com.lxj.xpopup.core.BasePopupView
import com.lxj.xpopup.enums.PopupPosition
import com.lxj.xpopup.interfaces.SimpleCallback
import storage.KvStore
import ext.initToolbar
import java.io.File
import java.lang.reflect.Type
import java.util.ArrayList
import java.util.LinkedHashMap
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch

/**
 *@Description: 设备遥控
 */
class DeviceRemoteActivity : BaseActivity<DeviceRemoteViewModel, LayoutBrvGrayBinding>() {
    /**
     * Gson target type for a String-to-Int map, used only to parse file values in the write
     * branch; other reads parse through a raw LinkedHashMap.
     */
    val type: Type = object : TypeToken<Map<String, Int>>() {}.type
    /**
     * Parsed from the "deviceInfo" extra; modulename prefixes file names, seriesname goes to
     * saveConfig, modemid goes to the default and config requests, and the whole object is
     * serialized again into each detail screen's bundle.
     */
    lateinit var deviceInfo: DeviceInfoBean

    /**
     * Set by menu items 3 and 4 before the config request, then read by the deviceRemoteLengthData
     * observer to choose saveDeviceConfigure or saveAsDeviceConfigure; any other value makes that
     * observer save nothing.
     */
    var isSaveAs = 0                                                 // 1 保存 2 另存为
    /**
     * Selects the branch taken when deviceRemoteData returns ok. Menu items 3 and 4 also use 0 to
     * mean no baseline exists yet, as does a missing deviceRemoteOneData (after a write or a
     * failed read).
     */
    var readDeviceType = 0                                           // 0 未读取 1 读取设备数据 2 写入本地配置

    /**
     * Sets the toolbar, clears the KvStore keys left over from an earlier visit and builds the
     * two-level list. It then loads the navigation and asks whether to read the device.
     */
    override fun initView(savedInstanceState: Bundle?) {
        val bundle = intent.extras
        if (null != bundle) {
            deviceInfo = gson.fromJson(bundle.getString("deviceInfo"), DeviceInfoBean::class.java)
        }
        mToolbar.initToolbar(
            title = run {
                val text1 = getStringExt(R.string.device_remotely_one_one)
                val text2 = getStringExt(R.string.device_remotely_one_two)
                "$text1($text2)"
            },
            rightIcon = R.drawable.ic_home_device_add,
            leftAction = { finish() },
            rightAction = { showMoreDialog() },
            isStatusBar = true
        )
        // Clears the stored baseline, file values, save name and read flag, so a new visit starts
        // with nothing read or loaded and the first Save prompts for a name.
        KvStore.instance().removeValuesForKeys(arrayOf("deviceRemoteOneData", "deviceRemoteIsRead", "deviceRemoteThreeData", "deviceFileName")) // 清除数据
        mBind.apply {
            // The list comes from one navigation request, so pull-to-refresh and load-more are
            // both turned off.
            brvSmartRefresh.setEnableRefresh(false).setEnableLoadMore(false)
            brvRecyItem.apply {
                linear().setup {
                    // In single expand mode, opening a group collapses any other group that is
                    // open.
                    singleExpandMode = true
                    addType<RemoteBean>(R.layout.item_device_remote_nav_one)
                    addType<RemoteBean.RemoteChildren>(R.layout.item_device_remote_nav_two)
                    onBind {
                        when (itemViewType) {
                            R.layout.item_device_remote_nav_one -> {
                                val remoteBean = getModel<RemoteBean>()
                                findView<TextView>(R.id.tv_remote_nav_one_title).text = remoteBean.name
                                val black = findView<ImageView>(R.id.iv_remote_nav_one_black)
                                // The arrow turns to 90 degrees when its group is expanded and
                                // back to 0 when collapsed; because every row is rebound after a
                                // group click, each arrow animates toward the state of its own
                                // group.
                                if (remoteBean.itemExpand) {
                                    ViewCompat.animate(black).setDuration(1000).setInterpolator(DecelerateInterpolator()).rotation(90f).start()
                                } else {
                                    ViewCompat.animate(black).setDuration(1000).setInterpolator(DecelerateInterpolator()).rotation(0f).start()
                                }
                            }

                            R.layout.item_device_remote_nav_two -> {
                                val remoteChildren = getModel<RemoteBean.RemoteChildren>()
                                findView<TextView>(R.id.tv_remote_nav_two_title).text = remoteChildren.name
                            }
                        }
                    }
                    // A child row always opens the detail screen, passing navid, moduleid, title
                    // and the serialized device, so that screen can rebuild deviceInfo the same
                    // way initView does.
                    onClick(R.id.ll_remote_nav_two_function_item) {
                        val remoteBean = getModel<RemoteBean.RemoteChildren>()
                        val bundle = Bundle()
                        bundle.apply {
                            putString("navid", remoteBean.navid)
                            putString("moduleid", remoteBean.moduleid)
                            putString("title", remoteBean.name)
                            putString("deviceInfo", gson.toJson(deviceInfo))
                        }
                        toStartActivity(DeviceRemoteDetailActivity::class.java, bundle)
                    }
                    // A group with children toggles open or closed. A group whose children are
                    // null or empty acts as a leaf and opens the detail screen with the same
                    // extras as a child row.
                    onClick(R.id.ll_remote_nav_one_function_item) {
                        val remoteBean = getModel<RemoteBean>()
                        val remoteChildren = remoteBean.children
                        if (null != remoteChildren && remoteChildren.isNotEmpty()) {
                            if (remoteBean.itemExpand) {
                                collapse()
                            } else {
                                expand()
                            }
                            // Rebinds every row so each arrow follows its group's new itemExpand
                            // state, including a group that single expand mode just closed.
                            notifyDataSetChanged()
                        } else {
                            val bundle = Bundle()
                            bundle.apply {
                                putString("navid", remoteBean.navid)
                                putString("moduleid", remoteBean.moduleid)
                                putString("title", remoteBean.name)
                                putString("deviceInfo", gson.toJson(deviceInfo))
                            }
                            toStartActivity(DeviceRemoteDetailActivity::class.java, bundle)
                        }
                    }
                }
            }
        }
        // The navigation loads at once, while the device read waits until the user confirms the
        // dialog.
        onLoadRetry()
        showReadDialog()
    }

    /**
     * Confirming sets readDeviceType to 1 before the request, so the deviceRemoteData observer
     * stores the result as the baseline. Dismissing the dialog sends nothing and leaves
     * readDeviceType at 0.
     */
    private fun showReadDialog() {
        XPopup.Builder(this).setPopupCallback(object : SimpleCallback() {
            override fun onCreated(popupView: BasePopupView) {
                popupView.findViewById<TextView>(R.id.tv_confirm).setTextColor(getColorExt(R.color.blue_005))
            }

        }).asConfirm("", getStringExt(R.string.device_remotely_module_fourteen)) {
            readDeviceType = 1
            mViewModel.getDeviceRemote()
        }.show()
    }

    /**
     * If getRemoteNav returns null, nothing is observed and the list stays empty.
     */
    override fun onLoadRetry() {
        mViewModel.getRemoteNav()?.observe(this) {
            mBind.brvRecyItem.models = it
        }
    }

    /**
     * The title is rebuilt from deviceRemoteIsRead each time the screen returns to the foreground,
     * so it matches the stored flag rather than only this screen's last response.
     */
    override fun onResume() {
        super.onResume()
        mToolbar.setCenterTitle(
            if (KvStore.instance().decodeBool("deviceRemoteIsRead", false))
                "${getStringExt(R.string.device_remotely_one_one)}(${getStringExt(R.string.device_remotely_one_three)})"
            else
                "${getStringExt(R.string.device_remotely_one_one)}(${getStringExt(R.string.device_remotely_one_two)})"
        )
    }

    /**
     * Only the read flag is cleared here; the other keys stay stored until the next initView
     * clears them.
     */
    override fun onDestroy() {
        super.onDestroy()
        KvStore.instance().remove("deviceRemoteIsRead")
    }

    /**
     * Registers the three observers that turn view-model results into stored state, device writes
     * and saved files. Several menu actions share them, so each observer reads readDeviceType or
     * isSaveAs to learn what was asked.
     */
    override fun onRequestSuccess() {
        // 获取数据
        mViewModel.deviceRemoteData.observe(this) { response ->
            when {
                isSame(response.state, "ok") -> {
                    // A value other than 1 or 2 skips both branches, but the read flag and title
                    // below are still set.
                    when (readDeviceType) {
                        1 -> {
                            val getCacheData =
                                KvStore.instance().decodeString("deviceRemoteOneData", "")!!
                            // A first read stores the response as it is; a later read merges into
                            // the existing baseline instead of replacing it.
                            if (getCacheData.isNotEmpty()) {
                                // Parsing into a raw LinkedHashMap keeps the stored key order; the
                                // cast to MutableMap<String, Int> is unchecked.
                                val dataMap = gson.fromJson(getCacheData, LinkedHashMap::class.java) as MutableMap<String, Int>

                                // Example: with a cached {a=1, b=2}, if compareMap returns {b=5,
                                // c=7}, the stored baseline becomes {a=1, b=5, c=7}.
                                val getListData = ConfigFileHelper().compareMap(dataMap, response.data, 1)

                                // Entries returned by compareMap overwrite the cached values, and
                                // cached keys it does not return are kept. Insertion order is
                                // kept, and new keys go at the end.
                                dataMap.putAll(getListData)

                                KvStore.instance().encode("deviceRemoteOneData", gson.toJson(dataMap))

                            } else {
                                KvStore.instance().encode("deviceRemoteOneData", gson.toJson(response.data))
                            }
                            showSuccessToast(getStringExt(R.string.Success))
                        }

                        // Only menu item 1 sets readDeviceType to 2, after checking that file
                        // values are stored. The fresh device values and the file values go to
                        // compareMap, and setDeviceRemote sends only the map it returns.
                        2 -> {
                            val loadData = KvStore.instance().decodeString("deviceRemoteThreeData")
                            val getLoadData = gson.fromJson(loadData, type) as MutableMap<String, Int>
                            val getListData = ConfigFileHelper().compareMap(response.data, getLoadData, 1)

                            mViewModel.setDeviceRemote(gson.toJson(getListData))
                        }
                    }
                    // Any successful read response marks the device as read, so the title switches
                    // to the read form now and on later resumes.
                    KvStore.instance().encode("deviceRemoteIsRead", true)
                    mToolbar.setCenterTitle(
                        "${getStringExt(R.string.device_remotely_one_one)}(${
                            getStringExt(R.string.device_remotely_one_three)
                        })"
                    )
                }

                else -> showToast(response.info)
            }
        }
        // 写入数据
        mViewModel.setDeviceRemoteData.observe(this) { response ->
            when {
                // After a successful write the loaded file values are removed, so menu item 1
                // refuses another write until a file is loaded again.
                isSame(response.state, "ok") -> {
                    KvStore.instance().remove("deviceRemoteThreeData")
                    showSuccessToast(response.info)
                }

                else -> showToast(response.info)
            }
        }

        // 读取配置长度成功回调
        mViewModel.deviceRemoteLengthData.observe(this) { response ->

            val getCacheData = KvStore.instance().decodeString("deviceRemoteThreeData")
            // File values are optional here: when none were loaded, dataMap is null, the merge
            // below is skipped, and the baseline is saved unchanged.
            val dataMap = gson.fromJson(getCacheData, LinkedHashMap::class.java) as MutableMap<String, Int>?
            val getCopyData: MutableMap<String, Int>

            val loadData = KvStore.instance().decodeString("deviceRemoteOneData")
            // This cast is non-null, so deviceRemoteOneData must already be stored, either by a
            // device read (readDeviceType 1) or by the default fetch that menu items 3 and 4 start
            // when nothing has been read or stored.
            val getLoadData = gson.fromJson(loadData, LinkedHashMap::class.java) as MutableMap<String, Int>

            // When file values are present, compareMap's result overwrites matching baseline keys,
            // so the saved file holds the baseline with the loaded values layered on top.
            if (dataMap?.isNotEmpty() == true) {
                getCopyData = ConfigFileHelper().compareMap(getLoadData, dataMap, 1)
                getLoadData.putAll(getCopyData)
            }

            // The response rows go to saveConfig together with the merged values; when isSaveAs is
            // 0, nothing is saved.
            when (isSaveAs) {
                1 -> saveDeviceConfigure(getLoadData, response)

                2 -> saveAsDeviceConfigure(getLoadData, response)
            }
        }
    }

    /**
     * dataType 0 loads the chosen file into deviceRemoteThreeData for a later write, and any other
     * value shares the chosen file. Only names ending in .hgm in the config folder are listed, and
     * each is mapped to its path so the picked text leads back to the file.
     */
    private fun getLocalData(dataType: Int) {
        val getUploadFilePath = ConfigFileHelper().getConfigDir()!!
        val getFileList = getUploadFilePath.listFiles()

        val getListData = arrayListOf<String>()
        val getFilePath = mutableMapOf<String, String>()
        getFileList.onEach {
            if (it.name.endsWith(".hgm")) {
                getListData.add(it.name)
                getFilePath[it.name] = it.path
            }
        }
        XPopup.Builder(this)
            .isViewMode(true)
            .isDestroyOnDismiss(true)
            .asCenterList("${getStringExt(R.string.device_remotely_module_ten)}", getListData.toTypedArray()) { position, text ->
                if (dataType == 0) {
                    // A file is accepted only when its name starts with this device's modulename,
                    // the same prefix that the default save name uses; other files are refused
                    // with a message.
                    if (text.startsWith(deviceInfo.modulename)) {
                        val getFileName = getFilePath[text].toString()
                        // The file is read before the loading dialog appears, and the three-second
                        // delay only holds that dialog. An empty result leaves the stored values
                        // as they were and shows no message.
                        val getRemoteData = ConfigFileHelper().readConfig(getFileName)
                        lifecycleScope.launch {
                            LoadingExt.showLoadingExt(this@DeviceRemoteActivity, getStringExt(R.string.Loading))
                            delay(3000)
                            LoadingExt.dismissLoadingExt(this@DeviceRemoteActivity)
                            if (getRemoteData.isNotEmpty()) {
                                // The name is stored without its extension, so a later plain Save
                                // reuses it without prompting.
                                KvStore.instance().encode("deviceFileName", text.substringBeforeLast("."))
                                KvStore.instance().encode("deviceRemoteThreeData", gson.toJson(getRemoteData))
                                showSuccessToast(getStringExt(R.string.device_remotely_module_eleven))
                            }
                        }
                    } else {
                        showToast(getStringExt(R.string.device_remotely_module_twelve).replaceSpan("1") { "" }.toString())
                    }
                } else {
                    // The lookup always finds a path, because the listed names and the path map
                    // were built from the same files.
                    shareFile(getFilePath[text].toString())
                }
            }.show().popupImplView.findViewById<TextView>(R.id.tv_title).maxLines = 2
    }

    /**
     * Saves the merged values under the stored name, or asks for a name when none is stored. In
     * both paths saveConfig runs at once, and its result is shown only after a fixed three-second
     * loading delay.
     */
    private fun saveDeviceConfigure(data: MutableMap<String, Int>, response: ArrayList<configRead>) {
        val getText = KvStore.instance().decodeString("deviceFileName", "")!!
        // No name has been chosen yet, so the user is prompted and the confirmed name is kept.
        // Otherwise the save goes to the name taken from a loaded file or an earlier save.
        if (getText.isEmpty()) {
            LoadingExt.dismissLoadingExt(this)
            // The default name is modulename, an underscore and the current time in milliseconds,
            // for example X_<millis> for module X; this is the prefix that file loading checks.
            val getTime = "${deviceInfo.modulename}_${DatimeEntity.now().toTimeInMillis()}"
            XPopup.Builder(this)
                .isViewMode(true)
                .asInputConfirm("${getStringExt(R.string.device_remotely_module_thirteen)}", "", getTime, "") { text ->
                    KvStore.instance().encode("deviceFileName", text)
                    // The confirmed name was stored before this call, so the next Save skips the
                    // prompt even when this save fails.
                    val isSave = ConfigFileHelper().saveConfig(deviceInfo.seriesname, text, data, response)
                    LoadingExt.showLoadingExt(this, getStringExt(R.string.Loading))
                    lifecycleScope.launch {
                        delay(3000)
                        LoadingExt.dismissLoadingExt(this@DeviceRemoteActivity)
                        if (isSave) {
                            showSuccessToast(getStringExt(R.string.Success))
                        }
                    }
                }.show()
        } else {
            LoadingExt.showLoadingExt(this@DeviceRemoteActivity, getStringExt(R.string.Loading))
            val isSave = ConfigFileHelper().saveConfig(deviceInfo.seriesname, getText, data, response)
            lifecycleScope.launch {
                delay(3000)
                LoadingExt.dismissLoadingExt(this@DeviceRemoteActivity)
                if (isSave) {
                    showSuccessToast(getStringExt(R.string.Success))
                }
            }
        }
    }

    private fun saveAsDeviceConfigure(data: MutableMap<String, Int>, response: ArrayList<configRead>) {
        // Uses the same default name form as Save, so a file saved this way still passes the
        // modulename check when loaded.
        val getTime = "${deviceInfo.modulename}_${DatimeEntity.now().toTimeInMillis()}"
        // Save-as always prompts and replaces the stored name with the confirmed one, so a later
        // plain Save reuses it.
        XPopup.Builder(this).isViewMode(true)
            .isDestroyOnDismiss(true)
            .asInputConfirm(getStringExt(R.string.device_remotely_module_thirteen), "", getTime, "") { text ->
                KvStore.instance().encode("deviceFileName", text)
                LoadingExt.showLoadingExt(this, getStringExt(R.string.Loading))
                // As with Save, the file is written at once and the success toast waits for the
                // delay; a failed save shows no message.
                val isSave = ConfigFileHelper().saveConfig(deviceInfo.seriesname, text, data, response)
                lifecycleScope.launch {
                    delay(3000)
                    LoadingExt.dismissLoadingExt(this@DeviceRemoteActivity)
                    if (isSave) {
                        showSuccessToast(getStringExt(R.string.Success))
                    }
                }
            }.show()
    }

    private fun shareFile(filePath: String) {
        val apkPathFile = File(filePath)
        // The FileProvider authority is the package name plus ".fileprovider", and it must match
        // the provider the app declares; the URI is then attached as the send stream.
        val contentUri = ConfigFileHelper().getFileUri(this, "${AppExt.getAppPackageName(this)}.fileprovider", apkPathFile)
        val mIntent = Intent()
        mIntent.apply {
            action = Intent.ACTION_SEND
            // Grants the receiving app read access to the content URI; without it, the target
            // could not open the file.
            addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION)
            type = "application/*"
            putExtra(Intent.EXTRA_STREAM, contentUri)
        }
        startActivity(
            Intent.createChooser(
                mIntent, getStringExt(R.string.Share)
            )
        )
    }

    /**
     * Shows the six-entry menu under the toolbar's right icon. The click position selects the
     * action: 0 read, 1 write file values, 2 load, 3 save, 4 save as, 5 share.
     */
    private fun showMoreDialog() {
        val mList = listOf(
            getStringExt(R.string.device_remotely_module_one),
            getStringExt(R.string.device_remotely_module_two),
            getStringExt(R.string.device_remotely_module_three),
            getStringExt(R.string.device_remotely_module_four),
            getStringExt(R.string.device_remotely_module_five),
            getStringExt(R.string.device_remotely_module_six)
        )
        val view = PopupDeviceRemoteListView(mList, this)
        XPopup.Builder(this)
            .atView(mToolbar.baseToolBar.rightView)
            .popupPosition(PopupPosition.Bottom)
            .hasShadowBg(false)
            .offsetY(dp2px(-8))
            .offsetX(dp2px(-3))
            .isCenterHorizontal(true)
            .isDestroyOnDismiss(true)
            .asCustom(view.setBubbleBgColor(getColorExt(R.color.black_606))
                .setArrowWidth(dp2px(10))
                .setArrowHeight(dp2px(7)))
            .show()
        view.setOnClick(object : PopupDeviceRemoteListView.OnItemClickListener {
            override fun onItemClick(position: Int) {
                when (position) {
                    0 -> {
                        // A read from the menu works like the startup dialog: readDeviceType 1
                        // makes the response update the baseline.
                        readDeviceType = 1
                        mViewModel.getDeviceRemote()
                    }

                    1 -> {
                        // Writing needs loaded file values; without them no request is sent and a
                        // message is shown instead.
                        val getTempData = KvStore.instance().decodeString("deviceRemoteThreeData", "")!!
                        if (getTempData.isNotEmpty()) {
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
                        // Saving needs a baseline. When none exists yet, the modem's defaults are
                        // stored as deviceRemoteOneData first, and only then is the config read
                        // sent, whose result triggers the deviceRemoteLengthData observer.
                        isSaveAs = 1
                        // 获取已有数据进行对比
                        if (readDeviceType == 0 || KvStore.instance().decodeString("deviceRemoteOneData", "")!!.isEmpty()) {   // 运行前先读取默认数据然后进行对比操作
                            // If getDeviceRemoteConfigDefault returns null, neither the defaults
                            // nor the config read is requested.
                            val getDefaultDataLiveData = mViewModel.getDeviceRemoteConfigDefault(deviceInfo.modemid)
                            getDefaultDataLiveData?.observe(this@DeviceRemoteActivity) { response ->
                                KvStore.instance().encode("deviceRemoteOneData", gson.toJson(response))
                                mViewModel.getDeviceConfigRead(deviceInfo.modemid)
                            }
                        } else {
                            mViewModel.getDeviceConfigRead(deviceInfo.modemid)
                        }
                    }

                    4 -> {
                        // Same flow as Save, except that isSaveAs 2 makes the observer always
                        // prompt for a file name.
                        isSaveAs = 2
                        // 获取已有数据进行对比
                        if (readDeviceType == 0 || KvStore.instance().decodeString("deviceRemoteOneData", "")!!.isEmpty()) {   // 运行前先读取默认数据然后进行对比操作
                            val getDefaultDataLiveData = mViewModel.getDeviceRemoteConfigDefault(deviceInfo.modemid)
                            getDefaultDataLiveData?.observe(this@DeviceRemoteActivity) { response ->
                                KvStore.instance().encode("deviceRemoteOneData", gson.toJson(response))
                                mViewModel.getDeviceConfigRead(deviceInfo.modemid)
                            }
                        } else {
                            mViewModel.getDeviceConfigRead(deviceInfo.modemid)
                        }
                    }

                    5 -> {
                        // Lists the same .hgm files, but the chosen one is shared rather than
                        // loaded.
                        getLocalData(1)
                    }
                }
            }
        })
    }
}
