/*
 * Hands Dagger an ArticleApi taken from AppModule.INSTANCE; the factory has no dependencies of its
 * own.
 */
package dk.tv2.vejr.main;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import dk.tv2.android.core.domain.data.network.api.appservice.ArticleApi;

public final class AppModule_ProvideArticleApiFactory implements Factory<ArticleApi> {
  @Override
  public ArticleApi get() {
    return provideArticleApi();
  }

  public static AppModule_ProvideArticleApiFactory create() {
    // The nested holder class is initialized by the JVM on first use, exactly once, so every
    // caller shares one factory.
    return InstanceHolder.INSTANCE;
  }

  public static ArticleApi provideArticleApi() {
    // A null from the module method throws NullPointerException here.
    return Preconditions.checkNotNullFromProvides(AppModule.INSTANCE.provideArticleApi());
  }

  private static final class InstanceHolder {
    private static final AppModule_ProvideArticleApiFactory INSTANCE = new AppModule_ProvideArticleApiFactory();
  }
}
