package ixdavel.andriod.lanteza.core.data.fcm;

/**
 * The component returned by generatedComponent() must implement this, or inject() fails with
 * ClassCastException.
 */
public interface MyFirebaseMessagingService_GeneratedInjector {
  /**
   * Injects dependencies for {@code MyFirebaseMessagingService}.
   */
  void injectMyFirebaseMessagingService(MyFirebaseMessagingService o);
}
