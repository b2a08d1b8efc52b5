// Stand-in for the class that data binding generates from layout/activity_video.xml (the data binding
// compiler is not served by any registry here): the root view and the views the code reads.
package com.example.selfinspection.databinding;

import android.view.View;
import android.widget.ImageView;
import com.example.selfinspection.ui.video.VideoJzvd;

import androidx.databinding.ViewDataBinding;

import com.example.selfinspection.R;

public class ActivityVideoBinding extends ViewDataBinding {
    public final VideoJzvd videoShow;
    public final ImageView imageView;

    public ActivityVideoBinding(View root) {
        super(root);
        videoShow = root.findViewById(R.id.video_show);
        imageView = root.findViewById(R.id.imageView);
    }
}
