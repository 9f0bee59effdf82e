// Stand-in for the RefreshRecyclerView library's Action: what a refresh or a load-more runs.
package cn.lemon.view.adapter;

public interface Action {
    void onAction();
}
