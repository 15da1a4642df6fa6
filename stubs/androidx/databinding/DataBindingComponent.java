/* Stand-in for the androidx data-binding runtime's DataBindingComponent: the app sets none. */
package androidx.databinding;

public interface DataBindingComponent {
}
