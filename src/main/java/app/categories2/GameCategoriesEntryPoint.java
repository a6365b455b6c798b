package app.categories2;

/**
 * Marks the fragment component that injects GameCategoriesFragment; its Hilt base casts the component to this type
 * before reading the providers.
 */
public interface GameCategoriesEntryPoint {
}
