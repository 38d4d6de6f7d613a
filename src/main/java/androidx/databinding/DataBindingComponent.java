package androidx.databinding;

/** Normally generated into the app by the data-binding compiler; the app declares no binding adapters that need a component. */
public interface DataBindingComponent {
}
