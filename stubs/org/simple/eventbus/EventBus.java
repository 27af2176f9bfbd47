// Stand-in for AndroidEventBus (not served by any registry): a subscriber map filled by
// reflection over the @Subscriber methods of each registered object; post(event, tag) calls
// every method with that tag whose parameter type fits the event (int fits an Integer, ...).
package org.simple.eventbus;

import android.os.Handler;
import android.os.Looper;
import android.util.Log;

import java.lang.reflect.Array;
import java.lang.reflect.Method;
import java.util.HashSet;
import java.util.List;
import java.util.Set;
import java.util.concurrent.CopyOnWriteArrayList;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

/**
 * Unlike AndroidEventBus, this stub has no sticky events: it offers no postSticky or
 * registerSticky, so only events posted while a subscriber is registered reach it.
 */
public final class EventBus {
    public static final String DEFAULT_TAG = "default_tag";
    private static final EventBus DEFAULT = new EventBus();

    private final List<Sub> subs = new CopyOnWriteArrayList<>();
    private final Handler mainHandler = new Handler(Looper.getMainLooper());
    private final ExecutorService async = Executors.newCachedThreadPool();

    public static EventBus getDefault() {
        return DEFAULT;
    }

    public synchronized void register(Object subscriber) {
        if (subscriber == null) return;
        for (Sub s : subs) if (s.target == subscriber) return;
        Set<String> seen = new HashSet<>();
        for (Class<?> c = subscriber.getClass(); c != null && !isFramework(c.getName()); c = c.getSuperclass()) {
            for (Method m : c.getDeclaredMethods()) {
                Subscriber a = m.getAnnotation(Subscriber.class);
                if (a == null || m.getParameterTypes().length != 1) continue;
                if (!seen.add(m.getName() + m.getParameterTypes()[0].getName())) continue; // overridden
                m.setAccessible(true);
                subs.add(new Sub(subscriber, m, a.tag(), a.mode(), boxed(m.getParameterTypes()[0])));
            }
        }
    }

    public synchronized void unregister(Object subscriber) {
        for (Sub s : subs) if (s.target == subscriber) subs.remove(s);
    }

    public void post(Object event) {
        post(event, DEFAULT_TAG);
    }

    public void post(Object event, String tag) {
        if (event == null) return;
        for (Sub s : subs) {
            if (!s.tag.equals(tag) || !s.type.isInstance(event)) continue;
            switch (s.mode) {
                case POST:
                    s.call(event);
                    break;
                case ASYNC:
                    async.execute(() -> s.call(event));
                    break;
                default:
                    if (Looper.myLooper() == Looper.getMainLooper()) s.call(event);
                    else mainHandler.post(() -> s.call(event));
                    break;
            }
        }
    }

    private static boolean isFramework(String name) {
        return name.startsWith("java.") || name.startsWith("android.") || name.startsWith("androidx.")
                || name.startsWith("kotlin.");
    }

    private static Class<?> boxed(Class<?> c) {
        return c.isPrimitive() ? Array.get(Array.newInstance(c, 1), 0).getClass() : c;
    }

    private final class Sub {
        final Object target;
        final Method method;
        final String tag;
        final ThreadMode mode;
        final Class<?> type;

        Sub(Object target, Method method, String tag, ThreadMode mode, Class<?> type) {
            this.target = target;
            this.method = method;
            this.tag = tag;
            this.mode = mode;
            this.type = type;
        }

        void call(Object event) {
            if (!subs.contains(this)) return; // unregistered before a queued delivery ran
            try {
                method.invoke(target, event);
            } catch (Exception e) {
                Log.e("EventBus", "subscriber " + method + " failed", e);
            }
        }
    }
}
