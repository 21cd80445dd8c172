package app.di;

import dagger.hilt.android.components.ServiceComponent;
import dagger.hilt.internal.GeneratedComponent;

import ixdavel.andriod.lanteza.core.data.fcm.MyFirebaseMessagingService_GeneratedInjector;

/**
 * The service component's type (Hilt's ServiceC): injects MyFirebaseMessagingService.
 */
public abstract class ParentComponent implements ServiceComponent,
    MyFirebaseMessagingService_GeneratedInjector,
    GeneratedComponent {
}
