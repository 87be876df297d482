/*
 * Declares the Dagger graph Hilt runs for the weather app, as one root component with nested
 * subcomponents. SingletonC is the root and holds the app-wide modules. ActivityRetainedC and
 * ServiceC hang below it, ActivityC and ViewModelC below ActivityRetainedC, FragmentC and ViewC
 * below ActivityC, and ViewWithFragmentC below FragmentC. Each parent gets its children through a
 * small module whose subcomponents attribute names the child, and that module binds the child's
 * Builder to Hilt's matching builder interface. A child can only be built from a live parent
 * instance, so components are created top down and each one sees every binding of its ancestors.
 */
package dk.tv2.vejr;

import dagger.Binds;
import dagger.Component;
import dagger.Subcomponent;
import dagger.hilt.android.components.ActivityComponent;
import dagger.hilt.android.components.ActivityRetainedComponent;
import dagger.hilt.android.components.FragmentComponent;
import dagger.hilt.android.components.ServiceComponent;
import dagger.hilt.android.components.ViewComponent;
import dagger.hilt.android.components.ViewModelComponent;
import dagger.hilt.android.components.ViewWithFragmentComponent;
import dagger.hilt.android.scopes.ActivityRetainedScoped;
import dagger.hilt.android.flags.FragmentGetContextFix;
import dagger.hilt.android.flags.HiltWrapper_FragmentGetContextFix_FragmentGetContextFixModule;
import dagger.hilt.android.internal.builders.ActivityComponentBuilder;
import dagger.hilt.android.internal.builders.ActivityRetainedComponentBuilder;
import dagger.hilt.android.internal.builders.FragmentComponentBuilder;
import dagger.hilt.android.internal.builders.ServiceComponentBuilder;
import dagger.hilt.android.internal.builders.ViewComponentBuilder;
import dagger.hilt.android.internal.builders.ViewModelComponentBuilder;
import dagger.hilt.android.internal.builders.ViewWithFragmentComponentBuilder;
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;
import dagger.hilt.android.internal.lifecycle.HiltViewModelFactory;
import dagger.hilt.android.internal.lifecycle.HiltWrapper_DefaultViewModelFactories_ActivityModule;
import dagger.hilt.android.internal.lifecycle.HiltWrapper_HiltViewModelFactory_ActivityCreatorEntryPoint;
import dagger.hilt.android.internal.lifecycle.HiltWrapper_HiltViewModelFactory_ViewModelModule;
import dagger.hilt.android.internal.managers.ActivityComponentManager;
import dagger.hilt.android.internal.managers.FragmentComponentManager;
import dagger.hilt.android.internal.managers.HiltWrapper_ActivityRetainedComponentManager_ActivityRetainedComponentBuilderEntryPoint;
import dagger.hilt.android.internal.managers.HiltWrapper_ActivityRetainedComponentManager_ActivityRetainedLifecycleEntryPoint;
import dagger.hilt.android.internal.managers.HiltWrapper_ActivityRetainedComponentManager_LifecycleModule;
import dagger.hilt.android.internal.managers.HiltWrapper_ActivitySavedStateHandleModule;
import dagger.hilt.android.internal.managers.ServiceComponentManager;
import dagger.hilt.android.internal.managers.ViewComponentManager;
import dagger.hilt.android.internal.modules.ApplicationContextModule;
import dagger.hilt.android.internal.modules.HiltWrapper_ActivityModule;
import dagger.hilt.components.SingletonComponent;
import dagger.hilt.internal.GeneratedComponent;

