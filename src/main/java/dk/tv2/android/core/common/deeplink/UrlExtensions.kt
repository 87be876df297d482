/*
 * Turns a URI string into a map of its query parameters, plus the URI's host under the path key.
 */
package dk.tv2.android.core.common.deeplink

import android.net.Uri

const val MAP_KEY_PATH = "path"
const val TAB_TYPE_NEWS = "news"
const val TAB_TYPE_VIEWITEMLIST = "viewitemlist"

fun String.getQueryKeyValueMap() = Uri.parse(this).let { uri ->
    hashMapOf<String, String>().apply {
        uri.queryParameterNames.forEach {
            put(it, uri.getQueryParameter(it) as String)
        }
        // Written last, so it replaces any query parameter named path.
        put(MAP_KEY_PATH, uri.host ?: TAB_TYPE_VIEWITEMLIST)
    }
}
