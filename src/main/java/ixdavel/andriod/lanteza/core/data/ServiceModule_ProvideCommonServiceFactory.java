/*
 * Turns a Retrofit instance into a CommonService through ServiceModule.INSTANCE for Dagger. get()
 * reads the Retrofit provider on every call and passes the value to the static
 * provideCommonService; nothing is cached here, so each get() asks the module again.
 */
package ixdavel.andriod.lanteza.core.data;

import dagger.internal.Preconditions;
import dagger.internal.Factory;

import ixdavel.andriod.lanteza.core.data.common.remote.CommonService;

import javax.inject.Provider;

import retrofit2.Retrofit;

public final class ServiceModule_ProvideCommonServiceFactory implements Factory {
    private final Provider retrofitProvider;

    public ServiceModule_ProvideCommonServiceFactory(Provider retrofitProvider) {
        this.retrofitProvider = retrofitProvider;
    }

    public static ServiceModule_ProvideCommonServiceFactory create(Provider retrofitProvider) {
        return new ServiceModule_ProvideCommonServiceFactory(retrofitProvider);
    }

    public static CommonService provideCommonService(Retrofit retrofit) {
        // A null from the module makes checkNotNullFromProvides throw a NullPointerException
        // rather than hand null to the caller.
        return Preconditions.checkNotNullFromProvides(ServiceModule.INSTANCE.provideCommonService(retrofit));
    }

    @Override
    public CommonService get() {
        return provideCommonService((Retrofit) this.retrofitProvider.get());
    }
}