import dk.tv2.android.core.ad.domain.di.AdModule;
import dk.tv2.android.core.common.coroutine.CoroutineScopeModule;
import dk.tv2.android.core.common.coroutine.DispatcherModule;
import dk.tv2.android.core.common.datastore.DataStoreModule;
import dk.tv2.android.core.domain.di.AndroidModule;
import dk.tv2.android.core.domain.di.DatabaseModule;
import dk.tv2.android.core.domain.di.NetworkModule;
import dk.tv2.android.core.domain.di.RepositoryModule;
import dk.tv2.android.core.editorial.domain.di.EditorialServiceModule;
import dk.tv2.android.core.editorial.ui.article.CoreArticleViewModel_HiltModules;
import dk.tv2.android.core.editorial.ui.article.articleviews.composables.liveblog.question.LiveBlogQuestionViewModel_HiltModules;
import dk.tv2.android.core.editorial.ui.article.articleviews.election.countdown.ElectionCountdownViewModel_HiltModules;
import dk.tv2.android.core.editorial.ui.article.articleviews.election.widget.ElectionWidgetViewModel_HiltModules;
import dk.tv2.android.core.editorial.ui.article.articleviews.livepoll.LivePollViewModel_HiltModules;
import dk.tv2.android.core.editorial.ui.article.articleviews.teaserdeck.TeaserDeckViewModel_HiltModules;
import dk.tv2.android.core.editorial.ui.reellist.CoreReelListViewModel_HiltModules;
import dk.tv2.android.core.editorial.ui.teaserlist.TeaserListViewModel_HiltModules;
import dk.tv2.android.core.editorial.ui.widget.teaser.TeaserHomeScreenWidgetEntryPoint;
import dk.tv2.android.core.editorial.ui.widget.teaser.configuration.TeaserHomeScreenWidgetConfigurationViewModel_HiltModules;
import dk.tv2.android.core.login.di.ConsentModule;
import dk.tv2.android.core.login.di.LoginModule;
import dk.tv2.android.core.login.ui.UiModeViewModel_HiltModules;
import dk.tv2.android.core.login.ui.consent.ConsentScreenViewModel_HiltModules;
import dk.tv2.android.core.login.ui.loginWall.LoginPageViewModel_HiltModules;
import dk.tv2.android.core.player.di.MediaModule;
import dk.tv2.android.core.player.service.minifiedplayer.FreeAudioPlaybackService_GeneratedInjector;
import dk.tv2.android.core.player.service.tdfradio.TDFRadioPlaybackService_GeneratedInjector;
import dk.tv2.android.core.player.ui.audioplayer.minified.FreeAudioPlayerViewModel_HiltModules;
import dk.tv2.android.core.player.ui.videoplayer.CoreVideoPlayerViewModel_HiltModules;
import dk.tv2.android.core.sport.domain.di.SportServiceModule;
import dk.tv2.android.core.sport.ui.bannergroup.BannerGroupViewModel_HiltModules;
import dk.tv2.android.core.sport.ui.upcoming.UpcomingMatchesViewModel_HiltModules;
import dk.tv2.android.core.ui.article.CoreArticleFragment_GeneratedInjector;
import dk.tv2.android.core.ui.bookmark.CoreBookmarkFragment_GeneratedInjector;
import dk.tv2.android.core.ui.bookmark.CoreBookmarkViewModel_HiltModules;
import dk.tv2.android.core.ui.bookmark.common.CoreBookmarkBridgeViewModel_HiltModules;
import dk.tv2.android.core.ui.bottomnavigation.CoreBottomNavigationViewModel_HiltModules;
import dk.tv2.android.core.ui.login.darkmode.loggedin.LoginDarkModeLoggedInViewModel_HiltModules;
import dk.tv2.android.core.ui.login.darkmode.notloggedin.LoginDarkModeNotLoggedInViewModel_HiltModules;
import dk.tv2.android.core.ui.login.feature.LoginFeatureViewModel_HiltModules;
import dk.tv2.android.core.ui.mypage.CoreMyPageFragment_GeneratedInjector;
import dk.tv2.android.core.ui.mypage.CoreMyPageViewModel_HiltModules;
import dk.tv2.android.core.ui.mypage.darkmode.CoreDarkModeFragment_GeneratedInjector;
import dk.tv2.android.core.ui.mypage.darkmode.CoreDarkModeViewModel_HiltModules;
import dk.tv2.android.core.ui.mypage.developermode.CoreDeveloperModeFragment_GeneratedInjector;
import dk.tv2.android.core.ui.mypage.developermode.DeveloperModeViewModel_HiltModules;
import dk.tv2.android.core.ui.mypage.feedback.CoreFeedbackFragment_GeneratedInjector;
import dk.tv2.android.core.ui.mypage.latestnews.CoreLatestNewsFragment_GeneratedInjector;
import dk.tv2.android.core.ui.mypage.latestnews.CoreLatestNewsViewModel_HiltModules;
import dk.tv2.android.core.ui.mypage.notification.CoreNotificationFragment_GeneratedInjector;
import dk.tv2.android.core.ui.mypage.notification.CoreNotificationViewModel_HiltModules;
import dk.tv2.android.core.ui.navigation.CoreNavigationViewModel_HiltModules;
import dk.tv2.android.core.ui.podcastlist.CorePodcastListFragment_GeneratedInjector;
import dk.tv2.android.core.ui.podcastlist.CorePodcastListViewModel_HiltModules;
import dk.tv2.android.core.ui.podcastlist.common.CorePodcastBridgeViewModel_HiltModules;
import dk.tv2.android.core.ui.podcastlist.podcast.CorePodcastFragment_GeneratedInjector;
import dk.tv2.android.core.ui.podcastlist.podcast.CorePodcastViewModel_HiltModules;
import dk.tv2.android.core.ui.reellist.CoreReelListFragment_GeneratedInjector;
import dk.tv2.vejr.frontpage.dayforecast.DayForecastViewModel_HiltModules;
import dk.tv2.vejr.frontpage.ui.FrontpageViewModel_HiltModules;
import dk.tv2.vejr.frontpage.ui.miniradar.MiniRadarMapViewModel_HiltModules;
import dk.tv2.vejr.frontpage.ui.miniradar.RadarOverlayViewModel_HiltModules;
import dk.tv2.vejr.frontpage.ui.ssetest.SSEModule;
import dk.tv2.vejr.frontpage.ui.ssetest.SSeTestViewModel_HiltModules;
import dk.tv2.vejr.locations.LocationSearchViewModel_HiltModules;
import dk.tv2.vejr.locations.addresssearch.AddressSearchViewModel_HiltModules;
import dk.tv2.vejr.locations.customlocation.CustomLocationViewModel_HiltModules;
import dk.tv2.vejr.locations.editlocation.EditLocationViewModel_HiltModules;
import dk.tv2.vejr.locations.mapsearch.MapSearchViewModel_HiltModules;
import dk.tv2.vejr.locations.watertemperature.ui.LocationPickerMapViewModel_HiltModules;
import dk.tv2.vejr.locations.watertemperature.ui.WaterTemperatureViewModel_HiltModules;
import dk.tv2.vejr.main.AppModule;
import dk.tv2.vejr.main.MainActivity_GeneratedInjector;
import dk.tv2.vejr.main.MainViewModel_HiltModules;
import dk.tv2.vejr.map.MapViewModel_HiltModules;
import dk.tv2.vejr.mypage.notifications.NotificationSettingsViewModel_HiltModules;
import dk.tv2.vejr.mypage.photoupload.PhotoUploadViewModel_HiltModules;
import dk.tv2.vejr.news.NewsViewModel_HiltModules;
import dk.tv2.vejr.widget.DayWeatherWidgetBig_GeneratedInjector;
import dk.tv2.vejr.widget.DayWeatherWidgetSmall_GeneratedInjector;
import dk.tv2.vejr.widget.HomeScreenWidgetEntryPoint;
import dk.tv2.vejr.widget.domain.di.WeatherWidgetModule;
import dk.tv2.vejr.widget.search.WidgetSearchViewModel_HiltModules;

