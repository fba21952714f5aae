// Stand-in for XXPermissions (com.hjq.permissions): the result of a permission request.
package com.hjq.permissions

fun interface OnPermissionCallback {
    /** [permissions] were granted; [allGranted] when they are all that was asked for. */
    fun onGranted(permissions: MutableList<String>, allGranted: Boolean)

    /** [permissions] were refused; [doNotAskAgain] when the system will not ask for them again. */
    fun onDenied(permissions: MutableList<String>, doNotAskAgain: Boolean) {}
}
