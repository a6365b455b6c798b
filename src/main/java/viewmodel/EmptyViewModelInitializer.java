package viewmodel;

/**
 * The retained lifecycle that the activity-retained component hands out; nothing is registered on
 * it.
 */
public final class EmptyViewModelInitializer {
}
