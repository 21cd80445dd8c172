/*
 * Builds AIRepositoryImpl objects from eleven dependencies. The constructor and both create
 * overloads store one provider per dependency. Each get() pulls a value from every provider and
 * hands them, in a fixed order, to newInstance, which calls the AIRepositoryImpl constructor.
 * Nothing is cached here, so every get() yields a new repository. Whether the dependencies inside
 * it are shared between repositories depends only on the providers passed in. The argument order
 * in the constructor, get() and newInstance has to stay aligned with the AIRepositoryImpl
 * constructor's parameter list.
 */
package ixdavel.andriod.lanteza.core.data.sfAI;

import android.content.Context;

import com.google.firebase.auth.FirebaseAuth;
import com.squareup.moshi.Moshi;

import dagger.internal.Provider;
import dagger.internal.Providers;

import ixdavel.andriod.lanteza.core.data.network.ErrorLoggerHelper;
import ixdavel.andriod.lanteza.core.data.service.serviceTask.ServiceTaskDAO;
import ixdavel.andriod.lanteza.core.data.vehicle.VehicleDAO;
import ixdavel.andriod.lanteza.core.domain.auth.usecase.FetchAuthTokenUseCase;
import ixdavel.andriod.lanteza.core.domain.organisation.usecase.GetOrganisationUseCase;
import ixdavel.andriod.lanteza.core.domain.service.ServiceTaskRepository;
import ixdavel.andriod.lanteza.core.domain.user.usecase.GetUserUseCase;

/**
 * Acts as the provider of AIRepositoryImpl, so code that asks for one gets a fresh instance built
 * from the stored providers on each request.
 */
public final class AIRepositoryImpl_Factory implements Provider<AIRepositoryImpl> {
  /**
   * Each field holds a provider rather than a value, so a dependency is resolved only when get()
   * runs, not when this factory is built.
   */
  private final Provider<Context> contextProvider;

  private final Provider<Moshi> moshiProvider;

  private final Provider<FirebaseAuth> firebaseAuthProvider;

  private final Provider<GetUserUseCase> getUserUseCaseProvider;

  private final Provider<FetchAuthTokenUseCase> fetchAuthTokenUseCaseProvider;

  private final Provider<GetOrganisationUseCase> getOrganisationUseCaseProvider;

  /**
   * Supplies the ErrorLoggerHelper that becomes the seventh constructor argument, kept under the
   * eventLoggerHelper name used throughout this class.
   */
  private final Provider<ErrorLoggerHelper> eventLoggerHelperProvider;

  private final Provider<AIService> aiServiceProvider;

  private final Provider<VehicleDAO> vehicleDAOProvider;

  private final Provider<ServiceTaskDAO> serviceTaskDAOProvider;

  private final Provider<ServiceTaskRepository> serviceTaskRepositoryProvider;

  public AIRepositoryImpl_Factory(Provider<Context> contextProvider,
      Provider<Moshi> moshiProvider, Provider<FirebaseAuth> firebaseAuthProvider,
      Provider<GetUserUseCase> getUserUseCaseProvider,
      Provider<FetchAuthTokenUseCase> fetchAuthTokenUseCaseProvider,
      Provider<GetOrganisationUseCase> getOrganisationUseCaseProvider,
      Provider<ErrorLoggerHelper> eventLoggerHelperProvider,
      Provider<AIService> aiServiceProvider, Provider<VehicleDAO> vehicleDAOProvider,
      Provider<ServiceTaskDAO> serviceTaskDAOProvider,
      Provider<ServiceTaskRepository> serviceTaskRepositoryProvider) {
    // The providers are stored without null checks, so a null provider shows up only later, as a
    // NullPointerException when get() dereferences it.
    this.contextProvider = contextProvider;
    this.moshiProvider = moshiProvider;
    this.firebaseAuthProvider = firebaseAuthProvider;
    this.getUserUseCaseProvider = getUserUseCaseProvider;
    this.fetchAuthTokenUseCaseProvider = fetchAuthTokenUseCaseProvider;
    this.getOrganisationUseCaseProvider = getOrganisationUseCaseProvider;
    this.eventLoggerHelperProvider = eventLoggerHelperProvider;
    this.aiServiceProvider = aiServiceProvider;
    this.vehicleDAOProvider = vehicleDAOProvider;
    this.serviceTaskDAOProvider = serviceTaskDAOProvider;
    this.serviceTaskRepositoryProvider = serviceTaskRepositoryProvider;
  }

