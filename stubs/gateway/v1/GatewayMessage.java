// Stand-in base of Unity Ads' generated gateway.v1 protobuf-lite messages: plain Java fields, no wire format.
package gateway.v1;

import com.google.protobuf.GeneratedMessageLite;

@SuppressWarnings("rawtypes")
public abstract class GatewayMessage extends GeneratedMessageLite {
    /** Serves what GeneratedMessageLite.Builder asks for: a new mutable instance and the default instance. */
    @Override
    protected final Object dynamicMethod(MethodToInvoke method, Object arg0, Object arg1) {
        try {
            switch (method) {
                case NEW_MUTABLE_INSTANCE:
                    return getClass().getDeclaredConstructor().newInstance();
                case GET_DEFAULT_INSTANCE:
                    return getClass().getField("DEFAULT_INSTANCE").get(null);
                case GET_MEMOIZED_IS_INITIALIZED:
                    return (byte) 1;
                case SET_MEMOIZED_IS_INITIALIZED:
                    return null;
                default:
                    // Generated messages answer NEW_BUILDER, BUILD_MESSAGE_INFO and GET_PARSER;
                    // this stub throws instead, so newBuilderForType, serializing and parsing
                    // fail.
                    throw new UnsupportedOperationException("stand-in message has no wire format: " + method);
            }
        } catch (ReflectiveOperationException e) {
            throw new IllegalStateException(e);
        }
    }
}
