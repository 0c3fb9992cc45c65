/*
 * Declares the dependency-injection component tree for the application: a singleton root,
 * SingletonC, and nested subcomponents for services, activity-retained state, view models,
 * activities, fragments and views. Each builder module makes one subcomponent a child of whichever
 * component installs it. It also binds that subcomponent's builder to the matching Hilt builder
 * interface, giving this tree: SingletonC holds ServiceC and ActivityRetainedC; ActivityRetainedC
 * holds ViewModelC and ActivityC; ActivityC holds FragmentC and ViewC; FragmentC holds
 * ViewWithFragmentC. A child sees every binding of its ancestors but never the reverse, and a
 * scoped binding gets one instance per component instance. A parent must exist before its child is
 * built; for example, a fragment's component is built from its host activity's component.
 */
package com.evvatia.w;

import dagger.hilt.android.scopes.ActivityRetainedScoped;
import dagger.hilt.android.scopes.ActivityScoped;
import dagger.hilt.android.scopes.FragmentScoped;
import dagger.hilt.android.scopes.ServiceScoped;
import dagger.hilt.android.scopes.ViewModelScoped;
import dagger.hilt.android.scopes.ViewScoped;
import androidx.hilt.work.HiltWrapper_WorkerFactoryModule;

import com.evvatia.w.account.CloseAccountFragment_GeneratedInjector;
import com.evvatia.w.account.CloseAccountViewModel_HiltModules;
import com.evvatia.w.account.DeleteAccountActivity_GeneratedInjector;
import com.evvatia.w.account.DeleteAccountReasonFragment_GeneratedInjector;
import com.evvatia.w.account.DeleteAccountReasonViewModel_HiltModules;
import com.evvatia.w.activities.BackButtonBlankTitleActivity_GeneratedInjector;
import com.evvatia.w.activities.BaseActivity_GeneratedInjector;
import com.evvatia.w.activities.BaseCompatActivity_GeneratedInjector;
import com.evvatia.w.activities.GPXImportActivity_GeneratedInjector;
import com.evvatia.w.activities.LoginActivity_GeneratedInjector;
import com.evvatia.w.activities.OutingDetailActivity_GeneratedInjector;
import com.evvatia.w.activities.SaveTrackActivity_GeneratedInjector;
import com.evvatia.w.activities.SplashActivity_GeneratedInjector;
import com.evvatia.w.activities.TrackViewActivity_GeneratedInjector;
import com.evvatia.w.activities.TracksActivity_GeneratedInjector;
import com.evvatia.w.activities.outings.AddOutingActivity_GeneratedInjector;
import com.evvatia.w.activities.search.SearchListActivity_GeneratedInjector;
import com.evvatia.w.addmenu.AddMenuBottomSheetFragment_GeneratedInjector;
import com.evvatia.w.connection.AuthDeviceRegistrationActivity_GeneratedInjector;
import com.evvatia.w.connection.AuthEmailValidationActivity_GeneratedInjector;
import com.evvatia.w.connection.AuthEmailValidationViewModel_HiltModules;
import com.evvatia.w.connection.warning.MountainWarningActivity_GeneratedInjector;
import com.evvatia.w.di.AppReviewModule;
import com.evvatia.w.di.AuroraModule;
import com.evvatia.w.di.CompletedDatabaseModule;
import com.evvatia.w.di.DeleteAccountRepositoryModule;
import com.evvatia.w.di.MapboxModule;
import com.evvatia.w.di.RepositoryModule;
import com.evvatia.w.di.TicofabGpxParserModule;
import com.evvatia.w.di.TokenRefreshModule;
import com.evvatia.w.di.EvvatiaModule;
import com.evvatia.w.di.WorkManagerModule;
import com.evvatia.w.feed.FeedWidgetViewModel_HiltModules;
import com.evvatia.w.feed.ui.FeedFragment_GeneratedInjector;
import com.evvatia.w.filter.ActivityTypeFilterActivity_GeneratedInjector;
import com.evvatia.w.filter.FiltersTagActivityViewModel_HiltModules;
import com.evvatia.w.filter.FiltersTagActivity_GeneratedInjector;
import com.evvatia.w.fragments.BaseFragment_GeneratedInjector;
import com.evvatia.w.fragments.OutingDetailFragment_GeneratedInjector;
import com.evvatia.w.fragments.search.SearchBaseFragment_GeneratedInjector;
import com.evvatia.w.ftue.OnboardingViewModel_HiltModules;
import com.evvatia.w.home.presentation.MainViewModel_HiltModules;
import com.evvatia.w.iphigenie_offer.IphigenieOfferDialogFragment_GeneratedInjector;
import com.evvatia.w.iphigenie_offer.IphigenieOfferViewModel_HiltModules;
import com.evvatia.w.map.presentation.base.MainMapViewModel_HiltModules;
import com.evvatia.w.map.presentation.base.MapViewModel_HiltModules;
import com.evvatia.w.map.presentation.base.Mapbox10Fragment_GeneratedInjector;
import com.evvatia.w.map.presentation.base.layer.SlopeLayerSelectionActivity_GeneratedInjector;
import com.evvatia.w.map.presentation.base.layer.WaymarkedLayerSelectionActivity_GeneratedInjector;
import com.evvatia.w.map.presentation.base.layer.WildLifeLayerSelectionActivity_GeneratedInjector;
import com.evvatia.w.map.presentation.mainmap.LayerPOIListActivity_GeneratedInjector;
import com.evvatia.w.map.ui.FullscreenMapViewerActivity_GeneratedInjector;
import com.evvatia.w.notification.NotificationsListActivity_GeneratedInjector;
import com.evvatia.w.notification.ui.main.NotificationsListFragment_GeneratedInjector;
import com.evvatia.w.notification.ui.main.NotificationsListViewModel_HiltModules;
import com.evvatia.w.outing.OutingDetailViewModel_HiltModules;
import com.evvatia.w.outing.UploadWorker_HiltModule;
import com.evvatia.w.purchase.ui.PackPurchaseActivity_GeneratedInjector;
import com.evvatia.w.purchase.ui.TopoPurchaseActivity_GeneratedInjector;
import com.evvatia.w.route.detail.presentation.RouteDetailViewModel_HiltModules;
import com.evvatia.w.route.offline.OfflineRoutesActivity_GeneratedInjector;
import com.evvatia.w.route.offline.OfflineRoutesViewModel_HiltModules;
import com.evvatia.w.route.ui.RouteDetailActivity_GeneratedInjector;
import com.evvatia.w.route.ui.RouteDetailKeyInfoFragment_GeneratedInjector;
import com.evvatia.w.route.ui.RouteDetailOutingsFragment_GeneratedInjector;
import com.evvatia.w.route.ui.topo_pack.AuthorPackListActivity_GeneratedInjector;
import com.evvatia.w.route.ui.topo_pack.AuthorPacksViewModel_HiltModules;
import com.evvatia.w.route.ui.topopro.list.PackToposListActivity_GeneratedInjector;
import com.evvatia.w.route.ui.topopro.list.PackToposViewModel_HiltModules;
import com.evvatia.w.store.allpacks.AllPacksActivity_GeneratedInjector;
import com.evvatia.w.store.allpacks.AllPacksViewModel_HiltModules;
import com.evvatia.w.store.alltopos.AllToposActivity_GeneratedInjector;
import com.evvatia.w.store.alltopos.AllToposFragment_GeneratedInjector;
import com.evvatia.w.store.alltopos.AllToposViewModel_HiltModules;
import com.evvatia.w.store.italianmaps.ItalianMapsStoreActivity_GeneratedInjector;
import com.evvatia.w.store.italianmaps.ui.italianmapsstore.ItalianMapStoreViewModel_HiltModules;
import com.evvatia.w.store.italianmaps.ui.italianmapsstore.ItalianMapsStoreFragment_GeneratedInjector;
import com.evvatia.w.store.premium.AuthPremiumStoreDialogFragment_GeneratedInjector;
import com.evvatia.w.store.premium.PremiumStoreComposeActivity_GeneratedInjector;
import com.evvatia.w.store.premium.notification.BootCompletedReceiver_GeneratedInjector;
import com.evvatia.w.store.premium.viewmodel.PremiumSubscriptionViewModel_HiltModules;
import com.evvatia.w.store.root.StoreFragmentViewModel_HiltModules;
import com.evvatia.w.store.root.StoreFragment_GeneratedInjector;
import com.evvatia.w.summit.SummitDetailViewModel_HiltModules;
import com.evvatia.w.summit.ui.SummitDetailActivity_GeneratedInjector;
import com.evvatia.w.summit.ui.SummitDetailRoutesFragment_GeneratedInjector;
import com.evvatia.w.trackdrawer.TrackDrawerActivity_GeneratedInjector;
import com.evvatia.w.trackdrawer.TrackDrawerViewModel_HiltModules;
import com.evvatia.w.tracking.TrackingActivity_GeneratedInjector;
import com.evvatia.w.tracking.TrackingService_GeneratedInjector;
import com.evvatia.w.user.outdooractivities.presentation.OutdoorActivityMultipleSelectionActivity_GeneratedInjector;
import com.evvatia.w.user.outdooractivities.presentation.OutdoorActivityMultipleSelectionDialogViewModel_HiltModules;
import com.evvatia.w.user.ui.AppSettingsActivity_GeneratedInjector;
import com.evvatia.w.user.ui.EditProfileActivity_GeneratedInjector;
import com.evvatia.w.user.ui.UserCompletedActivity_GeneratedInjector;
import com.evvatia.w.user.ui.UserCreatedActivity_GeneratedInjector;
import com.evvatia.w.user.ui.UserFollowersActivity_GeneratedInjector;
import com.evvatia.w.user.ui.UserFollowingActivity_GeneratedInjector;
import com.evvatia.w.user.ui.UserProfileActivity_GeneratedInjector;
import com.evvatia.w.user.ui.UserProfileCreatedFragment_GeneratedInjector;
import com.evvatia.w.user.ui.UserProfileFragment_GeneratedInjector;
import com.evvatia.w.user.ui.UserProfileViewModel_HiltModules;
import com.evvatia.w.user.ui.UserWishlistActivity_GeneratedInjector;
import com.evvatia.w.user.ui.devices.AccountDevicesActivity_GeneratedInjector;
import com.evvatia.w.user.ui.devices.AccountDevicesFragment_GeneratedInjector;
import com.evvatia.w.user.ui.devices.AccountDevicesViewModel_HiltModules;
import com.evvatia.w.user.ui.devices.ProviderDeviceSettingsActivity_GeneratedInjector;
import com.evvatia.w.user.ui.devices.ProviderDeviceSettingsViewModel_HiltModules;
import com.evvatia.w.user.ui.topos.UserPurchasedToposActivity_GeneratedInjector;
import com.evvatia.w.user.ui.topos.UserToposViewModel_HiltModules;
import com.evvatia.w.viewmodel.GPXImportViewModel_HiltModules;
import com.evvatia.w.viewmodel.SaveTrackViewModel_HiltModules;
import com.evvatia.w.viewmodel.TrackViewViewModel_HiltModules;
import com.evvatia.w.viewmodel.TracksViewModel_HiltModules;
import com.evvatia.w.viewmodel.WishlistViewModel_HiltModules;
import com.evvatia.w.weather.WeatherForecastActivity_GeneratedInjector;
import com.evvatia.w.weather.WeatherForecastViewModel_HiltModules;
import com.evvatia.w.widget.favoriteLocations.FavoriteLocationSearchFragment_GeneratedInjector;
import com.evvatia.w.widget.favoriteLocations.FavoriteLocationViewModel_HiltModules;
import com.evvatia.w.widget.favoriteLocations.FavoriteLocationsActivity_GeneratedInjector;
import com.evvatia.w.widget.favoriteLocations.SearchFavoriteLocationViewModel_HiltModules;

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
import dagger.hilt.android.internal.managers.HiltWrapper_SavedStateHandleModule;
import dagger.hilt.android.internal.managers.ServiceComponentManager;
import dagger.hilt.android.internal.managers.ViewComponentManager;
import dagger.hilt.android.internal.modules.ApplicationContextModule;
import dagger.hilt.android.internal.modules.HiltWrapper_ActivityModule;
import dagger.hilt.components.SingletonComponent;
import dagger.hilt.internal.GeneratedComponent;

