/*
 * Fills MainActivityCompose's injected fields from four providers. injectMembers calls get() once
 * on each provider in a fixed order and passes each value to its static setter, which casts it and
 * assigns the activity field. create only calls the constructor and caches nothing, so each call
 * returns a new injector holding the providers it was given.
 */
package ixdavel.andriod.lanteza.mainActivity;

import androidx.datastore.core.DataStore;

import coil.ImageLoader;

import dagger.MembersInjector;
import dagger.internal.InjectedFieldSignature;
import dagger.internal.Provider;

import ixdavel.andriod.lanteza.core.data.ActivityNavController;

import kotlinx.coroutines.flow.StateFlow;

/**
 * Sets MainActivityCompose's injected fields: the image loader, the DataStore, the snackbar state
 * and the activity nav controller.
 */
public final class MainActivityCompose_MembersInjector implements MembersInjector<MainActivityCompose> {
  private final Provider<ImageLoader> imageLoaderProvider;

  private final Provider<DataStore> dataStoreProvider;

  private final Provider<StateFlow> snackbarStateProvider;

  private final Provider<ActivityNavController> activityNavControllerProvider;

  public MainActivityCompose_MembersInjector(Provider<ImageLoader> imageLoaderProvider,
      Provider<DataStore> dataStoreProvider, Provider<StateFlow> snackbarStateProvider,
      Provider<ActivityNavController> activityNavControllerProvider) {
    this.imageLoaderProvider = imageLoaderProvider;
    this.dataStoreProvider = dataStoreProvider;
    this.snackbarStateProvider = snackbarStateProvider;
    this.activityNavControllerProvider = activityNavControllerProvider;
  }

  public static MembersInjector<MainActivityCompose> create(Provider<ImageLoader> imageLoaderProvider,
      Provider<DataStore> dataStoreProvider, Provider<StateFlow> snackbarStateProvider,
      Provider<ActivityNavController> activityNavControllerProvider) {
    return new MainActivityCompose_MembersInjector(imageLoaderProvider, dataStoreProvider, snackbarStateProvider, activityNavControllerProvider);
  }

  @Override
  public void injectMembers(MainActivityCompose instance) {
    // Fields are set in this order; if a provider's get() throws, the fields after it stay unset.
    injectImageLoader(instance, imageLoaderProvider.get());
    injectDataStore(instance, dataStoreProvider.get());
    injectSnackbarState(instance, snackbarStateProvider.get());
    injectActivityNavController(instance, activityNavControllerProvider.get());
  }

  @InjectedFieldSignature("ixdavel.andriod.lanteza.mainActivity.MainActivityCompose.navigator")
  public static void injectImageLoader(MainActivityCompose instance, Object navigator) {
    instance.navigator = (ImageLoader) navigator;
  }

  @InjectedFieldSignature("ixdavel.andriod.lanteza.mainActivity.MainActivityCompose.dataStore")
  public static void injectDataStore(MainActivityCompose instance, Object dataStore) {
    instance.dataStore = (DataStore) dataStore;
  }

  @InjectedFieldSignature("ixdavel.andriod.lanteza.mainActivity.MainActivityCompose.snackbarState")
  public static void injectSnackbarState(MainActivityCompose instance, Object snackbarState) {
    // The cast is to the raw StateFlow, so the element type of the flow is not checked here.
    instance.snackbarState = (StateFlow) snackbarState;
  }

  @InjectedFieldSignature("ixdavel.andriod.lanteza.mainActivity.MainActivityCompose.navActivityController")
  public static void injectActivityNavController(MainActivityCompose instance,
      Object navActivityController) {
    // Like the other setters, this one writes the field directly, so the field cannot be private
    // to the activity.
    instance.navActivityController = (ActivityNavController) navActivityController;
  }
}
