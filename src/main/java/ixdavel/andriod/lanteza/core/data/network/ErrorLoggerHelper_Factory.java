/*
 * Assembles an ErrorLoggerHelper from a UserDAO, a FirebaseAuth and an ErrorLoggerService. The
 * three providers are stored at construction and read only when get() runs, which then builds a
 * new helper through newInstance. The two create overloads differ only in whether the sources are
 * wrapped with Providers.asDaggerProvider first.
 */
package ixdavel.andriod.lanteza.core.data.network;

import com.google.firebase.auth.FirebaseAuth;

import dagger.internal.Provider;
import dagger.internal.Providers;

import ixdavel.andriod.lanteza.core.data.network.remote.ErrorLoggerService;
import ixdavel.andriod.lanteza.core.data.user.UserDAO;

@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class ErrorLoggerHelper_Factory implements Provider<ErrorLoggerHelper> {
  private final Provider<UserDAO> userDAOProvider;

  private final Provider<FirebaseAuth> firebaseAuthProvider;

  private final Provider<ErrorLoggerService> errorLoggerServiceProvider;

  public ErrorLoggerHelper_Factory(Provider<UserDAO> userDAOProvider,
      Provider<FirebaseAuth> firebaseAuthProvider,
      Provider<ErrorLoggerService> errorLoggerServiceProvider) {
    this.userDAOProvider = userDAOProvider;
    this.firebaseAuthProvider = firebaseAuthProvider;
    this.errorLoggerServiceProvider = errorLoggerServiceProvider;
  }

  @Override
  public ErrorLoggerHelper get() {
    // Each call fetches all three dependencies in constructor order and builds a fresh helper;
    // nothing is cached in this factory.
    return newInstance(userDAOProvider.get(), firebaseAuthProvider.get(), errorLoggerServiceProvider.get());
  }

  public static ErrorLoggerHelper_Factory create(javax.inject.Provider<UserDAO> userDAOProvider,
      javax.inject.Provider<FirebaseAuth> firebaseAuthProvider,
      javax.inject.Provider<ErrorLoggerService> errorLoggerServiceProvider) {
    return new ErrorLoggerHelper_Factory(Providers.asDaggerProvider(userDAOProvider), Providers.asDaggerProvider(firebaseAuthProvider), Providers.asDaggerProvider(errorLoggerServiceProvider));
  }

  public static ErrorLoggerHelper_Factory create(Provider<UserDAO> userDAOProvider,
      Provider<FirebaseAuth> firebaseAuthProvider,
      Provider<ErrorLoggerService> errorLoggerServiceProvider) {
    return new ErrorLoggerHelper_Factory(userDAOProvider, firebaseAuthProvider, errorLoggerServiceProvider);
  }

  // Skips the providers entirely, so code that already holds the three objects can build a helper
  // without a factory; the arguments go straight to the constructor in the same order.
  public static ErrorLoggerHelper newInstance(UserDAO userDAO, FirebaseAuth firebaseAuth,
      ErrorLoggerService errorLoggerService) {
    return new ErrorLoggerHelper(userDAO, firebaseAuth, errorLoggerService);
  }
}
