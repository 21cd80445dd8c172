package app.di;

import ixdavel.andriod.lanteza.App;

/**
 * Implemented by the singleton component; BaseApplication casts to this type to fill App's fields.
 */
public interface App_GeneratedInjector {
  void injectApplication(App app);
}