import javax.inject.Singleton;

/**
 * Holder only: the outer class has no state or behavior of its own, and Dagger reads the nested
 * modules and components through their annotations. To make a new Android class or view model
 * injectable, add its injector interface, or its KeyModule and BindsModule pair, to the right
 * nested type below.
 */
public final class EvvatiaApplication_HiltComponents {
  /**
   * Private and empty so the holder cannot be instantiated; no instance is ever needed, since
   * every member is a nested type.
   */
  private EvvatiaApplication_HiltComponents() {
  }

  /**
   * Installed only in SingletonC, which makes ServiceC a direct child of the singleton component,
   * so service code sees singleton bindings and nothing from activities or fragments.
   */
  @dagger.Module(
      subcomponents = ServiceC.class
  )
  abstract interface ServiceCBuilderModule {
    /**
     * Lets ServiceComponentManager ask for Hilt's generic ServiceComponentBuilder and get
     * ServiceC's own builder. SingletonC's service entry point returns a builder it can only
     * supply through this binding.
     */
    @Binds
    ServiceComponentBuilder bind(ServiceC.Builder builder);
  }

  /**
   * Installed in SingletonC, so ActivityRetainedC hangs off the singleton graph rather than off an
   * activity. That placement lets its instances outlive one activity object, for example across a
   * configuration change.
   */
  @dagger.Module(
      subcomponents = ActivityRetainedC.class
  )
  abstract interface ActivityRetainedCBuilderModule {
    /**
     * Maps the generic retained builder type to ActivityRetainedC's builder; SingletonC exposes
     * this type through its activity-retained builder entry point.
     */
    @Binds
    ActivityRetainedComponentBuilder bind(ActivityRetainedC.Builder builder);
  }

