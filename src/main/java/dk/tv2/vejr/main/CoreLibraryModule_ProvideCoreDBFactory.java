/*
 * Supplies the CoreDB database by passing the Context from its provider to
 * CoreLibraryModule.provideCoreDB. Each get() resolves a Context and runs the module method again,
 * because this class holds no database instance of its own.
 */
package dk.tv2.vejr.main;

import android.content.Context;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import dk.tv2.android.core.domain.data.database.CoreDB;

import javax.inject.Provider;

public final class CoreLibraryModule_ProvideCoreDBFactory implements Factory<CoreDB> {
  private final CoreLibraryModule module;

  private final Provider<Context> contextProvider;

  public CoreLibraryModule_ProvideCoreDBFactory(CoreLibraryModule module,
      Provider<Context> contextProvider) {
    this.module = module;
    this.contextProvider = contextProvider;
  }

  @Override
  public CoreDB get() {
    // The Context is read at call time, so constructing the factory never touches it.
    return provideCoreDB(module, contextProvider.get());
  }

  public static CoreLibraryModule_ProvideCoreDBFactory create(CoreLibraryModule module,
      Provider<Context> contextProvider) {
    return new CoreLibraryModule_ProvideCoreDBFactory(module, contextProvider);
  }

  public static CoreDB provideCoreDB(CoreLibraryModule instance, Context context) {
    // A null database from the module raises a NullPointerException here rather than being
    // returned to the caller.
    return Preconditions.checkNotNullFromProvides(instance.provideCoreDB(context));
  }
}
