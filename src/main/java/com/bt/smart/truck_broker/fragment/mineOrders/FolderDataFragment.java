/*
 * Shows a list of files handed in through the fragment's arguments and lets the user tick them,
 * passing each change to the hosting MediaStoreActivity, which keeps the selection count. The
 * arguments carry an image flag and a parcelable list of FileInfo. The adapter is built in
 * onActivityCreated, after onCreateView has found the RecyclerView. Ticks are capped at 10
 * selected files.
 */
package com.bt.smart.truck_broker.fragment.mineOrders;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.bt.smart.truck_broker.R;
import com.bt.smart.truck_broker.activity.MediaStoreActivity;
import com.bt.smart.truck_broker.utils.ToastUtils;
import com.bt.smart.truck_broker.utils.diy_util.FileInfo;
import com.bt.smart.truck_broker.utils.diy_util.FolderDataRecycleAdapter;

import java.util.ArrayList;
import java.util.List;

public class FolderDataFragment extends Fragment {
    private RecyclerView rvDoc;
    private FolderDataRecycleAdapter pptListAdapter;
    /**
     * The adapter is given this same list, so appending to it or changing an item's choice changes
     * what the adapter draws.
     */
    private List<FileInfo> data;
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View root = inflater.inflate(R.layout.fragment_doc, container, false);
        rvDoc = (RecyclerView) root.findViewById(R.id.rv_doc);
        return root;
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        initData();
    }

    private void initData() {
        Bundle bundle = getArguments();
        boolean isImage = bundle.getBoolean("is_image");
        // If this list is missing, it is replaced with an empty one so the adapter and
        // refreshDataList still have a list to work on.
        data = bundle.getParcelableArrayList("file_data");
        if (data==null){
            data = new ArrayList<>();
        }
        rvDoc.setLayoutManager(new LinearLayoutManager(getActivity()));
        pptListAdapter = new FolderDataRecycleAdapter(getActivity(),data,isImage);
        rvDoc.setAdapter(pptListAdapter);
        pptListAdapter.setOnDiyListener((position, isChecked) -> {
            if (isChecked){
                if (((MediaStoreActivity)getActivity()).getSelectNum()>=10){
                    ToastUtils.showToast("最多选择10个文件。");
                    // At the limit, the row is reset to unchosen and redrawn so it no longer shows
                    // as ticked, and the activity is not told.
                    data.get(position).setChoice(0);
                    pptListAdapter.notifyItemChanged(position);
                }else {
                    data.get(position).setChoice(1);
                    changeChoiceFile(1,data.get(position));
                }
            }else {
                data.get(position).setChoice(0);
                changeChoiceFile(0,data.get(position));
            }
        });
    }

    public void refreshDataList(List<FileInfo> fileInfos){
        if (fileInfos!=null){
            data.addAll(fileInfos);
        }
        // Must run after initData, which creates the adapter. It redraws even when fileInfos is
        // null.
        pptListAdapter.notifyDataSetChanged();
    }

    /**
     * flag 1 adds selectFile to the activity's selection and flag 0 removes it.
     */
    private void changeChoiceFile(int flag,FileInfo selectFile){
        MediaStoreActivity activity = (MediaStoreActivity)getActivity();
        // The limit only applies when adding a file; removing must always go through
        if (flag == 1 && activity.getSelectNum()>=10){
            ToastUtils.showToast("最多选择10个文件。");
        }else {
            activity.setFileData(flag,selectFile);
        }

    }
}
