/*
 * Adapts the assisted factory interface that ElectionCountdownViewModel declares to
 * ElectionCountdownViewModel_Factory. Its create method passes the countdown item and the click
 * callback straight to the delegate's get, which builds a new view model on each call. Both static
 * methods wrap one adapter instance in an InstanceFactory, so every lookup through the returned
 * provider yields that same adapter.
 */
package dk.tv2.android.core.editorial.ui.article.articleviews.election.countdown;

import dagger.internal.InstanceFactory;

import dk.tv2.android.core.editorial.domain.data.network.response.viewitem.EditorialCountdownItem;

import javax.inject.Provider;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class ElectionCountdownViewModel_Companion_ElectionCountdownViewModelFactory_Impl implements ElectionCountdownViewModel.Companion.ElectionCountdownViewModelFactory {
  private final ElectionCountdownViewModel_Factory delegateFactory;

  ElectionCountdownViewModel_Companion_ElectionCountdownViewModelFactory_Impl(
      ElectionCountdownViewModel_Factory delegateFactory) {
    this.delegateFactory = delegateFactory;
  }

  @Override
  public ElectionCountdownViewModel create(EditorialCountdownItem item,
      Function0<Unit> onCTAButtonClick) {
    // No injected dependencies are added along this path, so each call yields a fresh view model
    // holding exactly the two arguments given here.
    return delegateFactory.get(item, onCTAButtonClick);
  }

  public static Provider<ElectionCountdownViewModel.Companion.ElectionCountdownViewModelFactory> create(
      ElectionCountdownViewModel_Factory delegateFactory) {
    return InstanceFactory.create(new ElectionCountdownViewModel_Companion_ElectionCountdownViewModelFactory_Impl(delegateFactory));
  }

  public static dagger.internal.Provider<ElectionCountdownViewModel.Companion.ElectionCountdownViewModelFactory> createFactoryProvider(
      ElectionCountdownViewModel_Factory delegateFactory) {
    return InstanceFactory.create(new ElectionCountdownViewModel_Companion_ElectionCountdownViewModelFactory_Impl(delegateFactory));
  }
}
