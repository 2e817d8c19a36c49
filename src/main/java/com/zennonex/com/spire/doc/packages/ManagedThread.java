package com.zennonex.com.spire.doc.packages;

import java.util.function.Consumer;

/** A thread with its cultures; a new one runs a routine on the state it is started with. */
public class ManagedThread {

    /**
     * Each calling thread gets its own wrapper with no routine, so start throws on it and join
     * returns true at once.
     */
    private static final ThreadLocal<ManagedThread> CURRENT = ThreadLocal.withInitial(() -> new ManagedThread(null));

    private final Consumer<Object> routine;
    private Thread thread;

    /** A thread that runs the routine when it is started. */
    public ManagedThread(Consumer<Object> routine) {
        this.routine = routine;
    }

    /** The calling thread. */
    public static ManagedThread currentThread() {
        return CURRENT.get();
    }

    /** The formatting culture of the calling thread. */
    public CultureComparer getCurrentCulture() {
        // Reads the culture of the calling thread through CultureProvider, whatever this object
        // wraps.
        return asComparer(CultureProvider.current().getDefault());
    }

    public void setCurrentCulture(CultureComparer culture) {
        CultureProvider.current().setDefault(culture);
    }

    /** The user interface culture of the calling thread. */
    public CultureComparer getCurrentUICulture() {
        return asComparer(CultureProvider.current().getUiCulture());
    }

    public void setCurrentUICulture(CultureComparer culture) {
        CultureProvider.current().setUiCulture(culture);
    }

    private static CultureComparer asComparer(CultureInfoHolder culture) {
        // A culture that is no CultureComparer is wrapped by name in a new object on each call.
        return culture instanceof CultureComparer ? (CultureComparer) culture : new CultureComparer(culture.getName(), false);
    }

    /** Runs the routine on the state in a new thread. */
    public void start(final Object state) {
        if (routine == null) {
            throw new IllegalStateException("The thread has no routine to run.");
        }
        thread = new Thread(() -> routine.accept(state));
        // A daemon thread, so a routine still running does not keep the JVM alive.
        thread.setDaemon(true);
        thread.start();
    }

    /** Waits up to the timeout (milliseconds) for the thread to end; true when it has ended. */
    public boolean join(int timeout) {
        if (thread == null) {
            return true;
        }
        try {
            // A timeout of 0 waits without limit, as Thread.join does.
            thread.join(timeout);
        } catch (InterruptedException e) {
            // Restores the interrupt flag; the result then tells whether the thread has ended.
            Thread.currentThread().interrupt();
        }
        return !thread.isAlive();
    }
}