  /**
   * Installed in ActivityRetainedC rather than SingletonC, so each activity component is created
   * from the retained component. It can therefore reach retained bindings such as the set of Hilt
   * view model keys.
   */
  @dagger.Module(
      subcomponents = ActivityC.class
  )
  abstract interface ActivityCBuilderModule {
    /**
     * Maps the generic activity builder to ActivityC's builder, which ActivityRetainedC hands out
     * through ActivityComponentBuilderEntryPoint.
     */
    @Binds
    ActivityComponentBuilder bind(ActivityC.Builder builder);
  }

  /**
   * Also installed in ActivityRetainedC, so ViewModelC is a sibling of ActivityC, not its child.
   * View model code can inject retained and singleton bindings, but no activity-scoped or
   * fragment-scoped ones.
   */
  @dagger.Module(
      subcomponents = ViewModelC.class
  )
  abstract interface ViewModelCBuilderModule {
    /**
     * Maps the generic view model builder to ViewModelC's builder, so Hilt's view model factory
     * can build one ViewModelC per requested view model.
     */
    @Binds
    ViewModelComponentBuilder bind(ViewModelC.Builder builder);
  }

  /**
   * Installed in ActivityC, making ViewC the component for views attached directly to an activity;
   * such views see activity bindings but none from a fragment.
   */
  @dagger.Module(
      subcomponents = ViewC.class
  )
  abstract interface ViewCBuilderModule {
    /**
     * Maps the generic view builder to ViewC's builder, which ActivityC exposes through
     * ViewComponentBuilderEntryPoint.
     */
    @Binds
    ViewComponentBuilder bind(ViewC.Builder builder);
  }

