/*
 * Supplies the SyncService by handing a Retrofit instance to
 * ServiceModule.INSTANCE.provideSyncService, in the same shape as the CommonService factory in
 * this package. The Retrofit is fetched from the provider only when get() runs, and every get()
 * repeats the module call, so this class holds no service instance.
 */
package ixdavel.andriod.lanteza.core.data;

import dagger.internal.Preconditions;
import dagger.internal.Factory;

import ixdavel.andriod.lanteza.core.data.sync.SyncService;

import javax.inject.Provider;

import retrofit2.Retrofit;

public final class ServiceModule_ProvideSyncServiceFactory implements Factory {
    private final Provider retrofitProvider;

    public ServiceModule_ProvideSyncServiceFactory(Provider retrofitProvider) {
        this.retrofitProvider = retrofitProvider;
    }

    public static ServiceModule_ProvideSyncServiceFactory create(Provider retrofitProvider) {
        return new ServiceModule_ProvideSyncServiceFactory(retrofitProvider);
    }

    public static SyncService provideSyncService(Retrofit retrofit) {
        // Fails with a NullPointerException if the module returns null.
        return Preconditions.checkNotNullFromProvides(ServiceModule.INSTANCE.provideSyncService(retrofit));
    }

    @Override
    public SyncService get() {
        // If the provider value is not an Retrofit, the cast fails here with a ClassCastException.
        return provideSyncService((Retrofit) this.retrofitProvider.get());
    }
}
