// Stand-in for the Gemius audience SDK (com.gemius.sdk), not served by the package registries: only
// the members this program calls; it records the events it is given.
package com.gemius.sdk.audience;

import android.content.Context;
import java.util.ArrayList;
import java.util.Collections;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

public class AudienceEvent extends BaseEvent {
    /** Every event sent, in order. */
    public static final List<AudienceEvent> sent = Collections.synchronizedList(new ArrayList<>());

    private EventType eventType = EventType.FULL_PAGEVIEW;
    private final Map<String, String> extraParameters = new LinkedHashMap<>();

    public AudienceEvent(Context context) {
    }

    public EventType getEventType() {
        return eventType;
    }

    public void setEventType(EventType eventType) {
        this.eventType = eventType;
    }

    public void addExtraParameter(String key, String value) {
        extraParameters.put(key, value);
    }

    public Map<String, String> getExtraParameters() {
        return Collections.unmodifiableMap(extraParameters);
    }

    public void sendEvent() {
        sent.add(this);
    }
}