  @dagger.Module(
      subcomponents = FragmentC.class
  )
  abstract interface FragmentCBuilderModule {
    /**
     * Maps the generic fragment builder to FragmentC's builder, which ActivityC exposes through
     * FragmentComponentBuilderEntryPoint.
     */
    @Binds
    FragmentComponentBuilder bind(FragmentC.Builder builder);
  }

  /**
   * Installed only in FragmentC, so ViewWithFragmentC exists only for views created inside a
   * fragment.
   */
  @dagger.Module(
      subcomponents = ViewWithFragmentC.class
  )
  abstract interface ViewWithFragmentCBuilderModule {
    /**
     * Maps the generic view-with-fragment builder to ViewWithFragmentC's builder, handed out by
     * FragmentC's ViewWithFragmentComponentBuilderEntryPoint.
     */
    @Binds
    ViewWithFragmentComponentBuilder bind(ViewWithFragmentC.Builder builder);
  }

  @Subcomponent
  @ServiceScoped
  abstract public static class ServiceC implements TrackingService_GeneratedInjector,
      ServiceComponent,
      GeneratedComponent {
    /**
     * ServiceComponentBuilder takes the Service before build, so each ServiceC is bound to the one
     * service it serves; the empty body adds nothing to that contract.
     */
    @Subcomponent.Builder
    interface Builder extends ServiceComponentBuilder {
    }
  }

