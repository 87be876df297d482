// Stand-in for androidx.media3.exoplayer.ima.ImaAdsLoader (media3-exoplayer-ima is not served at
// any version; the IMA SDK itself is). No ad server is reached: every ad tag is answered with an
// ad playback state that holds no ad groups, so the content plays at once, as after an empty VAST
// answer. The ad tags asked for are recorded so a test can read them.
package androidx.media3.exoplayer.ima;

import android.content.Context;
import androidx.media3.common.AdPlaybackState;
import androidx.media3.common.AdViewProvider;
import androidx.media3.common.Player;
import androidx.media3.datasource.DataSpec;
import androidx.media3.exoplayer.source.ads.AdsLoader;
import androidx.media3.exoplayer.source.ads.AdsMediaSource;
import com.google.ads.interactivemedia.v3.api.AdEvent;
import com.google.ads.interactivemedia.v3.api.UiElement;
import java.io.IOException;
import java.util.ArrayList;
import java.util.List;
import java.util.Set;

public final class ImaAdsLoader implements AdsLoader {
    /** The ad tags this loader was started with. */
    public final List<DataSpec> adTags = new ArrayList<>();

    private final AdEvent.AdEventListener adEventListener;
    private Player player;
    private boolean released;

    private ImaAdsLoader(Builder builder) {
        this.adEventListener = builder.adEventListener;
    }

    public Player getPlayer() {
        return player;
    }

    public AdEvent.AdEventListener getAdEventListener() {
        return adEventListener;
    }

    @Override
    public void setPlayer(Player player) {
        this.player = player;
    }

    @Override
    public void release() {
        released = true;
        player = null;
    }

    @Override
    public void setSupportedContentTypes(int... contentTypes) {}

    @Override
    public void start(
            AdsMediaSource adsMediaSource,
            DataSpec adTagDataSpec,
            Object adsId,
            AdViewProvider adViewProvider,
            EventListener eventListener) {
        // No player is needed here, while the media3 loader throws an IllegalStateException from
        // start when setPlayer was never called.
        if (released) return;
        adTags.add(adTagDataSpec);
        eventListener.onAdPlaybackState(new AdPlaybackState(adsId));
    }

    @Override
    public void stop(AdsMediaSource adsMediaSource, EventListener eventListener) {}

    @Override
    public void handlePrepareComplete(AdsMediaSource adsMediaSource, int adGroupIndex, int adIndexInAdGroup) {}

    @Override
    public void handlePrepareError(
            AdsMediaSource adsMediaSource, int adGroupIndex, int adIndexInAdGroup, IOException exception) {}

    public static final class Builder {
        private AdEvent.AdEventListener adEventListener;
        private Set<UiElement> adUiElements;

        public Builder(Context context) {}

        public Builder setAdEventListener(AdEvent.AdEventListener adEventListener) {
            this.adEventListener = adEventListener;
            return this;
        }

        /**
         * The elements are kept but never read here, while the media3 loader gives them to the IMA
         * SDK's ad rendering settings.
         */
        public Builder setAdUiElements(Set<UiElement> adUiElements) {
            this.adUiElements = adUiElements;
            return this;
        }

        public ImaAdsLoader build() {
            return new ImaAdsLoader(this);
        }
    }
}
