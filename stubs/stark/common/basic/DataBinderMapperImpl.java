/* Stand-in for the stark.common.basic library's data-binding mapper: the app uses none of its layouts. */
package stark.common.basic;

public class DataBinderMapperImpl extends androidx.databinding.library.baseAdapters.DataBinderMapperImpl {
}
