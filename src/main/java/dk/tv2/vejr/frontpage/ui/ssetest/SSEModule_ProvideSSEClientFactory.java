/*
 * Hands out the SSEClient built by SSEModule's single INSTANCE through one shared factory, whose
 * get() just calls the static provider method.
 */
package dk.tv2.vejr.frontpage.ui.ssetest;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class SSEModule_ProvideSSEClientFactory implements Factory<SSEClient> {
  @Override
  public SSEClient get() {
    return provideSSEClient();
  }

  public static SSEModule_ProvideSSEClientFactory create() {
    return InstanceHolder.INSTANCE;
  }

  public static SSEClient provideSSEClient() {
    // A null returned by the module method throws here rather than reaching the places the client
    // is injected.
    return Preconditions.checkNotNullFromProvides(SSEModule.INSTANCE.provideSSEClient());
  }

  private static final class InstanceHolder {
    static final SSEModule_ProvideSSEClientFactory INSTANCE = new SSEModule_ProvideSSEClientFactory();
  }
}
