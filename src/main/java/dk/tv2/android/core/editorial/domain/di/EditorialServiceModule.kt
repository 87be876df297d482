/*
 * Dagger module that turns each editorial API interface into a Retrofit-generated implementation.
 * Every provider takes the same Retrofit instance bound under the name "editorialServiceRetrofit",
 * so all these APIs share its base URL, converters and HTTP client. That named binding must be
 * supplied elsewhere in the graph, or the component cannot be built. @Singleton means each
 * implementation is created once per component and reused at every injection site.
 */
package dk.tv2.android.core.editorial.domain.di

import dagger.Module
import dagger.Provides
import dk.tv2.android.core.editorial.domain.data.network.api.ArticleEditorialApi
import dk.tv2.android.core.editorial.domain.data.network.api.ElectionEditorialApi
import dk.tv2.android.core.editorial.domain.data.network.api.LiveBlogEditorialApi
import dk.tv2.android.core.editorial.domain.data.network.api.LivePollEditorialApi
import dk.tv2.android.core.editorial.domain.data.network.api.PodcastEditorialApi
import dk.tv2.android.core.editorial.domain.data.network.api.ResolveEditorialApi
import dk.tv2.android.core.editorial.domain.data.network.api.SectionEditorialApi
import dk.tv2.android.core.editorial.domain.data.network.api.SubjectEditorialApi
import dk.tv2.android.core.editorial.domain.data.network.api.ViewItemEditorialApi
import dk.tv2.android.core.editorial.domain.data.network.api.WidgetEditorialApi
import javax.inject.Named
import javax.inject.Singleton
import retrofit2.Retrofit

/**
 * Has no constructor arguments or state, so Dagger can instantiate it directly.
 */
@Module
class EditorialServiceModule {
    /**
     * Retrofit.create builds the implementation as a dynamic proxy from the interface's
     * annotations, so each type passed in must be an interface rather than a class.
     */
    @Provides
    @Singleton
    fun providePodcastEditorialApi(@Named("editorialServiceRetrofit") retrofit: Retrofit): PodcastEditorialApi =
        retrofit.create(PodcastEditorialApi::class.java)

    @Provides
    @Singleton
    fun provideArticleEditorialApi(@Named("editorialServiceRetrofit") retrofit: Retrofit): ArticleEditorialApi =
        retrofit.create(ArticleEditorialApi::class.java)

    /**
     * Dagger keys bindings by return type, so this provides WidgetEditorialApi whatever the method
     * is called.
     */
    @Provides
    @Singleton
    fun provideAppWidgetEditorialApi(@Named("editorialServiceRetrofit") retrofit: Retrofit): WidgetEditorialApi =
        retrofit.create(WidgetEditorialApi::class.java)

    @Provides
    @Singleton
    fun provideViewItemEditorialApi(@Named("editorialServiceRetrofit") retrofit: Retrofit): ViewItemEditorialApi =
        retrofit.create(ViewItemEditorialApi::class.java)

    @Provides
    @Singleton
    fun provideSubjectEditorialApi(@Named("editorialServiceRetrofit") retrofit: Retrofit): SubjectEditorialApi =
        retrofit.create(SubjectEditorialApi::class.java)

    /**
     * Here too the binding is ResolveEditorialApi, and the method name plays no part in injection.
     */
    @Provides
    @Singleton
    fun provideDeeplinkEditorialApi(@Named("editorialServiceRetrofit") retrofit: Retrofit): ResolveEditorialApi =
        retrofit.create(ResolveEditorialApi::class.java)

    @Provides
    @Singleton
    fun provideLiveBlogEditorialApi(@Named("editorialServiceRetrofit") retrofit: Retrofit): LiveBlogEditorialApi =
        retrofit.create(LiveBlogEditorialApi::class.java)

    @Provides
    @Singleton
    fun provideLivePollEditorialApi(@Named("editorialServiceRetrofit") retrofit: Retrofit): LivePollEditorialApi =
        retrofit.create(LivePollEditorialApi::class.java)

    @Provides
    @Singleton
    fun provideSectionEditorialApi(@Named("editorialServiceRetrofit") retrofit: Retrofit): SectionEditorialApi =
        retrofit.create(SectionEditorialApi::class.java)

    @Provides
    @Singleton
    fun provideElectionEditorialApi(@Named("editorialServiceRetrofit") retrofit: Retrofit): ElectionEditorialApi =
        retrofit.create(ElectionEditorialApi::class.java)
}
