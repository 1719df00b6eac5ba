package androidx.databinding;

/**
 * The app's data binding component. The data binding compiler writes this interface into each
 * app build, with one getter per class of instance binding adapters; this app has none, so it is
 * empty.
 */
public interface DataBindingComponent {
}
