/*
 * Abstract base whose constructor always builds the Recorder parent with a null argument.
 */
package app.base;

public abstract class BaseRecorder extends Recorder {
    protected BaseRecorder() {
        super(null);
    }
}
