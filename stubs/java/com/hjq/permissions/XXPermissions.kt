// Stand-in for XXPermissions (com.hjq.permissions): checks and requests runtime permissions through the
// platform's API (checkSelfPermission, and the activity's permission request through its result registry).
// A request whose permissions are all granted answers at once; otherwise the activity asks the user.
package com.hjq.permissions

import android.app.Activity
import android.content.Context
import android.content.ContextWrapper
import android.content.Intent
import android.content.pm.PackageManager
import android.net.Uri
import android.provider.Settings
import androidx.activity.ComponentActivity
import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.contract.ActivityResultContracts
import androidx.core.app.ActivityCompat
import androidx.core.content.ContextCompat

class XXPermissions private constructor(private val context: Context) {
    private val permissions = ArrayList<String>()

    fun permission(vararg permissions: String) = permission(permissions.toList())

    fun permission(vararg groups: Array<String>) = permission(groups.flatMap { it.toList() })

    fun permission(permissions: List<String>): XXPermissions {
        permissions.filterTo(this.permissions) { it !in this.permissions }
        return this
    }

    fun request(callback: OnPermissionCallback) {
        val asked = permissions.toList()
        // Here MANAGE_EXTERNAL_STORAGE too goes through checkSelfPermission and the runtime
        // dialog; XXPermissions checks it with Environment.isExternalStorageManager and asks for
        // it on its settings page.
        if (isGranted(context, asked)) {
            callback.onGranted(asked.toMutableList(), true)
            return
        }
        var ctx = context
        while (ctx !is Activity && ctx is ContextWrapper) ctx = ctx.baseContext
        val activity = ctx as? ComponentActivity ?: throw IllegalArgumentException("XXPermissions needs an activity to ask")
        var launcher: ActivityResultLauncher<Array<String>>? = null
        launcher = activity.activityResultRegistry.register(
            "XXPermissions#" + System.identityHashCode(this), ActivityResultContracts.RequestMultiplePermissions()
        ) {
            launcher?.unregister()
            val granted = asked.filter { p -> isGranted(activity, p) }.toMutableList()
            val denied = asked.filter { p -> p !in granted }.toMutableList()
            if (granted.isNotEmpty()) callback.onGranted(granted, denied.isEmpty())
            if (denied.isNotEmpty()) {
                callback.onDenied(denied, denied.any { p -> !ActivityCompat.shouldShowRequestPermissionRationale(activity, p) })
            }
        }
        launcher.launch(asked.toTypedArray())
    }

    companion object {
        @JvmStatic
        fun with(context: Context) = XXPermissions(context)

        @JvmStatic
        fun isGranted(context: Context, vararg permissions: String) = isGranted(context, permissions.toList())

        @JvmStatic
        fun isGranted(context: Context, permissions: List<String>) =
            permissions.all { ContextCompat.checkSelfPermission(context, it) == PackageManager.PERMISSION_GRANTED }

        /** Opens the app's settings page, where the user can grant [permissions]. */
        @JvmStatic
        fun startPermissionActivity(context: Context, permissions: List<String>) {
            // This stub ignores permissions and always opens the app details page; XXPermissions
            // opens the page that fits them.
            val intent = Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS, Uri.fromParts("package", context.packageName, null))
            if (context !is Activity) intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
            context.startActivity(intent)
        }
    }
}