  /**
   * Activity-retained component. Besides the activity and view model builder modules, it installs
   * the retained lifecycle module, the saved-state handle module and one KeyModule per Hilt view
   * model. The KeyModules collect the class keys that Hilt's view model factory checks a requested
   * view model against. Each KeyModule listed here has a matching BindsModule in ViewModelC, so a
   * view model must be added to both lists together.
   */
  @Subcomponent(
      modules = {
          ViewModelCBuilderModule.class,
          ActivityCBuilderModule.class,
          HiltWrapper_ActivityRetainedComponentManager_LifecycleModule.class,
          HiltWrapper_SavedStateHandleModule.class,
          AccountDevicesViewModel_HiltModules.KeyModule.class,
          AllPacksViewModel_HiltModules.KeyModule.class,
          AllToposViewModel_HiltModules.KeyModule.class,
          AuthEmailValidationViewModel_HiltModules.KeyModule.class,
          AuthorPacksViewModel_HiltModules.KeyModule.class,
          CloseAccountViewModel_HiltModules.KeyModule.class,
          DeleteAccountReasonViewModel_HiltModules.KeyModule.class,
          FavoriteLocationViewModel_HiltModules.KeyModule.class,
          FeedWidgetViewModel_HiltModules.KeyModule.class,
          FiltersTagActivityViewModel_HiltModules.KeyModule.class,
          GPXImportViewModel_HiltModules.KeyModule.class,
          IphigenieOfferViewModel_HiltModules.KeyModule.class,
          ItalianMapStoreViewModel_HiltModules.KeyModule.class,
          MainMapViewModel_HiltModules.KeyModule.class,
          MainViewModel_HiltModules.KeyModule.class,
          MapViewModel_HiltModules.KeyModule.class,
          NotificationsListViewModel_HiltModules.KeyModule.class,
          OfflineRoutesViewModel_HiltModules.KeyModule.class,
          OnboardingViewModel_HiltModules.KeyModule.class,
          OutdoorActivityMultipleSelectionDialogViewModel_HiltModules.KeyModule.class,
          OutingDetailViewModel_HiltModules.KeyModule.class,
          PackToposViewModel_HiltModules.KeyModule.class,
          PremiumSubscriptionViewModel_HiltModules.KeyModule.class,
          ProviderDeviceSettingsViewModel_HiltModules.KeyModule.class,
          RouteDetailViewModel_HiltModules.KeyModule.class,
          SaveTrackViewModel_HiltModules.KeyModule.class,
          SearchFavoriteLocationViewModel_HiltModules.KeyModule.class,
          StoreFragmentViewModel_HiltModules.KeyModule.class,
          SummitDetailViewModel_HiltModules.KeyModule.class,
          TrackDrawerViewModel_HiltModules.KeyModule.class,
          TrackViewViewModel_HiltModules.KeyModule.class,
          TracksViewModel_HiltModules.KeyModule.class,
          UserProfileViewModel_HiltModules.KeyModule.class,
          UserToposViewModel_HiltModules.KeyModule.class,
          WeatherForecastViewModel_HiltModules.KeyModule.class,
          WishlistViewModel_HiltModules.KeyModule.class
      }
  )
  @ActivityRetainedScoped
  abstract public static class ActivityRetainedC implements ActivityRetainedComponent,
      ActivityComponentManager.ActivityComponentBuilderEntryPoint,
      HiltWrapper_ActivityRetainedComponentManager_ActivityRetainedLifecycleEntryPoint,
      GeneratedComponent {
    // The builder takes no seed instance; it is obtained from SingletonC through the
    // retained-builder entry point.
    @Subcomponent.Builder
    interface Builder extends ActivityRetainedComponentBuilder {
    }
  }

