package ixdavel.andriod.lanteza.core.data.sfAI;

import android.content.Context;

import com.squareup.moshi.v_2;

import j5.c_2;
import j5.d_2;

import ixdavel.andriod.lanteza.core.data.vehicle.VehicleDAO;
import ixdavel.andriod.lanteza.core.domain.auth.usecase.FetchAuthTokenUseCase;
import ixdavel.andriod.lanteza.core.domain.organisation.usecase.GetOrganisationUseCase;
import ixdavel.andriod.lanteza.core.domain.sfAI.AIRepository;
import ixdavel.andriod.lanteza.core.domain.user.usecase.GetUserUseCase;

import n5.a_2;

/**
 * Supplies AIRepository through AIModule rather than a constructor, so AIModule decides the
 * concrete type returned. All seven providers are read on each get().
 */
public final class AIModule_ProvideAIRepositoryFactory implements d_2 {
    private final a_2 aiServiceProvider;
    private final a_2 contextProvider;
    private final a_2 fetchAuthTokenUseCaseProvider;
    private final a_2 getOrganisationUseCaseProvider;
    private final a_2 getUserUseCaseProvider;
    private final a_2 moshiProvider;
    private final a_2 vehicleDAOProvider;

    /**
     * aiServiceProvider is the sixth argument even though its field is declared first. Argument
     * positions, not field order, must match provideAIRepository.
     */
    public AIModule_ProvideAIRepositoryFactory(a_2 contextProvider, a_2 fetchAuthTokenUseCaseProvider, a_2 getOrganisationUseCaseProvider, a_2 getUserUseCaseProvider, a_2 moshiProvider, a_2 aiServiceProvider, a_2 vehicleDAOProvider) {
        this.contextProvider = contextProvider;
        this.fetchAuthTokenUseCaseProvider = fetchAuthTokenUseCaseProvider;
        this.getOrganisationUseCaseProvider = getOrganisationUseCaseProvider;
        this.getUserUseCaseProvider = getUserUseCaseProvider;
        this.moshiProvider = moshiProvider;
        this.aiServiceProvider = aiServiceProvider;
        this.vehicleDAOProvider = vehicleDAOProvider;
    }

    public static AIModule_ProvideAIRepositoryFactory create(a_2 contextProvider, a_2 fetchAuthTokenUseCaseProvider, a_2 getOrganisationUseCaseProvider, a_2 getUserUseCaseProvider, a_2 moshiProvider, a_2 aiServiceProvider, a_2 vehicleDAOProvider) {
        return new AIModule_ProvideAIRepositoryFactory(contextProvider, fetchAuthTokenUseCaseProvider, getOrganisationUseCaseProvider, getUserUseCaseProvider, moshiProvider, aiServiceProvider, vehicleDAOProvider);
    }

    /**
     * AIService needs no import because it is in this package alongside the factory.
     */
    public static AIRepository provideAIRepository(Context context, FetchAuthTokenUseCase fetchAuthTokenUseCase, GetOrganisationUseCase getOrganisationUseCase, GetUserUseCase getUserUseCase, v_2 moshi, AIService aiService, VehicleDAO vehicleDAO) {
        return (AIRepository) c_2.c(AIModule.INSTANCE.provideAIRepository(context, fetchAuthTokenUseCase, getOrganisationUseCase, getUserUseCase, moshi, aiService, vehicleDAO));
    }

    @Override
    public AIRepository get() {
        // Arguments are passed in the same order as the constructor parameters. Swapping two still
        // compiles and then fails here with a ClassCastException.
        return provideAIRepository((Context) this.contextProvider.get(), (FetchAuthTokenUseCase) this.fetchAuthTokenUseCaseProvider.get(), (GetOrganisationUseCase) this.getOrganisationUseCaseProvider.get(), (GetUserUseCase) this.getUserUseCaseProvider.get(), (v_2) this.moshiProvider.get(), (AIService) this.aiServiceProvider.get(), (VehicleDAO) this.vehicleDAOProvider.get());
    }
}
