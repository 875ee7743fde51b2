/*
 * Stand-in for AndroidX Data Binding's ViewDataBinding, which no registry here serves.
 */
package androidx.databinding;

public abstract class ViewDataBinding {
}
