package app.search.di;

/**
 * Marks the fragment component that injects SearchUsersFragment; its Hilt base casts the component to this type
 * before reading the providers.
 */
public interface SearchUsersEntryPoint {
}
