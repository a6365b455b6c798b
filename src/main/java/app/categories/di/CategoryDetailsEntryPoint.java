package app.categories.di;

/**
 * Marks the fragment component that injects CategoryDetailsFragment; its Hilt base casts the component to this type
 * before reading the providers.
 */
public interface CategoryDetailsEntryPoint {
}
