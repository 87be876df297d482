/*
 * Supplies CustomCoroutineScope objects to Dagger from three providers: a Job, a
 * CoroutineDispatcher and a CoroutineExceptionHandler. get() resolves them and calls the
 * constructor through newInstance, so each call builds a new scope object around whatever values
 * the providers return.
 */
package dk.tv2.vejr.util.coroutine;

import dagger.internal.Factory;

import javax.inject.Provider;

import kotlinx.coroutines.CoroutineDispatcher;
import kotlinx.coroutines.CoroutineExceptionHandler;
import kotlinx.coroutines.Job;

public final class CustomCoroutineScope_Factory implements Factory<CustomCoroutineScope> {
  private final Provider<Job> jobProvider;

  private final Provider<CoroutineDispatcher> dispatcherProvider;

  private final Provider<CoroutineExceptionHandler> coroutineExceptionHandlerProvider;

  public CustomCoroutineScope_Factory(Provider<Job> jobProvider,
      Provider<CoroutineDispatcher> dispatcherProvider,
      Provider<CoroutineExceptionHandler> coroutineExceptionHandlerProvider) {
    this.jobProvider = jobProvider;
    this.dispatcherProvider = dispatcherProvider;
    this.coroutineExceptionHandlerProvider = coroutineExceptionHandlerProvider;
  }

  @Override
  public CustomCoroutineScope get() {
    // Resolved left to right; if the job and dispatcher providers hand back shared instances,
    // separate scopes built here share them too.
    return newInstance(jobProvider.get(), dispatcherProvider.get(), coroutineExceptionHandlerProvider.get());
  }

  public static CustomCoroutineScope_Factory create(Provider<Job> jobProvider,
      Provider<CoroutineDispatcher> dispatcherProvider,
      Provider<CoroutineExceptionHandler> coroutineExceptionHandlerProvider) {
    return new CustomCoroutineScope_Factory(jobProvider, dispatcherProvider, coroutineExceptionHandlerProvider);
  }

  /**
   * Parameter names differ from the factory's provider names, but the positions match: job,
   * dispatcher, handler.
   */
  public static CustomCoroutineScope newInstance(Job job, CoroutineDispatcher defaultDispatcher,
      CoroutineExceptionHandler defaultExceptionHandler) {
    return new CustomCoroutineScope(job, defaultDispatcher, defaultExceptionHandler);
  }
}
