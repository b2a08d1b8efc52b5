// Stand-in for the class that data binding generates from layout/activity_showinfo.xml (the data binding
// compiler is not served by any registry here): the root view and the views the code reads.
package com.example.selfinspection.databinding;

import android.view.View;
import android.widget.Button;

import androidx.databinding.ViewDataBinding;

import com.example.selfinspection.R;

public class ActivityShowinfoBinding extends ViewDataBinding {
    public final Button tvPic;
    public final Button tvVideo;

    public ActivityShowinfoBinding(View root) {
        super(root);
        tvPic = root.findViewById(R.id.tv_pic);
        tvVideo = root.findViewById(R.id.tv_video);
    }
}
