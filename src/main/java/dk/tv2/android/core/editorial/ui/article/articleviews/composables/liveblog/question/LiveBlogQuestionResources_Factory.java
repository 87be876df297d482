/*
 * Builds LiveBlogQuestionResources from Android Resources taken from a provider. create stores the
 * provider, and get pulls a Resources value on each call and hands it to newInstance. Every get
 * therefore makes a new LiveBlogQuestionResources object.
 */
package dk.tv2.android.core.editorial.ui.article.articleviews.composables.liveblog.question;

import android.content.res.Resources;

import dagger.internal.Factory;
import dagger.internal.Provider;

public final class LiveBlogQuestionResources_Factory implements Factory<LiveBlogQuestionResources> {
  private final Provider<Resources> resourcesProvider;

  private LiveBlogQuestionResources_Factory(Provider<Resources> resourcesProvider) {
    this.resourcesProvider = resourcesProvider;
  }

  @Override
  public LiveBlogQuestionResources get() {
    return newInstance(resourcesProvider.get());
  }

  public static LiveBlogQuestionResources_Factory create(
      Provider<Resources> resourcesProvider) {
    return new LiveBlogQuestionResources_Factory(resourcesProvider);
  }

  public static LiveBlogQuestionResources newInstance(Resources resources) {
    return new LiveBlogQuestionResources(resources);
  }
}
