/*
 * Renders one labelled form row whose behaviour is chosen by inputType. The types cover plain,
 * numeric or unit-suffixed text, a choice from a popup list, a scan trigger, a map-location
 * launcher, a date picker, an image picker and read-only display. onItemBind first resets the
 * shared layout and then configures it for the type, attaching click handlers that open popups,
 * permission prompts, pickers or other screens. Their results land in etInput, xid or fileUrl, and
 * getValue later reads whichever of these the type uses. context, drawable and onSelectClick are
 * lateinit and must be assigned before the binds or clicks that use them.
 */
package com.example.smartgencloud.ui.device.item

import android.app.Activity
import android.content.Context
import android.graphics.Bitmap
import android.graphics.drawable.Drawable
import android.net.Uri
import android.text.InputType
import android.util.TypedValue
import android.widget.EditText
import android.widget.ImageView
import android.widget.LinearLayout
import androidx.lifecycle.lifecycleScope
import com.angcyo.dsladapter.DslAdapterItem
import com.angcyo.dsladapter.DslViewHolder
import com.bumptech.glide.Glide
import com.bumptech.glide.load.engine.DiskCacheStrategy
import com.bumptech.glide.load.resource.bitmap.CenterCrop
import com.bumptech.glide.request.RequestOptions
import com.example.smartgencloud.R
import com.example.smartgencloud.app.util.DateUtils
import com.example.smartgencloud.app.util.GlideEngineFactory
import com.example.smartgencloud.app.util.RoundedCornersTransform
import com.example.smartgencloud.data.response.DeviceAddBean
import com.example.smartgencloud.ui.map.MapSelectActivity
import com.example.smartgencloud.ui.widget.PopupMapGpsView
import com.example.smartgencloud.ui.widget.PopupStatusView
import com.github.gzuliyujiang.wheelpicker.DatePicker
import com.github.gzuliyujiang.wheelpicker.entity.DateEntity
import com.github.gzuliyujiang.wheelpicker.impl.UnitDateFormatter
import com.helper.ext.clickNoRepeat
import com.helper.ext.getColorExt
import com.helper.ext.dp2px
import com.helper.ext.gone
import com.helper.ext.isSame
import com.helper.ext.getStringExt
import com.helper.ext.toStartActivity
import com.helper.ext.showToast
import com.helper.ext.visible
import com.hjq.permissions.OnPermissionCallback
import com.hjq.permissions.Permission
import com.hjq.permissions.XXPermissions
import com.huawei.hms.hmsscankit.ScanUtil
import com.luck.picture.lib.basic.PictureSelector
import com.luck.picture.lib.config.SelectMimeType
import com.luck.picture.lib.engine.CompressFileEngine
import com.luck.picture.lib.entity.LocalMedia
import com.luck.picture.lib.interfaces.OnResultCallbackListener
import com.lxj.xpopup.XPopup
import com.yalantis.ucrop.UCrop
import com.yalantis.ucrop.UCropImageEngine
import app.net.ApiConfig
import java.io.File
import kotlinx.coroutines.launch
import top.zibin.luban.Luban
import top.zibin.luban.OnNewCompressListener

/**
 * One instance holds one row's state and survives rebinds, so inputText, xid and fileUrl stay with
 * the row while its views are reused by other rows.
 */
class InputViewItem : DslAdapterItem() {

    /**
     * Invoked only when a type 3 row gets a pick; if setUpdateSelectClickSend was never called,
     * that pick throws UninitializedPropertyAccessException.
     */
    private lateinit var onSelectClick: SelectClickListener

    /**
     * Reassigned on every bind because view holders are reused; its tag names the row it shows now.
     * getValue() before the first bind throws.
     */
    lateinit var etInput: EditText
    /**
     * Icon for the right-hand image of a type 2 row; binding a type 2 row before this is set
     * throws.
     */
    lateinit var drawable: Drawable
    /**
     * Used for permission checks, the scanner, Glide and the pickers, so it must be assigned
     * before a type 2, 5, 7 or 9 row is clicked or a type 7 row is bound.
     */
    lateinit var context: Activity
    var title: CharSequence = ""//标题
    var hit: CharSequence = ""//输入提示
    var inputText: CharSequence = ""//输入内容
    /**
     * The same code also picks the source getValue reads from; types 7 and 10 are skipped when a
     * reused field's text is saved back.
     */
    var inputType: Int = 0//类型 0:文本  1:选择  2：扫码，3：下拉选择，4：数字，5：选择地址，6：kW，7：图片, 8:只显示,9：点击输入日期,10：不可点击查看详情
    /**
     * Shown in tvUnit only for type 6 rows.
     */
    var setUnit: String = ""
    /**
     * Title of the selection popup for types 1 and 3.
     */
    var xpTitle: CharSequence = ""
    /**
     * Options for types 1 and 3; entries are matched to inputText by id, and the first one becomes
     * the default when there is neither text nor hint.
     */
    var xplist: ArrayList<DeviceAddBean> = arrayListOf()
    /**
     * -1 stands for no selection; getValue turns it into an empty string.
     */
    var xid = -1