import jakarta.inject.Singleton;

/**
 * Holder type only: every component and builder module lives inside it as a static member, so the
 * whole graph shares one outer name.
 */
public final class VejretApplication_HiltComponents {
  /**
   * The private constructor blocks instances; nothing here has state, and the nested types are
   * reached through the class name.
   */
  private VejretApplication_HiltComponents() {
  }

  /**
   * Lowest level of the tree, installed by ViewWithFragmentCBuilderModule inside FragmentC.
   * Because its parent is FragmentC, views built here can be injected with fragment-level bindings
   * as well as activity, retained and singleton ones. It declares no modules or injectors of its
   * own.
   */
  @Subcomponent
  abstract public static class ViewWithFragmentC implements ViewWithFragmentComponent,
        GeneratedComponent {
    /**
     * The Builder gets its implementation because ViewWithFragmentCBuilderModule lists
     * ViewWithFragmentC in its subcomponents. Its methods come only from
     * ViewWithFragmentComponentBuilder, so the caller supplies just the view that interface asks
     * for.
     */
    @Subcomponent.Builder
    interface Builder extends ViewWithFragmentComponentBuilder {
    }
  }

  /**
   * Fragment-level component, a child of ActivityC through FragmentCBuilderModule. Each
   * _GeneratedInjector interface it implements adds a members-injection method, so the listed
   * fragments are filled from this component and can use activity-scoped bindings. A new injected
   * fragment needs its injector added here, or injection for it cannot be found at runtime.
   * ViewWithFragmentCBuilderModule makes this component the parent of ViewWithFragmentC.
   */
  @Subcomponent(
      modules = ViewWithFragmentCBuilderModule.class
  )
  abstract public static class FragmentC implements FragmentComponent,
      DefaultViewModelFactories.FragmentEntryPoint,
      ViewComponentManager.ViewWithFragmentComponentBuilderEntryPoint,
      GeneratedComponent,
      CoreArticleFragment_GeneratedInjector,
      CoreBookmarkFragment_GeneratedInjector,
      CoreMyPageFragment_GeneratedInjector,
      CoreDarkModeFragment_GeneratedInjector,
      CoreDeveloperModeFragment_GeneratedInjector,
      CoreFeedbackFragment_GeneratedInjector,
      CoreLatestNewsFragment_GeneratedInjector,
      CoreNotificationFragment_GeneratedInjector,
      CorePodcastListFragment_GeneratedInjector,
      CorePodcastFragment_GeneratedInjector,
      CoreReelListFragment_GeneratedInjector {
    /**
     * Built by FragmentComponentManager via the entry point on ActivityC; the fragment instance
     * handed to the builder becomes a binding inside this component.
     */
    @Subcomponent.Builder
    interface Builder extends FragmentComponentBuilder {
    }
  }

