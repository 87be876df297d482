/*
 * A global mutable site value, written by Statistics.init and read for Adobe hits.
 */
package dk.tv2.adobe

/**
 * The site value sent as content.site with every Adobe hit; Statistics.init sets it from the
 * running app's package.
 */
internal object AppIdProvider {
    var appId: String = "tv2unknownapp"
}
