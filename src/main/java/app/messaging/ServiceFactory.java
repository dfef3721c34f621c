/*
 * Serves as a provider-backed factory and as a holder for cached checks and process details, all
 * through four untyped Object fields. Which types those fields hold depends on the constructor
 * used. get() needs all four to be Providers. The permission checks cache Booleans in
 * processSource and pidSource. buildProcessInfo needs a String, two Integers and a Boolean. A
 * method called on fields of the wrong types fails with ClassCastException. getInstance lazily
 * creates one shared instance through the int constructor.
 */
package app.messaging;

import android.content.Context;
import android.util.Log;

import java.util.ArrayDeque;

import app.codec.ProcessInfo;
import binding.Pid;
import buffers.Buffer;
import buffers.Slot;
import extras.Extra;
import injection.InstanceFactory;
import providers.Provider;
import settings.Settings;

public final class ServiceFactory implements InstanceFactory {
    public static ServiceFactory instance;
    public Object contextSource;
    public Object pidSource;
    public Object processSource;
    public Object extraSource;

    public ServiceFactory(Object contextSource, Object processSource, Object pidSource, Object extraSource) {
        this.contextSource = contextSource;
        this.processSource = processSource;
        this.pidSource = pidSource;
        this.extraSource = extraSource;
    }

    /**
     * The method is synchronized, so concurrent first calls still create only one instance.
     * Passing 0 leaves three fields null and puts an ArrayDeque in extraSource.
     */
    public static synchronized ServiceFactory getInstance() {
        if (instance == null) {
            instance = new ServiceFactory(0);
        }
        return instance;
    }

    @Override
    public final Object get() {
        Context context = (Context) ((Provider) this.contextSource).get();
        Settings windowInsetsPadding = (Settings) ((Provider) this.processSource).get();
        Pid pid = (Pid) ((Provider) this.pidSource).get();
        Extra extra = (Extra) ((Provider) this.extraSource).get();
        return new Binding(context, windowInsetsPadding, pid);
    }

    public final boolean checkWakeLockPermission(Context context) {
        // A null value means the permission has not been checked yet. The result is then cached in
        // processSource, so later calls skip the query and ignore their context argument.
        // checkCallingOrSelfPermission returns 0 when the permission is granted. Log level 3 is
        // DEBUG.
        if (((Boolean) this.processSource) == null) {
            this.processSource = Boolean.valueOf(context.checkCallingOrSelfPermission("android.permission.WAKE_LOCK") == 0);
        }
        if (!((Boolean) this.processSource).booleanValue() && Log.isLoggable("FirebaseMessaging", 3)) {
            Log.d("FirebaseMessaging", "Missing Permission: android.permission.WAKE_LOCK this should normally be included by the manifest merger, but may needed to be manually added to your manifest");
        }
        return ((Boolean) this.processSource).booleanValue();
    }

    public final ProcessInfo buildProcessInfo() {
        // Builds a space-prefixed list of missing properties. For example, if only processName and
        // pid are null, strConcat becomes " processName pid" and the exception says "Missing
        // required properties: processName pid".
        String strConcat = ((String) this.contextSource) == null ? " processName" : "";
        if (((Integer) this.pidSource) == null) {
            strConcat = strConcat.concat(" pid");
        }
        if (((Integer) this.extraSource) == null) {
            strConcat = androidx.appcompat.widget.u4ab.ᆒ(strConcat, " importance");
        }
        if (((Boolean) this.processSource) == null) {
            strConcat = androidx.appcompat.widget.u4ab.ᆒ(strConcat, " defaultProcess");
        }
        // Values are unboxed only after every field is known to be non-null. This avoids a
        // NullPointerException from intValue or booleanValue.
        if (strConcat.isEmpty()) {
            return new ProcessInfo((String) this.contextSource, ((Integer) this.pidSource).intValue(), ((Integer) this.extraSource).intValue(), ((Boolean) this.processSource).booleanValue());
        }
        throw new IllegalStateException("Missing required properties:".concat(strConcat));
    }

    public final boolean checkNetworkStatePermission(Context context) {
        // Works like the wake-lock check, but caches the result in pidSource. That is the same
        // field buildProcessInfo reads as the Integer pid.
        if (((Boolean) this.pidSource) == null) {
            this.pidSource = Boolean.valueOf(context.checkCallingOrSelfPermission("android.permission.ACCESS_NETWORK_STATE") == 0);
        }
        if (!((Boolean) this.pidSource).booleanValue() && Log.isLoggable("FirebaseMessaging", 3)) {
            Log.d("FirebaseMessaging", "Missing Permission: android.permission.ACCESS_NETWORK_STATE this should normally be included by the manifest merger, but may needed to be manually added to your manifest");
        }
        return ((Boolean) this.pidSource).booleanValue();
    }

    /**
     * Mode 1 fills three fields with Buffer(256, 0) and extraSource with a 32-element Slot array.
     * Mode 6 leaves every field null. Any other value leaves three fields null and sets
     * extraSource to an empty ArrayDeque.
     */
    public ServiceFactory(int i) {
        if (i != 1) {
            if (i != 6) {
                this.contextSource = null;
                this.processSource = null;
                this.pidSource = null;
                this.extraSource = new ArrayDeque();
                return;
            }
            return;
        }
        Buffer bufferBubbleText_semantics = new Buffer(256, 0);
        this.contextSource = bufferBubbleText_semantics;
        Buffer bufferBubbleText_semantics2 = new Buffer(256, 0);
        this.processSource = bufferBubbleText_semantics2;
        Buffer bufferBubbleText_semantics3 = new Buffer(256, 0);
        this.pidSource = bufferBubbleText_semantics3;
        this.extraSource = new Slot[32];
    }
}
