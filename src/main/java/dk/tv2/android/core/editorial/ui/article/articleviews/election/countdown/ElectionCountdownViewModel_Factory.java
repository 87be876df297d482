/*
 * Builds ElectionCountdownViewModel instances from the two runtime arguments alone, because the
 * view model takes no injected dependencies.
 */
package dk.tv2.android.core.editorial.ui.article.articleviews.election.countdown;

import dk.tv2.android.core.editorial.domain.data.network.response.viewitem.EditorialCountdownItem;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class ElectionCountdownViewModel_Factory {
  public ElectionCountdownViewModel get(EditorialCountdownItem item,
      Function0<Unit> onCTAButtonClick) {
    return newInstance(item, onCTAButtonClick);
  }

  public static ElectionCountdownViewModel_Factory create() {
    // The factory has no state, so one holder instance is created on first access and shared by
    // every caller of create.
    return InstanceHolder.INSTANCE;
  }

  public static ElectionCountdownViewModel newInstance(EditorialCountdownItem item,
      Function0<Unit> onCTAButtonClick) {
    return new ElectionCountdownViewModel(item, onCTAButtonClick);
  }

  private static final class InstanceHolder {
    static final ElectionCountdownViewModel_Factory INSTANCE = new ElectionCountdownViewModel_Factory();
  }
}
