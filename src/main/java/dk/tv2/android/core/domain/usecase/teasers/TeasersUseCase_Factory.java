/*
 * Builds a TeasersUseCase from three providers: a TeasersRepository, a SubjectRepository and an
 * IRegionsController. The two repository types are the ones built by the TeasersRepository and
 * SubjectRepository factories in this document. get() resolves each provider and calls
 * newInstance, which runs the TeasersUseCase constructor. The static create method wraps the
 * constructor for callers that hold only providers.
 */
package dk.tv2.android.core.domain.usecase.teasers;

import dagger.internal.Factory;

import dk.tv2.android.core.domain.interfaces.IRegionsController;
import dk.tv2.android.core.domain.usecase.subject.SubjectRepository;

import javax.inject.Provider;

public final class TeasersUseCase_Factory implements Factory<TeasersUseCase> {
  private final Provider<TeasersRepository> teasersRepositoryProvider;

  private final Provider<SubjectRepository> subjectRepositoryProvider;

  private final Provider<IRegionsController> regionsControllerProvider;

  public TeasersUseCase_Factory(Provider<TeasersRepository> teasersRepositoryProvider,
      Provider<SubjectRepository> subjectRepositoryProvider,
      Provider<IRegionsController> regionsControllerProvider) {
    this.teasersRepositoryProvider = teasersRepositoryProvider;
    this.subjectRepositoryProvider = subjectRepositoryProvider;
    this.regionsControllerProvider = regionsControllerProvider;
  }

  @Override
  public TeasersUseCase get() {
    // The providers are resolved in the order of the constructor arguments, and each call returns
    // a new TeasersUseCase.
    return newInstance(teasersRepositoryProvider.get(), subjectRepositoryProvider.get(), regionsControllerProvider.get());
  }

  public static TeasersUseCase_Factory create(Provider<TeasersRepository> teasersRepositoryProvider,
      Provider<SubjectRepository> subjectRepositoryProvider,
      Provider<IRegionsController> regionsControllerProvider) {
    return new TeasersUseCase_Factory(teasersRepositoryProvider, subjectRepositoryProvider, regionsControllerProvider);
  }

  /**
   * Takes dependencies that are already resolved, so other code can build a TeasersUseCase without
   * going through providers.
   */
  public static TeasersUseCase newInstance(TeasersRepository teasersRepository,
      SubjectRepository subjectRepository, IRegionsController regionsController) {
    return new TeasersUseCase(teasersRepository, subjectRepository, regionsController);
  }
}
