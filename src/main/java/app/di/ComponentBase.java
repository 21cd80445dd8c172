package app.di;

import dagger.hilt.android.components.ActivityComponent;
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;
import dagger.hilt.android.internal.lifecycle.HiltWrapper_HiltViewModelFactory_ActivityCreatorEntryPoint;
import dagger.hilt.internal.GeneratedComponent;

import ixdavel.andriod.lanteza.mainActivity.MainActivityCompose_GeneratedInjector;

/**
 * The activity component's type (Hilt's ActivityC): injects MainActivityCompose and gives its
 * view models their factory.
 */
public abstract class ComponentBase implements ActivityComponent,
    MainActivityCompose_GeneratedInjector,
    DefaultViewModelFactories.ActivityEntryPoint,
    HiltWrapper_HiltViewModelFactory_ActivityCreatorEntryPoint,
    GeneratedComponent {
}