    /**
     * Cache overwritten by every getValue call; types outside the when branches return whatever it
     * last held.
     */
    var itemValue = ""
    var itemKey = ""


    init {
        // One layout serves every type; onItemBind shows or hides its parts.
        itemLayoutId = R.layout.item_add_device_input
    }

    fun getKey(): String {
        return itemKey
    }

    /**
     * Path of the cropped local image, set only by the picker result; a type 7 row that only shows
     * a server image from inputText still returns "" here.
     */
    var fileUrl=""
    /**
     * Each type reads from its own source. Text-like types trim the field (inputText once the field
     * shows another row), selection types use xid, and type 7 uses the picked file path.
     */
    fun getValue(): String {
        when (inputType) {
            0, 2, 4, 5, 6, 8, 9 -> {
                itemValue = (if (etInput.tag === this) etInput.text else inputText).toString().trim()
            }

            1, 3 -> {
                itemValue = xid.toString()
            }

            7 -> {
                itemValue = fileUrl
            }
        }
        // Turns "-1" into "" for every type, e.g. xid -1 gives "", and so does a text row where
        // "-1" was typed.
        if (isSame(itemValue, "-1")) itemValue = ""
        return itemValue
    }

    override fun onItemBind(
        itemHolder: DslViewHolder,
        itemPosition: Int,
        adapterItem: DslAdapterItem,
        payloads: List<Any>
    ) {
        // Called on each bind and rebind, so every step below must leave the reused views fully
        // set for this row.
        super.onItemBind(itemHolder, itemPosition, adapterItem, payloads)
        // The whole row; only type 7 gives it a click handler.
        val llItem = itemHolder.v<LinearLayout>(R.id.ll_item_add)!!
        val tvTitle = itemHolder.tv(R.id.tv_input_one_title)!!
        tvTitle.text = title
        etInput = itemHolder.et(R.id.et_input_one_content)!!
        // A recycled holder's field still holds the value of the row it showed: that row keeps it as its inputText.
        (etInput.tag as? InputViewItem)?.takeIf { it !== this && it.inputType != 7 && it.inputType != 10 }
            ?.let { it.inputText = it.getValue() }
        // Tagging the field with its current owner lets getValue tell whether etInput still shows
        // this row.
        etInput.tag = this
        val ivRight = itemHolder.img(R.id.iv_input_one_right)!!
        val ivPhoto = itemHolder.img(R.id.iv_input_one_img)!!
        val tvUnit = itemHolder.tv(R.id.tv_input_one_unit)!!
        // The holder may have shown another type: the row starts again as the layout's plain text row.
        etInput.run {
            isEnabled = true; isFocusable = true; isFocusableInTouchMode = true
            inputType = InputType.TYPE_CLASS_TEXT; setText(""); hint = null; setOnClickListener(null); visible()
        }
        ivRight.run { setImageDrawable(null); setOnClickListener(null); visible() }
        ivPhoto.gone()
        tvUnit.gone()
        // inputText is the starting value; each branch shows it or falls back to hit, except type
        // 8, which shows only the hint, and type 9, which falls back to today's date.
        when (inputType) {
            0 -> {//文本
                ivRight.gone()
                if (inputText.isNotEmpty()) {
                    etInput.setText(inputText)
                } else {
                    etInput.setHint(hit)
                }
            }

            // inputText holds an option id, e.g. "5" with an xplist entry of id 5 named "Running"
            // shows "Running" and sets xid to 5; with no matching id the field stays empty and xid
            // keeps its old value.
            1, 3 -> {
                if (inputText.isNotEmpty()) {
                    xplist.forEach {
                        if (isSame(it.id.toString(), inputText.toString())) {
                            etInput.setText(it.name)
                            xid = it.id
                        }
                    }
                } else if (hit.isNotEmpty()) {
                    etInput.setHint(hit)
                } else {
                    if (xplist.isNotEmpty()) {
                        etInput.setText(xplist[0].name)
                        xid = xplist[0].id
                    }
                }
                // 不能编辑的
                etInput.isFocusable = false
                etInput.isFocusableInTouchMode = false
                // The popup is shown first and its listener attached after; a pick writes the name
                // into the field and stores the id in xid, which the save-back on reuse turns into
                // inputText so the branch above can map it back to a name.
                etInput.clickNoRepeat {
                    PopupStatusView(
                        itemHolder.context, xpTitle.toString(), xplist
                    ).apply {
                        XPopup.Builder(itemHolder.context).dismissOnTouchOutside(false)
                            .isDestroyOnDismiss(false)
                            .isClickThrough(true)
                            .asCustom(this).show()
                        //使用监听器
                        setStatusClickSend(
                            object : PopupStatusView.StatusSelectCallback {
                                override fun onStatusSelect(id: Int, name: String) {
                                    etInput.setText(name)
                                    if (isSame(inputType, 3)) {
                                        // Only type 3 notifies the listener, and it does so before
                                        // xid changes.
                                        onSelectClick.onSelect(id)
                                    }
                                    xid = id
                                }
                            })
                    }
                }
            }

            2 -> {//扫码
                if (inputText.isNotEmpty()) {
                    etInput.setText(inputText)
                } else {
                    etInput.setHint(hit)
                }
                ivRight.setImageDrawable(drawable)
                // 相机权限； 存储权限
                ivRight.clickNoRepeat {
                    // Scanning needs both the storage-management and camera permissions; if either
                    // is missing, a confirmation dialog comes before the request.
                    val hasCameraPermission = XXPermissions.isGranted(context, Permission.MANAGE_EXTERNAL_STORAGE, Permission.CAMERA)
                    if (hasCameraPermission) {
                        // 600 is the request code for the scanner screen; this row does not read
                        // the scan result, so nothing here writes it into the field.
                        ScanUtil.startScan(context, 600, null)
                    } else {
                        XPopup.Builder(context).isClickThrough(true).asConfirm("请开启存储权限、相机权限", "开启文件管理权限、相机权限扫码") {
                            XXPermissions.with(context)
                                .permission(arrayOf(Permission.MANAGE_EXTERNAL_STORAGE, Permission.CAMERA))
                                .request { permissions, all ->
                                    if (all) {
                                        ScanUtil.startScan(context, 600, null)
                                    } else {
                                        // A partial or full denial shows a toast and opens the
                                        // system permission page for the denied permissions.
                                        showToast(getStringExt(R.string.permission_dis))
                                        // 跳转到授权页面
                                        XXPermissions.startPermissionActivity(context, permissions)
                                    }
                                }
                        }.show()
                    }

                }
            }

            4 -> {//数字
                ivRight.gone()
                etInput.inputType = InputType.TYPE_CLASS_NUMBER
                if (inputText.isNotEmpty()) {
                    etInput.setText(inputText)
                } else {
                    etInput.setHint(hit)
                }
            }

            5 -> {//选择位置
                // The field cannot gain focus, so a tap runs the click handler instead of opening
                // the keyboard.
                etInput.isFocusable = false
                if (inputText.isNotEmpty()) {
                    etInput.setText(inputText)
                } else {
                    etInput.setHint(hit)
                }
                etInput.clickNoRepeat { view ->
                    // 位置权限
                    val hasLocationPermission = XXPermissions.isGranted(context, Permission.ACCESS_COARSE_LOCATION, Permission.ACCESS_FINE_LOCATION)
                    if (hasLocationPermission) {
                        // Opens the map screen only; this row writes no chosen location into the
                        // field.
                        toStartActivity(MapSelectActivity::class.java)
                    } else {
                        // PopupMapGpsView explains the need before the request; a partial grant
                        // does nothing, and a denial shows the same popup again, leading to the
                        // settings page.
                        XPopup.Builder(context).isClickThrough(true).asCustom(PopupMapGpsView(context) {
                            XXPermissions.with(context)
                                .permission(Permission.ACCESS_COARSE_LOCATION, Permission.ACCESS_FINE_LOCATION)
                                .request(object : OnPermissionCallback {
                                    override fun onGranted(permissions: MutableList<String>, allGranted: Boolean) {
                                        if (allGranted) {
                                            toStartActivity(MapSelectActivity::class.java)
                                        }
                                    }

                                    override fun onDenied(permissions: MutableList<String>, doNotAskAgain: Boolean) {
                                        XPopup.Builder(context).isClickThrough(true).asCustom(PopupMapGpsView(context) {
                                            // 跳转到授权页面
                                            XXPermissions.startPermissionActivity(context, permissions)
                                        }).show()
                                    }
                                })
                        }).show()
                    }
                }
            }

            6 -> {//KW
                // Same as type 4 but with setUnit shown beside the number.
                ivRight.visible()
                tvUnit.visible()
                tvUnit.text = setUnit
                etInput.inputType = InputType.TYPE_CLASS_NUMBER
                if (inputText.isNotEmpty()) {
                    etInput.setText(inputText)
                } else {
                    etInput.setHint(hit)
                }
            }

            7 -> {//点击添加文件
                // The text field is hidden; the row shows an image instead and its value comes
                // only from fileUrl.
                etInput.isEnabled = false
                etInput.gone()
                ivPhoto.visible()
                if (inputText.isNotEmpty()) {
                    // inputText is treated as a file name under the server's uploads/gensetimg/
                    // path and joined to ApiConfig.baseUrl.
                    lifecycleScope.launch {
                        Glide.with(context)
                            .load(ApiConfig.baseUrl + "uploads/gensetimg/" + inputText)
                            .diskCacheStrategy(DiskCacheStrategy.ALL)
                            .apply(
                                RequestOptions().transform(
                                    CenterCrop(),
                                    RoundedCornersTransform(context, dp2px(2))
                                )
                            )
                            .into(ivPhoto)
                    }
                } else {
                    // With no stored image a placeholder drawable is shown, cropped and rounded
                    // like the real one.
                    lifecycleScope.launch {
                        Glide.with(context)
                            .load(R.drawable.ic_device_home_list_img)
                            .diskCacheStrategy(DiskCacheStrategy.ALL)
                            .apply(
                                RequestOptions().transform(
                                    CenterCrop(),
                                    RoundedCornersTransform(context, dp2px(2))
                                )
                            )
                            .into(ivPhoto)
                    }
                }
                // The whole row opens the picker, after the same storage-management and camera
                // checks as the scan row.
                llItem.clickNoRepeat { view ->
                    // 相机、文件存取
                    val hasCameraPermission = XXPermissions.isGranted(context, Permission.MANAGE_EXTERNAL_STORAGE, Permission.CAMERA)
                    if (hasCameraPermission) {
                        toCheckPhoto(ivPhoto)
                    } else {
                        XPopup.Builder(context).isClickThrough(true).asConfirm("请开启文件存储权限、相机权限", "开启文件管理权限、相机权限添加照片") {
                            XXPermissions.with(context)
                                .permission(arrayOf(Permission.MANAGE_EXTERNAL_STORAGE, Permission.CAMERA))
                                .request { permissions, all ->
                                    if (all) {
                                        toCheckPhoto(ivPhoto)
                                    } else {
                                        showToast(getStringExt(R.string.permission_dis))
                                        // 跳转到授权页面
                                        XXPermissions.startPermissionActivity(context, permissions)
                                    }
                                }
                        }.show()
                    }

                }
            }

            8 -> {//只显示
                ivRight.visible()
                tvTitle.visible()
                // The reset above has cleared the text, so only hit is shown and inputText is not
                // displayed.
                etInput.hint = hit
            }

            9 -> {//选择时间
                etInput.isFocusable = false
                ivRight.visible()
                if (inputText.isNotEmpty()) {
                    etInput.setText(inputText)
                } else {
                    // An untouched date row therefore already holds today's date, and getValue
                    // returns it.
                    etInput.setText(DateEntity.today().toString())
                }
                etInput.clickNoRepeat {
                    // 选择时间
                    clickTimeDialog()
                }
            }

            // No hint is set, so with an empty inputText the field shows nothing.
            10 -> { //不可点击查看详情
                ivRight.gone()
                etInput.isFocusable = false
                etInput.isFocusableInTouchMode = false
                if (inputText.isNotEmpty()) {
                    etInput.setText(inputText)
                }
            }
        }
    }

