package com.zennonex.com.spire.doc.packages;

import java.util.ArrayDeque;
import java.util.IdentityHashMap;
import java.util.Map;

/**
 * Makes tasks and runs them. The tasks queued for one processor run one after another, in the
 * order they were queued, on the thread that queued the first of them.
 */
public final class TaskScheduler {
    /**
     * Processors are keyed by reference, not by equals, and the map is guarded by its own lock. A
     * processor present here has a thread running its queue.
     */
    private static final Map<CommandProcessor, ArrayDeque<Task>> queues = new IdentityHashMap<>();

    private TaskScheduler() {
    }

    /** A task for the invocation; it does not run until it is queued. */
    public static Task submit(TaskInvocation invocation) {
        return new Task(invocation);
    }

    /**
     * Queues the task for the processor and, unless the processor's queue is already being run,
     * runs the queue. A task that throws does not stop the tasks after it; the first failure is
     * thrown once the queue is empty.
     */
    public static void enqueue(CommandProcessor processor, Task task) {
        ArrayDeque<Task> queue;
        synchronized (queues) {
            queue = queues.get(processor);
            // Another thread, or a task of this run calling back in, is draining the queue and
            // will pick the task up. This call then returns at once without running it.
            if (queue != null) {
                queue.add(task);
                return;
            }
            queue = new ArrayDeque<>();
            queues.put(processor, queue);
        }
        // The tasks run outside the lock, so other threads can queue more tasks meanwhile.
        RuntimeException failure = null;
        Task next = task;
        while (next != null) {
            try {
                next.run();
            } catch (RuntimeException e) {
                // Later failures are dropped, and only the first one is rethrown.
                if (failure == null) {
                    failure = e;
                }
            }
            synchronized (queues) {
                next = queue.poll();
                // The queue is removed under the same lock that enqueue takes, so a task added
                // after the last poll starts a new run instead of being lost.
                if (next == null) {
                    queues.remove(processor);
                }
            }
        }
        // The failure reaches only the caller that started the run, after the queue is drained.
        if (failure != null) {
            throw failure;
        }
    }
}
