package androidx.databinding;

/**
 * The app's data-binding component: it would hand out the instance binding adapters, and the app's
 * layouts use none, so it has no members.
 */
public interface DataBindingComponent {
}