  /**
   * View-level component, installed in ActivityC by ViewCBuilderModule. Unlike ViewWithFragmentC
   * it sits directly under the activity, so no fragment bindings are visible from here. No
   * injectors are listed, so no view type is injected from it yet.
   */
  @Subcomponent
  abstract public static class ViewC implements ViewComponent, GeneratedComponent {
    /**
     * Backed by ViewComponentBuilder; ViewComponentManager reaches it through the
     * ViewComponentBuilderEntryPoint that ActivityC implements.
     */
    @Subcomponent.Builder
    interface Builder extends ViewComponentBuilder {
    }
  }

  /**
   * ViewModel component, installed in ActivityRetainedC by ViewModelCBuilderModule, so ViewModels
   * outlive activity recreation and can use retained-scoped bindings but not activity or fragment
   * ones. The BindsModule entries put a provider for each ViewModel into the map that
   * HiltViewModelFactory reads through ViewModelFactoriesEntryPoint. Each BindsModule here pairs
   * with a KeyModule in ActivityRetainedC; a new ViewModel needs both, or the factory will either
   * not claim it or find no provider for it.
   */
  @Subcomponent(
      modules = {
          AddressSearchViewModel_HiltModules.BindsModule.class,
          BannerGroupViewModel_HiltModules.BindsModule.class,
          ConsentScreenViewModel_HiltModules.BindsModule.class,
          CoreArticleViewModel_HiltModules.BindsModule.class,
          CoreBookmarkBridgeViewModel_HiltModules.BindsModule.class,
          CoreBookmarkViewModel_HiltModules.BindsModule.class,
          CoreBottomNavigationViewModel_HiltModules.BindsModule.class,
          CoreDarkModeViewModel_HiltModules.BindsModule.class,
          CoreLatestNewsViewModel_HiltModules.BindsModule.class,
          CoreMyPageViewModel_HiltModules.BindsModule.class,
          CoreNavigationViewModel_HiltModules.BindsModule.class,
          CoreNotificationViewModel_HiltModules.BindsModule.class,
          CorePodcastBridgeViewModel_HiltModules.BindsModule.class,
          CorePodcastListViewModel_HiltModules.BindsModule.class,
          CorePodcastViewModel_HiltModules.BindsModule.class,
          CoreReelListViewModel_HiltModules.BindsModule.class,
          CoreVideoPlayerViewModel_HiltModules.BindsModule.class,
          CustomLocationViewModel_HiltModules.BindsModule.class,
          DayForecastViewModel_HiltModules.BindsModule.class,
          DeveloperModeViewModel_HiltModules.BindsModule.class,
          EditLocationViewModel_HiltModules.BindsModule.class,
          ElectionCountdownViewModel_HiltModules.BindsModule.class,
          ElectionWidgetViewModel_HiltModules.BindsModule.class,
          FreeAudioPlayerViewModel_HiltModules.BindsModule.class,
          FrontpageViewModel_HiltModules.BindsModule.class,
          HiltWrapper_HiltViewModelFactory_ViewModelModule.class,
          LiveBlogQuestionViewModel_HiltModules.BindsModule.class,
          LivePollViewModel_HiltModules.BindsModule.class,
          LocationPickerMapViewModel_HiltModules.BindsModule.class,
          LocationSearchViewModel_HiltModules.BindsModule.class,
          LoginDarkModeLoggedInViewModel_HiltModules.BindsModule.class,
          LoginDarkModeNotLoggedInViewModel_HiltModules.BindsModule.class,
          LoginFeatureViewModel_HiltModules.BindsModule.class,
          LoginPageViewModel_HiltModules.BindsModule.class,
          MainViewModel_HiltModules.BindsModule.class,
          MapSearchViewModel_HiltModules.BindsModule.class,
          MapViewModel_HiltModules.BindsModule.class,
          MiniRadarMapViewModel_HiltModules.BindsModule.class,
          NewsViewModel_HiltModules.BindsModule.class,
          NotificationSettingsViewModel_HiltModules.BindsModule.class,
          PhotoUploadViewModel_HiltModules.BindsModule.class,
          RadarOverlayViewModel_HiltModules.BindsModule.class,
          SSeTestViewModel_HiltModules.BindsModule.class,
          TeaserDeckViewModel_HiltModules.BindsModule.class,
          TeaserHomeScreenWidgetConfigurationViewModel_HiltModules.BindsModule.class,
          TeaserListViewModel_HiltModules.BindsModule.class,
          UiModeViewModel_HiltModules.BindsModule.class,
          UpcomingMatchesViewModel_HiltModules.BindsModule.class,
          WaterTemperatureViewModel_HiltModules.BindsModule.class,
          WidgetSearchViewModel_HiltModules.BindsModule.class
      }
  )
  abstract public static class ViewModelC implements ViewModelComponent,
      HiltViewModelFactory.ViewModelFactoriesEntryPoint,
      GeneratedComponent {
    // One instance of this component is built per ViewModel request, with the SavedStateHandle
    // that ViewModelComponentBuilder asks for, so the handle is bound for that ViewModel alone.
    @Subcomponent.Builder
    interface Builder extends ViewModelComponentBuilder {
    }
  }

