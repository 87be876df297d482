/*
 * Obtains an ArticleDao from a CoreDB by calling provideArticleDao on the stored
 * CoreLibraryModule. The database is resolved from its provider at each get(). The static method
 * takes a module and a database directly.
 */
package dk.tv2.vejr.main;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import dk.tv2.android.core.domain.data.database.CoreDB;
import dk.tv2.android.core.domain.data.database.article.ArticleDao;

import javax.inject.Provider;

public final class CoreLibraryModule_ProvideArticleDaoFactory implements Factory<ArticleDao> {
  private final CoreLibraryModule module;

  /**
   * Kept as a provider, so the CoreDB is resolved only when a DAO is requested.
   */
  private final Provider<CoreDB> coreDBProvider;

  public CoreLibraryModule_ProvideArticleDaoFactory(CoreLibraryModule module,
      Provider<CoreDB> coreDBProvider) {
    this.module = module;
    this.coreDBProvider = coreDBProvider;
  }

  @Override
  public ArticleDao get() {
    return provideArticleDao(module, coreDBProvider.get());
  }

  public static CoreLibraryModule_ProvideArticleDaoFactory create(CoreLibraryModule module,
      Provider<CoreDB> coreDBProvider) {
    return new CoreLibraryModule_ProvideArticleDaoFactory(module, coreDBProvider);
  }

  public static ArticleDao provideArticleDao(CoreLibraryModule instance, CoreDB appDB) {
    // A null from the module throws NullPointerException.
    return Preconditions.checkNotNullFromProvides(instance.provideArticleDao(appDB));
  }
}
