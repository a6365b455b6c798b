package com.ixridor.sdk.collections;

import java.io.PrintStream;
import java.io.PrintWriter;

public class FunctorException extends RuntimeException {
    /**
     * Kept in a field of its own because the message-only super constructor does not record a
     * cause. getCause returns this field.
     */
    public final Throwable cause;

    /**
     * Constructs a new <code>FunctorException</code> specifying a
     * descriptive error message and the nested cause.
     */
    public FunctorException(String msg, Exception ex) {
        super(msg);
        cause = ex;
    }

    /**
     * Returns the cause of this throwable or <code>null</code> if the
     * cause is nonexistent.
     *
     * @return the nested <code>Throwable</code>
     */
    @Override
    public final Throwable getCause() {
        return cause;
    }

    /**
     * True if this JDK's Throwable class supports a cause.
     * This value is computed once and then cached.
     */
    public static final boolean causeSupported;

    /**
     * Checks if this version of java supports causes in exceptions
     */
    static {
        // Probing by reflection lets the check run on runtimes whose Throwable has no getCause.
        // NoSuchMethodException leaves the flag false.
        boolean cs = false;
        try {
            Throwable.class.getDeclaredMethod("getCause");
            cs = true;
        } catch (final NoSuchMethodException ex) {
        }
        causeSupported = cs;
    }

    /**
     * Prints the stack trace of this exception the standard error stream.
     * This override ensures that the stack trace includes the nested
     * exception trace for older JDK versions.
     */
    @Override
    public final void printStackTrace() {
        printStackTrace(System.err);
    }

    /**
     * Prints the stack trace of this exception to the specified stream.
     * This override ensures that the stack trace includes the nested
     * exception trace for older JDK versions.
     *
     * @param out the <code>PrintStream</code> to use for output
     */
    @Override
    public final void printStackTrace(final PrintStream out) {
        // Locking the stream keeps this trace from interleaving with other writers. The writer is
        // flushed but not closed, so the stream stays usable.
        synchronized (out) {
            final PrintWriter pw = new PrintWriter(out, false);
            printStackTrace(pw);
            pw.flush();
        }
    }

    /**
     * Prints the stack trace of this exception to the specified writer.
     * This override ensures that the stack trace includes the nested
     * exception trace for older JDK versions.
     *
     * @param out the <code>PrintWriter</code> to use for output
     */
    @Override
    public final void printStackTrace(final PrintWriter out) {
        synchronized (out) {
            super.printStackTrace(out);

            // Only print the cause if we have it AND we have to
            // because our JDK doesn't
            if (cause != null && !causeSupported) {
                out.print("Caused by: ");
                cause.printStackTrace(out);
            }
        }

    }
}
