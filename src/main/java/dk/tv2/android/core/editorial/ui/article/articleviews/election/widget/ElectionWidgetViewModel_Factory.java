/*
 * Combines the per-call widget data and click callback with an ElectionEditorialApi taken from an
 * injected provider to build ElectionWidgetViewModel instances. Unlike the countdown factory, it
 * holds that provider, so create builds a new factory on each call.
 */
package dk.tv2.android.core.editorial.ui.article.articleviews.election.widget;

import dagger.internal.Provider;

import dk.tv2.android.core.editorial.domain.data.network.api.ElectionEditorialApi;
import dk.tv2.android.core.editorial.domain.data.network.response.viewitem.ElectionDataWidget;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class ElectionWidgetViewModel_Factory {
  private final Provider<ElectionEditorialApi> electionEditorialApiProvider;

  private ElectionWidgetViewModel_Factory(
      Provider<ElectionEditorialApi> electionEditorialApiProvider) {
    this.electionEditorialApiProvider = electionEditorialApiProvider;
  }

  public ElectionWidgetViewModel get(ElectionDataWidget item,
      Function0<Unit> onCTAButtonClick) {
    // The provider is queried once per view model, so whether view models share one API instance
    // depends on how that provider is scoped.
    return newInstance(item, onCTAButtonClick, electionEditorialApiProvider.get());
  }

  public static ElectionWidgetViewModel_Factory create(
      Provider<ElectionEditorialApi> electionEditorialApiProvider) {
    return new ElectionWidgetViewModel_Factory(electionEditorialApiProvider);
  }

  public static ElectionWidgetViewModel newInstance(ElectionDataWidget item,
      Function0<Unit> onCTAButtonClick, ElectionEditorialApi electionEditorialApi) {
    return new ElectionWidgetViewModel(item, onCTAButtonClick, electionEditorialApi);
  }
}
