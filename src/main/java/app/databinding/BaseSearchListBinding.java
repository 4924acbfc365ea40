package app.databinding;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;

import androidx.databinding.ViewDataBinding;

import com.js.ll.component.view.LoadMoreRecyclerView;
import com.js.ll.component.view.RefreshLayout;

public abstract class BaseSearchListBinding extends ViewDataBinding {

  // views
    public final EditText editText;

    public final ImageView clearIcon;

    public final LoadMoreRecyclerView recyclerView;

    public final RefreshLayout refreshLayout;

  /**
   * Order is input, clear icon, list, refresh layout; SearchListBinding passes slots 2, 3, 5 and 4
   * to match.
   */
  public BaseSearchListBinding(Object _bindingComponent, View _root, EditText editText,
      ImageView clearIcon, LoadMoreRecyclerView recyclerView, RefreshLayout refreshLayout) {
        super(_bindingComponent, _root, 0);
        this.editText = editText;
        this.clearIcon = clearIcon;
        this.recyclerView = recyclerView;
        this.refreshLayout = refreshLayout;
    }

    /** Whether the search field holds text; the clear icon shows only then. */
    protected boolean input;

    /** The free video calls left, which the layout's description line tells. */
    protected Integer callTimes;

    public boolean isInput() {
        return input;
    }

    public void setInput(boolean input) {
        this.input = input;
        clearIcon.setVisibility(input ? View.VISIBLE : View.GONE);
    }

    public Integer getCallTimes() {
        return callTimes;
    }

    public abstract void setCallTimes(Integer callTimes);

    /** The list's refreshing state, which the refresh layout shows. */
    public void setRefreshing(boolean refreshing) {
        refreshLayout.setRefreshing(refreshing);
    }
}
