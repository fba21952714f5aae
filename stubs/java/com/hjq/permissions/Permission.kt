// Stand-in for XXPermissions (com.hjq.permissions): the permission names callers ask for.
package com.hjq.permissions

object Permission {
    const val CAMERA = "android.permission.CAMERA"
    const val MANAGE_EXTERNAL_STORAGE = "android.permission.MANAGE_EXTERNAL_STORAGE"
    const val ACCESS_COARSE_LOCATION = "android.permission.ACCESS_COARSE_LOCATION"
    const val ACCESS_FINE_LOCATION = "android.permission.ACCESS_FINE_LOCATION"
}
