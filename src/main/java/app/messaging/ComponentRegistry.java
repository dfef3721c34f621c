/*
 * Builds a shared StateHolder once, when the class loads. Its first map binds three types to
 * singleton instances, and its second map is empty. The default offset factory and the value 23
 * are also passed in.
 */
package app.messaging;

import java.util.HashMap;

import app.notification.state.StateHolder;
import events.Dispatcher;
import events.Listener;
import factories.Factory;
import offsets.OffsetFactory;

public abstract class ComponentRegistry {
    public static final StateHolder REGISTRY;

    static {
        HashMap hashMap = new HashMap();
        HashMap hashMap2 = new HashMap();
        Factory offsetDp = OffsetFactory.DEFAULT;
        hashMap.put(ComponentRegistry.class, ServiceBinder.INSTANCE);
        hashMap2.remove(ComponentRegistry.class);
        hashMap.put(Dispatcher.class, ServiceProvider.INSTANCE);
        hashMap2.remove(Dispatcher.class);
        hashMap.put(Listener.class, EventBinder.INSTANCE);
        hashMap2.remove(Listener.class);
        // Both maps are copied into new HashMaps, so REGISTRY holds its own maps rather than the
        // local ones. Each remove above runs on hashMap2 while it is empty, so the second map
        // passed on is always empty.
        REGISTRY = new StateHolder(new HashMap(hashMap), new HashMap(hashMap2), offsetDp, 23);
    }
}
