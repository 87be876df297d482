/*
 * Supplies a DeviceSizeProvider by calling CoreLibraryModule.provideDeviceSizeProvider, which
 * needs no inputs. Each get() repeats the call and rejects null.
 */
package dk.tv2.vejr.main;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import dk.tv2.android.core.domain.utils.device.DeviceSizeProvider;

public final class CoreLibraryModule_ProvideDeviceSizeProviderFactory implements Factory<DeviceSizeProvider> {
  private final CoreLibraryModule module;

  public CoreLibraryModule_ProvideDeviceSizeProviderFactory(CoreLibraryModule module) {
    // The only state this factory keeps; without it get() has nothing to call.
    this.module = module;
  }

  @Override
  public DeviceSizeProvider get() {
    return provideDeviceSizeProvider(module);
  }

  public static CoreLibraryModule_ProvideDeviceSizeProviderFactory create(CoreLibraryModule module) {
    return new CoreLibraryModule_ProvideDeviceSizeProviderFactory(module);
  }

  public static DeviceSizeProvider provideDeviceSizeProvider(CoreLibraryModule instance) {
    // Throws a NullPointerException if the module returns null.
    return Preconditions.checkNotNullFromProvides(instance.provideDeviceSizeProvider());
  }
}
