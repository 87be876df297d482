// Stand-in for Adobe Experience Platform Mobile SDK (com.adobe.marketing.mobile), not served by the
// package registries: only the members this program calls; it records what it is given.
package com.adobe.marketing.mobile;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public final class Media {
    public static final Class<? extends Extension> EXTENSION = MediaExtension.class;

    static final class MediaExtension extends Extension {
    }

    public enum MediaType { Audio, Video }

    public enum Event {
        AdBreakStart, AdBreakComplete, AdStart, AdComplete, AdSkip, ChapterStart, ChapterComplete,
        ChapterSkip, SeekStart, SeekComplete, BufferStart, BufferComplete, BitrateChange, StateStart, StateEnd
    }

    /** Every tracker call, as "name" or "name info", in the order made. */
    public static final List<String> trackerCalls = Collections.synchronizedList(new ArrayList<>());

    /**
     * The config is ignored, and every call is recorded even before trackSessionStart, while the
     * SDK's tracker drops calls made outside a session.
     */
    public static MediaTracker createTracker(Map<String, Object> config) {
        return new MediaTracker() {
            public void trackSessionStart(Map<String, Object> mediaInfo, Map<String, String> contextData) {
                trackerCalls.add("sessionStart " + mediaInfo);
            }

            public void trackPlay() {
                trackerCalls.add("play");
            }

            public void trackPause() {
                trackerCalls.add("pause");
            }

            public void trackComplete() {
                trackerCalls.add("complete");
            }

            public void trackSessionEnd() {
                trackerCalls.add("sessionEnd");
            }

            public void trackError(String errorId) {
                trackerCalls.add("error " + errorId);
            }

            public void trackEvent(Event event, Map<String, Object> info, Map<String, String> data) {
                trackerCalls.add(info == null ? event.name() : event.name() + " " + info);
            }

            public void updateCurrentPlayhead(double time) {
                trackerCalls.add("playhead " + time);
            }

            public void updateQoEObject(Map<String, Object> qoeObject) {
                trackerCalls.add("qoe " + qoeObject);
            }
        };
    }

    /**
     * Any arguments give a map here, while the SDK returns null when they are not valid.
     */
    public static Map<String, Object> createMediaObject(String name, String id, double length, String streamType, MediaType mediaType) {
        Map<String, Object> media = new HashMap<>();
        media.put("media.name", name);
        media.put("media.id", id);
        media.put("media.length", length);
        media.put("media.streamType", streamType);
        media.put("media.type", mediaType.name());
        return media;
    }

    public static Map<String, Object> createAdBreakObject(String name, long position, double startTime) {
        Map<String, Object> adBreak = new HashMap<>();
        adBreak.put("adbreak.name", name);
        adBreak.put("adbreak.position", position);
        adBreak.put("adbreak.starttime", startTime);
        return adBreak;
    }

    public static Map<String, Object> createAdObject(String name, String id, long position, double length) {
        Map<String, Object> ad = new HashMap<>();
        ad.put("ad.name", name);
        ad.put("ad.id", id);
        ad.put("ad.position", position);
        ad.put("ad.length", length);
        return ad;
    }

    public static Map<String, Object> createStateObject(String stateName) {
        Map<String, Object> state = new HashMap<>();
        state.put("state.name", stateName);
        return state;
    }
}
