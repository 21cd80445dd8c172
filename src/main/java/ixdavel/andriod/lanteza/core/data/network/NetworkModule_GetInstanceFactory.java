/*
 * Assembles a Retrofit from an OkHttpClient and a Moshi through NetworkModule.INSTANCE, the kind
 * of Retrofit the service factories in core.data take as input. Each get() resolves the client
 * first and then moshi, following Java's left-to-right argument evaluation, and calls the module
 * anew, so no Retrofit is held here.
 */
package ixdavel.andriod.lanteza.core.data.network;

import com.squareup.moshi.Moshi;

import dagger.internal.Preconditions;
import dagger.internal.Factory;

import okhttp3.OkHttpClient;

import javax.inject.Provider;

import retrofit2.Retrofit;

/**
 * Supplies the Retrofit instance from NetworkModule, combining a client and a moshi value. Both
 * providers are read only in get().
 */
public final class NetworkModule_GetInstanceFactory implements Factory {
    private final Provider clientProvider;
    private final Provider moshiProvider;

    public NetworkModule_GetInstanceFactory(Provider clientProvider, Provider moshiProvider) {
        this.clientProvider = clientProvider;
        this.moshiProvider = moshiProvider;
    }

    public static NetworkModule_GetInstanceFactory create(Provider clientProvider, Provider moshiProvider) {
        return new NetworkModule_GetInstanceFactory(clientProvider, moshiProvider);
    }

    public static Retrofit getInstance(OkHttpClient client, Moshi moshi) {
        // The cast applies to the value checkNotNullFromProvides returns; a null from getInstance
        // throws a NullPointerException before the cast is reached.
        return (Retrofit) Preconditions.checkNotNullFromProvides(NetworkModule.INSTANCE.getInstance(client, moshi));
    }

    @Override
    public Retrofit get() {
        return getInstance((OkHttpClient) this.clientProvider.get(), (Moshi) this.moshiProvider.get());
    }
}
