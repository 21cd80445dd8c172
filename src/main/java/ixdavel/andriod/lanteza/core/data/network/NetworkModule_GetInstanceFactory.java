package ixdavel.andriod.lanteza.core.data.network;

import com.squareup.moshi.v_2;

import j5.c_2;
import j5.d_2;

import l7.A_2;

import n5.a_2;

import retrofit2.M_2;

/**
 * Supplies the M_2 instance from NetworkModule, combining a client and a moshi value. Both
 * providers are read only in get().
 */
public final class NetworkModule_GetInstanceFactory implements d_2 {
    private final a_2 clientProvider;
    private final a_2 moshiProvider;

    public NetworkModule_GetInstanceFactory(a_2 clientProvider, a_2 moshiProvider) {
        this.clientProvider = clientProvider;
        this.moshiProvider = moshiProvider;
    }

    public static NetworkModule_GetInstanceFactory create(a_2 clientProvider, a_2 moshiProvider) {
        return new NetworkModule_GetInstanceFactory(clientProvider, moshiProvider);
    }

    public static M_2 getInstance(A_2 client, v_2 moshi) {
        return (M_2) c_2.c(NetworkModule.INSTANCE.getInstance(client, moshi));
    }

    @Override
    public M_2 get() {
        // The argument order is fixed, client first and moshi second, to match getInstance.
        return getInstance((A_2) this.clientProvider.get(), (v_2) this.moshiProvider.get());
    }
}