  /**
   * Activity-level component under ActivityRetainedC. HiltWrapper_ActivityModule exposes the
   * activity as a binding, and the two entry points for the default factory hand the ViewModel
   * keys and ViewModelC builder to HiltViewModelFactory. FragmentCBuilderModule and
   * ViewCBuilderModule make it the parent of FragmentC and ViewC. MainActivity_GeneratedInjector
   * is the single activity injector listed, so that activity is injected from here.
   */
  @Subcomponent(
      modules = {
          HiltWrapper_ActivityModule.class,
          HiltWrapper_DefaultViewModelFactories_ActivityModule.class,
          FragmentCBuilderModule.class,
          ViewCBuilderModule.class
      }
  )
  abstract public static class ActivityC implements ActivityComponent,
      DefaultViewModelFactories.ActivityEntryPoint,
      HiltWrapper_HiltViewModelFactory_ActivityCreatorEntryPoint,
      FragmentComponentManager.FragmentComponentBuilderEntryPoint,
      ViewComponentManager.ViewComponentBuilderEntryPoint,
      GeneratedComponent,
      MainActivity_GeneratedInjector {
    // ActivityComponentManager gets this builder from the parent ActivityRetainedC and passes in
    // the activity, which must exist before anything in this component resolves.
    @Subcomponent.Builder
    interface Builder extends ActivityComponentBuilder {
    }
  }

