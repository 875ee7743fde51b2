/*
 * Stand-in for AndroidX Data Binding's base adapters mapper, which no registry here serves: it maps
 * no layouts.
 */
package androidx.databinding.library.baseAdapters;

import androidx.databinding.DataBinderMapper;

public class DataBinderMapperImpl extends DataBinderMapper {
}
