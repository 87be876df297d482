/*
 * Turns a URL's query parameters into a map and adds a path entry from its host.
 */
package dk.tv2.android.core.domain.utils

import android.net.Uri

fun String.getQueryKeyValueMap(): HashMap<String, String> {
    val uri = Uri.parse(this)
    val map = HashMap<String, String>()
    uri.queryParameterNames.forEach { map[it] = uri.getQueryParameter(it)!! }
    // The host replaces any query parameter named path; with no host it falls back to
    // viewitemlist.
    map[MAP_KEY_PATH] = uri.host ?: TAB_TYPE_VIEWITEMLIST
    return map
}

const val MAP_KEY_PATH = "path"
const val TAB_TYPE_NEWS = "news"
const val TAB_TYPE_VIEWITEMLIST = "viewitemlist"
