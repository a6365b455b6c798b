/*
 * Wraps a sink so that IOExceptions from write, flush and close are caught instead of thrown: each
 * one sets hasErrors and is passed to model.invoke. After the first failure, write skips the bytes
 * on the source rather than forwarding them. Callers can therefore keep writing, and the data is
 * silently dropped.
 */
package app.disk.cache;

import java.io.IOException;

import of.b;

import vi.f0_2;
import vi.i_2;
import vi.o_2;

public final class FaultHidingSink extends o_2 {
    public final b model;
    public boolean hasErrors;

    public FaultHidingSink(f0_2 delegate, b model) {
        super(delegate);
        this.model = model;
    }

    @Override
    public final void write(i_2 source, long byteCount) {
        // Once any call has failed, the next writes are skipped on the source and never reach the
        // delegate.
        if (hasErrors) {
            source.skip(byteCount);
            return;
        }
        try {
            super.write(source, byteCount);
        } catch (IOException e) {
            this.hasErrors = true;
            model.invoke(e);
        }
    }

    @Override
    public final void flush() {
        try {
            super.flush();
        } catch (IOException e) {
            this.hasErrors = true;
            model.invoke(e);
        }
    }

    @Override
    public final void close() {
        try {
            // lets the compiler accept the IOException catch below
            if (false) {
                throw (IOException) null;
            }
            super.close();
        } catch (IOException e) {
            this.hasErrors = true;
            model.invoke(e);
        }
    }
}
