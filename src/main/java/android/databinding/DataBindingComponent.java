package android.databinding;

/**
 * Holds the binding adapters of a layout; this app declares none, so it has no methods.
 */
public interface DataBindingComponent {
}
