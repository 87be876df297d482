/*
 * Exposes the module's default CoroutineDispatcher through Dagger's Factory interface; it takes no
 * inputs, so one shared factory instance serves every create() call.
 */
package dk.tv2.vejr.util.coroutine;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import kotlinx.coroutines.CoroutineDispatcher;

public final class CoroutineScopeModule_ProvideDefaultDispatcherFactory implements Factory<CoroutineDispatcher> {
  @Override
  public CoroutineDispatcher get() {
    return provideDefaultDispatcher();
  }

  public static CoroutineScopeModule_ProvideDefaultDispatcherFactory create() {
    return InstanceHolder.INSTANCE;
  }

  public static CoroutineDispatcher provideDefaultDispatcher() {
    // Delegates to the module singleton on each call and throws a NullPointerException instead of
    // returning a null dispatcher.
    return Preconditions.checkNotNullFromProvides(CoroutineScopeModule.INSTANCE.provideDefaultDispatcher());
  }

  private static final class InstanceHolder {
    private static final CoroutineScopeModule_ProvideDefaultDispatcherFactory INSTANCE = new CoroutineScopeModule_ProvideDefaultDispatcherFactory();
  }
}
