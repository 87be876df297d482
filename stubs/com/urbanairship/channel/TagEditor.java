// Stand-in for the Urban Airship SDK (com.urbanairship), not served by the package registries: only
// the members this program calls; it keeps what it is given in memory.
package com.urbanairship.channel;

import java.util.HashSet;
import java.util.Set;

/** Collects tag changes; they reach the channel on apply(). */
public class TagEditor {
    private final AirshipChannel channel;
    private final Set<String> add = new HashSet<>();
    private final Set<String> remove = new HashSet<>();

    TagEditor(AirshipChannel channel) {
        this.channel = channel;
    }

    public TagEditor addTag(String tag) {
        remove.remove(tag);
        add.add(tag);
        return this;
    }

    public TagEditor removeTag(String tag) {
        add.remove(tag);
        remove.add(tag);
        return this;
    }

    public TagEditor addTags(Set<String> tags) {
        for (String tag : tags) {
            addTag(tag);
        }
        return this;
    }

    /** Removes every tag the channel has, before this editor's additions. */
    public TagEditor clear() {
        remove.addAll(channel.getTags());
        remove.removeAll(add);
        return this;
    }

    public void apply() {
        channel.applyTags(add, remove);
    }
}
