package androidx.databinding;

/**
 * Generated per app module by the data-binding compiler. The app declares no instance binding
 * adapters, so the component has no members.
 */
public interface DataBindingComponent {
}
