// Stand-in for the class that data binding generates from layout/activity_choose.xml (the data binding
// compiler is not served by any registry here): the root view and the views the code reads.
package com.example.selfinspection.databinding;

import android.view.View;
import androidx.recyclerview.widget.RecyclerView;

import androidx.databinding.ViewDataBinding;

import com.example.selfinspection.R;

public class ActivityChooseBinding extends ViewDataBinding {
    public final RecyclerView rvShop;

    public ActivityChooseBinding(View root) {
        super(root);
        rvShop = root.findViewById(R.id.rv_shop);
    }
}
