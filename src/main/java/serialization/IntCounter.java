/*
 * Abstract counter tied to a value. increment reads the count and then writes back count + 1 as
 * two separate calls.
 */
package serialization;

public abstract class IntCounter {
    public abstract int getCount();
    public abstract void setCount(int count);
    public abstract Object getValue();
    public static void increment(IntCounter counter) {
        counter.setCount(counter.getCount() + 1);
    }
}
