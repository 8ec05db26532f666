package com.example.fansonlib.rxbus;

import android.os.Handler;
import android.os.Looper;

import com.example.fansonlib.rxbus.annotation.Subscribe;

import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.util.ArrayList;
import java.util.List;

/**
 * An event bus keyed by int tags. register(obj) enrols the obj's methods annotated with
 * {@link Subscribe}; send(tag[, payload]) calls, on the main thread, the methods registered for
 * that tag:
 * <ul>
 * <li>with a payload, an object's one-parameter methods that accept it; an object that has none
 * for that tag gets its no-parameter methods called instead;</li>
 * <li>without a payload, the no-parameter methods.</li>
 * </ul>
 * A send on the main thread is delivered before it returns; one from another thread is posted to
 * the main thread.
 */
public class MyRxbus2 {

    private static volatile MyRxbus2 instance;

    private final Handler mainHandler = new Handler(Looper.getMainLooper());

    /**
     * Registered objects in registration order; only touched under the lock of this list.
     */
    private final List<Subscriber> subscribers = new ArrayList<>();

    private MyRxbus2() {
    }

    public static MyRxbus2 getInstance() {
        if (instance == null) {
            synchronized (MyRxbus2.class) {
                if (instance == null) {
                    instance = new MyRxbus2();
                }
            }
        }
        return instance;
    }

    /**
     * Enrols obj's @Subscribe methods, including inherited ones. Registering an object twice
     * has no further effect.
     */
    public void register(Object obj) {
        if (obj == null) {
            return;
        }
        synchronized (subscribers) {
            if (indexOf(obj) >= 0) {
                return;
            }
            List<Method> methods = new ArrayList<>();
            for (Class<?> c = obj.getClass(); c != null && c != Object.class; c = c.getSuperclass()) {
                for (Method method : c.getDeclaredMethods()) {
                    if (method.isAnnotationPresent(Subscribe.class) && method.getParameterTypes().length <= 1
                            && !overridden(methods, method)) {
                        method.setAccessible(true);
                        methods.add(method);
                    }
                }
            }
            subscribers.add(new Subscriber(obj, methods));
        }
    }

    public void unRegister(Object obj) {
        synchronized (subscribers) {
            int index = indexOf(obj);
            if (index >= 0) {
                subscribers.remove(index);
            }
        }
    }

    public void send(int tag) {
        post(tag, false, null);
    }

    public void send(int tag, Object payload) {
        post(tag, true, payload);
    }

    private void post(final int tag, final boolean hasPayload, final Object payload) {
        if (Looper.myLooper() == Looper.getMainLooper()) {
            deliver(tag, hasPayload, payload);
        } else {
            mainHandler.post(new Runnable() {
                @Override
                public void run() {
                    deliver(tag, hasPayload, payload);
                }
            });
        }
    }

    private void deliver(int tag, boolean hasPayload, Object payload) {
        List<Subscriber> snapshot;
        synchronized (subscribers) {
            snapshot = new ArrayList<>(subscribers);
        }
        for (Subscriber subscriber : snapshot) {
            // An object unregistered by an earlier receiver of this event gets nothing more.
            synchronized (subscribers) {
                if (!subscribers.contains(subscriber)) {
                    continue;
                }
            }
            List<Method> targets = new ArrayList<>();
            if (hasPayload) {
                for (Method method : subscriber.methods) {
                    if (method.getAnnotation(Subscribe.class).eventTag() == tag
                            && method.getParameterTypes().length == 1
                            && accepts(method.getParameterTypes()[0], payload)) {
                        targets.add(method);
                    }
                }
            }
            if (targets.isEmpty()) {
                for (Method method : subscriber.methods) {
                    if (method.getAnnotation(Subscribe.class).eventTag() == tag
                            && method.getParameterTypes().length == 0) {
                        targets.add(method);
                    }
                }
            }
            for (Method method : targets) {
                invoke(subscriber.target, method, method.getParameterTypes().length == 1 ? payload : null);
            }
        }
    }

    private static void invoke(Object target, Method method, Object payload) {
        try {
            if (method.getParameterTypes().length == 1) {
                method.invoke(target, payload);
            } else {
                method.invoke(target);
            }
        } catch (InvocationTargetException e) {
            Throwable cause = e.getCause();
            if (cause instanceof RuntimeException) {
                throw (RuntimeException) cause;
            }
            if (cause instanceof Error) {
                throw (Error) cause;
            }
            throw new RuntimeException(cause);
        } catch (IllegalAccessException e) {
            throw new IllegalStateException(e);
        }
    }

    /**
     * Whether a parameter of this type takes the payload; null fits any object type.
     */
    private static boolean accepts(Class<?> type, Object payload) {
        if (payload == null) {
            return !type.isPrimitive();
        }
        return wrap(type).isInstance(payload);
    }

    private static Class<?> wrap(Class<?> type) {
        if (!type.isPrimitive()) {
            return type;
        }
        if (type == int.class) {
            return Integer.class;
        } else if (type == long.class) {
            return Long.class;
        } else if (type == boolean.class) {
            return Boolean.class;
        } else if (type == double.class) {
            return Double.class;
        } else if (type == float.class) {
            return Float.class;
        } else if (type == short.class) {
            return Short.class;
        } else if (type == byte.class) {
            return Byte.class;
        }
        return Character.class;
    }

    /**
     * Whether a subclass method already in the list overrides this superclass method.
     */
    private static boolean overridden(List<Method> methods, Method method) {
        for (Method m : methods) {
            if (m.getName().equals(method.getName())
                    && java.util.Arrays.equals(m.getParameterTypes(), method.getParameterTypes())) {
                return true;
            }
        }
        return false;
    }

    private int indexOf(Object obj) {
        for (int i = 0; i < subscribers.size(); i++) {
            if (subscribers.get(i).target == obj) {
                return i;
            }
        }
        return -1;
    }

    private static final class Subscriber {
        final Object target;
        final List<Method> methods;

        Subscriber(Object target, List<Method> methods) {
            this.target = target;
            this.methods = methods;
        }
    }
}