  @Subcomponent(
      modules = {
          AccountDevicesViewModel_HiltModules.BindsModule.class,
          AllPacksViewModel_HiltModules.BindsModule.class,
          AllToposViewModel_HiltModules.BindsModule.class,
          AuthEmailValidationViewModel_HiltModules.BindsModule.class,
          AuthorPacksViewModel_HiltModules.BindsModule.class,
          CloseAccountViewModel_HiltModules.BindsModule.class,
          DeleteAccountReasonViewModel_HiltModules.BindsModule.class,
          DeleteAccountRepositoryModule.class,
          FavoriteLocationViewModel_HiltModules.BindsModule.class,
          FeedWidgetViewModel_HiltModules.BindsModule.class,
          FiltersTagActivityViewModel_HiltModules.BindsModule.class,
          GPXImportViewModel_HiltModules.BindsModule.class,
          HiltWrapper_HiltViewModelFactory_ViewModelModule.class,
          IphigenieOfferViewModel_HiltModules.BindsModule.class,
          ItalianMapStoreViewModel_HiltModules.BindsModule.class,
          MainMapViewModel_HiltModules.BindsModule.class,
          MainViewModel_HiltModules.BindsModule.class,
          MapViewModel_HiltModules.BindsModule.class,
          NotificationsListViewModel_HiltModules.BindsModule.class,
          OfflineRoutesViewModel_HiltModules.BindsModule.class,
          OnboardingViewModel_HiltModules.BindsModule.class,
          OutdoorActivityMultipleSelectionDialogViewModel_HiltModules.BindsModule.class,
          OutingDetailViewModel_HiltModules.BindsModule.class,
          PackToposViewModel_HiltModules.BindsModule.class,
          PremiumSubscriptionViewModel_HiltModules.BindsModule.class,
          ProviderDeviceSettingsViewModel_HiltModules.BindsModule.class,
          RouteDetailViewModel_HiltModules.BindsModule.class,
          SaveTrackViewModel_HiltModules.BindsModule.class,
          SearchFavoriteLocationViewModel_HiltModules.BindsModule.class,
          StoreFragmentViewModel_HiltModules.BindsModule.class,
          SummitDetailViewModel_HiltModules.BindsModule.class,
          TrackDrawerViewModel_HiltModules.BindsModule.class,
          TrackViewViewModel_HiltModules.BindsModule.class,
          TracksViewModel_HiltModules.BindsModule.class,
          UserProfileViewModel_HiltModules.BindsModule.class,
          UserToposViewModel_HiltModules.BindsModule.class,
          WeatherForecastViewModel_HiltModules.BindsModule.class,
          WishlistViewModel_HiltModules.BindsModule.class
      }
  )
  @ViewModelScoped
  abstract public static class ViewModelC implements ViewModelComponent,
      HiltViewModelFactory.ViewModelFactoriesEntryPoint,
      GeneratedComponent {
    // ViewModelComponentBuilder takes the view model's SavedStateHandle before build, so each view
    // model's graph is seeded with its own saved state.
    @Subcomponent.Builder
    interface Builder extends ViewModelComponentBuilder {
    }
  }