  @Override
  public AIRepositoryImpl get() {
    // Calls get() on all eleven providers on every invocation, evaluated left to right as Java
    // requires, then delegates to newInstance; two calls therefore construct two separate
    // repositories.
    return newInstance(contextProvider.get(), moshiProvider.get(), firebaseAuthProvider.get(), getUserUseCaseProvider.get(), fetchAuthTokenUseCaseProvider.get(), getOrganisationUseCaseProvider.get(), eventLoggerHelperProvider.get(), aiServiceProvider.get(), vehicleDAOProvider.get(), serviceTaskDAOProvider.get(), serviceTaskRepositoryProvider.get());
  }

  // Wraps plain providers before delegating to the constructor
  public static AIRepositoryImpl_Factory create(javax.inject.Provider<Context> contextProvider,
      javax.inject.Provider<Moshi> moshiProvider, javax.inject.Provider<FirebaseAuth> firebaseAuthProvider,
      javax.inject.Provider<GetUserUseCase> getUserUseCaseProvider,
      javax.inject.Provider<FetchAuthTokenUseCase> fetchAuthTokenUseCaseProvider,
      javax.inject.Provider<GetOrganisationUseCase> getOrganisationUseCaseProvider,
      javax.inject.Provider<ErrorLoggerHelper> eventLoggerHelperProvider,
      javax.inject.Provider<AIService> aiServiceProvider, javax.inject.Provider<VehicleDAO> vehicleDAOProvider,
      javax.inject.Provider<ServiceTaskDAO> serviceTaskDAOProvider,
      javax.inject.Provider<ServiceTaskRepository> serviceTaskRepositoryProvider) {
    // Converting each javax.inject.Provider gives the stored fields one uniform Provider type, whichever
    // create overload the caller picked.
    return new AIRepositoryImpl_Factory(Providers.asDaggerProvider(contextProvider), Providers.asDaggerProvider(moshiProvider), Providers.asDaggerProvider(firebaseAuthProvider), Providers.asDaggerProvider(getUserUseCaseProvider), Providers.asDaggerProvider(fetchAuthTokenUseCaseProvider), Providers.asDaggerProvider(getOrganisationUseCaseProvider), Providers.asDaggerProvider(eventLoggerHelperProvider), Providers.asDaggerProvider(aiServiceProvider), Providers.asDaggerProvider(vehicleDAOProvider), Providers.asDaggerProvider(serviceTaskDAOProvider), Providers.asDaggerProvider(serviceTaskRepositoryProvider));
  }

  /**
   * Accepts providers already of the stored Provider type and passes them to the constructor
   * unchanged, with no conversion step.
   */
  public static AIRepositoryImpl_Factory create(Provider<Context> contextProvider,
      Provider<Moshi> moshiProvider, Provider<FirebaseAuth> firebaseAuthProvider,
      Provider<GetUserUseCase> getUserUseCaseProvider,
      Provider<FetchAuthTokenUseCase> fetchAuthTokenUseCaseProvider,
      Provider<GetOrganisationUseCase> getOrganisationUseCaseProvider,
      Provider<ErrorLoggerHelper> eventLoggerHelperProvider,
      Provider<AIService> aiServiceProvider, Provider<VehicleDAO> vehicleDAOProvider,
      Provider<ServiceTaskDAO> serviceTaskDAOProvider,
      Provider<ServiceTaskRepository> serviceTaskRepositoryProvider) {
    return new AIRepositoryImpl_Factory(contextProvider, moshiProvider, firebaseAuthProvider, getUserUseCaseProvider, fetchAuthTokenUseCaseProvider, getOrganisationUseCaseProvider, eventLoggerHelperProvider, aiServiceProvider, vehicleDAOProvider, serviceTaskDAOProvider, serviceTaskRepositoryProvider);
  }

  /**
   * Constructs a repository directly from already resolved values, without any providers. get()
   * goes through here as well, so the constructor call lives in one place.
   */
  public static AIRepositoryImpl newInstance(Context context, Moshi moshi,
      FirebaseAuth firebaseAuth, GetUserUseCase getUserUseCase,
      FetchAuthTokenUseCase fetchAuthTokenUseCase,
      GetOrganisationUseCase getOrganisationUseCase, ErrorLoggerHelper eventLoggerHelper,
      AIService aiService, VehicleDAO vehicleDAO, ServiceTaskDAO serviceTaskDAO,
      ServiceTaskRepository serviceTaskRepository) {
    return new AIRepositoryImpl(context, moshi, firebaseAuth, getUserUseCase, fetchAuthTokenUseCase, getOrganisationUseCase, eventLoggerHelper, aiService, vehicleDAO, serviceTaskDAO, serviceTaskRepository);
  }
}
