// Stand-in for Airship's AirshipChannel (not served): keeps the device tags and tag groups that
// are set on it, so a test can read them.
package com.urbanairship.channel

class AirshipChannel {
    /**
     * Always null here; Airship fills it once the channel has been created.
     */
    val id: String? = null
    private val tagSet = linkedSetOf<String>()
    private val groups = linkedMapOf<String, Set<String>>()

    val tags: Set<String> get() = tagSet.toSet()
    val tagGroups: Map<String, Set<String>> get() = groups.toMap()

    fun editTags() = TagEditor()
    fun editTagGroups() = TagGroupsEditor()

    inner class TagEditor {
        private val add = mutableSetOf<String>()
        private val remove = mutableSetOf<String>()
        private var clear = false
        fun addTag(tag: String) = apply { add += tag; remove -= tag }
        fun addTags(tags: Set<String>) = apply { tags.forEach { addTag(it) } }
        fun removeTag(tag: String) = apply { remove += tag; add -= tag }
        fun removeTags(tags: Set<String>) = apply { tags.forEach { removeTag(it) } }
        fun clear() = apply { clear = true }
        fun apply() {
            if (clear) tagSet.clear()
            tagSet.removeAll(remove)
            tagSet.addAll(add)
        }
    }

    inner class TagGroupsEditor {
        private val changes = mutableListOf<(MutableMap<String, Set<String>>) -> Unit>()
        fun setTags(group: String, tags: Set<String>) = apply { changes += { it[group] = tags.toSet() } }
        fun addTags(group: String, tags: Set<String>) = apply { changes += { it[group] = (it[group] ?: emptySet()) + tags } }
        fun removeTags(group: String, tags: Set<String>) = apply { changes += { it[group] = (it[group] ?: emptySet()) - tags } }
        fun apply() {
            changes.forEach { it(groups) }
        }
    }
}
