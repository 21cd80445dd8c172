package ixdavel.andriod.lanteza.core.data;

import j5.c_2;
import j5.d_2;

import ixdavel.andriod.lanteza.core.data.common.remote.CommonService;

import n5.a_2;

import retrofit2.M_2;

/**
 * Supplies CommonService via ServiceModule. retrofitProvider is read only inside get(), never at
 * construction.
 */
public final class ServiceModule_ProvideCommonServiceFactory implements d_2 {
    private final a_2 retrofitProvider;

    public ServiceModule_ProvideCommonServiceFactory(a_2 retrofitProvider) {
        this.retrofitProvider = retrofitProvider;
    }

    public static ServiceModule_ProvideCommonServiceFactory create(a_2 retrofitProvider) {
        return new ServiceModule_ProvideCommonServiceFactory(retrofitProvider);
    }

    public static CommonService provideCommonService(M_2 retrofit) {
        return (CommonService) c_2.c(ServiceModule.INSTANCE.provideCommonService(retrofit));
    }

    @Override
    public CommonService get() {
        // If the untyped provider yields a value of the wrong type, the cast fails here with a
        // ClassCastException.
        return provideCommonService((M_2) this.retrofitProvider.get());
    }
}
