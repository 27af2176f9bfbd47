package androidx.databinding;

/**
 * Holds instance binding adapters; this app has only static ones, so it declares nothing.
 */
public interface DataBindingComponent {
}
