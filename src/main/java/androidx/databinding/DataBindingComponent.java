package androidx.databinding;

/**
 * The app's binding component. Its layouts use no instance binding adapters, so it declares none.
 */
public interface DataBindingComponent {
}
