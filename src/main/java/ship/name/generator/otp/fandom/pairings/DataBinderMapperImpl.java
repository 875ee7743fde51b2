package ship.name.generator.otp.fandom.pairings;

import android.util.SparseIntArray;

import androidx.databinding.DataBinderMapper;

import java.util.ArrayList;
import java.util.List;

public class DataBinderMapperImpl extends DataBinderMapper {
  private static final SparseIntArray emptyIdMap = new SparseIntArray(0);

  @Override
  public List collectDependencies() {
    // Sized for one entry, because the base adapters mapper is the only dependency this mapper
    // reports.
    ArrayList<DataBinderMapper> result = new ArrayList<DataBinderMapper>(1);
    result.add(new androidx.databinding.library.baseAdapters.DataBinderMapperImpl());
    return result;
  }
}
