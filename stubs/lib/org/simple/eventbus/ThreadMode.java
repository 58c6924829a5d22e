// Stands in for org.simple.eventbus.ThreadMode of AndroidEventBus (not on any registry here): the
// thread a subscriber method is called on.
package org.simple.eventbus;

/**
 * AndroidEventBus also has an ASYNC mode, which this stub lacks.
 */
public enum ThreadMode {
    /**
     * The main thread.
     */
    MAIN,
    /**
     * The thread that posted the event.
     */
    POST
}
