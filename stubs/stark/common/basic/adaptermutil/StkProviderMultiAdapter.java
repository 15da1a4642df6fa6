/*
 * Stand-in for stark.common.basic's StkProviderMultiAdapter (the library is not served): a BRVAH
 * provider adapter whose rows take the view type of a MultiItemEntity item, else that of the first
 * provider added. ItemProvider and ListItemProvider are the bases of its providers.
 */
package stark.common.basic.adaptermutil;

import com.chad.library.adapter.base.BaseProviderMultiAdapter;
import com.chad.library.adapter.base.entity.MultiItemEntity;
import com.chad.library.adapter.base.provider.BaseItemProvider;

import java.util.List;

public class StkProviderMultiAdapter<T> extends BaseProviderMultiAdapter<T> {
    private int defaultType;
    private boolean hasProvider;

    public StkProviderMultiAdapter() {
    }

    /** The app passes a number here that none of its rows uses; the stand-in needs none. */
    public StkProviderMultiAdapter(int unused) {
    }

    @Override
    public void addItemProvider(BaseItemProvider<T> provider) {
        if (!hasProvider) {
            defaultType = provider.getItemViewType();
            hasProvider = true;
        }
        super.addItemProvider(provider);
    }

    @Override
    protected int getItemType(List<? extends T> data, int position) {
        T item = data.get(position);
        return item instanceof MultiItemEntity ? ((MultiItemEntity) item).getItemType() : defaultType;
    }

    /** A provider that binds items as Object (raw, so its convert(holder, Object) overrides). */
    @SuppressWarnings("rawtypes")
    public abstract class ItemProvider extends BaseItemProvider {
    }

    public abstract class ListItemProvider extends ItemProvider {
    }
}
