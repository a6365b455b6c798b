package androidx.databinding;

/**
 * The component that the data-binding compiler generates for the app's binding adapters. The app's
 * binding adapters are all static, so it has no members.
 */
public interface DataBindingComponent {
}
