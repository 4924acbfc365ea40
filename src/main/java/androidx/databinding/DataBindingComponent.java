package androidx.databinding;

/**
 * The component interface that data binding generates for an app. This app declares no instance
 * binding adapters, so it has no members.
 */
public interface DataBindingComponent {
}
