package rankings;

/**
 * Marks the fragment component that injects RankingsFragment; its Hilt base casts the component to this type
 * before reading the providers.
 */
public interface RankingsFragmentComponent {
}
