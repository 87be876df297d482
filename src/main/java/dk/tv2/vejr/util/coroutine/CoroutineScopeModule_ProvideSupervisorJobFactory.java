/*
 * Exposes the Job from the module's provideSupervisorJob through Dagger's Factory interface, using
 * one shared, lazily created factory since no inputs are needed.
 */
package dk.tv2.vejr.util.coroutine;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import kotlinx.coroutines.Job;

public final class CoroutineScopeModule_ProvideSupervisorJobFactory implements Factory<Job> {
  @Override
  public Job get() {
    return provideSupervisorJob();
  }

  public static CoroutineScopeModule_ProvideSupervisorJobFactory create() {
    return InstanceHolder.INSTANCE;
  }

  public static Job provideSupervisorJob() {
    // A null Job from the module is turned into a NullPointerException here rather than being
    // passed on.
    return Preconditions.checkNotNullFromProvides(CoroutineScopeModule.INSTANCE.provideSupervisorJob());
  }

  private static final class InstanceHolder {
    private static final CoroutineScopeModule_ProvideSupervisorJobFactory INSTANCE = new CoroutineScopeModule_ProvideSupervisorJobFactory();
  }
}
