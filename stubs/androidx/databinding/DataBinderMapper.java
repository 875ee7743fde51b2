/*
 * Stand-in for AndroidX Data Binding's DataBinderMapper, which no registry here serves.
 */
package androidx.databinding;

import java.util.Collections;
import java.util.List;

public abstract class DataBinderMapper {
    public List<DataBinderMapper> collectDependencies() {
        return Collections.emptyList();
    }
}
