/*
 * Subclasses define runCommand. enqueue hands an existing Task to TaskScheduler, and createTask
 * wraps a deferred runCommand call in a TaskInvocation that TaskScheduler.submit turns into a
 * Task.
 */
package com.zennonex.com.spire.doc.packages;

public abstract class CommandProcessor extends CommandProcessorBase {
    public abstract void runCommand(Command tree);

    public final void enqueue(Task task) {
        TaskScheduler.enqueue(this, task);
    }

    public final Task createTask(final Command command, Options options, Object state) {
        return TaskScheduler.submit(new TaskInvocation(this, options, state) {
            @Override
            public void beginInvoke() {
                CommandProcessor.this.runCommand(command);
            }
        });
    }
}
