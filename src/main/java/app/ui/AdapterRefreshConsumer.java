package app.ui;

import androidx.recyclerview.widget.RecyclerView;

import app.databinding.RefreshLoadMoreBaseBinding;

public final class AdapterRefreshConsumer implements io.reactivex.rxjava3.functions.Consumer {
    public final int type;
    public final ReportListFragment owner;
    public final int position;

    public AdapterRefreshConsumer(ReportListFragment owner, int position, int type) {
        this.type = type;
        this.owner = owner;
        this.position = position;
    }

    @Override
    public final void accept(Object obj) {
        int defaultType = ReportListFragment.DEFAULT_TYPE;
        ReportListFragment fragment = this.owner;
        oa.i_2.f(fragment, "this$0");
        // The emitted string is only checked; its content is not used.
        oa.i_2.f((String) obj, "it");
        RecyclerView.Adapter adapter = ((RefreshLoadMoreBaseBinding) fragment.getBinding()).recyclerView.getAdapter();
        if (adapter != null) {
            // Payload 1 asks for a partial rebind of that row; if there is no adapter, the refresh
            // is skipped.
            adapter.notifyItemChanged(this.position, 1);
        }
    }
}
