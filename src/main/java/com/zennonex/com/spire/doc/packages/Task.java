package com.zennonex.com.spire.doc.packages;

/** A unit of work made by the scheduler; it runs once, when the scheduler runs it. */
public final class Task {
    private final TaskInvocation invocation;
    private boolean done;

    Task(TaskInvocation invocation) {
        this.invocation = invocation;
    }

    void run() {
        // The check and the set share one lock, so only one caller gets past it. The work itself
        // runs outside the lock.
        synchronized (this) {
            if (done) {
                return;
            }
            done = true;
        }
        // done is already true when the work runs, so a task whose work throws still never runs
        // again.
        invocation.beginInvoke();
    }
}
