// Stand-in for the Urban Airship SDK (com.urbanairship), not served by the package registries: only
// the members this program calls; it keeps what it is given in memory.
package com.urbanairship.channel;

import java.util.Collections;
import java.util.HashSet;
import java.util.Set;
import java.util.UUID;

/** The device channel: an id and the tags set on it. */
public class AirshipChannel {
    private final String id = UUID.randomUUID().toString();
    private final Set<String> tags = new HashSet<>();

    public String getId() {
        return id;
    }

    public synchronized Set<String> getTags() {
        return Collections.unmodifiableSet(new HashSet<>(tags));
    }

    public TagEditor editTags() {
        return new TagEditor(this);
    }

    synchronized void applyTags(Set<String> add, Set<String> remove) {
        tags.removeAll(remove);
        tags.addAll(add);
    }
}
