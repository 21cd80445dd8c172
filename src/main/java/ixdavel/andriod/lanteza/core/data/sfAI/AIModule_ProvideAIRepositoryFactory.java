/*
 * Supplies the AIRepository binding through AIModule.INSTANCE.provideAIRepository. That method
 * receives a Context, three use cases for auth token, organisation and user, a Moshi, an AIService
 * and a VehicleDAO. The result is typed as the AIRepository interface, so the concrete class is
 * chosen inside the module, not here. get() resolves the seven providers in constructor order and
 * calls the static provideAIRepository, which rejects a null result before it reaches callers.
 */
package ixdavel.andriod.lanteza.core.data.sfAI;

import android.content.Context;

import com.squareup.moshi.Moshi;

import dagger.internal.Preconditions;
import dagger.internal.Factory;

import ixdavel.andriod.lanteza.core.data.vehicle.VehicleDAO;
import ixdavel.andriod.lanteza.core.domain.auth.usecase.FetchAuthTokenUseCase;
import ixdavel.andriod.lanteza.core.domain.organisation.usecase.GetOrganisationUseCase;
import ixdavel.andriod.lanteza.core.domain.sfAI.AIRepository;
import ixdavel.andriod.lanteza.core.domain.user.usecase.GetUserUseCase;

import javax.inject.Provider;

public final class AIModule_ProvideAIRepositoryFactory implements Factory {
    private final Provider aiServiceProvider;
    private final Provider contextProvider;
    private final Provider fetchAuthTokenUseCaseProvider;
    private final Provider getOrganisationUseCaseProvider;
    private final Provider getUserUseCaseProvider;
    private final Provider moshiProvider;
    private final Provider vehicleDAOProvider;

    /**
     * The seven raw providers are matched to dependencies only by position. The aiService provider
     * comes sixth, after moshi, even though its field is declared first.
     */
    public AIModule_ProvideAIRepositoryFactory(Provider contextProvider, Provider fetchAuthTokenUseCaseProvider, Provider getOrganisationUseCaseProvider, Provider getUserUseCaseProvider, Provider moshiProvider, Provider aiServiceProvider, Provider vehicleDAOProvider) {
        this.contextProvider = contextProvider;
        this.fetchAuthTokenUseCaseProvider = fetchAuthTokenUseCaseProvider;
        this.getOrganisationUseCaseProvider = getOrganisationUseCaseProvider;
        this.getUserUseCaseProvider = getUserUseCaseProvider;
        this.moshiProvider = moshiProvider;
        this.aiServiceProvider = aiServiceProvider;
        this.vehicleDAOProvider = vehicleDAOProvider;
    }

    public static AIModule_ProvideAIRepositoryFactory create(Provider contextProvider, Provider fetchAuthTokenUseCaseProvider, Provider getOrganisationUseCaseProvider, Provider getUserUseCaseProvider, Provider moshiProvider, Provider aiServiceProvider, Provider vehicleDAOProvider) {
        return new AIModule_ProvideAIRepositoryFactory(contextProvider, fetchAuthTokenUseCaseProvider, getOrganisationUseCaseProvider, getUserUseCaseProvider, moshiProvider, aiServiceProvider, vehicleDAOProvider);
    }

    public static AIRepository provideAIRepository(Context context, FetchAuthTokenUseCase fetchAuthTokenUseCase, GetOrganisationUseCase getOrganisationUseCase, GetUserUseCase getUserUseCase, Moshi moshi, AIService aiService, VehicleDAO vehicleDAO) {
        // checkNotNullFromProvides throws a NullPointerException when the module returns null; the
        // cast narrows the value that check returns back to AIRepository.
        return (AIRepository) Preconditions.checkNotNullFromProvides(AIModule.INSTANCE.provideAIRepository(context, fetchAuthTokenUseCase, getOrganisationUseCase, getUserUseCase, moshi, aiService, vehicleDAO));
    }

    @Override
    public AIRepository get() {
        // This factory keeps no result, so each call runs the module method again with freshly
        // resolved dependencies.
        return provideAIRepository((Context) this.contextProvider.get(), (FetchAuthTokenUseCase) this.fetchAuthTokenUseCaseProvider.get(), (GetOrganisationUseCase) this.getOrganisationUseCaseProvider.get(), (GetUserUseCase) this.getUserUseCaseProvider.get(), (Moshi) this.moshiProvider.get(), (AIService) this.aiServiceProvider.get(), (VehicleDAO) this.vehicleDAOProvider.get());
    }
}
