/*
 * Shows a tab strip over a pager of four comment-list fragments. Each list uses direct "1" and a
 * different label: empty for all, then "0", "1" and "2" under the good, medium and bad tabs.
 * Filters are set before the fragments are handed to the pager, so each child's first request
 * already carries them. Tab titles are applied after setupWithViewPager, because that call creates
 * the tabs.
 */
package com.bt.smart.truck_broker.fragment.user;

import android.os.Bundle;
import android.support.design.widget.TabLayout;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.bt.smart.truck_broker.R;
import com.bt.smart.truck_broker.adapter.EvaluationPagerAdapter;
import com.bt.smart.truck_broker.viewmodel.MyFixedViewpager;

/**
 * Describe：互动推送上
 */
public class EvaluationPushFragment extends Fragment {
    private View mRootView;

    private EvaluationPagerAdapter evaluationPagerAdapter;

    private MyFixedViewpager myFixedViewpager;

    private TabLayout tablayout;

    private int mType;

    /**
     * 页数
     */
    int pageNo = 1;
    int pageSize = 0;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        mRootView = LayoutInflater.from(getActivity()).inflate(R.layout.frame_evaluation_push, null);
        initView();
        return mRootView;
    }

    private void initView() {
        tablayout = (TabLayout) mRootView.findViewById(R.id.tablayout);
        myFixedViewpager = (MyFixedViewpager) mRootView.findViewById(R.id.view_pager);

        tablayout.setSelectedTabIndicatorColor(getResources().getColor(R.color.colorAccent));
        tablayout.setTabTextColors(getResources().getColor(R.color.gray_8), getResources().getColor(R.color.colorAccent));

        // One list per tab; array order must match the tab titles at the end of initView.
        EvaluationListFragment mEvaluationListFragment1 = new EvaluationListFragment();
        EvaluationListFragment mEvaluationListFragment2 = new EvaluationListFragment();
        EvaluationListFragment mEvaluationListFragment3 = new EvaluationListFragment();
        EvaluationListFragment mEvaluationListFragment4 = new EvaluationListFragment();
        EvaluationListFragment[] mEvaluationListFragments = {mEvaluationListFragment1, mEvaluationListFragment2,
                mEvaluationListFragment3, mEvaluationListFragment4};

        mEvaluationListFragment1.setDirectLabel("1","");
        mEvaluationListFragment2.setDirectLabel("1","0");
        mEvaluationListFragment3.setDirectLabel("1","1");
        mEvaluationListFragment4.setDirectLabel("1","2");

        // The child fragment manager ties the nested list fragments to this fragment's lifecycle.
        evaluationPagerAdapter = new EvaluationPagerAdapter(getChildFragmentManager());
        evaluationPagerAdapter.setFragments(mEvaluationListFragments);
        myFixedViewpager.setAdapter(evaluationPagerAdapter);
        tablayout.setupWithViewPager(myFixedViewpager);

        String[] evaluationTabText = {"全部", "好评", "中评", "差评"};
        // Tab i names the fragment at index i of the array, so both arrays hold four entries in
        // the same order.
        for (int i = 0; i < evaluationTabText.length; i++) {
            tablayout.getTabAt(i).setText(evaluationTabText[i]);
        }
    }


}
