// Stands in for org.simple.eventbus.EventBus of AndroidEventBus (not on any registry here): a small
// event bus that delivers a posted event to the @Subscriber methods of registered objects whose tag
// matches and whose parameter takes the event, on the main thread or the posting thread.
package org.simple.eventbus;

import android.os.Handler;
import android.os.Looper;

import java.lang.reflect.Method;
import java.util.ArrayList;
import java.util.List;

public class EventBus {

    public static final String DEFAULT_TAG = "default_tag";

    private static final EventBus sDefault = new EventBus();

    private final List<Object> mSubscribers = new ArrayList<>();

    public static EventBus getDefault() {
        return sDefault;
    }

    public synchronized void register(Object subscriber) {
        if (!mSubscribers.contains(subscriber)) {
            mSubscribers.add(subscriber);
        }
    }

    public synchronized void unregister(Object subscriber) {
        mSubscribers.remove(subscriber);
    }

    /**
     * In this stub a null event reaches every subscriber whose tag matches. AndroidEventBus logs a
     * null event and delivers nothing.
     */
    public void post(Object event, String tag) {
        List<Object> subscribers;
        synchronized (this) {
            subscribers = new ArrayList<>(mSubscribers);
        }
        for (Object subscriber : subscribers) {
            for (Class<?> type = subscriber.getClass(); type != null; type = type.getSuperclass()) {
                for (Method method : type.getDeclaredMethods()) {
                    Subscriber annotation = method.getAnnotation(Subscriber.class);
                    if (annotation != null && annotation.tag().equals(tag) && method.getParameterTypes().length == 1
                            && (event == null || method.getParameterTypes()[0].isInstance(event))) {
                        deliver(subscriber, method, event, annotation.mode());
                    }
                }
            }
        }
    }

    private static void deliver(Object subscriber, Method method, Object event, ThreadMode mode) {
        Runnable call = () -> {
            try {
                method.setAccessible(true);
                method.invoke(subscriber, event);
            } catch (ReflectiveOperationException e) {
                throw new IllegalStateException("cannot deliver to " + method, e);
            }
        };
        if (mode == ThreadMode.MAIN && Looper.myLooper() != Looper.getMainLooper()) {
            new Handler(Looper.getMainLooper()).post(call);
        } else {
            call.run();
        }
    }
}
