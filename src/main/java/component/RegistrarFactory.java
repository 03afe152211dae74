/*
 * Builds one Firebase component object on request, choosing the creator from an index fixed at
 * construction. The container passed to create() is forwarded unchanged to the chosen static
 * creator, and its return value is handed back as the component instance.
 */
package component;

import com.google.firebase.abt.component.AbtRegistrar;
import com.google.firebase.components.ComponentContainer;
import com.google.firebase.components.ComponentFactory;
import com.google.firebase.concurrent.ExecutorsRegistrar;
import com.google.firebase.datatransport.TransportRegistrar;
import com.google.firebase.firestore.FirestoreRegistrar;
import com.google.firebase.installations.FirebaseInstallationsRegistrar;
import com.google.firebase.messaging.FirebaseMessagingRegistrar;
import com.google.firebase.platforminfo.DefaultUserAgentPublisher;
import com.google.firebase.remoteconfig.RemoteConfigRegistrar;

/** Component factory that picks a registrar's creator by index. */
public final class RegistrarFactory implements ComponentFactory {
    /**
     * Selects the creator in create(): 0 through 9 each map to one named creator, and every other
     * value, including negatives and anything above 9, falls to the remote-config creator.
     */
    public final int countedCompleter;

    public RegistrarFactory(int completer3) {
        super();
        this.countedCompleter = completer3;
    }

    @Override
    public final Object create(ComponentContainer container) {
        // Example: a factory built with 6 returns createFirestore(container), while one built with
        // 10 or -1 reaches the default branch and returns createRemoteConfig(container).
        return switch (this.countedCompleter) {
            case 0 -> AbtRegistrar.createComponent(container);
            case 1 -> ExecutorsRegistrar.backgroundExecutor(container);
            case 2 -> ExecutorsRegistrar.liteExecutor(container);
            case 3 -> ExecutorsRegistrar.blockingExecutor(container);
            case 4 -> ExecutorsRegistrar.uiExecutor(container);
            case 5 -> TransportRegistrar.createTransportFactory(container);
            case 6 -> FirestoreRegistrar.createFirestore(container);
            case 7 -> FirebaseInstallationsRegistrar.createInstallationId(container);
            case 8 -> FirebaseMessagingRegistrar.createMessaging(container);
            case 9 -> DefaultUserAgentPublisher.create(container);
            default -> RemoteConfigRegistrar.createRemoteConfig(container);
        };
    }
}