  /**
   * Retained component scoped with ActivityRetainedScoped, so a binding with that scope is created
   * once per retained lifetime and survives configuration changes. It carries every ViewModel
   * KeyModule, which feeds the set of keys HiltViewModelFactory uses to choose between Hilt and
   * the default factory. The lifecycle and saved-state wrapper modules give it the retained
   * lifecycle and SavedStateHandle support. Its two builder modules make it the parent of
   * ActivityC and ViewModelC, which is why both share one retained scope.
   */
  @Subcomponent(
      modules = {
          AddressSearchViewModel_HiltModules.KeyModule.class,
          BannerGroupViewModel_HiltModules.KeyModule.class,
          ConsentScreenViewModel_HiltModules.KeyModule.class,
          CoreArticleViewModel_HiltModules.KeyModule.class,
          CoreBookmarkBridgeViewModel_HiltModules.KeyModule.class,
          CoreBookmarkViewModel_HiltModules.KeyModule.class,
          CoreBottomNavigationViewModel_HiltModules.KeyModule.class,
          CoreDarkModeViewModel_HiltModules.KeyModule.class,
          CoreLatestNewsViewModel_HiltModules.KeyModule.class,
          CoreMyPageViewModel_HiltModules.KeyModule.class,
          CoreNavigationViewModel_HiltModules.KeyModule.class,
          CoreNotificationViewModel_HiltModules.KeyModule.class,
          CorePodcastBridgeViewModel_HiltModules.KeyModule.class,
          CorePodcastListViewModel_HiltModules.KeyModule.class,
          CorePodcastViewModel_HiltModules.KeyModule.class,
          CoreReelListViewModel_HiltModules.KeyModule.class,
          CoreVideoPlayerViewModel_HiltModules.KeyModule.class,
          CustomLocationViewModel_HiltModules.KeyModule.class,
          DayForecastViewModel_HiltModules.KeyModule.class,
          DeveloperModeViewModel_HiltModules.KeyModule.class,
          EditLocationViewModel_HiltModules.KeyModule.class,
          ElectionCountdownViewModel_HiltModules.KeyModule.class,
          ElectionWidgetViewModel_HiltModules.KeyModule.class,
          FreeAudioPlayerViewModel_HiltModules.KeyModule.class,
          FrontpageViewModel_HiltModules.KeyModule.class,
          HiltWrapper_ActivityRetainedComponentManager_LifecycleModule.class,
          HiltWrapper_ActivitySavedStateHandleModule.class,
          LiveBlogQuestionViewModel_HiltModules.KeyModule.class,
          LivePollViewModel_HiltModules.KeyModule.class,
          LocationPickerMapViewModel_HiltModules.KeyModule.class,
          LocationSearchViewModel_HiltModules.KeyModule.class,
          LoginDarkModeLoggedInViewModel_HiltModules.KeyModule.class,
          LoginDarkModeNotLoggedInViewModel_HiltModules.KeyModule.class,
          LoginFeatureViewModel_HiltModules.KeyModule.class,
          LoginPageViewModel_HiltModules.KeyModule.class,
          MainViewModel_HiltModules.KeyModule.class,
          MapSearchViewModel_HiltModules.KeyModule.class,
          MapViewModel_HiltModules.KeyModule.class,
          MiniRadarMapViewModel_HiltModules.KeyModule.class,
          NewsViewModel_HiltModules.KeyModule.class,
          NotificationSettingsViewModel_HiltModules.KeyModule.class,
          PhotoUploadViewModel_HiltModules.KeyModule.class,
          RadarOverlayViewModel_HiltModules.KeyModule.class,
          SSeTestViewModel_HiltModules.KeyModule.class,
          TeaserDeckViewModel_HiltModules.KeyModule.class,
          TeaserHomeScreenWidgetConfigurationViewModel_HiltModules.KeyModule.class,
          TeaserListViewModel_HiltModules.KeyModule.class,
          UiModeViewModel_HiltModules.KeyModule.class,
          UpcomingMatchesViewModel_HiltModules.KeyModule.class,
          ActivityCBuilderModule.class,
          ViewModelCBuilderModule.class,
          WaterTemperatureViewModel_HiltModules.KeyModule.class,
          WidgetSearchViewModel_HiltModules.KeyModule.class
      }
  )
  @ActivityRetainedScoped
  abstract public static class ActivityRetainedC implements ActivityRetainedComponent,
      ActivityComponentManager.ActivityComponentBuilderEntryPoint,
      HiltWrapper_ActivityRetainedComponentManager_ActivityRetainedLifecycleEntryPoint,
      GeneratedComponent {
    // The app reaches this builder through the ActivityRetainedComponentBuilderEntryPoint on
    // SingletonC; one ActivityRetainedC is then kept across recreations of the same activity.
    @Subcomponent.Builder
    interface Builder extends ActivityRetainedComponentBuilder {
    }
  }

