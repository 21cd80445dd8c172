package ixdavel.andriod.lanteza.mainActivity;

/**
 * Implemented by the activity component; BaseActivity casts to this type to fill the activity's
 * fields.
 */
public interface MainActivityCompose_GeneratedInjector {
  void injectMainActivityCompose(MainActivityCompose mainActivityCompose);
}
