package com.zennonex.com.spire.doc.packages;

/** The work of a task: the processor it belongs to, its options and state, and what it does. */
public abstract class TaskInvocation {
    protected final CommandProcessor processor;
    protected final Options options;
    protected final Object state;

    /**
     * The three values are kept as given for beginInvoke to use.
     */
    protected TaskInvocation(CommandProcessor processor, Options options, Object state) {
        this.processor = processor;
        this.options = options;
        this.state = state;
    }

    /** Does the work; the scheduler calls it when the task's turn comes. */
    public abstract void beginInvoke();
}
