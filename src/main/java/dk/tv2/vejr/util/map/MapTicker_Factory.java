/*
 * Stateless Dagger factory for MapTicker that hands out a single shared factory object.
 */
package dk.tv2.vejr.util.map;

import dagger.internal.Factory;

/**
 * Written by hand in the form Dagger gives it: builds a new MapTicker on every get().
 */
public final class MapTicker_Factory implements Factory<MapTicker> {
  @Override
  public MapTicker get() {
    return newInstance();
  }

  public static MapTicker_Factory create() {
    // The holder class is loaded on first use, so the shared factory is created lazily and only
    // once.
    return InstanceHolder.INSTANCE;
  }

  public static MapTicker newInstance() {
    return new MapTicker();
  }

  private static final class InstanceHolder {
    private static final MapTicker_Factory INSTANCE = new MapTicker_Factory();
  }
}
