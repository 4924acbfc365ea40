package base;

import android.app.Application;

import androidx.annotation.NonNull;
import androidx.lifecycle.MutableLiveData;

import java.util.ArrayList;
import java.util.List;

/**
 * A view model that pages through a list: loadPage(n) requests page n (from 1), and its result
 * comes back through onPageLoaded or onPageError. The list is published on listLiveData, whose
 * every emission, an error included, ends the screen's refresh spinner. The first page is asked for
 * when a screen first observes the list, unless a load has already been started. The view model
 * keeps one list and refills it, so a screen that builds its adapter on the first emission and only
 * notifies it later shows every page.
 */
public abstract class BasePagedViewModel<T> extends BaseViewModel {
    public final MutableLiveData<List<T>> listLiveData = new MutableLiveData<List<T>>() {
        @Override
        protected void onActive() {
            if (!started) {
                refresh();
            }
        }
    };
    /** The one list every emission publishes. */
    private final List<T> items = new ArrayList<>();
    /** Whether a page has been asked for. */
    private boolean started;
    /** The last page loaded. */
    public int currentPage = 0;
    /** The page count the server reported; 0 while unknown. */
    public int totalPage = 0;
    public int totalCount = 0;

    public BasePagedViewModel(@NonNull Application application) {
        super(application);
    }

    public abstract void loadPage(int page);

    public MutableLiveData<List<T>> getListData() {
        return listLiveData;
    }

    /** The list shown now, which the page results extend. */
    public List<T> currentList() {
        return items;
    }

    public List<T> dataList() {
        return currentList();
    }

    /** Removes the item at [position] and republishes the list. */
    public void removeItem(int position) {
        if (position >= 0 && position < items.size()) {
            items.remove(position);
            listLiveData.setValue(items);
        }
    }

    @Override
    public void refresh() {
        started = true;
        loadPage(1);
    }

    public void refreshData() {
        refresh();
    }

    /** Requests the next page; false when the last page is already loaded. */
    public boolean loadMore() {
        if (totalPage > 0 && currentPage >= totalPage) {
            return false;
        }
        loadPage(currentPage + 1);
        return true;
    }

    @Override
    public void loadData() {
        refresh();
    }

    /** Page 1 replaces the list; later pages extend it. A null list adds nothing. */
    public void onPageLoaded(int page, List<T> list) {
        if (page == 1) {
            items.clear();
        }
        if (list != null) {
            items.addAll(list);
        }
        currentPage = page;
        listLiveData.setValue(items);
    }

    /** A page result whose element type the caller does not name. */
    @SuppressWarnings("unchecked")
    public void setItems(int page, List<?> list) {
        onPageLoaded(page, (List<T>) list);
    }

    public void onLoadSuccess(int page, List<T> list) {
        onPageLoaded(page, list);
    }

    public void onError(int page, Throwable t) {
        onPageError(page, t);
    }

    public void onLoadError(int page, Throwable t) {
        onPageError(page, t);
    }

    /** Logs the error and republishes the list unchanged. */
    public void onPageError(int page, Throwable t) {
        logError(t);
        listLiveData.setValue(items);
    }
}
