// Stand-in for the Gemius audience SDK (com.gemius.sdk), not served by the package registries: only
// the members this program calls; it records the events it is given.
package com.gemius.sdk.audience;

public class BaseEvent {
    public enum EventType { FULL_PAGEVIEW, PARTIAL_PAGEVIEW, SONAR, ACTION, DATA, STREAM }
}
