/*
 * Adapts the assisted ElectionWidgetViewModel factory interface to
 * ElectionWidgetViewModel_Factory. Its create method forwards the widget data and the click
 * callback to the delegate's get, which adds an injected ElectionEditorialApi. The static methods
 * wrap a single adapter in an InstanceFactory, so the returned provider always yields the same
 * adapter.
 */
package dk.tv2.android.core.editorial.ui.article.articleviews.election.widget;

import dagger.internal.InstanceFactory;

import dk.tv2.android.core.editorial.domain.data.network.response.viewitem.ElectionDataWidget;

import javax.inject.Provider;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class ElectionWidgetViewModel_Companion_ElectionWidgetViewModelFactory_Impl implements ElectionWidgetViewModel.Companion.ElectionWidgetViewModelFactory {
  private final ElectionWidgetViewModel_Factory delegateFactory;

  ElectionWidgetViewModel_Companion_ElectionWidgetViewModelFactory_Impl(
      ElectionWidgetViewModel_Factory delegateFactory) {
    this.delegateFactory = delegateFactory;
  }

  @Override
  public ElectionWidgetViewModel create(ElectionDataWidget item,
      Function0<Unit> onCTAButtonClick) {
    // The delegate fetches the API from its provider on each call, so callers supply only the
    // per-widget arguments.
    return delegateFactory.get(item, onCTAButtonClick);
  }

  public static Provider<ElectionWidgetViewModel.Companion.ElectionWidgetViewModelFactory> create(
      ElectionWidgetViewModel_Factory delegateFactory) {
    return InstanceFactory.create(new ElectionWidgetViewModel_Companion_ElectionWidgetViewModelFactory_Impl(delegateFactory));
  }

  public static dagger.internal.Provider<ElectionWidgetViewModel.Companion.ElectionWidgetViewModelFactory> createFactoryProvider(
      ElectionWidgetViewModel_Factory delegateFactory) {
    return InstanceFactory.create(new ElectionWidgetViewModel_Companion_ElectionWidgetViewModelFactory_Impl(delegateFactory));
  }
}