    /**
     * Opens the gallery for one image, compresses it with Luban, crops it to 3:2 with UCrop, then
     * stores the crop path in fileUrl and previews it in the given view.
     */
    private fun toCheckPhoto(it: ImageView) {
        PictureSelector.create(context).openGallery(SelectMimeType.ofImage())
            .setImageEngine(GlideEngineFactory.create()).isMaxSelectEnabledMask(true)
            .setMaxSelectNum(1).setCompressEngine(CompressFileEngine { context, source, call ->
                Luban.with(context).load(source).setCompressListener(object : OnNewCompressListener {
                    override fun onSuccess(source: String, compressFile: File) {
                        call?.onCallback(source, compressFile.absolutePath)
                    }

                    override fun onError(source: String, e: Throwable) {
                        // A failed compression passes null as the compressed path for that source.
                        call?.onCallback(source, null)
                    }

                    override fun onStart() {}
                }).launch()
            }).setCropEngine { fragment, srcUri, destUri, dataSource, requestCode ->
                val proxy = UCrop.of(srcUri, destUri, dataSource).withAspectRatio(3f, 2f)
                proxy.setImageEngine(object : UCropImageEngine {
                    // Bitmap loading for UCrop is left empty; only the ImageView variant loads
                    // through Glide.
                    override fun loadImage(
                        context: Context,
                        url: Uri?,
                        maxWidth: Int,
                        maxHeight: Int,
                        call: UCropImageEngine.OnCallbackListener<Bitmap>?
                    ) {
                    }

                    override fun loadImage(context: Context, url: String, imageView: ImageView) {
                        //使用Glide加载图片
                        Glide.with(context).load(url).into(imageView)
                    }
                })
                val options = UCrop.Options()
                options.setHideBottomControls(true)
                options.setToolbarWidgetColor(getColorExt(R.color.white))
                options.setToolbarColor(getColorExt(R.color.gray_393a))
                options.setStatusBarColor(getColorExt(R.color.gray_393a))
                proxy.withOptions(options)
                // Started from the picker's fragment with its request code so the crop result
                // returns to the picker.
                proxy.start(fragment.requireContext(), fragment, requestCode)
            }.forResult(object : OnResultCallbackListener<LocalMedia> {
                override fun onResult(result: ArrayList<LocalMedia>) {
                    // At most one image can be selected, so the first result is the only one;
                    // cutPath is the crop output.
                    fileUrl = result[0].cutPath
                    Glide.with(context).load(fileUrl)
                        .diskCacheStrategy(DiskCacheStrategy.ALL)
                        .apply(
                            RequestOptions().transform(
                                CenterCrop(),
                                RoundedCornersTransform(context, dp2px(2))
                            )
                        )
                        .into(it)
                }

                // Cancelling leaves fileUrl and the preview unchanged.
                override fun onCancel() {

                }
            })
    }

