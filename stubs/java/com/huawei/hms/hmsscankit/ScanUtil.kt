// Stand-in for HMS Scan Kit (com.huawei.hms.hmsscankit): ScanUtil.startScan opens the scan screen for a result.
// With no camera here, ScanKitActivity lets the user type the code; OK returns it as an HmsScan under
// ScanUtil.RESULT ("SCAN_RESULT"). The app's manifest must declare com.huawei.hms.hmsscankit.ScanKitActivity.
package com.huawei.hms.hmsscankit

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.widget.Button
import android.widget.EditText
import android.widget.LinearLayout
import com.huawei.hms.ml.scan.HmsScan
import com.huawei.hms.ml.scan.HmsScanAnalyzerOptions

object ScanUtil {
    const val RESULT = "SCAN_RESULT"
    const val SUCCESS = 0

    @JvmStatic
    fun startScan(activity: Activity, requestCode: Int, options: HmsScanAnalyzerOptions?): Int {
        activity.startActivityForResult(Intent(activity, ScanKitActivity::class.java), requestCode)
        return SUCCESS
    }
}

class ScanKitActivity : Activity() {
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        val input = EditText(this)
        val ok = Button(this).apply { setText(android.R.string.ok) }
        ok.setOnClickListener {
            setResult(RESULT_OK, Intent().putExtra(ScanUtil.RESULT, HmsScan(input.text.toString())))
            finish()
        }
        setContentView(LinearLayout(this).apply {
            orientation = LinearLayout.VERTICAL
            addView(input)
            addView(ok)
        })
    }
}