  /**
   * Activity component. HiltWrapper_ActivityModule binds the current activity, and the
   * default-factories module plus its entry points let Hilt's activity code get a view model
   * factory backed by the retained key set. The remaining entry points let the fragment and view
   * component managers get their builders from here. An activity receives field injection only if
   * its injector interface is listed here.
   */
  @Subcomponent(
      modules = {
          HiltWrapper_ActivityModule.class,
          HiltWrapper_DefaultViewModelFactories_ActivityModule.class,
          FragmentCBuilderModule.class,
          ViewCBuilderModule.class
      }
  )
  @ActivityScoped
  abstract public static class ActivityC implements MainActivity_GeneratedInjector,
      AppSettingsActivity_GeneratedInjector,
      PackPurchaseActivity_GeneratedInjector,
      SplashActivity_GeneratedInjector,
      BaseActivity_GeneratedInjector,
      BaseCompatActivity_GeneratedInjector,
      EditProfileActivity_GeneratedInjector,
      MountainWarningActivity_GeneratedInjector,
      UserCompletedActivity_GeneratedInjector,
      UserCreatedActivity_GeneratedInjector,
      LoginActivity_GeneratedInjector,
      UserFollowersActivity_GeneratedInjector,
      SummitDetailActivity_GeneratedInjector,
      UserFollowingActivity_GeneratedInjector,
      UserProfileActivity_GeneratedInjector,
      FullscreenMapViewerActivity_GeneratedInjector,
      UserWishlistActivity_GeneratedInjector,
      OutingDetailActivity_GeneratedInjector,
      OutdoorActivityMultipleSelectionActivity_GeneratedInjector,
      BackButtonBlankTitleActivity_GeneratedInjector,
      RouteDetailActivity_GeneratedInjector,
      AddOutingActivity_GeneratedInjector,
      TrackDrawerActivity_GeneratedInjector,
      SearchListActivity_GeneratedInjector,
      ActivityTypeFilterActivity_GeneratedInjector,
      TopoPurchaseActivity_GeneratedInjector,
      OfflineRoutesActivity_GeneratedInjector,
      AuthEmailValidationActivity_GeneratedInjector,
      PremiumStoreComposeActivity_GeneratedInjector,
      NotificationsListActivity_GeneratedInjector,
      AuthDeviceRegistrationActivity_GeneratedInjector,
      WaymarkedLayerSelectionActivity_GeneratedInjector,
      WeatherForecastActivity_GeneratedInjector,
      SlopeLayerSelectionActivity_GeneratedInjector,
      WildLifeLayerSelectionActivity_GeneratedInjector,
      TrackingActivity_GeneratedInjector,
      SaveTrackActivity_GeneratedInjector,
      AuthorPackListActivity_GeneratedInjector,
      FiltersTagActivity_GeneratedInjector,
      PackToposListActivity_GeneratedInjector,
      LayerPOIListActivity_GeneratedInjector,
      FavoriteLocationsActivity_GeneratedInjector,
      AccountDevicesActivity_GeneratedInjector,
      ProviderDeviceSettingsActivity_GeneratedInjector,
      AllToposActivity_GeneratedInjector,
      UserPurchasedToposActivity_GeneratedInjector,
      DeleteAccountActivity_GeneratedInjector,
      GPXImportActivity_GeneratedInjector,
      ItalianMapsStoreActivity_GeneratedInjector,
      AllPacksActivity_GeneratedInjector,
      TracksActivity_GeneratedInjector,
      TrackViewActivity_GeneratedInjector,
      ActivityComponent,
      DefaultViewModelFactories.ActivityEntryPoint,
      HiltWrapper_HiltViewModelFactory_ActivityCreatorEntryPoint,
      FragmentComponentManager.FragmentComponentBuilderEntryPoint,
      ViewComponentManager.ViewComponentBuilderEntryPoint,
      GeneratedComponent {
    // ActivityComponentBuilder takes the Activity before build, so one ActivityC serves exactly
    // one activity instance and its @ActivityScoped bindings live as long as that activity.
    @Subcomponent.Builder
    interface Builder extends ActivityComponentBuilder {
    }
  }