  /**
   * Service-level component under SingletonC, installed by ServiceCBuilderModule. It injects the
   * two playback services through their injector interfaces; it adds no modules, so those services
   * see only singleton bindings plus the service instance itself.
   */
  @Subcomponent
  abstract public static class ServiceC implements ServiceComponent, GeneratedComponent,
      FreeAudioPlaybackService_GeneratedInjector,
      TDFRadioPlaybackService_GeneratedInjector {
    /**
     * ServiceComponentManager fetches this through the ServiceComponentBuilderEntryPoint on
     * SingletonC and passes in the service before injection.
     */
    @Subcomponent.Builder
    interface Builder extends ServiceComponentBuilder {
    }
  }

  /**
   * Root component and the only Component here; all others are subcomponents reached from it. Its
   * modules supply the app-wide bindings such as network, database, data store, coroutines and
   * login. ApplicationContextModule supplies the application Context, so an instance cannot be
   * built without it. Carrying both the jakarta and javax Singleton annotations lets bindings
   * scoped with either one live here. The application, both day weather widgets and the two home
   * screen widget entry points are served straight from this graph.
   */
  @Component(
      modules = {
          AdModule.class,
          AndroidModule.class,
          AppModule.class,
          ApplicationContextModule.class,
          ConsentModule.class,
          CoroutineScopeModule.class,
          DataStoreModule.class,
          DatabaseModule.class,
          DispatcherModule.class,
          EditorialServiceModule.class,
          HiltWrapper_FragmentGetContextFix_FragmentGetContextFixModule.class,
          LoginModule.class,
          MediaModule.class,
          NetworkModule.class,
          RepositoryModule.class,
          SSEModule.class,
          SportServiceModule.class,
          ActivityRetainedCBuilderModule.class,
          ServiceCBuilderModule.class,
          WeatherWidgetModule.class
      }
  )
  @Singleton
  @javax.inject.Singleton
  abstract public static class SingletonC implements SingletonComponent,
      GeneratedComponent,
      TeaserHomeScreenWidgetEntryPoint,
      VejretApplication_GeneratedInjector,
      DayWeatherWidgetBig_GeneratedInjector,
      DayWeatherWidgetSmall_GeneratedInjector,
      HomeScreenWidgetEntryPoint,
      FragmentGetContextFix.FragmentGetContextFixEntryPoint,
      HiltWrapper_ActivityRetainedComponentManager_ActivityRetainedComponentBuilderEntryPoint,
      ServiceComponentManager.ServiceComponentBuilderEntryPoint {
  }

