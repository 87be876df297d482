/*
 * Adapts CoroutineScopeModule's scope-providing method to Dagger's Factory interface. The factory
 * stores providers for a Job, a CoroutineDispatcher and a CoroutineExceptionHandler. get()
 * resolves all three and passes them to provideCoroutineScope, which delegates to the module
 * singleton and rejects a null result.
 */
package dk.tv2.vejr.util.coroutine;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import kotlinx.coroutines.CoroutineDispatcher;
import kotlinx.coroutines.CoroutineExceptionHandler;
import kotlinx.coroutines.CoroutineScope;
import kotlinx.coroutines.Job;

public final class CoroutineScopeModule_ProvideCoroutineScopeFactory implements Factory<CoroutineScope> {
  private final Provider<Job> jobProvider;

  private final Provider<CoroutineDispatcher> dispatcherProvider;

  private final Provider<CoroutineExceptionHandler> defaultExceptionHandlerProvider;

  public CoroutineScopeModule_ProvideCoroutineScopeFactory(Provider<Job> jobProvider,
      Provider<CoroutineDispatcher> dispatcherProvider,
      Provider<CoroutineExceptionHandler> defaultExceptionHandlerProvider) {
    this.jobProvider = jobProvider;
    this.dispatcherProvider = dispatcherProvider;
    this.defaultExceptionHandlerProvider = defaultExceptionHandlerProvider;
  }

  @Override
  public CoroutineScope get() {
    // Resolves job, dispatcher and handler in that order on every call; whether the returned scope
    // is shared depends on the module and on those providers.
    return provideCoroutineScope(jobProvider.get(), dispatcherProvider.get(), defaultExceptionHandlerProvider.get());
  }

  public static CoroutineScopeModule_ProvideCoroutineScopeFactory create(Provider<Job> jobProvider,
      Provider<CoroutineDispatcher> dispatcherProvider,
      Provider<CoroutineExceptionHandler> defaultExceptionHandlerProvider) {
    return new CoroutineScopeModule_ProvideCoroutineScopeFactory(jobProvider, dispatcherProvider, defaultExceptionHandlerProvider);
  }

  public static CoroutineScope provideCoroutineScope(Job job,
      CoroutineDispatcher defaultDispatcher, CoroutineExceptionHandler defaultExceptionHandler) {
    // checkNotNullFromProvides throws a NullPointerException if the module returns null, so
    // callers never receive a null scope from this method.
    return Preconditions.checkNotNullFromProvides(CoroutineScopeModule.INSTANCE.provideCoroutineScope(job, defaultDispatcher, defaultExceptionHandler));
  }
}
