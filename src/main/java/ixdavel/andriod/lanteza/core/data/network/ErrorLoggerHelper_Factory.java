package ixdavel.andriod.lanteza.core.data.network;

import com.google.firebase.auth.FirebaseAuth;

import l6.d_2;
import l6.e_2;

import ixdavel.andriod.lanteza.core.data.network.remote.ErrorLoggerService;
import ixdavel.andriod.lanteza.core.data.user.UserDAO;

import p6.a_2;

/**
 * Holds three dependency sources and asks each of them again on every get(). This factory keeps no
 * instance of its own.
 */
@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class ErrorLoggerHelper_Factory implements d_2<ErrorLoggerHelper> {
  private final d_2<UserDAO> userDAOProvider;

  private final d_2<FirebaseAuth> firebaseAuthProvider;

  private final d_2<ErrorLoggerService> errorLoggerServiceProvider;

  public ErrorLoggerHelper_Factory(d_2<UserDAO> userDAOProvider,
      d_2<FirebaseAuth> firebaseAuthProvider,
      d_2<ErrorLoggerService> errorLoggerServiceProvider) {
    this.userDAOProvider = userDAOProvider;
    this.firebaseAuthProvider = firebaseAuthProvider;
    this.errorLoggerServiceProvider = errorLoggerServiceProvider;
  }

  @Override
  public ErrorLoggerHelper get() {
    // The arguments are fetched in constructor order: user DAO, auth, then logger service.
    return newInstance(userDAOProvider.get(), firebaseAuthProvider.get(), errorLoggerServiceProvider.get());
  }

  public static ErrorLoggerHelper_Factory create(a_2<UserDAO> userDAOProvider,
      a_2<FirebaseAuth> firebaseAuthProvider,
      a_2<ErrorLoggerService> errorLoggerServiceProvider) {
    return new ErrorLoggerHelper_Factory(e_2.a(userDAOProvider), e_2.a(firebaseAuthProvider), e_2.a(errorLoggerServiceProvider));
  }

  public static ErrorLoggerHelper_Factory create(d_2<UserDAO> userDAOProvider,
      d_2<FirebaseAuth> firebaseAuthProvider,
      d_2<ErrorLoggerService> errorLoggerServiceProvider) {
    return new ErrorLoggerHelper_Factory(userDAOProvider, firebaseAuthProvider, errorLoggerServiceProvider);
  }

  // Takes already-resolved values, so ErrorLoggerHelper can be built here without any provider.
  // The parameter order must match the ErrorLoggerHelper constructor.
  public static ErrorLoggerHelper newInstance(UserDAO userDAO, FirebaseAuth firebaseAuth,
      ErrorLoggerService errorLoggerService) {
    return new ErrorLoggerHelper(userDAO, firebaseAuth, errorLoggerService);
  }
}