  /**
   * Installs ViewWithFragmentC as a child of whichever component includes this module; FragmentC
   * is the one that does.
   */
  @dagger.Module(
      subcomponents = ViewWithFragmentC.class
  )
  interface ViewWithFragmentCBuilderModule {
    /**
     * Aliases the Dagger builder as ViewWithFragmentComponentBuilder without a new object, which
     * is the type the ViewWithFragmentComponentBuilderEntryPoint on FragmentC returns.
     */
    @Binds
    ViewWithFragmentComponentBuilder bind(ViewWithFragmentC.Builder builder);
  }

  /**
   * Makes FragmentC a child of ActivityC, which lists this module; moving it would change which
   * activity bindings fragments can see.
   */
  @dagger.Module(
      subcomponents = FragmentC.class
  )
  interface FragmentCBuilderModule {
    /**
     * Lets FragmentComponentManager ask ActivityC for a FragmentComponentBuilder through
     * FragmentComponentBuilderEntryPoint and receive FragmentC's builder.
     */
    @Binds
    FragmentComponentBuilder bind(FragmentC.Builder builder);
  }

  /**
   * Puts ViewC under ActivityC, beside FragmentC rather than under it.
   */
  @dagger.Module(
      subcomponents = ViewC.class
  )
  interface ViewCBuilderModule {
    /**
     * Satisfies ViewComponentBuilderEntryPoint on ActivityC; the ViewComponentBuilder it returns
     * is ViewC's Builder.
     */
    @Binds
    ViewComponentBuilder bind(ViewC.Builder builder);
  }

  /**
   * Included by ActivityRetainedC, so ViewModelC shares the retained lifetime rather than the
   * activity one.
   */
  @dagger.Module(
      subcomponents = ViewModelC.class
  )
  interface ViewModelCBuilderModule {
    /**
     * The binding is made in ActivityRetainedC, and ActivityC inherits it as a child; that is how
     * the activity's creator entry point can hand a ViewModelComponentBuilder to
     * HiltViewModelFactory.
     */
    @Binds
    ViewModelComponentBuilder bind(ViewModelC.Builder builder);
  }

  /**
   * Included by ActivityRetainedC, so each ActivityC is built from the retained component of its
   * activity.
   */
  @dagger.Module(
      subcomponents = ActivityC.class
  )
  interface ActivityCBuilderModule {
    /**
     * Serves ActivityComponentBuilderEntryPoint on ActivityRetainedC, through which
     * ActivityComponentManager builds ActivityC.
     */
    @Binds
    ActivityComponentBuilder bind(ActivityC.Builder builder);
  }

  /**
   * Included by SingletonC, so the retained component sits directly under the root and sees all
   * singleton bindings.
   */
  @dagger.Module(
      subcomponents = ActivityRetainedC.class
  )
  interface ActivityRetainedCBuilderModule {
    /**
     * Answers the ActivityRetainedComponentBuilderEntryPoint on SingletonC with
     * ActivityRetainedC's builder, the first step in building any activity graph.
     */
    @Binds
    ActivityRetainedComponentBuilder bind(ActivityRetainedC.Builder builder);
  }

  /**
   * Included by SingletonC, which places ServiceC next to ActivityRetainedC, with no access to
   * activity or ViewModel bindings.
   */
  @dagger.Module(
      subcomponents = ServiceC.class
  )
  interface ServiceCBuilderModule {
    /**
     * Exposes ServiceC's builder as ServiceComponentBuilder, the type
     * ServiceComponentBuilderEntryPoint on SingletonC returns to ServiceComponentManager.
     */
    @Binds
    ServiceComponentBuilder bind(ServiceC.Builder builder);
  }
}
