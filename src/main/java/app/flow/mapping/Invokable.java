/*
 * Single callback taking no arguments and returning nothing.
 */
package app.flow.mapping;

public interface Invokable {
    void invoke();
}
