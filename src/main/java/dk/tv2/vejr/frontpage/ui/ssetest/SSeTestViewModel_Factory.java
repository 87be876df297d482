/*
 * Builds an SSeTestViewModel from an SSEClient provider: get() asks the provider for a client on
 * every call and wraps it in a new view model, while newInstance serves callers that already hold
 * a client.
 */
package dk.tv2.vejr.frontpage.ui.ssetest;

import dagger.internal.Factory;
import dagger.internal.Provider;

public final class SSeTestViewModel_Factory implements Factory<SSeTestViewModel> {
  private final Provider<SSEClient> sseClientProvider;

  private SSeTestViewModel_Factory(Provider<SSEClient> sseClientProvider) {
    this.sseClientProvider = sseClientProvider;
  }

  @Override
  public SSeTestViewModel get() {
    return newInstance(sseClientProvider.get());
  }

  public static SSeTestViewModel_Factory create(Provider<SSEClient> sseClientProvider) {
    return new SSeTestViewModel_Factory(sseClientProvider);
  }

  public static SSeTestViewModel newInstance(SSEClient sseClient) {
    return new SSeTestViewModel(sseClient);
  }
}
