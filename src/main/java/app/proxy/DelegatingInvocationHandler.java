/*
 * Routes each proxy call to the target. It looks up the called method's declaring class again by
 * name in the target's own class loader, then invokes the method with the same name and signature
 * on the target.
 */
package app.proxy;

import java.lang.reflect.InvocationHandler;
import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;

import delegate.Delegate;

/**
 * 代理类
 * An invocation handler that calls the same method on the target object,
 * looked up through the target's class loader.
 */
public final class DelegatingInvocationHandler implements InvocationHandler {
    public final Object target;

    public DelegatingInvocationHandler(Delegate delegate) {
        this.target = delegate;
    }

    @Override
    public final Object invoke(Object proxy, Method method, Object[] args) throws Throwable {
        ClassLoader classLoader = target.getClass().getClassLoader();
        try {
            Class<?> declaringClass = Class.forName(method.getDeclaringClass().getName(), true, classLoader);
            // getDeclaredMethod finds only methods declared directly on that class, not inherited
            // ones.
            Method declaredMethod = declaringClass.getDeclaredMethod(method.getName(), method.getParameterTypes());
            return declaredMethod.invoke(target, args);
        } catch (InvocationTargetException e) {
            // Rethrows the target's own exception so callers see it unwrapped, while other
            // reflection failures become a RuntimeException.
            Throwable unwrappedException = e.getTargetException();
            throw unwrappedException;
        } catch (ReflectiveOperationException e) {
            throw new RuntimeException("Reflection failed for method " + method, e);
        }
    }
}