  @Subcomponent(
      modules = ViewWithFragmentCBuilderModule.class
  )
  @FragmentScoped
  abstract public static class FragmentC implements CloseAccountFragment_GeneratedInjector,
      DeleteAccountReasonFragment_GeneratedInjector,
      AddMenuBottomSheetFragment_GeneratedInjector,
      FeedFragment_GeneratedInjector,
      BaseFragment_GeneratedInjector,
      OutingDetailFragment_GeneratedInjector,
      SearchBaseFragment_GeneratedInjector,
      IphigenieOfferDialogFragment_GeneratedInjector,
      Mapbox10Fragment_GeneratedInjector,
      NotificationsListFragment_GeneratedInjector,
      RouteDetailKeyInfoFragment_GeneratedInjector,
      RouteDetailOutingsFragment_GeneratedInjector,
      AllToposFragment_GeneratedInjector,
      ItalianMapsStoreFragment_GeneratedInjector,
      AuthPremiumStoreDialogFragment_GeneratedInjector,
      StoreFragment_GeneratedInjector,
      UserProfileCreatedFragment_GeneratedInjector,
      UserProfileFragment_GeneratedInjector,
      SummitDetailRoutesFragment_GeneratedInjector,
      FavoriteLocationSearchFragment_GeneratedInjector,
      AccountDevicesFragment_GeneratedInjector,
      FragmentComponent,
      DefaultViewModelFactories.FragmentEntryPoint,
      ViewComponentManager.ViewWithFragmentComponentBuilderEntryPoint,
      GeneratedComponent {
    /**
     * FragmentComponentBuilder takes the Fragment before build, so each FragmentC binds the one
     * fragment it was created for.
     */
    @Subcomponent.Builder
    interface Builder extends FragmentComponentBuilder {
    }
  }

  @Subcomponent
  @ViewScoped
  abstract public static class ViewC implements ViewComponent,
      GeneratedComponent {
    /**
     * ViewComponentBuilder takes the View before build; the built component lives with that view.
     */
    @Subcomponent.Builder
    interface Builder extends ViewComponentBuilder {
    }
  }

  /**
   * Same scope annotation as ViewC but a different parent: this one sits under FragmentC, so a
   * view inside a fragment can inject fragment bindings that a ViewC view cannot reach.
   */
  @Subcomponent
  @ViewScoped
  abstract public static class ViewWithFragmentC implements ViewWithFragmentComponent,
      GeneratedComponent {
    /**
     * ViewWithFragmentComponentBuilder takes the View before build; its parent FragmentC must
     * already exist.
     */
    @Subcomponent.Builder
    interface Builder extends ViewWithFragmentComponentBuilder {
    }
  }

  @Component(
      modules = {
          ApplicationContextModule.class,
          ActivityRetainedCBuilderModule.class,
          ServiceCBuilderModule.class,
          AppReviewModule.class,
          AuroraModule.class,
          CompletedDatabaseModule.class,
          HiltWrapper_FragmentGetContextFix_FragmentGetContextFixModule.class,
          MapboxModule.class,
          RepositoryModule.class,
          TicofabGpxParserModule.class,
          TokenRefreshModule.class,
          EvvatiaModule.class,
          WorkManagerModule.class,
          HiltWrapper_WorkerFactoryModule.class,
          UploadWorker_HiltModule.class
      }
  )
  @Singleton
  abstract public static class SingletonC implements EvvatiaApplication_GeneratedInjector,
      BootCompletedReceiver_GeneratedInjector,
      ServiceComponentManager.ServiceComponentBuilderEntryPoint,
      HiltWrapper_ActivityRetainedComponentManager_ActivityRetainedComponentBuilderEntryPoint,
      FragmentGetContextFix.FragmentGetContextFixEntryPoint,
      SingletonComponent,
      GeneratedComponent {
  }
}
