/*
 * Supplies TeaserHomeScreenWidgetConfigurationViewModel instances for dependency injection. The
 * factory keeps one provider for the widget repository and one for the subject repository. Each
 * get() call resolves both and passes them to newInstance, which calls the view-model constructor.
 * The constructor is private, so the factory is only obtained through create. newInstance can also
 * be called directly when both repositories are already resolved.
 */
package dk.tv2.android.core.editorial.ui.widget.teaser.configuration;

import dagger.internal.Factory;
import dagger.internal.Provider;

import dk.tv2.android.core.editorial.domain.repository.subject.SubjectRepository;
import dk.tv2.android.core.editorial.domain.repository.widget.TeaserHomeScreenWidgetRepository;

public final class TeaserHomeScreenWidgetConfigurationViewModel_Factory implements Factory<TeaserHomeScreenWidgetConfigurationViewModel> {
  private final Provider<TeaserHomeScreenWidgetRepository> widgetRepositoryProvider;

  private final Provider<SubjectRepository> subjectRepositoryProvider;

  private TeaserHomeScreenWidgetConfigurationViewModel_Factory(
      Provider<TeaserHomeScreenWidgetRepository> widgetRepositoryProvider,
      Provider<SubjectRepository> subjectRepositoryProvider) {
    this.widgetRepositoryProvider = widgetRepositoryProvider;
    this.subjectRepositoryProvider = subjectRepositoryProvider;
  }

  @Override
  public TeaserHomeScreenWidgetConfigurationViewModel get() {
    // Both providers are resolved on every call. Whether two view models share a repository
    // therefore depends on how those providers are bound, not on this factory.
    return newInstance(widgetRepositoryProvider.get(), subjectRepositoryProvider.get());
  }

  public static TeaserHomeScreenWidgetConfigurationViewModel_Factory create(
      Provider<TeaserHomeScreenWidgetRepository> widgetRepositoryProvider,
      Provider<SubjectRepository> subjectRepositoryProvider) {
    return new TeaserHomeScreenWidgetConfigurationViewModel_Factory(widgetRepositoryProvider, subjectRepositoryProvider);
  }

  public static TeaserHomeScreenWidgetConfigurationViewModel newInstance(
      TeaserHomeScreenWidgetRepository widgetRepository, SubjectRepository subjectRepository) {
    return new TeaserHomeScreenWidgetConfigurationViewModel(widgetRepository, subjectRepository);
  }
}
