package ixdavel.andriod.lanteza.core.data;

import j5.c_2;
import j5.d_2;

import ixdavel.andriod.lanteza.core.data.sync.SyncService;

import n5.a_2;

import retrofit2.M_2;

/**
 * Supplies SyncService via ServiceModule. As with the other service factory, nothing is read until
 * get().
 */
public final class ServiceModule_ProvideSyncServiceFactory implements d_2 {
    private final a_2 retrofitProvider;

    public ServiceModule_ProvideSyncServiceFactory(a_2 retrofitProvider) {
        this.retrofitProvider = retrofitProvider;
    }

    public static ServiceModule_ProvideSyncServiceFactory create(a_2 retrofitProvider) {
        return new ServiceModule_ProvideSyncServiceFactory(retrofitProvider);
    }

    public static SyncService provideSyncService(M_2 retrofit) {
        return (SyncService) c_2.c(ServiceModule.INSTANCE.provideSyncService(retrofit));
    }

    @Override
    public SyncService get() {
        // If the provider value is not an M_2, the cast fails here with a ClassCastException.
        return provideSyncService((M_2) this.retrofitProvider.get());
    }
}
