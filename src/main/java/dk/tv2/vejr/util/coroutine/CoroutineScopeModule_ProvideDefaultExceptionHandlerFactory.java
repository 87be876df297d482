/*
 * Exposes the module's default CoroutineExceptionHandler through Dagger's Factory interface; with
 * no inputs, create() returns one lazily built shared factory.
 */
package dk.tv2.vejr.util.coroutine;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import kotlinx.coroutines.CoroutineExceptionHandler;

public final class CoroutineScopeModule_ProvideDefaultExceptionHandlerFactory implements Factory<CoroutineExceptionHandler> {
  @Override
  public CoroutineExceptionHandler get() {
    return provideDefaultExceptionHandler();
  }

  public static CoroutineScopeModule_ProvideDefaultExceptionHandlerFactory create() {
    return InstanceHolder.INSTANCE;
  }

  public static CoroutineExceptionHandler provideDefaultExceptionHandler() {
    // Each call asks the module singleton again; whether that yields the same handler object is up
    // to the module, and a null result raises a NullPointerException.
    return Preconditions.checkNotNullFromProvides(CoroutineScopeModule.INSTANCE.provideDefaultExceptionHandler());
  }

  private static final class InstanceHolder {
    private static final CoroutineScopeModule_ProvideDefaultExceptionHandlerFactory INSTANCE = new CoroutineScopeModule_ProvideDefaultExceptionHandlerFactory();
  }
}
