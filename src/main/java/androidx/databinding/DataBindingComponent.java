package androidx.databinding;

/**
 * The component interface that the data binding processor generates for an app. This app binds
 * no adapters through components, so it declares nothing.
 */
public interface DataBindingComponent {
}
