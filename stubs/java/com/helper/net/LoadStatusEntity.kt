// Stand-in for the MVVM helper library (com.helper): what a failed request hands to its screen.
package com.helper.net

/**
 * A failed request as its screen sees it in onRequestError: the request's [requestCode] (the path
 * it was given) and the [errorMessage] to show.
 */
data class LoadStatusEntity(val requestCode: String, val errorMessage: String)
