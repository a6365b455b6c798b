/*
 * Declares a handler that takes a command name and parameters and returns a boolean.
 */
package app.mraid;

public interface MraidCommandHandler {
    boolean processCommand(String command, kotlinx.serialization.json.c parameters);
}