    /**
     * The wheel starts from inputText, not from the field's current text, so a date picked earlier
     * and not yet saved back is not the starting point.
     */
    private fun clickTimeDialog() {
        //1、设置数据
        var year = 0
        var month = 0
        var day = 0
        // Without a parseable inputText, the zeros force the today default below.
        if (inputText.isNotEmpty()) {
            val target = DateEntity.target(DateUtils.parseDate(inputText.toString()))
            year = target.year
            month = target.month
            day = target.day
        }
        //2、创建选择器
        val picker = DatePicker(context)
        picker.okView.setTextColor(getColorExt(R.color.blue_005))
        picker.okView.setTextSize(TypedValue.COMPLEX_UNIT_SP, 18f)
        picker.cancelView.setTextColor(getColorExt(R.color.gray_666))
        picker.cancelView.setTextSize(TypedValue.COMPLEX_UNIT_SP, 18f)
        picker.headerView.setBackgroundColor(getColorExt(R.color.gray_f9fa))
        picker.setBodyHeight(200)
        picker.bodyView.setPadding(dp2px(20), 0, dp2px(20), 0)
        picker.topLineView.setBackgroundColor(getColorExt(R.color.white))
        val wheelLayout = picker.wheelLayout
        wheelLayout.setStyle(R.style.WheelStyleDemo)
        wheelLayout.setDateMode(0)
        wheelLayout.setDateFormatter(UnitDateFormatter())
        // Allowed years run from one year before to two years after the current one.
        wheelLayout.setRange(DateEntity.yearOnFuture(-1), DateEntity.yearOnFuture(2))
        // A zero in any part means no usable start date.
        if (year != 0 && month != 0 && day != 0) {
            wheelLayout.setDefaultValue(DateEntity.target(year, month, day))
        } else {
            wheelLayout.setDefaultValue(DateEntity.today())
        }
        //3、设置点击监听
        picker.setOnDatePickedListener { pickedYear, pickedMonth, pickedDay ->
            year = pickedYear
            month = pickedMonth
            day = pickedDay
            // The picked date goes only into the field; getValue reads it from there while the
            // field still shows this row.
            etInput.setText(DateEntity.target(pickedYear, pickedMonth, pickedDay).toString())
        }
        //4、显示选择器
        picker.show()
    }


    /**
     * Callback for type 3 picks; it receives the chosen option id.
     */
    interface SelectClickListener {
        fun onSelect(status: Int)
    }

    /**
     * Must be called before a type 3 pick.
     */
    fun setUpdateSelectClickSend(listener: SelectClickListener) {
        onSelectClick = listener
    }


}

