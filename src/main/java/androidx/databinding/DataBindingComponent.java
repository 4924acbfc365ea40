package androidx.databinding;

/**
 * The component that the data binding compiler generates for an app: it hands instance binding
 * adapters to the bindings. The app's layouts use none, so it has no members.
 */
public interface DataBindingComponent {
}
